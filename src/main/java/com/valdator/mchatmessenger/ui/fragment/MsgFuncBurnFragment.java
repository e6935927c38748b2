/*
 * Lets the user pick a burn-after-reading countdown for one chat on a wheel and hands the chosen
 * value to the hosting ChatActivity on confirm. init resolves the starting time from saved state
 * or arguments, or from the stored per-chat and global settings, and matches it against the
 * wheel's text list. The advanced-burn switch row is shown or hidden by the user's function
 * rights, and each toggle writes the per-chat setting row. EventBus events re-check those rights
 * and report whether the server accepted the new session time.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.keeper.LanguageKeeper;
import com.valdator.mchatmessenger.model.GlobalConfigModel;
import com.valdator.mchatmessenger.model.MsgSettingModel;
import com.valdator.mchatmessenger.model.sql.GlobalConfigSql;
import com.valdator.mchatmessenger.model.sql.MsgSettingSql;
import com.valdator.mchatmessenger.ui.activity.ChatActivity;
import com.valdator.mchatmessenger.util.BurnTimeUtils;
import com.valdator.mchatmessenger.util.GlobalMsgConfigUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.xmpp.response.SessionBurnTimeResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

@LayoutId(R.layout.fragment_msg_func_burn)
public class MsgFuncBurnFragment extends BaseFragment {

    private static final String TAG = "MsgFuncBurnFragment";

    private static final String CHAT_JID = "chatJid";
    private static final String BURN_TIME = "BurnTime";

    /**
     * Builds the arguments init reads; passing -1 as burnTime makes init look the time up from the
     * stored settings instead.
     */
    public static Bundle startBundle(long burnTime, String chatJid) {
        Bundle b = new Bundle();
        b.putLong(BURN_TIME, burnTime);
        b.putString(CHAT_JID, chatJid);
        return b;
    }

    /**
     * Selected burn time: -1 while unresolved, 0 if no stored value applies, then replaced on each
     * wheel selection and kept across recreation.
     */
    private long mBurnTime;
    private String chatJid;
    private RelativeLayout ll_advanced_burn;
    private SwitchButton sb_advanced_burn;

    @Override
    protected void init(Bundle savedInstanceState, View parentView) {
        super.init(savedInstanceState, parentView);

        // Saved state takes priority over the arguments, so a wheel choice made before recreation
        // survives; onSaveInstanceState writes the same two keys.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        mBurnTime = savedInstanceState.getLong(BURN_TIME, -1);

        chatJid = savedInstanceState.getString(CHAT_JID);

        if (mBurnTime == -1) {
            MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(
                    Variables.getInstance().getJid(), chatJid);
            GlobalConfigModel globalConfigModel =
                    GlobalConfigSql.querySingle(Variables.getInstance().getJid());
            if (msgSettingModel == null) {
                if (globalConfigModel != null) {
                    mBurnTime = globalConfigModel.getBurnAfterReadingTime();
                }
            } else {
                // The global time is used only when no per-chat row exists or that row is not
                // marked active; with an active row mBurnTime stays -1 here and becomes 0 below.
                if (!msgSettingModel.getIsActiveBurnTime()) {
                    if (globalConfigModel != null) {
                        mBurnTime = globalConfigModel.getBurnAfterReadingTime();
                    }
                }
            }
        }
        // Turns a still-unresolved -1 into 0, so the wheel lookup below always gets a real time.
        if (mBurnTime == -1) {
            mBurnTime = 0;
        }

        ll_advanced_burn = (RelativeLayout) parentView.findViewById(R.id.ll_advanced_burn);
        sb_advanced_burn = (SwitchButton) parentView.findViewById(R.id.sb_advanced_burn);
        TextView tvHintAdvanceBurn = (TextView) parentView.findViewById(R.id.tv_hint_advance_burn);

        TextView msg_func_burn_hint = (TextView) parentView.findViewById(R.id.msg_func_burn_hint);

        //适配英文
        if (new LanguageKeeper(getActivity()).getLanguage().equals("en")) {
            msg_func_burn_hint.setTextSize(12);
            tvHintAdvanceBurn.setTextSize(13f);
        }
        // Must run after the two advanced-burn views are found, since it reads both of them.
        initAFBurnState();
        WheelView wheelView = parentView.findViewById(R.id.msg_func_burn_wheel);

        ArrayList<String> burnList;
        //VIP用户与非VIP用户的阅后即焚倒计时不同（超级VIP和VIP通用）
        if (AdvanceFunctionManager.getInstance().hasSuperVip()
                || AdvanceFunctionManager.getInstance().hasMenuAdvanceFunctionRights()) {
            burnList = BurnTimeUtils.getBurnSelectList();
        } else {
            burnList = BurnTimeUtils.getOrdinaryBurnSelectList();
        }


        // Matching is by display text; a time missing from the list, such as one offered only in
        // the other list, gives -1 and selects the first entry.
        int index = burnList.indexOf(BurnTimeUtils.burnTimeToText(mBurnTime));
        if (index < 0) {
            index = 0;
        }

        wheelView.setAdapter(new ArrayWheelAdapter<String>(burnList, burnList.size()));
        wheelView.setCurrentItem(index);
        // Converts the selected text back into a time, so mBurnTime follows the wheel.
        wheelView.setOnItemSelectedListener(position -> {
            mBurnTime = BurnTimeUtils.burnTextToTime(burnList.get(position));

            BLog.i(TAG, "burn time:" + mBurnTime);
        });

        // Routes taps on the confirm button to onViewClick.
        setViewClickListener(R.id.msg_func_burn_confirm);

    }

    /**
     * 初始化阅后即焚的权限及按钮状态
     */
    private void initAFBurnState() {
        // The row is visible only when the burn right, normal mode and super VIP all hold; every
        // other combination hides it.
        if (AdvanceFunctionManager.getInstance().hasAFBurnRight()) {
            if (AdvanceFunctionManager.getInstance().isNormalMode()) {
                if (AdvanceFunctionManager.getInstance().hasSuperVip()) {
                    ll_advanced_burn.setVisibility(View.VISIBLE);
                    initButtonState();
                } else {
                    ll_advanced_burn.setVisibility(View.GONE);
                }
            } else {
                ll_advanced_burn.setVisibility(View.GONE);
            }
        } else {
            ll_advanced_burn.setVisibility(View.GONE);
        }
    }

    /**
     * 设置开关状态
     */
    private void initButtonState() {
        // On the first call the switch is seeded before its listener is attached, so setting the
        // stored state does not write a setting back.
        sb_advanced_burn.setChecked(GlobalMsgConfigUtils.
                hasOpenCertainMsgHint(Variables.getInstance().getJid(),
                        chatJid, GlobalMsgConfigUtils.MsgHintType.BURN_KEEP_LOCAL));
        sb_advanced_burn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Loads the per-chat row or creates one for this user and chat, then sets the
                // prompt flag with its active marker and saves it.
                MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(
                        Variables.getInstance().getJid(), chatJid);
                if (msgSettingModel == null) {
                    msgSettingModel = new MsgSettingModel();
                    msgSettingModel.setUserJid(Variables.getInstance().getJid());
                    msgSettingModel.setChatJid(chatJid);
                }
                msgSettingModel.setIsBurnPrompt(b);
                msgSettingModel.setIsActiveBurnPrompt(true);
                msgSettingModel.save();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.msg_func_burn_confirm: {
                ((ChatActivity) getActivity()).setSessionBurnTime(mBurnTime);
                break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the current wheel choice and chat id, so init can restore them without the
        // stored-settings lookup.
        outState.putLong(BURN_TIME, mBurnTime);
        outState.putString(CHAT_JID, chatJid);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AdvanceFunctionEvent advanceFunctionEvent) {
        // Event types 1 to 5 and 8 re-evaluate the advanced-burn row; the fall-through into the
        // empty default has no effect.
        switch (advanceFunctionEvent.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
                initAFBurnState();
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SessionBurnTimeResponse response) throws JSONException {

        // Only on success is the chosen time applied to the activity; on failure a toast is shown
        // and the activity is not updated.
        if (response.isState()) {
            ((ChatActivity) getActivity()).setBurnTime(mBurnTime);
        } else {
            ToastUtil.show(getContext(), getString(R.string.reserve_time_burn_fail), 0);
        }
    }
}
