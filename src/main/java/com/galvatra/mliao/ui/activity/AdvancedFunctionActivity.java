/*
 * Builds the advanced-protection menu from a fixed list of four function entries, each with an id,
 * a label and a background. Each entry is matched against four frame slots from the layout. An
 * entry is packed into the next free slot only when its id passes the hard-coded version check and
 * AdvanceFunctionManager reports it as switched on. Clicks on a packed slot go through
 * goAdvanceFunction to the screen for that id, and clicks on the fixed view ids go through
 * onViewClick. Slots left over are hidden. Each activity method first asks PatchProxy for a
 * replacement and returns early when one is supported.
 */
package com.galvatra.mliao.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.AdvanceFunctionManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.activity_advanced_protection)
public class AdvancedFunctionActivity extends BaseActivity{
    /**
     * PatchProxy reads this redirect at the top of every activity method; while it yields no
     * supported result, each method falls through to its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Display slots looked up in getAFViews; their ids name a function, but initItemValue may fill
     * any slot with any enabled entry.
     */
    private FrameLayout protection_auto_lock_screen,
            protection_private_space,
            protection_invasion_protection,
            protection_accounts_destroy;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4706, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Click handlers for the fixed ids are registered before initView. As a result, the frames
        // shown by initItemValue also get their own listener after these are in place.
        super.init();
        setViewClickListener();
        initView();
    }

    private void setViewClickListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4708, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setViewClickListener(R.id.protection_auto_lock_screen);
        setViewClickListener(R.id.protection_private_space);
        setViewClickListener(R.id.protection_invasion_protection);
        setViewClickListener(R.id.iv_back);
    }

    // Function ids: 1 privacy space, 2 auto lock screen, 3 invasion protection, 4 accounts destroy
    private List<AdvanceFunctionItem> getAFItems() {
        // The list order here fixes the display order: auto lock, private space, invasion
        // protection, accounts destroy. initItemValue fills slots in this order.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4709, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<AdvanceFunctionItem> items = new ArrayList<>();
        items.add(new AdvanceFunctionItem(2, getString(R.string.af_auto_lock_screen), R.drawable.icon_auto_lockscreen));
        items.add(new AdvanceFunctionItem(1, getString(R.string.af_private_space), R.drawable.icon_privacy_space));
        items.add(new AdvanceFunctionItem(3, getString(R.string.af_invasion_protection), R.drawable.icon_invasion_protection));
        items.add(new AdvanceFunctionItem(4, getString(R.string.af_accounts_destroy), R.drawable.icon_account_destroy));

        return items;
    }

    private List<FrameLayout> getAFViews() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4710, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The slot list is built in the same order as getAFItems, so when every entry is enabled
        // each one lands on the frame whose id matches it.
        protection_private_space = (FrameLayout) findViewById(R.id.protection_private_space);
        protection_auto_lock_screen = (FrameLayout) findViewById(R.id.protection_auto_lock_screen);
        protection_invasion_protection = (FrameLayout) findViewById(R.id.protection_invasion_protection);
        protection_accounts_destroy = (FrameLayout) findViewById(R.id.protection_accounts_destroy);

        List<FrameLayout> idViews = new ArrayList<>();

        idViews.add(protection_auto_lock_screen);
        idViews.add(protection_private_space);
        idViews.add(protection_invasion_protection);
        idViews.add(protection_accounts_destroy);

        return idViews;
    }

    // Functions available depend on the app version
    private List<Integer> getSupportFunction() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4711, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<Integer> functions = new ArrayList<>();
        // substring(0, 3) of the literal gives "2.3", which parses to 2.3 and is at least 2.2, so
        // ids 1, 2 and 3 are returned. Id 4 is added on neither branch. Below 2.1 the list would
        // be empty.
        if (Float.parseFloat("2.3.2".substring(0, 3)) >= 2.2) {
            functions.add(1);
            functions.add(2);
            functions.add(3);
        } else if (Float.parseFloat("2.3.2".substring(0, 3)) >= 2.1) {
            functions.add(1);
            functions.add(2);
        }
        return functions;
    }

    /**
     * Walks the items in order and reads each one's value from AdvanceFunctionManager. For each
     * item with value 1 it takes slot number "on", sets the item's background and label, and
     * routes clicks to goAdvanceFunction with the item's id. Example: if only ids 2 and 3 are on,
     * auto lock fills slot 0, private space is skipped, and invasion protection fills slot 1, the
     * frame with the private-space id. Slots 2 and 3 are then hidden.
     */
    private void initItemValue(List<AdvanceFunctionItem> items, List<FrameLayout> idViews) {
        if (PatchProxy.proxy(new Object[]{items, idViews}, this, changeQuickRedirect, false, 4712, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Counts the slots filled so far. It is also the index of the next free slot, so it never
        // passes items.size(); idViews must hold at least as many slots as there are items (four
        // each here).
        int on = 0;
        for (int i = 0; i < items.size(); i++) {
            final int key = items.get(i).getRightId();
            int value = AdvanceFunctionManager.getInstance().getRightValueById(key);

            List<Integer> supportFunctions = getSupportFunction();
            // An id missing from the supported list is treated as off, whatever the manager
            // stored. With the current list, accounts destroy is therefore never shown.
            if (!supportFunctions.contains(new Integer(key))) {
                value = 0;
            }

            int resourceId = items.get(i).getResourceId();
            String name = items.get(i).getName();

            // Only the exact value 1 shows an entry; any other value leaves no slot used for it.
            if (value == 1) {
                FrameLayout fl = idViews.get(on);
                fl.setBackgroundResource(resourceId);
                fl.setVisibility(View.VISIBLE);
                // The label is assumed to be the frame's first child; if that child is missing or
                // is not a TextView, the frame keeps its existing text.
                View view = fl.getChildAt(0);

                if (view != null && view instanceof TextView) {
                    TextView tv = (TextView) view;
                    tv.setText(name);
                }

                // key is final so that each listener keeps the id of the item it was created for,
                // not the loop's last one.
                fl.setOnClickListener(new View.OnClickListener() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4725, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        goAdvanceFunction(key);
                    }
                });

                on++;
            }
        }

        // INVISIBLE hides the unused slots but keeps their layout space, so the filled slots stay
        // in place.
        if (on < idViews.size()) {
            for (int i = on; i < idViews.size(); i++) {
                idViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<AdvanceFunctionItem> items = getAFItems();

        List<FrameLayout> idViews = getAFViews();

        initItemValue(items, idViews);
    }

    @TargetApi(19)
    public static void setTranslucentStatus(Activity activity) {
        // Static, so PatchProxy gets a null target and the static flag true.
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 4714, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // On API 21 and up, the decor view's system UI visibility, a window flag and status bar
        // color 0 are set. On 19–20, a flag is ORed into the window attributes, which are then
        // written back. Below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window2 = activity.getWindow();
            WindowManager.LayoutParams localLayoutParams = window2.getAttributes();
            localLayoutParams.flags |= 67108864;
            window2.setAttributes(localLayoutParams);
        }
    }

    @Override
    public void onViewClick(View v) {
        // Handles clicks on the ids registered in setViewClickListener. The invasion-protection id
        // has no case, so it falls to default and does nothing here.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4715, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.onViewClick(v);
            switch (v.getId()) {
                case R.id.protection_auto_lock_screen:
                    toLockSetting();
                    return;
                case R.id.protection_private_space:
                    // The first entry into privacy space opens its setting screen, and later
                    // entries open the space itself. goAdvanceFunction repeats the same check for
                    // id 1.
                    boolean isFirstEnterPS = AdvanceFunctionManager.getInstance().isFirstEnterPrivacySpace();
                    if (isFirstEnterPS) {
                        toPrivacySpaceSetting();
                        return;
                    } else {
                        toPrivacySpace();
                        return;
                    }
                case R.id.iv_back:
                    finish();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Maps a function id from the list in getAFItems to its screen; ids outside 1–4 are ignored.
     */
    private void goAdvanceFunction(int functionId) {
        if (PatchProxy.proxy(new Object[]{functionId}, this, changeQuickRedirect, false, 4716, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (functionId) {
            case 2:
                toLockSetting();
                return;
            case 1:
                boolean isFirstEnterPS = AdvanceFunctionManager.getInstance().isFirstEnterPrivacySpace();
                if (isFirstEnterPS) {
                    toPrivacySpaceSetting();
                    return;
                } else {
                    toPrivacySpace();
                    return;
                }
            case 3:
                toInvasionGuard();
                return;
            case 4:
                toAccountDestroy();
                return;
            default:
                return;
        }
    }

    @Override
    public void after() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4717, new Class[0], Void.TYPE).isSupported) {
            super.after();
        }
    }

    private void toPrivacySpace() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4718, new Class[0], Void.TYPE).isSupported) {
            startActivity(new Intent(this, PrivacySpaceMainActivity.class));
        }
    }

    private void toLockSetting() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4719, new Class[0], Void.TYPE).isSupported) {
            startActivity(new Intent(this, AutoLockScreenActivity.class));
        }
    }

    private void toPrivacySpaceSetting() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4720, new Class[0], Void.TYPE).isSupported) {
            startActivity(new Intent(this, PrivacySpaceSettingActivity.class));
        }
    }

    private void toCreateCamouflagePassword() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4721, new Class[0], Void.TYPE).isSupported) {
            startActivity(new Intent(this, LockPasswordSelectActivity.class));
        }
    }

    private void toInvasionGuard(){
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4722, new Class[0], Void.TYPE).isSupported) {
            startActivity(new Intent(this, InvasionGuardActivity.class));
        }
    }
    private void toAccountDestroy(){
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4723, new Class[0], Void.TYPE).isSupported) {
            startActivity(new Intent(this, AccountsDestroyActivity.class));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The boolean is passed to PatchProxy as a byte of 1 or 0, matching the Boolean.TYPE entry
        // in the class array.
        if (!PatchProxy.proxy(new Object[]{hasFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4724, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Holds one menu entry: the function id used for the enabled check and navigation, the label
     * text, and the drawable used as the slot background.
     */
    public static class AdvanceFunctionItem {
        private int rightId;
        private String name;
        private int resourceId;

        public static ChangeQuickRedirect changeQuickRedirect;

        public AdvanceFunctionItem(int rightId, String name, int resourceId) {
            this.rightId = rightId;
            this.name = name;
            this.resourceId = resourceId;
        }

        public int getRightId() {
            return rightId;
        }

        public void setRightId(int rightId) {
            this.rightId = rightId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }
    }
}
