/*
 * Lets the user rename a group. before() reads the group JID from the "targetJid" extra and loads
 * the group record from the local table, and init() then fills the edit field from that record, so
 * init() depends on mGroup that only before() assigns. The title bar's right button calls
 * saveNickName(), which shows a loading state and sends a "set_group_name" request through
 * XmppManager. The reply comes back as a GroupResponse on the event bus; on success the screen
 * opens ChatSettingActivity and finishes, otherwise it shows the reply's result text.
 */
package com.valdator.mchatmessenger.ui.activity.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.databinding.ActivityEditGroupNameBinding;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.ui.activity.BaseActivity;
import com.valdator.mchatmessenger.ui.activity.ChatSettingActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditGroupNameActivity extends BaseActivity<ActivityEditGroupNameBinding> implements TextWatcher {
    private static final String TAG = "EditGroupNameActivity";
    private String groupJid;
    /**
     * Always passed to ChatSettingActivity.start on success; nothing in this class changes it.
     */
    private String groupType = "1";
    private GroupModel mGroup;
    /**
     * The JID travels under the "targetJid" extra, the same key before() reads back.
     */
    public static void startActivity(Activity activity, String groupJid){
        Intent intent = new Intent(activity, EditGroupNameActivity.class);
        intent.putExtra("targetJid",groupJid);
        activity.startActivity(intent);
    }

    @Override
    protected void before() {
        super.before();
        groupJid = getIntent().getStringExtra("targetJid");
        // The group must already exist in local storage; the server is not asked here.
        mGroup = GroupSql.queryGroup(groupJid);
        if(mGroup == null){
            ToastUtil.show(getApplicationContext(), getString(R.string.get_group_info_failed_try_again), Toast.LENGTH_SHORT);
            finishActivity();
        }
    }

    @Override
    protected void init() {
        super.init();
        // Registers this activity with the layout binding as its TextWatcher, so afterTextChanged
        // runs on each edit, including the setText on the next line.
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


        // Builds the counter text, e.g. a five-character name shows "5/16"; the 16 is only part of
        // the shown text.
        int length = mBinding.editNickName.getText().length();
        mBinding.groupNameLength.setText(""+length+"/16");
        // The delete button appears only while the field holds text.
        if (TextUtils.isEmpty(s)){
            mBinding.editNickNameDelete.setVisibility(View.GONE);
        }else {
            mBinding.editNickNameDelete.setVisibility(View.VISIBLE);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse event){
        // Both checks are needed because the bus also carries replies for other group actions and
        // other groups; only a matching reply ends the loading state.
        if("set_group_name".equals(event.getAction()) && groupJid.equals(event.getGroupJid())){
            dismissLoading();
            if(event.isState()){
                ChatSettingActivity.start(this,groupType,event.getGroupJid());
                finish();
            }else {
                ToastUtils.toast(event.getResult());
            }


        }
    }
    /**
     * Clearing the field fires afterTextChanged, which hides the delete button and shows "0/16".
     */
    public void delete(View v) {
        mBinding.editNickName.setText("");
    }

    public void saveNickName() {

        // Trimming makes a name of only spaces count as empty, and the trimmed text is what gets
        // sent.
        String nickName = mBinding.editNickName.getText().toString().trim();
        if(TextUtils.isEmpty(nickName)){
            ToastUtils.toast(LanguageUtils.getString(R.string.toast_utils_nick_name_null));
            return;
        }

        // The loading state stays until a matching GroupResponse arrives in onEventMainThread.
        showLoading();
        GroupBean groupBean =new GroupBean();
        // The request names the group by its stored id, not by its JID.
        groupBean.setGid(mGroup.getId());
        groupBean.setGroup_name(nickName);
        XmppManager.getInstance().group("set_group_name", groupBean);
    }
}
