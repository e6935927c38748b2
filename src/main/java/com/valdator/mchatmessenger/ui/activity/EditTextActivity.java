package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.databinding.ActivityEditTextBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.PhoneUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.EditInfoVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.valdator.mchatmessenger.xmpp.response.SetUserResponse;
import com.teltano.bxlib.annotation.LayoutId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改用户名、群名称等文本的页面
 */

@LayoutId(R.layout.activity_edit_text)
public class EditTextActivity extends BaseActivity<ActivityEditTextBinding> {

    /**
     * Result codes for the caller. back() passes the literal 0, which equals EDIT_CANCEL.
     */
    public static final int EDIT_CANCEL = 0;
    public static final int EDIT_SUCCESS = 1;

    public static final String EDIT_TITLE = "editTitle";
    public static final String EDIT_CONTENT = "editContent";
    public static final String EDIT_HINT = "editHint";
    public static final String EDIT_EMPTY_HINT = "editEmptyHint";
    public static final String EDIT_LENGTH = "editLength";
    //可输入的字符
    public static final String EDIT_DIGITS = "editDigits";

    public static final String EDIT_REQ = "editReq";

    /**
     * This extra is set only by the overload that takes chatJid. The group name and group nickname
     * edits (req 4040/4041) need it, and the GroupResponse handler ignores every event while it is
     * empty.
     */
    public static final String EDIT_CHAT_JID = "ChatJid";

    private EditInfoVm mEditVm;
    private String mEmptyHint;
    private String content;
    private int req;


    /**
     * When req equals this, save() sends "set_user_id" to the server and init() shows the username
     * hint. It is not used as a startActivityForResult code here.
     */
    private static final int REQ_EDIT_USER_NAME = 3003;

    private String mChatJid;

    public static Intent createIntent(Activity context, String title, String content,
                                      String hint, int length, String emptyHint,
                                      int req,String chatJid) {
        Intent intent = new Intent(context, EditTextActivity.class);
        intent.putExtra(EDIT_TITLE, title);
        intent.putExtra(EDIT_CONTENT, content);
        intent.putExtra(EDIT_HINT, hint);
        intent.putExtra(EDIT_LENGTH, length);
        intent.putExtra(EDIT_EMPTY_HINT, emptyHint);
        intent.putExtra(EDIT_REQ, req);
        intent.putExtra(EDIT_CHAT_JID, chatJid);
        return intent;
    }
    public static Intent createIntent(Activity context, String title, String content,
                                      String hint, int length, String emptyHint,
                                      int req) {
        Intent intent = new Intent(context, EditTextActivity.class);
        intent.putExtra(EDIT_TITLE, title);
        intent.putExtra(EDIT_CONTENT, content);
        intent.putExtra(EDIT_HINT, hint);
        intent.putExtra(EDIT_LENGTH, length);
        intent.putExtra(EDIT_EMPTY_HINT, emptyHint);
        intent.putExtra(EDIT_REQ, req);
        return intent;
    }

    /**
     * Unlike the other overloads, digits comes before hint. Swapping the two strings still
     * compiles, so check the argument order.
     */
    public static Intent createIntent(Activity context, String title, String content, String digits,
                                      String hint, int length, String emptyHint,
                                      int req) {
        Intent intent = new Intent(context, EditTextActivity.class);
        intent.putExtra(EDIT_TITLE, title);
        intent.putExtra(EDIT_CONTENT, content);
        intent.putExtra(EDIT_HINT, hint);
        intent.putExtra(EDIT_DIGITS, digits);
        intent.putExtra(EDIT_LENGTH, length);
        intent.putExtra(EDIT_EMPTY_HINT, emptyHint);
        intent.putExtra(EDIT_REQ, req);
        return intent;
    }

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();

