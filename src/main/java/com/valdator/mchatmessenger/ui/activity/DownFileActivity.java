/*
 * Shows a message's attached file and drives its download, pause, resume and opening. init loads
 * the message by the id in the start intent and binds a DownFileVm, whose observable state holds
 * one of the STATE_ values; the layout handlers downFile, pauseDown and openFile act on that
 * state. Before a download starts, the private downFile checks the connection and free external
 * storage, and on a non-Wi-Fi connection it asks for confirmation above 50 MiB. Once the file is
 * complete, the title's right button offers to forward it or open it in another app, and finish
 * hands the current state back as the result code.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.core.content.FileProvider;
import android.provider.DocumentsContract;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ListHandleBean;
import com.valdator.mchatmessenger.databinding.ActivityDownFileBinding;
import com.valdator.mchatmessenger.dialog.CommonDialog;
import com.valdator.mchatmessenger.dialog.ListHandleCancelDialog;
import com.valdator.mchatmessenger.http.HttpUpFileManager;
import com.valdator.mchatmessenger.listener.NoDoubleClickListener;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.util.FileUtils;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.vm.DownFileVm;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.io.File;
import java.util.ArrayList;

/**
 * @ Description: 文件下载界面
 */
@LayoutId(R.layout.activity_down_file)
public class DownFileActivity extends BaseActivity<ActivityDownFileBinding> {

    /**
     * Type codes for the two entries of the completed-file menu; showMenuDialog switches on them.
     */
    private final static int MENU_SEND = 0;
    private final static int MENU_OPEN = 1;

    /**
     * Download states kept in mVm.state; finish returns the current one as the activity's result
     * code, so the caller can read it.
     */
    public static final int STATE_NO_DOWN = 0;
    public static final int STATE_DOWNING = 1;
    public static final int STATE_PAUSE_DOWN = 2;
    public static final int STATE_COMPLETE_DOWN = 3;
    public static final int STATE_DOWN_FAIL = 4;

    private MessageModel model;
    private DownFileVm mVm;

    /**
     * The intent carries only the message id, under the key msgId, which init and the forward menu
     * both read back.
     */
    public static Intent createStartIntent(Context context,long msgId) {
        Intent intent = new Intent(context, DownFileActivity.class);
        intent.putExtra("msgId",msgId);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A missing extra yields 0; if no message row matches, init returns before the view model
        // exists, and finish then sets no result.
        long msgId = getIntent().getLongExtra("msgId",0);
        model = MessageSql.queryFromId(msgId);
        if(model == null){
            return;
        }
        mVm = new DownFileVm(model);
        mBinding.setVm(mVm);

        mBinding.fileTitle.setRightClickListener(new NoDoubleClickListener(){
            @Override
            public void realOnClick(View v) {
                // The menu opens only when the download is complete and the view model still finds
                // the file.
                if(STATE_COMPLETE_DOWN == mVm.state.get()&&mVm.checkHasFile()){
                    showMenuDialog();
                }
            }
        });
    }

    public void downFile(View view){
        downFile(false);
    }

    /**
     * Toggles on the current state: from downloading it pauses, and from any other state it
     * resumes.
     */
    public void pauseDown(View view){
        if(STATE_DOWNING == mVm.state.get()){
            mVm.setPause(true);
            mVm.state.set(STATE_PAUSE_DOWN);
            Button btn = (Button) view;
            btn.setText(R.string.downFileActivity_layout_continue_down);
            // Stops the running transfer for this message id; resuming goes through
            // downFile(true), which tells the view model it is a continuation.
            HttpUpFileManager.cancelDownFile(model.getId());
        }else{
            mVm.setPause(false);
            mVm.state.set(STATE_DOWNING);
            Button btn = (Button)view;
            btn.setText(R.string.downFileActivity_layout_pause_down);
            downFile(true);
        }
    }

    //下载文件
    private void downFile(boolean continued){
        // fileSize is a decimal byte count; a value Long.parseLong cannot read throws
        // NumberFormatException in the branches below.
        String fileSize = model.getFileSize();
        // With no connection only a toast shows; Wi-Fi needs only enough free external space; any
        // other connection also needs space and asks for confirmation above 50 MiB.
        if(!NetworkUtils.isConnected()){
            ToastUtils.showLong(R.string.network_no);
        }else if(NetworkUtils.isConnected() && NetworkUtils.isWifiConnected()){
            // Free space must be strictly greater than the file size; an exactly equal size shows
            // the storage dialog instead.
            if (SDCardUtils.getExternalAvailableSize() > Long.parseLong(fileSize)){
                mVm.downFile(continued);
            }else {
                //显示弹窗
                showFileBigTipsDialog();
            }
        }else {
            if (SDCardUtils.getExternalAvailableSize() > Long.parseLong(fileSize)){
                // 50L * 1024 * 1024 = 52,428,800 bytes, and the long literal keeps the product in
                // long arithmetic; a 60 MiB file on mobile data therefore waits for the user to
                // choose to continue.
                if(Long.parseLong(fileSize) > 50L * 1024 * 1024){
                    final CommonDialog downloadDialog = CommonDialog.newInstance(getString(R.string.reminder),getString(R.string.str_file_too_big_tips));
                    downloadDialog.setButtonText(getString(R.string.cancel),getString(R.string.str_continue_anyway));
                    downloadDialog.setOnSureClickListener(v -> {
                        downloadDialog.dismiss();
                        // The download starts from this sure button only.
                        mVm.downFile(continued);
                    });
                    downloadDialog.show(getSupportFragmentManager(),"downloadDialog");

                }else {
                    mVm.downFile(continued);
                }

            }else {
                showFileBigTipsDialog();
            }
        }
    }

