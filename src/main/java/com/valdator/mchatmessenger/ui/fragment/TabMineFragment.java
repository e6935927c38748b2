/*
 * Shows the signed-in user's profile header and a list of profile items, and opens the matching
 * editor or screen when an item is tapped. The user is read from UserSql by the current JID into
 * the MyInfoVm view model. Server replies arrive as EventBus events: a successful profile or id
 * change only sets the refresh flag, and onResume then reloads the user. Nickname, head, password
 * and id items post a delayed MineItemEvent, which deletes a NewsSql record and rebuilds the list.
 * The privilege row's visibility follows AdvanceFunctionManager's mode and rights.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.teltano.bxlib.annotation.LayoutId;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.TabMineBean;
import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.databinding.FragmentTabMineBinding;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.event.MineItemEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.activity.AccountSecurityActivity;
import com.valdator.mchatmessenger.ui.activity.EditActivity;
import com.valdator.mchatmessenger.ui.activity.EditMyInfoActivity;
import com.valdator.mchatmessenger.ui.activity.EditTextActivity;
import com.valdator.mchatmessenger.ui.activity.HelpActivity;
import com.valdator.mchatmessenger.ui.activity.SetPasswordActivity;
import com.valdator.mchatmessenger.ui.activity.SettingActivity;
import com.valdator.mchatmessenger.ui.activity.UpOpinionActivity;
import com.valdator.mchatmessenger.ui.activity.UserMomentsActivity;
import com.valdator.mchatmessenger.ui.activity.UserPrivilegeActivity;
import com.valdator.mchatmessenger.ui.activity.UserQRCodeActivity;
import com.valdator.mchatmessenger.ui.activity.VoiceIntroductionActivity;
import com.valdator.mchatmessenger.ui.adapter.TabMineAdapter;
import com.valdator.mchatmessenger.ui.chat.MarkListActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.TabMainItemUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.util.UpgradeUtils;
import com.valdator.mchatmessenger.view.TabMineView;
import com.valdator.mchatmessenger.vm.EditNickNameVm;
import com.valdator.mchatmessenger.vm.EditUserIdVm;
import com.valdator.mchatmessenger.vm.MyInfoVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.valdator.mchatmessenger.xmpp.response.SetUserIdResponse;
import com.valdator.mchatmessenger.xmpp.response.SetUserResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.fragment_tab_mine)
public class TabMineFragment extends BaseFragment<FragmentTabMineBinding> implements TabMineView{
    /**
     * Request codes passed to startActivityForResult; onActivityResult matches only REQ_EDIT_SIGN
     * and REQ_VOICE.
     */
    private final int REQ_SET_PSW = 11;
    private final int REQ_SET_USER_ID = 12;
    private final int REQ_SET_NICK_NAME = 13;
    private static final int REQ_EDIT_SIGN = 4001;
    private static final int REQ_VOICE = 3004;
    private Activity mActivity;
    private MyInfoVm mInfoVm;
    private UserModel mUser;

    /**
     * Backing list handed to TabMineAdapter; it is cleared and refilled in place, so
     * notifyDataSetChanged is enough to redraw the same adapter.
     */
    private List<TabMineBean> beans;
    private TabMineAdapter tabMineAdapter;

    //标记是否刷新用户信息，在资料列表修改相应信息后改变该标记值
    private boolean refresh = false;

    /**
     * Builds the list here so it exists before init fills it.
     */
    public TabMineFragment() {
        beans = new ArrayList<>();
    }

    @Override
    public void init(Bundle savedInstanceState, View view) {
        super.init(savedInstanceState, view);
        mActivity = getActivity();

        // The user is queried twice. The view model gets one copy, and mUser keeps another; both are
        // replaced by one fresh shared copy before a saved voice introduction is sent to the server.
        mInfoVm = new MyInfoVm(mActivity, UserSql.queryUser(Variables.getInstance().getJid()), this);
        mBinding.setVm(mInfoVm);
        mUser = UserSql.queryUser(Variables.getInstance().getJid());

        // Item set comes from TabMainItemUtil; the same call rebuilds it after a MineItemEvent.
        beans.addAll(TabMainItemUtil.getTabMianBeans());
        tabMineAdapter = new TabMineAdapter(mActivity,beans);
        mBinding.fragmentTabList.setAdapter(tabMineAdapter);
        mBinding.fragmentTabList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClick(position);
            }
        });

        // Must run after setAdapter, since the sizing returns early when the ListView has no
        // adapter.
        setListViewHeightBasedOnChildren(mBinding.fragmentTabList);
        mBinding.fragmentTabHead.userInfoLayout.setFocusable(true);
        mBinding.fragmentTabHead.userInfoLayout.setFocusableInTouchMode(true);
        mBinding.fragmentTabHead.userInfoLayout.requestFocus();

        //初始化用户特权状态
        initUserPrivilegeStatus();
    }

    /**
     * Dispatches on the tapped item's image id rather than its position, so reordering the list
     * does not change what each item opens. The numbers given to sendEvent pick which NewsSql
     * record is deleted later: 1 nickname, 2 head, 3 password, 4 id.
     */
    public void itemClick(int position){
        switch (beans.get(position).getImageId()){
            case R.mipmap.tab_mine_mchatid:
                startActivityForResult(EditActivity.getStartIntent(getActivity(), EditUserIdVm.class), REQ_SET_USER_ID);
                sendEvent(4);
                break;
            case R.mipmap.tab_mine_qcord:
                startActivity(new Intent(mActivity,UserQRCodeActivity.class));
                break;
            case R.mipmap.tab_mine_info:
                EditMyInfoActivity.start(mActivity, Variables.getInstance().getJid());
                break;
            case R.mipmap.tab_mine_mark:
                String id = JidFactory.deleteResource(Variables.getInstance().getJid());
                MarkListActivity.start(getActivity(), 3, id, 0, null, null);
                break;
            case R.mipmap.tab_mine_circle:
                startActivity(UserMomentsActivity.createIntent(getActivity(), Variables.getInstance().getJid()));
                break;
            case R.mipmap.tab_mine_nickname:
                startActivityForResult(EditActivity.getStartIntent(getActivity(), EditNickNameVm.class), REQ_SET_NICK_NAME);
                sendEvent(1);
                break;
            case R.mipmap.tab_mine_pwd:
                UserModel user = UserSql.queryUser(Variables.getInstance().getJid());
                // Without a stored phone number the password item does nothing.
                if (user != null && !TextUtils.isEmpty(user.getTel())) {
                    // The stored tel is two parts joined by "_", for example "86_5550100" gives
                    // "86" and "5550100", passed as the first two arguments.
                    String[] phone = user.getTel().split("_");
                    startActivityForResult(SetPasswordActivity.getStartIntent(getActivity(), phone[0], phone[1], (byte) 0), REQ_SET_PSW);
                    sendEvent(3);
                }
                break;
            case R.mipmap.tab_mine_head:
                EditMyInfoActivity.start(getActivity(), Variables.getInstance().getJid());
                sendEvent(2);
                break;
            case R.mipmap.tab_mine_security:
                startActivity(new Intent(mActivity,AccountSecurityActivity.class));
                break;
            case R.mipmap.tab_mine_feedback:
                startActivity(new Intent(mActivity,UpOpinionActivity.class));
                break;
            case R.mipmap.tab_mine_about:
                UpgradeUtils.setIsUpgrade(false);
                startActivity(new Intent(mActivity,HelpActivity.class));
                break;
            case R.mipmap.tab_mine_setting:
                startActivity(new Intent(mActivity,SettingActivity.class));
                break;
        }

    }



    /**
     * Opens the text editor prefilled with the current signature; the result returns under
     * REQ_EDIT_SIGN and is read from the "editContent" extra.
     */
    public void editSign() {
        startActivityForResult(EditTextActivity.createIntent(mActivity, mActivity.getString(R.string.sign),
                mInfoVm.getSign(), LanguageUtils.getString(R.string.no_sign), 16, "", REQ_EDIT_SIGN), REQ_EDIT_SIGN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The signature editor reports success with result code 1, not Activity.RESULT_OK.
        if (requestCode == REQ_EDIT_SIGN && resultCode == 1) {
            mInfoVm.setSign(data.getStringExtra("editContent"));
        }else if (requestCode == REQ_VOICE && data != null) {
            mUser = UserSql.queryUser(Variables.getInstance().getJid());
            mInfoVm.setUserModel(mUser);
            mInfoVm.saveVoice(data.getStringExtra("VOICE"));
            XmppManager.getInstance().setUserInfo(new UserInfoBean(mUser), "set_information");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view model only when the fragment is being removed, not when it is destroyed
        // for other reasons.
        if (isRemoving() && mInfoVm != null) {
            mInfoVm.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops voice playback so it does not continue after the fragment leaves the foreground.
        mInfoVm.stopPlayVoice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetUserResponse response) {
        // Failed responses are ignored entirely.
        if (response.isState()) {
            if (response.isState()) {
                ToastUtils.toast(getString(R.string.modify_personal_information_successfully));
            } else {
                ToastUtils.toast(getString(R.string.modify_personal_information_fail));
            }

            // Only these two actions mark the profile for reload; the reload itself waits for
            // onResume.
            switch (response.getAction()) {
                case "set_information":
                case "setUserInfo":
                    refresh = true;
            }
        }
    }

    /** The MChat ID editor's reply: a saved id marks the profile for reload as well. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SetUserIdResponse response) {
        refresh = refresh || response.isState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the user once per set flag and then clears it, so several successful replies
        // while away cause a single reload.
        if (refresh) {
            mInfoVm.setUserModel(UserSql.queryUser(Variables.getInstance().getJid()));
            refresh = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchUserResponse response) {
        // A search result for the user's own JID reloads the profile at once rather than waiting
        // for onResume.
        if (response.isState() && Variables.getInstance().getJid().equals(response.getJid())) {
            mInfoVm.setUserModel(UserSql.queryUser(Variables.getInstance().getJid()));
        }
    }

    @Override
    public void toVoiceIntroduction() {
        startActivityForResult(new Intent(getActivity(), VoiceIntroductionActivity.class), REQ_VOICE);
        // Makes the voice screen open with a slide up from the bottom.
        this.getActivity().overridePendingTransition(R.anim.activity_open_from_bottom, 0);
    }

    /**
     * The Handler is bound to the calling thread's looper (the main thread for item taps) and
     * posts the MineItemEvent 300 ms later.
     */
    public void sendEvent(final int type){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MineItemEvent(type));
            }
        },300);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MineItemEvent event) {
        // Maps the item type to the NewsSql record type to delete: 1 to 10, 2 to 9, 3 to 12, 4 to
        // 11. Any other type deletes nothing but still rebuilds the list.
        switch (event.setType) {
            case 1:
                NewsSql.delete(Variables.getInstance().getJid(), 10);
                break;
            case 2:
                NewsSql.delete(Variables.getInstance().getJid(), 9);
                break;
            case 3:
                NewsSql.delete(Variables.getInstance().getJid(), 12);
                break;
            case 4:
                NewsSql.delete(Variables.getInstance().getJid(), 11);
                break;
        }
        beans.clear();
        beans.addAll(TabMainItemUtil.getTabMianBeans());
        tabMineAdapter.notifyDataSetChanged();
    }

    /**
     * Gives the ListView the full height of all its rows so it does not scroll by itself. Each row
     * is measured with a 0 spec, meaning unspecified, and the heights are summed, then one divider
     * per gap is added. For example, 3 rows of 120 px with 2 px dividers give 360 + 2 × 2 = 364
     * px.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent event) {
        // Types 1 and 2 re-evaluate the privilege row; other types are ignored.
        switch (event.getType()) {
            case 1:
            case 2:
                initUserPrivilegeStatus();
                break;
        }
    }

    /**
     * The privilege row is visible only in normal mode with advanced rights; in every other case
     * it is hidden. The click listener is set again on each visible pass.
     */
    private void initUserPrivilegeStatus() {
        if (AdvanceFunctionManager.getInstance().isNormalMode()) {                    //普通模式下，进行展示特权模块操作
            if (AdvanceFunctionManager.getInstance().hasAdvanceFunctionRights()) {    //有高级特权
                mBinding.fragmentTabHead.llUserPrivilege.setVisibility(View.VISIBLE);
                mBinding.fragmentTabHead.llUserPrivilege.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), UserPrivilegeActivity.class));
                    }
                });
            } else {                                                                 //无高级特权，进行隐藏特权模块操作
                mBinding.fragmentTabHead.llUserPrivilege.setVisibility(View.GONE);
            }
        } else {
            mBinding.fragmentTabHead.llUserPrivilege.setVisibility(View.GONE);//专业模式下，进行隐藏特权模块操作
        }
    }
}
