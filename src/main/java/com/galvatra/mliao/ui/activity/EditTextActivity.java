/*
 * Shows a single text field for editing one value and returns the result to the calling screen.
 * Callers build the launch Intent with one of the createIntent methods. before reads those extras
 * into an EditInfoVm, which init then binds to the layout. On save, most requests simply return
 * the text as an EDIT_SUCCESS result. A username request (3003) instead sends the text to the
 * server and waits for a SetUserResponse, so the text is kept in the content field between save
 * and onEventMainThread.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.UserInfoBean;
import com.galvatra.mliao.databinding.ActivityEditTextBinding;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.PhoneUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.EditInfoVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.SetUserResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文本编辑界面
 - key:"editTitle"
 - key:"editContent"
 - key:"editHint"
 - key:"editLength"
 - key:"editEmptyHint"
 - key:"editReq"
 ---------------
 - key:"editContent"
 */
@LayoutId(R.layout.activity_edit_text)
public class EditTextActivity extends BaseActivity<ActivityEditTextBinding> {
    /**
     * Every method below starts by asking PatchProxy whether a replacement is registered on this
     * field; if one is, the call is forwarded and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These keys name the Intent extras; createIntent writes them and before reads them, so both
     * sides must use the same constants.
     */
    public static final String EDIT_CONTENT = "editContent";
    public static final String EDIT_HINT = "editHint";
    public static final String EDIT_LENGTH = "editLength";
    public static final String EDIT_EMPTY_HINT = "editEmptyHint";
    public static final String EDIT_TITLE = "editTitle";
    public static final String EDIT_REQ = "editReq";

    /**
     * These are the result codes passed to setResult; a caller tells cancel (0) from a saved edit
     * (1) by them.
     */
    public static final int EDIT_CANCEL = 0;
    public static final int EDIT_SUCCESS = 1;
    /**
     * When the caller's request code equals this value, init shows the username hint and save
     * sends the text to the server instead of returning it at once.
     */
    private static final int REQ_EDIT_USER_NAME = 3003;
    public static final String EDIT_DIGITS = "editDigits";
    private EditInfoVm mEditVm;
    private String mEmptyHint;
    /**
     * This is the request code copied from the launch Intent, or 0 if it is absent; save switches
     * on it.
     */
    private int req;
    /**
     * save stores the submitted text here so that onEventMainThread can still save and return it
     * when the server reply arrives later.
     */
    private String content;

