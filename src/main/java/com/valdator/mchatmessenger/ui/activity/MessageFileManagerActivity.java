/*
 * Manages files taken from chat messages, in two modes toggled by the multi-select button. In
 * normal mode a swipe reveals a delete menu and a tap opens the file in another app through an
 * ACTION_VIEW intent. In multi-select mode swiping is disabled and taps toggle each item's check
 * in the view model's selection. The delete button then removes every selected item from both the
 * adapter list and MessageFileMangerVM. The flag isOpenMultiSelect decides which behaviour
 * onItemClick uses.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityMessageFileManagerBinding;
import com.valdator.mchatmessenger.ui.adapter.FileListAdapter;
import com.valdator.mchatmessenger.ui.adapter.base.BaseMultiSelectListAdapter;
import com.valdator.mchatmessenger.util.FileUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.ItemFileVm;
import com.valdator.mchatmessenger.vm.MessageFileMangerVM;
import com.valdator.mchatmessenger.widget.DividerItemDecoration;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.io.File;
import java.util.List;

/**
 * description：消息界面文件管理界面
 */
@LayoutId(R.layout.activity_message_file_manager)
public class MessageFileManagerActivity extends BaseActivity<ActivityMessageFileManagerBinding> implements View.OnClickListener, BaseMultiSelectListAdapter.OnAdapterItemClickListener<ItemFileVm> {
    private static final String TAG = "MessageFileManagerActivity";

    private FileListAdapter mAdapter;
    private boolean isOpenMultiSelect = false;
    private MessageFileMangerVM mFileVM;

    @Override
    protected void init(Bundle savedInstanceState) {
        mFileVM = new MessageFileMangerVM();
        mBinding.setVm(mFileVM);
        mBinding.rcvFileList.addItemDecoration(new DividerItemDecoration(this));
        mAdapter = new FileListAdapter(mFileVM.getFiles(), false);
        mBinding.rcvFileList.setSwipeMenuCreator(mSwipeMenuCreator);
        mBinding.rcvFileList.setOnItemMenuClickListener(mItemMenuClickListener);
        mBinding.rcvFileList.setAdapter(mAdapter);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvMultiSelect.setOnClickListener(this);
        mBinding.btDelete.setOnClickListener(this);
        mAdapter.setOnAdapterItemClickListener(this);
    }

    /**
     * 开启或者关闭多选操作，刷新UI
     */
    private void openOrCloseMultiSelect() {
        // The branch reads the old flag value, which is only flipped at the end of the method.
        if (!isOpenMultiSelect) {
            // Swiping is turned off on entry so a swipe delete cannot run while items are being
            // checked.
            mBinding.rcvFileList.setSwipeItemMenuEnabled(false);
            mBinding.tvMultiSelect.setText(getString(R.string.cancel));
            mFileVM.isOpenMultiSelect.set(true);
            mAdapter.refreshMultiSelectUI(true);
        } else {
            mBinding.tvMultiSelect.setText(getString(R.string.checkbox));
            mFileVM.isOpenMultiSelect.set(false);
            mAdapter.refreshMultiSelectUI(false);
            // Clearing on exit keeps old checks from carrying into the next multi-select session.
            mFileVM.clearSelects();
            mBinding.rcvFileList.setSwipeItemMenuEnabled(true);
        }
        isOpenMultiSelect = !isOpenMultiSelect;
    }

    /**
     * 从列表中批量删除文件，并更新列表
     */
    private void deleteSelectedFiles() {
        List<ItemFileVm> itemFileVms = mFileVM.selectFileVms.get();
        // With nothing selected the list is left untouched and not refreshed.
        if (itemFileVms == null || itemFileVms.isEmpty()) {
            return;
        }
        List<ItemFileVm> files = mAdapter.getItems();
        if (files != null && !files.isEmpty()) {
            // Each selected item is removed from both the adapter's list and the view model. If
            // the adapter list is empty, only the selection is cleared.
            for (ItemFileVm itemFileVm : itemFileVms) {
                files.remove(itemFileVm);
                mFileVM.removeFile(itemFileVm);
            }
        }
        mFileVM.clearSelects();
        // A full refresh is used because removals can come from any positions.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ivBack) {
            finish();
        } else if (viewId == R.id.tvMultiSelect) {
            openOrCloseMultiSelect();
        } else if (viewId == R.id.btDelete) {
            deleteSelectedFiles();
        }
    }

    private final SwipeMenuCreator mSwipeMenuCreator = (view, closeableView, viewType) -> {
        // One delete item, 72dp wide and as tall as the row, is added to every row's menu.
        int size = getResources().getDimensionPixelSize(R.dimen.dp_72);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setWidth(size)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setText(R.string.delete)
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.red_dc));
        closeableView.addMenuItem(deleteItem);
    };

    private final OnItemMenuClickListener mItemMenuClickListener = (bridge, position) -> {
        // The menu is closed first so the row does not stay open after its item is removed.
        bridge.closeMenu();
        int direction = bridge.getDirection();
        int menuPosition = bridge.getPosition();
        BLog.i(TAG, "direction: " + direction + ", menuPosition: " + menuPosition);
        // -1: menu on the right side of the item
        if (direction == -1) {
            // Position 0 is the only menu item, delete; the adapter removes the row and returns
            // its item, and null means nothing was removed.
            if (menuPosition == 0 && mAdapter != null) {
                ItemFileVm itemFileVm = mAdapter.removeItem(position);
                if (itemFileVm != null) {
                    BLog.i(TAG, "is removed file: " + mFileVM.removeFile(itemFileVm));
                }
            }
        }
    };

    private Intent getOpenIntent(String mimeType, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK and the read grant let the viewer app start and read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, "com.MChat.MChatMessenger.provider", new File(path))
                : Uri.fromFile(new File(path));
        intent.setDataAndType(contentUri, mimeType);
        return intent;
    }

    @Override
    public void onItemClick(View v, int position, ItemFileVm itemFileVm) {
        if (isOpenMultiSelect) {
            itemFileVm.setCheck(!itemFileVm.isCheck());
            mFileVM.addOrRemovedItemFile(itemFileVm);
        } else {
            String path = itemFileVm.getFilePath();
            // An empty path means the file is not available locally, so a toast is shown instead
            // of an intent.
            if (TextUtils.isEmpty(path)) {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_file_timeout));
                return;
            }

            String mimeType = FileUtils.getMimeType(itemFileVm.getFileName());
            // startActivity throws when no app handles the MIME type, and getUriForFile throws for
            // paths outside the provider's roots; both cases end in an error toast.
            try {
                Intent intent = getOpenIntent(mimeType, path);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_file_error));
            }
        }
    }
}
