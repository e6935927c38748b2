/*
 * Lists files for a chat target and returns the ones the user picked. createIntent carries the
 * target jid and chat type, and init builds a FileListVm from them. The RecyclerView adapter shows
 * the view model's file list, and item clicks go back to the view model through clickItem.
 * Pressing send returns the view model's current selection as a RESULT_OK result under CHECK_FILE.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityFileListBinding;
import com.galvatra.mliao.ui.adapter.FileAdapter;
import com.galvatra.mliao.view.FileListView;
import com.galvatra.mliao.vm.FileListVm;
import com.galvatra.mliao.widget.DividerItemDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@LayoutId(R.layout.activity_file_list)
public class FileListActivity extends BaseActivity<ActivityFileListBinding> implements FileListView{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the result extra key that the caller reads; its value is the string "checkList", not
     * the constant's name.
     */
    public static final String CHECK_FILE = "checkList";
    private FileListVm mVm;

    public static Intent createIntent(Context context, String targetJid, String chatType) {
        if (PatchProxy.isSupport(new Object[]{context, targetJid, chatType}, null, changeQuickRedirect, true, 5386, new Class[]{Context.class, String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, targetJid, chatType}, null, changeQuickRedirect, true, 5386, new Class[]{Context.class, String.class, String.class}, Intent.class);
        } else {
            Intent intent = new Intent(context, FileListActivity.class);
            // The keys "targetJid" and "chatType" must match the ones read in init.
            intent.putExtra("targetJid", targetJid);
            intent.putExtra("chatType",chatType);
            return intent;
        }
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5387, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5387, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.init(savedInstanceState);
        Intent i = getIntent();
        String targetJid = i.getStringExtra("targetJid");
        String chatType = i.getStringExtra("chatType");
        // This activity is passed as the FileListView so the view model can call back into it.
        mVm = new FileListVm(targetJid,chatType, this);
        mBinding.setVm(mVm);

        mBinding.fileListRecycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.fileListRecycler.addItemDecoration(new DividerItemDecoration(this));
        // The adapter is given the view model's file collection, so it shows the same files that
        // clickItem and getSelectFiles work on.
        FileAdapter adapter = new FileAdapter(this, mVm.getFiles());
        mBinding.fileListRecycler.setAdapter(adapter);

        adapter.setItemClick(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if (PatchProxy.isSupport(new Object[]{v, pos}, this, changeQuickRedirect, false, 5389, new Class[]{View.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v, pos}, this, changeQuickRedirect, false, 5389, new Class[]{View.class, int.class}, Void.TYPE);
                    return;
                }
                // Only the position is passed on; the view model decides what a click does to that
                // item's selection.
                mVm.clickItem(pos);
            }
        });

        // This registers the send button with the base class's click handling, which onViewClick
        // below answers.
        setViewClickListener(R.id.file_list_send);
    }

    @Override
    public void onViewClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5388, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 5388, new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.onViewClick(view);
        switch (view.getId()){
            case R.id.file_list_send:{
                Intent i = new Intent();
                // The selection is read at the moment of sending, so it includes every clickItem
                // change made up to that point.
                i.putExtra(CHECK_FILE, mVm.getSelectFiles());
                setResult(RESULT_OK, i);
                finish();
            }
            break;
        }
    }
}