    //显示文件大于剩余空间弹窗
    private void showFileBigTipsDialog(){
        final CommonDialog bigFileDialog = CommonDialog.newInstance(getString(R.string.reminder),getString(R.string.str_not_enough_storage_space));
        // An empty cancel label goes with the confirm label, and confirm only dismisses the
        // dialog.
        bigFileDialog.setButtonText("",getString(R.string.picture_confirm));
        bigFileDialog.setOnSureClickListener(v -> bigFileDialog.dismiss());
        bigFileDialog.show(getSupportFragmentManager(),"bigFileDialog");
    }

    private void showMenuDialog() {
        final ArrayList<ListHandleBean> list = new ArrayList<>(2);
        ListHandleBean item0 = new ListHandleBean(LanguageUtils.getString(R.string.downFileActivity_send_friend), MENU_SEND);list.add(item0);
        ListHandleBean item1 = new ListHandleBean(LanguageUtils.getString(R.string.downFileActivity_open_other), MENU_OPEN, Color.BLACK);list.add(item1);

        ListHandleCancelDialog dialog = new ListHandleCancelDialog(this,list);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListHandleBean bean = list.get(position);
                switch (bean.getType()){
                    case MENU_SEND:
                        // Here a missing extra reads as -1 and skips forwarding, unlike init's
                        // default of 0.
                        long msgId = getIntent().getLongExtra("msgId",-1);
                        if(msgId != -1){
                            ArrayList<Long> ids = new ArrayList<>();
                            ids.add(msgId);
                            // Forwards a one-element id list that holds only this message.
                            startActivity(ForwardActivity.createStartIntent(DownFileActivity.this, ids, (byte) 0));
                        }
                        break;

                    case MENU_OPEN:
                        try {
                            // Any failure while building or launching the viewer intent, a missing
                            // handler included, shows the generic file error.
                            startActivity(getOpenIntent(FileUtils.getMimeType(mVm.fileName), mVm.getFilePath()));
                        }catch (Exception e){
                            e.printStackTrace();
                            com.valdator.mchatmessenger.util.ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_file_error));
                        }
                        break;

                }
            }
        });
        dialog.show();
    }

    @Override
    public void finish() {
        if(mVm != null){
            // The result code is the current STATE_ value, for example 3 after a finished
            // download; without a view model no result is set.
            setResult(mVm.state.get());
        }
        super.finish();
    }

    public void openFile(View view){
        // If the file is gone, the state falls back to STATE_NO_DOWN before the toast.
        if(!mVm.checkHasFile()){
            mVm.state.set(STATE_NO_DOWN);
            com.valdator.mchatmessenger.util.ToastUtils.toast(LanguageUtils.getString(R.string.file_record_file_empay));
            return;
        }
        String filePath = mVm.getFilePath();

        if(TextUtils.isEmpty(filePath)){
            com.valdator.mchatmessenger.util.ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_file_timeout));//文件已经过期
        }
        String mimeType = FileUtils.getMimeType(mVm.fileName);
        try {
            BLog.i("OPENFILE","openFile>>> path: " +filePath + ", mimeType: " + mimeType);
            startActivity(getOpenIntent(mimeType,filePath));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            com.valdator.mchatmessenger.util.ToastUtils.toast(LanguageUtils.getString(R.string.no_apps_found_to_open));
        }catch (Exception e){
            e.printStackTrace();
            com.valdator.mchatmessenger.util.ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_file_error));
        }
    }

    private Intent getOpenIntent(String mimeType, String filePath){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the viewer start, and READ_URI_PERMISSION lets it read the content URI
        // built below.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        final Uri uri = getOpenDocUri(filePath);
        BLog.i("OPEN_FILE","Uri: " + uri);
        // The document-URI check is only logged and does not change the intent.
        Boolean isDocUri = DocumentsContract.isDocumentUri(this,uri);
        BLog.i("OPEN_FILE","isDocUri: " + isDocUri);

        intent.setDataAndType(uri,mimeType);
        return intent;
    }

    private Uri getOpenDocUri(String path){
        final int sdkInt = Build.VERSION.SDK_INT;
        if(sdkInt >= Build.VERSION_CODES.N){
            return FileProvider.getUriForFile(this,"com.MChat.MChatMessenger.provider",new File(path));
        }
        return Uri.fromFile(new File(path));
    }
}
