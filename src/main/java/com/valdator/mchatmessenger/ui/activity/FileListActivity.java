package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityFileListBinding;
import com.valdator.mchatmessenger.ui.adapter.FileAdapter;
import com.valdator.mchatmessenger.view.FileListView;
import com.valdator.mchatmessenger.vm.FileListVm;
import com.valdator.mchatmessenger.widget.DividerItemDecoration;
import com.teltano.bxlib.annotation.LayoutId;

/**
 * 这个容器的作用是将所有的文件
 * 罗列出来，之后选择
 */
@LayoutId(R.layout.activity_file_list)
public class FileListActivity extends BaseActivity<ActivityFileListBinding> implements FileListView {
    /**
     * Result extra key. Its value is whatever mVm.getSelectFiles() returns when Send is tapped.
     */
    public static final String CHECK_FILE = "checkList";
    private FileListVm mVm;
    /**
     * FileRecordActivity reads the same extra keys, "targetJid" and "chatType".
     */
    public static Intent createIntent(Context context, String chatJid, String chatType) {
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("targetJid", chatJid);
        intent.putExtra("chatType", chatType);
        return intent;
    }

    @Override
    protected void init(Bundle saveInstanceState) {
        super.init(saveInstanceState);
        Intent intent = getIntent();
        mVm = new FileListVm(
                intent.getStringExtra("targetJid"),
                intent.getStringExtra("chatType"),
                this
        );
        mBinding.setVm(mVm);
        mBinding.fileListRecycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.fileListRecycler.addItemDecoration(new DividerItemDecoration(this));
        // The adapter is given the view model's file list, so both work on the same data.
        FileAdapter adapter = new FileAdapter(this, mVm.getFiles());
        mBinding.fileListRecycler.setAdapter(adapter);
        // Clicks are passed to the view model by position, and it tracks the selection.
        adapter.setItemClick((view, i) -> {
            mVm.clickItem(i);
        });
        setViewClickListener(R.id.file_list_send);

    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        if (R.id.file_list_send == view.getId()){
            Intent intent = new Intent();
            // Returns RESULT_OK with the current selection. Nothing here checks whether anything
            // was selected.
            intent.putExtra(CHECK_FILE, mVm.getSelectFiles());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
