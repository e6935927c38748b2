/*
 * Shows a grouped image list with two row kinds, title rows and image rows, registered in the
 * constructor against their layouts. An image row picks a local file when one exists and falls
 * back to a URL, and shows a video marker only for one body type.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdator.mchatmessenger.R;

import java.io.File;
import java.util.List;

public class ImageGroupAdapter extends BaseMultiItemQuickAdapter<FileInfo, BaseViewHolder> {
    public ImageGroupAdapter(List<FileInfo> data) {
        super(data);
        // View type 1 is a section title and 2 is an image cell; convert switches on these same
        // numbers, so both places must change together.
        addItemType(1, R.layout.file_group_title_item);
        addItemType(2, R.layout.image_group_child_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfo item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.item_title, item.getTitle());
                break;
            case 2:
                // The source path is the thumbnail, or the original when the thumbnail is null or
                // empty.
                String thumbnail = item.getThumbnail();
                if (TextUtils.isEmpty(thumbnail)) {
                    thumbnail = item.getOriginal();
                }

                if (!TextUtils.isEmpty(thumbnail)) {
                    // A local file is loaded only if it exists on disk; a missing file and an
                    // empty path both fall back to the thumbnail URL.
                    File file = new File(thumbnail);
                    if (file.exists()) {
                        Glide.with(mContext).load(file).into((ImageView) helper.getView(R.id.item_imageView));
                    } else {
                        Glide.with(mContext).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.item_imageView));
                    }
                } else {
                    Glide.with(mContext).load(item.getThumbUrl()).into((ImageView) helper.getView(R.id.item_imageView));
                }
                // The marker is hidden first on every bind so a recycled cell does not keep it;
                // only body type "2" shows it again.
                helper.setVisible(R.id.item_video, false);
                if ("2".equals(item.getBodyType())) {
                    helper.setVisible(R.id.item_video, true);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Only passes through to the library's binding, which calls convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
