/*
 * Lets the user pick a burn-after-reading time for one chat from a wheel and hands it to the
 * hosting ChatActivity when the confirm button is clicked. The time and chat id travel in a Bundle
 * built by startBundle. init reads them back, preferring saved state over the arguments, and
 * onSaveInstanceState writes the current choice under the same keys. Moving the wheel only changes
 * mBurnTime in memory. Separately, a switch stores a per-chat prompt flag in MsgSettingModel;
 * initAFBurnState decides whether that row is shown and reruns when an AdvanceFunctionEvent of
 * certain types arrives.
 */
package com.galvatra.mliao.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.R;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.keeper.LanguageKeeper;
import com.galvatra.mliao.model.MsgSettingModel;
import com.galvatra.mliao.model.sql.MsgSettingSql;
import com.galvatra.mliao.ui.activity.ChatActivity;
import com.galvatra.mliao.util.BurnTimeUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.listener.OnItemSelectedListener;
import com.lvfq.pickerview.lib.WheelView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

@LayoutId(R.layout.fragment_msg_func_burn)
public class MsgFuncBurnFragment extends BaseFragment {
    /**
     * Each method first asks PatchProxy.isSupport whether this static redirect takes the call; if
     * it does, the call is dispatched there and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = MsgFuncBurnFragment.class.getSimpleName();

    /**
     * These keys are shared by startBundle, init and onSaveInstanceState; renaming one breaks
     * reading from both arguments and saved state.
     */
    private static final String BURN_TIME = "BurnTime";
    private static final String CHAT_JID = "chatJid";

    /**
     * This holds the chosen time in the units BurnTimeUtils uses; -1 serves only as the "missing"
     * sentinel while init reads it.
     */
    private long mBurnTime;

    private RelativeLayout ll_advanced_burn;//阅后即焚 布局
    private SwitchButton sb_advanced_burn;//阅后即焚 开关
    /**
     * Chat whose setting row is read and written, always paired with the user's own jid from
     * Variables.
     */
    private String chatJid;


    /**
     * Builds this fragment's arguments; init throws unless the burn time key is present and not
     * -1, so callers need to pass a real time here.
     */
    public static Bundle startBundle(long burnTime, String chatJid) {
        Bundle bundle;
        if (PatchProxy.isSupport(new Object[]{burnTime, chatJid}, null, changeQuickRedirect, true, 6865, new Class[]{long.class, String.class}, Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{burnTime, chatJid}, null, changeQuickRedirect, true, 6865, new Class[]{long.class, String.class}, Bundle.class);
        } else {
            bundle = new Bundle();
            bundle.putLong(BURN_TIME, burnTime);
            bundle.putString(CHAT_JID, chatJid);
            return bundle;
        }
    }

