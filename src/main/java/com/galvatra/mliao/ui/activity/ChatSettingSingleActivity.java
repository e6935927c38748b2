/*
 * Builds the settings screen for a one-to-one chat. init binds a SettingSingleVm for the inherited
 * chat jid and wires a drop-down list of delete-time choices, and each pick is handed back to that
 * view model by its position. The advance-setup entry is shown or hidden from
 * AdvanceFunctionManager rights and mode, both at init and again when certain AdvanceFunctionEvent
 * types arrive. A GroupResponse with action "create_group_v2" closes the screen.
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
import com.galvatra.mliao.vm.SettingSingleVm;
import com.galvatra.mliao.xmpp.response.GroupResponse;

/**
 * 单聊设置页
 */
@LayoutId(R.layout.activity_chat_single_setting)
public class ChatSettingSingleActivity extends ChatSettingActivity<ActivityChatSingleSettingBinding> implements
        AdapterView.OnItemClickListener{

    private SettingSingleVm mVm;
    private PopupWindow mPopupWindow;

    @Override
    public void init() {
        super.init();
        // The view model must exist before the popup adapter below is built, because that adapter
        // reads mVm.deleteTimeList.
        mVm = new SettingSingleVm(this, mChatJid);
        mBinding.setVm(mVm);

        // The listener reads mPopupWindow only on a later click, by which time init has assigned
        // it. The popup takes the clicked row's width so the list lines up under it.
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
        // Focus, outside-touch and a background together let a touch outside the popup dismiss it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        initAdvanceSetting();

        mBinding.llSetting.llSettingGroupBurnReaded.setVisibility(View.GONE);
    }

    /**
     * The entry is visible only when the user holds the cancel right or the screenshot right and
     * the manager is also in normal mode. Every other combination hides it.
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

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes the same deleteTimeList the adapter shows, so the view model receives
        // the tapped choice.
        mVm.saveDeleteSetting(position);
        mPopupWindow.dismiss();
    }

    public void toUserInfo(View view){
        UserInfoActivity.start(this, mChatJid);
    }

    public void onEventMainThread(GroupResponse response){
        // Any other action is ignored.
        switch (response.getAction()){
            case "create_group_v2":
                finish();
                break;
        }
    }

    public void onEventMainThread(AdvanceFunctionEvent evt){
        // advance function changes that affect the advance setup entry
        switch (evt.getType()){
            // Only these event types re-run the visibility check, and all others leave the entry
            // as it is.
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
}
