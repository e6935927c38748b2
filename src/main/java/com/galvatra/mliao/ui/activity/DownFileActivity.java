/*
 * Shows one file message and lets the user open or forward the file once it is downloaded.
 * createStartIntent packs the message id into the "msgId" extra, and init loads that message
 * through MessageSql and wraps it in a DownFileVm, whose observable state holds one of the STATE_
 * constants. The title bar's right button opens a two-item menu only when that state is
 * STATE_COMPLETE_DOWN; the items forward the message through ForwardListActivity or hand the file
 * to another app through getOpenIntent, which openFile also uses. finish returns the current state
 * to the caller as the result code.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.databinding.ActivityDownFileBinding;
import com.galvatra.mliao.dialog.ListHandleCancelDialog;
import com.galvatra.mliao.listener.NoDoubleClickListener;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.util.FileUtils;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.DownFileVm;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.activity_down_file)
public class DownFileActivity extends BaseActivity<ActivityDownFileBinding> {
    /**
     * Given to PatchProxy at the start of each method; if PatchProxy reports the call as
     * supported, the method returns right away, with the proxied result where it returns a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when init finds no stored message for the id; finish checks for that.
     */
    private DownFileVm mVm;
    /**
     * Type codes stored in the menu items; the click handler switches on these, not on row
     * position.
     */
    private final static int MENU_SEND = 0;
    private final static int MENU_OPEN = 1;

    /**
     * Download states read from mVm.state; finish hands the current one back as the result code.
     */
    public static final int STATE_NO_DOWN = 0;   //没有下载
    public static final int STATE_DOWNING = 1;    //正在下载
    public static final int STATE_PAUSE_DOWN = 2;  //暂停下载
    public static final int STATE_COMPLETE_DOWN = 3; //完成
    public static final int STATE_DOWN_FAIL = 4;   //下载失败

    /**
     * Returns the intent rather than starting it, so the caller chooses how to launch it.
     */
    public static Intent createStartIntent(Context context, long messageId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Long(messageId)}, null, changeQuickRedirect, true, 5329, new Class[]{Context.class, long.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, DownFileActivity.class);
        intent.putExtra("msgId", messageId);
        return intent;
    }


    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5330, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.init(savedInstanceState);
        // A missing extra reads as 0.
        long msgId = getIntent().getLongExtra("msgId", 0);
        MessageModel messageModel = MessageSql.queryFromId(msgId);
        // With no stored message the screen stays up with no view model and no title-button
        // listener.
        if (messageModel == null)
            return;
        mVm = new DownFileVm(messageModel);
        mBinding.setVm(mVm);

        mBinding.fileTitle.setRightClickListener(new NoDoubleClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void realOnClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5335, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Until the download is complete the button does nothing.
                if (STATE_COMPLETE_DOWN == mVm.state.get()) {
                    showMenuDialog();
                }

            }
        });
    }

    private void showMenuDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<ListHandleBean> list = new ArrayList<>(2);
        ListHandleBean item = new ListHandleBean(LanguageUtils.getString(R.string.downFileActivity_send_friend), MENU_SEND);
        ListHandleBean item1 = new ListHandleBean(LanguageUtils.getString(R.string.downFileActivity_open_other), MENU_OPEN, Color.BLACK);
        list.add(item);
        list.add(item1);
        ListHandleCancelDialog dialog = new ListHandleCancelDialog(this, list);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5336, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The item is fetched by position from the same list the dialog shows, and the
                // action is chosen by its type.
                ListHandleBean listHandleBean = list.get(position);
                switch (listHandleBean.getType()) {
                    case MENU_SEND:
                        // Default -1 marks a missing extra, in which case nothing is forwarded.
                        long msgId = getIntent().getLongExtra("msgId", -1);
                        if (msgId != -1) {
                            ForwardListActivity.start(DownFileActivity.this, msgId, null);
                        }
                        break;
                    case MENU_OPEN:
                        try {
                            // The MIME type comes from the file name. Any exception, such as no
                            // app accepting the intent, ends in a file-error toast instead of a
                            // crash.
                            String type = FileUtils.getMimeType(mVm.fileName);
                            startActivity(getOpenIntent(type, mVm.getFilePath()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_file_error));
                        }
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // mVm is null when init found no message; then no result is set.
        if (mVm != null) {
            // The state becomes the result code, so a user leaving mid-download gives
            // STATE_DOWNING (1), and a finished one gives STATE_COMPLETE_DOWN (3).
            setResult(mVm.state.get());
        }
        super.finish();
    }

    public void openFile(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5333, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty path means there is no local file, reported with the toastUtils_file_timeout
        // text.
        String path = mVm.getFilePath();
        if (TextUtils.isEmpty(path)) {
            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_file_timeout));
            return;
        }
        String type = FileUtils.getMimeType(mVm.fileName);
        try {
            startActivity(getOpenIntent(type, path));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_file_error));
        }
    }

    /**
     * Builds a view intent for the local file at path with the given MIME type.
     */
    private Intent getOpenIntent(String type, String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, path}, this, changeQuickRedirect, false, 5334, new Class[]{String.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Lets the receiving app read the content URI built for newer systems.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(this, "com.MChat.MChatMessenger.provider", new File(path));
        } else {
            data = Uri.fromFile(new File(path));
        }
        intent.setDataAndType(data, type);
        return intent;
    }
}