    /**
     * 创建Intent
     *
     * @param context   上下文
     * @param title     标题，可为空
     * @param content   文本内容，可为空
     * @param hint      文本预览，可为空
     * @param maxLength 最大长度，可为0
     * @param emptyStr  弹框提示，可为空
     * @param requestCode   启动方法的参数，用于识别操作
     */
    public static Intent createIntent(Activity context, String title, String content, String hint, int maxLength, String emptyStr, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{context, title, content, hint, maxLength, emptyStr, requestCode}, null, changeQuickRedirect, true, 5368, new Class[]{Activity.class, String.class, String.class, String.class, int.class, String.class, int.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, title, content, hint, maxLength, emptyStr, requestCode}, null, changeQuickRedirect, true, 5368, new Class[]{Activity.class, String.class, String.class, String.class, int.class, String.class, int.class}, Intent.class);
        } else {
            // Null strings are stored as they are, and maxLength 0 is passed through unchanged;
            // before reads the length back with 0 as its default.
            Intent intent = new Intent(context, EditTextActivity.class);
            intent.putExtra(EDIT_TITLE, title);
            intent.putExtra(EDIT_CONTENT, content);
            intent.putExtra(EDIT_HINT, hint);
            intent.putExtra(EDIT_LENGTH, maxLength);
            intent.putExtra(EDIT_EMPTY_HINT, emptyStr);
            intent.putExtra(EDIT_REQ, requestCode);
            return intent;
        }
    }

    /**
     * 创建Intent
     *
     * @param context   上下文
     * @param title     标题，可为空
     * @param content   文本内容，可为空
     * @param digits    支持的文本，可为空
     * @param hint      文本预览，可为空
     * @param maxLength 最大长度，可为0
     * @param emptyStr  弹框提示，可为空
     * @param requestCode   启动方法的参数，用于识别操作
     */
    public static Intent createIntent(Activity context, String title, String content, String digits, String hint, int maxLength, String emptyStr, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{context, title, content, digits, hint, maxLength, emptyStr, requestCode}, null, changeQuickRedirect, true, 5369, new Class[]{Activity.class, String.class, String.class, String.class, String.class, int.class, String.class, int.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, title, content, digits, hint, maxLength, emptyStr, requestCode}, null, changeQuickRedirect, true, 5369, new Class[]{Activity.class, String.class, String.class, String.class, String.class, int.class, String.class, int.class}, Intent.class);
        } else {
            // This is the same as the other createIntent except that it also writes EDIT_DIGITS;
            // the other overload leaves that extra unset, so before reads null for it.
            Intent intent = new Intent(context, EditTextActivity.class);
            intent.putExtra(EDIT_TITLE, title);
            intent.putExtra(EDIT_CONTENT, content);
            intent.putExtra(EDIT_HINT, hint);
            intent.putExtra(EDIT_DIGITS, digits);
            intent.putExtra(EDIT_LENGTH, maxLength);
            intent.putExtra(EDIT_EMPTY_HINT, emptyStr);
            intent.putExtra(EDIT_REQ, requestCode);
            return intent;
        }
    }

    @Override
    public void before() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5370, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5370, new Class[0], Void.TYPE);
            return;
        }
        // mEditVm is created only here and init binds it, so this must run before init or the
        // binding would receive null.
        super.before();
        Intent i = getIntent();
        String title = i.getStringExtra(EDIT_TITLE);
        String content = i.getStringExtra(EDIT_CONTENT);
        String hint = i.getStringExtra(EDIT_HINT);
        String digits = i.getStringExtra(EDIT_DIGITS);
        int length = i.getIntExtra(EDIT_LENGTH, 0);
        mEmptyHint = i.getStringExtra(EDIT_EMPTY_HINT);
        mEditVm = new EditInfoVm(title, content, hint, length,digits);
        req = i.getIntExtra(EDIT_REQ, 0);
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5371, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5371, new Class[0], Void.TYPE);
            return;
        }
        super.init();
        mBinding.setVm(mEditVm);
        // The username hint stays at its layout visibility for any request other than 3003.
        if(req==REQ_EDIT_USER_NAME){
            mBinding.usernameHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void back(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5372, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5372, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A cancel sets only the result code and no data Intent, so a caller must not read
        // EDIT_CONTENT from it.
        setResult(EDIT_CANCEL);
        finish();
    }

    public void save(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 5373, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5373, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The text is read from the view model's observable field, not from the EditText, so it
        // reflects whatever the binding has written there.
        content = mEditVm.content.get();
        // The empty-text toast appears only when an empty hint was supplied; with a null or empty
        // hint, empty text is accepted and handled by the switch.
        if(TextUtils.isEmpty(content) && !TextUtils.isEmpty(mEmptyHint)){
            // EDIT_CANCEL is 0, which Toast reads as its short duration.
            Toast.makeText(this, mEmptyHint, EDIT_CANCEL).show();
        }else {
            switch (req){
                case REQ_EDIT_USER_NAME:{
                    // Usernames need at least 6 characters and must not be all digits: "abc123" is
                    // sent, while "12345" and "123456" both show the length toast.
                    if (content.length() >= 6 && !PhoneUtils.isNumeric(content)) {
                        UserInfoBean userInfoBean = new UserInfoBean();
                        userInfoBean.setUser_id(content);
                        // The query type "set_user_id" is the tag that onEventMainThread matches
                        // in the reply, so the two strings must stay equal.
                        XmppManager.getInstance().setUserInfo(userInfoBean, "set_user_id");
                    } else {
                        ToastUtils.toast(getString(R.string.prompt_username_length_small));
                    }
                }
                    break;
                default:{
                    Intent i = new Intent();
                    i.putExtra(EDIT_CONTENT, content);
                    setResult(EDIT_SUCCESS, i);
                    finish();
                }
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5374, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5374, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // The keyboard is hidden through the edit field's window token whenever the screen pauses,
        // so it does not stay open over the next screen.
        InputMethodManager imm =(InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.editTextEdit.getWindowToken(),0);

    }

    /**
     * Handles the server's reply to the username request. On success it updates the locally stored
     * user and returns the saved text. On failure, code 1020 shows a toast and every other code is
     * ignored, which leaves the screen open.
     */
    public void onEventMainThread(SetUserResponse response){
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 5375, new Class[]{SetUserResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 5375, new Class[]{SetUserResponse.class}, Void.TYPE);
            return;
        }
        if(response.isState()){
            switch (response.getQuery_type()){
                case "set_user_id":{
                    // The local user record is looked up by the current user's jid and saved with
                    // the new user id before the screen closes.
                    UserModel userModel = UserSql.queryUser(Variables.getInstance().getJid());
                    userModel.setUser_id(content);
                    userModel.save();
                    Intent i = new Intent();
                    i.putExtra(EDIT_CONTENT, content);
                    setResult(EDIT_SUCCESS, i);
                    finish();
                }
                break;
            }
        }else {
            switch (response.getCode()){
                // user id already taken
                case 1020:{
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_username_exit));
                }
                break;
            }
        }
    }
}
