/*
 * Lets the user rename a group. The current name is loaded from the local group table, edited with
 * a live length counter and a clear button, and sent through the XMPP manager. before must run
 * first, because init and saveNickName rely on the group it loads. The result arrives later as a
 * GroupResponse in onEventMainThread, which ends the loading state and then either opens the chat
 * settings and finishes or shows the error.
 */
package com.galvatra.mliao.ui.activity.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GroupBean;
import com.galvatra.mliao.bean.GroupMemberBean;
import com.galvatra.mliao.databinding.ActivityEditGroupNameBinding;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.ui.activity.BaseActivity;
import com.galvatra.mliao.ui.activity.ChatSettingActivity;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.GroupResponse;

/**
 * 设置群名称界面
 */
public class EditGroupNameActivity extends BaseActivity<ActivityEditGroupNameBinding> implements TextWatcher {

    private static final String TAG = "EditGroupNameActivity";
    private GroupModel mGroup;
    private String groupJid;
    /**
     * Fixed type value passed to ChatSettingActivity after a successful rename.
     */
    private String groupType = "1";

    public static void startActivity(Activity activity, String groupJid) {
        Intent intent = new Intent(activity, EditGroupNameActivity.class);
        // The key must match the one read in before.
        intent.putExtra("targetJid", groupJid);
        activity.startActivity(intent);
    }

    @Override
    public void before() {
        super.before();
        groupJid = getIntent().getStringExtra("targetJid");
        mGroup = GroupSql.queryGroup(groupJid);
        if (mGroup == null) {
            // Fails fast when no local record exists for the jid, so later code can use mGroup
            // without checks.
            throw new NullPointerException("the group is null");
        }
    }

    @Override
    public void init() {
        super.init();
        mBinding.setTextWatcher(this);
        mBinding.editNickName.setText(mGroup.getGroupName());
        mBinding.editNickNameTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNickName();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_group_name;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows the current length against 16, e.g. "5/16" for a five-character name;
        // here it only displays and limits nothing.
        int length = mBinding.editNickName.getText().length();
        mBinding.groupNameLength.setText(length + "/16");
        // The clear button is shown only while the field has text.
        if (TextUtils.isEmpty(s)) {
            mBinding.editNickNameDelete.setVisibility(View.GONE);
        } else {
            mBinding.editNickNameDelete.setVisibility(View.VISIBLE);
        }
    }

    public void onEventMainThread(GroupResponse mResponse) {
        if ("set_group_name".equals(mResponse.getAction())) {
            // Responses for other groups or actions are ignored and leave the loading state as it
            // is.
            if (groupJid.equals(mResponse.getGroupJid())) {
                dismissLoading();
                if (mResponse.isState()) {
                    ChatSettingActivity.start(this, groupType, mResponse.getGroupJid());
                    finish();
                } else {
                    ToastUtils.toast(mResponse.getResult());
                }
            }
        }
    }

    public void delete(View view) {
        // Only empties the field; nothing is sent until the title's right button is pressed.
        mBinding.editNickName.setText("");
    }

    public void saveNickName() {
        // Whitespace-only input trims to empty and is rejected with a toast, so no request is
        // sent.
        String nickName = mBinding.editNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.toast(LanguageUtils.getString(R.string.toast_utils_nick_name_null));
        } else {
            showLoading();
            GroupBean<GroupMemberBean> group = new GroupBean<>();
            // The request identifies the group by its stored record id, while the reply is matched
            // on groupJid.
            group.setGid(mGroup.getId());
            group.setGroup_name(nickName);
            // Loading stays shown until a matching set_group_name response arrives.
            XmppManager.getInstance().group("set_group_name", group);
        }
    }

}