    @Override
    public void init(Bundle savedInstanceState, View parentView) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parentView}, this, changeQuickRedirect, false, 6866, new Class[]{Bundle.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState, parentView}, this, changeQuickRedirect, false, 6866, new Class[]{Bundle.class, View.class}, Void.TYPE);
            return;
        }
        super.init(savedInstanceState, parentView);
        // After recreation the saved bundle holds the last wheel choice, so it replaces the launch
        // arguments; only a fresh start falls back to getArguments().
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        // A missing key yields -1, which is rejected below; a stored time of -1 would be rejected
        // too. chatJid has no such check and may stay null.
        mBurnTime = savedInstanceState.getLong(BURN_TIME, -1);
        chatJid = savedInstanceState.getString(CHAT_JID);
        if (mBurnTime == -1) {
            throw new NullPointerException("没有传阅后即焚时间，请注意");
        }
        ll_advanced_burn = parentView.findViewById(R.id.ll_advanced_burn);
        sb_advanced_burn = parentView.findViewById(R.id.sb_advanced_burn);
        TextView tv_hint_advance_burn = parentView.findViewById(R.id.tv_hint_advance_burn);
        TextView msg_func_burn_hint = parentView.findViewById(R.id.msg_func_burn_hint);
        String language = new LanguageKeeper(getActivity()).getLanguage();
        // English text gets smaller sizes, 12 and 13 sp, since setTextSize uses sp by default.
        if (language.equals("en")) {
            msg_func_burn_hint.setTextSize(12);
            tv_hint_advance_burn.setTextSize(13);
        }
        // This must run after both burn views above are found, because it sets their visibility
        // and state.
        initAFBurnState();

        WheelView wheelView = parentView.findViewById(R.id.msg_func_burn_wheel);
        final ArrayList<String> provider = BurnTimeUtils.getBurnSelectList();
        // The wheel opens on the entry whose text matches the current time; if that text is third
        // in the list, indexOf gives 2 and the wheel starts there.
        String burnText = BurnTimeUtils.burnTimeToText(mBurnTime);
        int indexOf = provider.indexOf(burnText);
        wheelView.setAdapter(new ArrayWheelAdapter(provider, provider.size()));
        wheelView.setCurrentItem(indexOf);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 6871, new Class[]{int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{index}, this, changeQuickRedirect, false, 6871, new Class[]{int.class}, Void.TYPE);
                    return;
                }
                // The picked label is converted back to a time and kept only in mBurnTime; the
                // activity receives it on confirm, and onSaveInstanceState carries it across
                // recreation.
                String time = provider.get(index);
                mBurnTime = BurnTimeUtils.burnTextToTime(time);
                BLog.i(TAG, "burn time:" + mBurnTime);
            }
        });

        // The confirm id is the one case onViewClick acts on.
        setViewClickListener(R.id.msg_func_burn_confirm);
    }

    private void initAFBurnState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6867, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6867, new Class[0], Void.TYPE);
            return;
        }
        // The row is shown only when the burn right and normal mode both hold; in any other case
        // it is hidden and the switch is left untouched.
        if (AdvanceFunctionManager.getInstance().hasAFBurnRight()) {
            if (AdvanceFunctionManager.getInstance().isNormalMode()) {
                ll_advanced_burn.setVisibility(View.VISIBLE);
            } else {
                ll_advanced_burn.setVisibility(View.GONE);
                return;
            }
        } else {
            ll_advanced_burn.setVisibility(View.GONE);
            return;
        }

        // Reads the stored flag for this user and chat; with no row yet, the switch keeps its
        // current state.
        MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(Variables.getInstance().getJid(), chatJid);
        if (msgSettingModel != null) {
            sb_advanced_burn.setChecked(msgSettingModel.getIsBurnPrompt());
        }
        // The listener is attached after setChecked, so on the first call restoring the stored
        // value does not write it back.
        sb_advanced_burn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.isSupport(new Object[]{buttonView, isChecked}, this, changeQuickRedirect, false, 6872, new Class[]{CompoundButton.class, boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{buttonView, isChecked}, this, changeQuickRedirect, false, 6872, new Class[]{CompoundButton.class, boolean.class}, Void.TYPE);
                    return;
                }
                // The row is re-read on every toggle; if none exists, a new one keyed by the own
                // jid and chatJid is created, so the first toggle produces the row.
                MsgSettingModel msgSettingModel = MsgSettingSql.queryMsgSetting(Variables.getInstance().getJid(), chatJid);
                if (msgSettingModel == null) {
                    msgSettingModel = new MsgSettingModel();
                    msgSettingModel.setUserJid(Variables.getInstance().getJid());
                    msgSettingModel.setChatJid(chatJid);
                }
                msgSettingModel.setIsBurnPrompt(isChecked);
                msgSettingModel.save();
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6868, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6868, new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.msg_func_burn_confirm:
                // The cast requires the host to be ChatActivity; any other host throws
                // ClassCastException here.
                ChatActivity activity = (ChatActivity) getActivity();
                activity.setBurnTime(mBurnTime);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, 6869, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{outState}, this, changeQuickRedirect, false, 6869, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Saved under the same keys startBundle uses, so init reads this bundle exactly like the
        // arguments.
        outState.putLong(BURN_TIME, mBurnTime);
        outState.putString(CHAT_JID, chatJid);
        super.onSaveInstanceState(outState);
    }

    /**
     * Rechecks the right and the mode so the switch row appears or disappears as they change;
     * other event types are ignored.
     */
    public void onEventMainThread(AdvanceFunctionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 6870, new Class[]{AdvanceFunctionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{event}, this, changeQuickRedirect, false, 6870, new Class[]{AdvanceFunctionEvent.class}, Void.TYPE);
            return;
        }
        // event types that may change the burn-after-reading option
        switch (event.getType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 8:
                initAFBurnState();
                break;
        }
    }
}
