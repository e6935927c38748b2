/*
 * Builds the settings screen for a chat with a stranger, reusing the single-chat layout and
 * SettingSingleVm. It hides the add icon, the regular setting block and auto-clear, and shows an
 * add-friend button and a block option instead. Delete-time choices come from a drop-down popup
 * and are saved through the view model by position. The advance-setup entry follows
 * AdvanceFunctionManager rights and mode. A successful "addFriend" response for this chat's jid
 * closes the screen.
 */
package com.galvatra.mliao.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.databinding.ActivityChatSingleSettingBinding;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.vm.SettingSingleVm;
import com.galvatra.mliao.xmpp.response.FriendResponse;

/**
 * 陌生人聊天设置页
 */
@LayoutId(R.layout.activity_chat_single_setting)
public class ChatSettingStrangerActivity extends ChatSettingActivity<ActivityChatSingleSettingBinding> implements AdapterView.OnItemClickListener{

    private SettingSingleVm mVm;
    private PopupWindow mPopupWindow;

    @Override
    public void init() {
        super.init();
        // Created before the popup adapter because the adapter takes mVm.deleteTimeList.
        mVm = new SettingSingleVm(this, mChatJid);
        mBinding.setVm(mVm);

        mBinding.ivAdd.setVisibility(View.GONE);
        mBinding.addFriend.setVisibility(View.VISIBLE);
        mBinding.llSetting.llSetting.setVisibility(View.GONE);
        mBinding.llSetting.settingBlock.setVisibility(View.VISIBLE);

        // Friendship is looked up with the logged-in user's jid from Variables and this chat's
        // jid. The block row is disabled when they are already friends and enabled otherwise.
        if (FriendSql.isFriend(Variables.getInstance().getJid(), mChatJid)){
            mBinding.llSetting.layoutSettingBlock.setEnabled(false);
        }else{
            mBinding.llSetting.layoutSettingBlock.setEnabled(true);
        }

        mBinding.llAutoClear.setVisibility(View.GONE);
        // mPopupWindow is still null here, but it is only read on a later click, after init below
        // has assigned it. Matching the row's width aligns the list under it.
        mBinding.settingDeleteTimeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.setWidth(view.getWidth());
                mPopupWindow.showAsDropDown(view);
            }
        });

        //pop_windows
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(this, R.layout.pop_list, null);
        ListView listView = (ListView) view.findViewById(R.id.pop_list);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_delete_time,
                R.id.item_delete_time_text, mVm.deleteTimeList));
        listView.setOnItemClickListener(this);
        mPopupWindow.setContentView(view);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setFocusable(true);
        // Focus, outside-touch and the white background let a tap outside the popup dismiss it.
        mPopupWindow.setOutsideTouchable(true);

        initAdvanceSetting();

        mBinding.llSetting.llSettingGroupBurnReaded.setVisibility(View.GONE);
    }

    /**
     * Visible only when either the cancel or the screenshot right is held and the manager is in
     * normal mode. Any other combination hides the entry.
     */
    private void initAdvanceSetting(){
        if(AdvanceFunctionManager.getInstance().hasAFCancelRight() ||
                AdvanceFunctionManager.getInstance().hasAFScreenshotRight()){
            if (AdvanceFunctionManager.getInstance().isNormalMode()) {
                mBinding.llSetting.llAdvanceSetup.setVisibility(View.VISIBLE);
            }else{
                mBinding.llSetting.llAdvanceSetup.setVisibility(View.GONE);
            }
        }else{
            mBinding.llSetting.llAdvanceSetup.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(AdvanceFunctionEvent evt){
        // advance function changes that affect the advance setup entry
        switch (evt.getType()){
            // Only these event types re-run the visibility check, and other types change nothing.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
                initAdvanceSetting();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes the deleteTimeList the adapter displays, so the tapped choice is what
        // gets saved.
        mVm.saveDeleteSetting(position);
        mPopupWindow.dismiss();
    }

    public void toUserInfo(View view){
        UserInfoActivity.start(this, mChatJid);
    }

    public void toAddFriend(View view){
        // This screen stays open afterwards and closes only when a matching FriendResponse
        // arrives.
        SendAddFriendTextActivity.start(this, mChatJid);
    }

    public void onEventMainThread(FriendResponse response){
        // Requires success, the "addFriend" action and a friend jid equal to this chat's. Failed
        // requests and additions of other users leave the screen open, and the constant-first
        // equals handles a null action.
        if(response.isState()) {
            if ("addFriend".equals(response.getAction()) && mChatJid.equals(response.getFriendJid())) {
                finish();
            }
        }
    }
}