        String title = intent.getStringExtra(EDIT_TITLE);
        String content = intent.getStringExtra(EDIT_CONTENT);
        String hint = intent.getStringExtra(EDIT_HINT);
        String digits = intent.getStringExtra(EDIT_DIGITS);
        // If the extra is absent, length is 0.
        int length = intent.getIntExtra(EDIT_LENGTH, 0);
        mEmptyHint = intent.getStringExtra(EDIT_EMPTY_HINT);
        mEditVm = new EditInfoVm(title, content, hint, length, digits);
        // If no req is passed, it is 0. That falls to the last branch of save(), which just
        // returns the text to the caller.
        req = intent.getIntExtra(EDIT_REQ, 0);
        mChatJid = intent.getStringExtra(EDIT_CHAT_JID);
    }

    @Override
    protected void init() {
        super.init();
        mBinding.setVm(mEditVm);
        if (req == REQ_EDIT_USER_NAME) {
            mBinding.usernameHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void back(View view) {
        setResult(0);
        finish();
    }

    /**
     * Empty text with an empty-hint set shows that hint and keeps the page open. Empty text
     * without one closes the page. Text is trimmed only after this check, so whitespace-only input
     * skips the hint and just closes the page.
     */
    public void save(View view) {
        content = mEditVm.content.get();
        if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(mEmptyHint)) {
            Toast.makeText(this, mEmptyHint, Toast.LENGTH_SHORT).show();
            return;
        }
        content = content.trim();
        if (TextUtils.isEmpty(content)) {
            finishActivity();
            return;
        }
        // For server-backed edits, the loading dialog stays up until the matching response event
        // dismisses it. Every branch that returns early dismisses it first.
        showLoading();
        //修改用户的名字
        if (req == REQ_EDIT_USER_NAME) {
            //用户名长度不足或为纯数字
            if (content.length() < 6 || PhoneUtils.isNumeric(content)) {
                dismissLoading();
                ToastUtils.toast(getString(R.string.prompt_username_length_small));
                return;
            }
            //修改用户的名字
            UserInfoBean userInfoBean = new UserInfoBean();
            // The trimmed value is kept in the field content. When the server confirms, the
            // response handler writes that same value into the local user record and the result
            // intent.
            userInfoBean.setUser_id(content);
            XmppManager.getInstance().setUserInfo(userInfoBean, "set_user_id");
        // 修改群名称
        }else if(req==4040){
            XmppManager.getInstance().editGroupName(content, JidFactory.deleteService(mChatJid));
        // 修改群昵称
        } else if(req == 4041){
            GroupBean groupBean = new GroupBean();
            groupBean.setGid(JidFactory.deleteService(mChatJid));
            groupBean.setNickname(content);
            XmppManager.getInstance().group("set_group_nickname", groupBean);
        }else {
            dismissLoading();
            //传递数据
            Intent intent = new Intent();
            intent.putExtra(EDIT_CONTENT, content);
            setResult(EDIT_SUCCESS, intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard on pause, so it does not stay on screen after this page is left.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mBinding.editTextEdit.getWindowToken(), 0);  //强制隐藏键盘
    }

    /**
     * 用户名修改结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetUserResponse response){
        dismissLoading();
        if(response.isState()){
            //传递数据
            switch (response.getQuery_type()) {
                //用户名修改
                case "set_user_id":
                    // The local copy of the user is updated only after the server accepts the new
                    // name.
                    UserModel userModel = UserSql.queryUser(Variables.getInstance().getJid());
                    userModel.setUser_id(content);
                    userModel.save();
                    Intent intent = new Intent();
                    intent.putExtra(EDIT_CONTENT, content);
                    setResult(EDIT_SUCCESS, intent);
                    finish();
                    break;
            }
        }else{
            // Code 1020 shows the "username exists" toast. Other failure codes only dismiss the
            // loading dialog.
            if (response.getCode() == 1020) {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_username_exit));
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse eventMessage) {
        dismissLoading();
        // Group events arrive for any group. A page opened without a chat JID ignores them.
        if (TextUtils.isEmpty(mChatJid))
            return;
        switch (eventMessage.getAction()) {
            //修改群名称
            case "set_group_name":
                if (eventMessage.isState()) {
                    // Successes for a different group are ignored, so they cannot close this page.
                    if (!mChatJid.equals(eventMessage.getGroupJid())) {
                        return;
                    }
                    ToastUtil.showLong(this, LanguageUtils.getString(R.string.resultCode_SET_GROUP_NAME_SUCCESS));

                    Intent intent = new Intent();
                    intent.putExtra(EDIT_CONTENT, content);
                    setResult(EDIT_SUCCESS, intent);
                    finish();

                } else {
                    ToastUtil.showLong(this, getString(R.string.tip_modified_fail));
                }
                break;
            case "set_group_nickname":
                dismissLoading();
                if (eventMessage.isState()) {
                    if (!mChatJid.equals(eventMessage.getGroupJid())) {
                        return;
                    }
                    ToastUtil.showLong(this, LanguageUtils.getString(R.string.resultCode_SET_GROUP_NAME_SUCCESS));

                    Intent intent = new Intent();
                    intent.putExtra(EDIT_CONTENT, content);
                    setResult(EDIT_SUCCESS, intent);
                    finish();

                } else {
                    ToastUtil.showLong(this, getString(R.string.tip_modified_fail));
                }
                break;
        }
    }

}
