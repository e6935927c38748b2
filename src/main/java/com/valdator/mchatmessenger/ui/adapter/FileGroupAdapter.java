/*
 * Shows a grouped file list in which each FileInfo is either a title row or a file row, and the
 * library picks the layout from the item's type. convert fills only the title for type 1 and the
 * name, from value, size and time for type 2. Items of any other type get no text.
 */
package com.valdator.mchatmessenger.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdator.mchatmessenger.R;

import java.util.List;

public class FileGroupAdapter extends BaseMultiItemQuickAdapter<FileInfo, BaseViewHolder> {

    public FileGroupAdapter(List<FileInfo> data) {
        super(data);
        // 1: title item, 2: file item
        addItemType(1, R.layout.file_group_title_item);
        addItemType(2, R.layout.file_group_child_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfo item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.item_title, item.getTitle());
                break;
            case 2:
                helper.setText(R.id.item_name, item.getFileName());
                // Concatenation turns getFrom's value into a string, so setText always receives
                // text.
                helper.setText(R.id.item_from, "" + item.getFrom());
                helper.setText(R.id.item_size, item.getFileSize());
                helper.setText(R.id.item_time, item.getFileData());
                break;

        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
