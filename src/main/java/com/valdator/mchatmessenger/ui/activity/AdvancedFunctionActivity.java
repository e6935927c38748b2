/*
 * Builds a screen of up to three feature tiles and routes taps on them to other settings
 * activities. initView pairs a list of feature items (id, label, background) with a list of frame
 * views, both built in matching order. Only items that are enabled take a view, filled in order,
 * and unused views are hidden. Whether the third tile exists depends on
 * AdvanceFunctionManager.hasSuperVip. Taps reach goAdvanceFunction with the item's id, or
 * onViewClick with the view id.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.List;

/**
 * Tiles are filled by position, not by view id, so a tile can show a different feature than its
 * layout id suggests.
 */
@LayoutId(R.layout.activity_advanced_protection)
@Deprecated
public class AdvancedFunctionActivity extends BaseActivity {

    /**
     * Assigned in getAFViews; fl_accounts_register is stored in protection_accounts_destroy.
     */
    private FrameLayout protection_private_space, protection_auto_lock_screen, protection_accounts_destroy;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void init() {
        super.init();
        // Id-based click handling is registered before initView attaches per-tile listeners.
        setViewClickListener();
        initView();
    }

    private void setViewClickListener() {
        setViewClickListener(R.id.protection_auto_lock_screen);
        setViewClickListener(R.id.protection_private_space);
        setViewClickListener(R.id.iv_back);
    }

    /**
     * Order matters: each item is matched to the view at the same position in getAFViews, and the
     * first two views are the auto lock frame, then the private space frame.
     */
    private List<AdvanceFunctionItem> getAFItems() {
        List<AdvanceFunctionItem> list = new ArrayList<>();
        list.add(new AdvanceFunctionItem(2
                , getString(R.string.af_auto_lock_screen), R.drawable.icon_auto_lockscreen));
        list.add(new AdvanceFunctionItem(1
                , getString(R.string.af_private_space), R.drawable.icon_privacy_space));

        // Id 10 goes through the same hasSuperVip check as the third view in getAFViews, so both
        // lists stay the same length.
        if (AdvanceFunctionManager.getInstance().hasSuperVip()) {
            list.add(new AdvanceFunctionItem(10
                    , getString(R.string.other_setting), R.drawable.icon_account_destroy));
        }

        return list;
    }

    /**
     * Makes the third frame VISIBLE or GONE here; initItemValue may later hide it as INVISIBLE if
     * no item is left for it.
     */
    private List<FrameLayout> getAFViews() {
        protection_private_space = findViewById(R.id.protection_private_space);
        protection_auto_lock_screen = findViewById(R.id.protection_auto_lock_screen);
        protection_accounts_destroy = findViewById(R.id.fl_accounts_register);
        List<FrameLayout> list = new ArrayList<>();
        list.add(protection_auto_lock_screen);
        list.add(protection_private_space);

        if (AdvanceFunctionManager.getInstance().hasSuperVip()) {
            list.add(protection_accounts_destroy);
            protection_accounts_destroy.setVisibility(View.VISIBLE);
        } else {
            protection_accounts_destroy.setVisibility(View.GONE);
        }
        return list;
    }

    /**
     * "2.9" parses to a value at or above 2.3, so the first branch runs and the result is ids 1,
     * 2, 3 and 10.
     */
    private List<Integer> getSupportFunction() {
        List<Integer> idList = new ArrayList<>();
        if (Float.parseFloat("2.9") >= 2.3f) {
            idList.add(1);//隐私空间
            idList.add(2);//自动锁屏
            idList.add(3);//入侵防护
            idList.add(10);//其他
        } else if (Float.parseFloat("2.9") >= 2.2) {
            idList.add(1);//隐私空间
            idList.add(2);//自动锁屏
            idList.add(3);//入侵防护
        } else if (Float.parseFloat("2.9") >= 2.1) {
            idList.add(1);//隐私空间
            idList.add(2);//自动锁屏
        }
        return idList;
    }

    /**
     * 初始化view的状态
     */
    private void initItemValue(List<AdvanceFunctionItem> itemList, List<FrameLayout> viewList) {
        int j = 0;
        for (int i = 0; i < itemList.size(); i++) {
            final int key = itemList.get(i).getRightId();
            // Open only when the manager reports exactly 1 for this id; any other value means
            // closed.
            boolean isOpen = AdvanceFunctionManager.getInstance().getRightValueById(key) == 1;
            // getSupportFunction rebuilds its list on every pass; an unsupported id stays closed
            // whatever the manager says.
            if (!getSupportFunction().contains(new Integer(key))) {
                isOpen = false;
            }
            // Id 10 is always shown once it is in the list, overriding both checks above.
            if (key == 10) {
                isOpen = true;
            }
            int bgId = itemList.get(i).getResourceId();
            String name = itemList.get(i).getName();
            if (isOpen) {
                FrameLayout child = viewList.get(j);
                child.setBackgroundResource(bgId);
                child.setVisibility(View.VISIBLE);
                // The label is written only when the frame's first child is a TextView; otherwise
                // the tile gets its background but no text.
                View view = child.getChildAt(0);
                if (view != null) {
                    if (view instanceof TextView) {
                        ((TextView) view).setText(name);
                    }
                }
                // The listener captures the item's key, so a tap follows the feature placed in the
                // tile, not the tile's layout id.
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goAdvanceFunction(key);
                    }
                });
                j++;
            }
        }
        // INVISIBLE keeps the empty tiles' space in the layout, unlike the GONE used in
        // getAFViews.
        if (j < viewList.size()) {
            for (int i = j; i < viewList.size(); i++) {
                viewList.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initView() {
        List<AdvanceFunctionItem> advanceFunctionItems = getAFItems();
        List<FrameLayout> frameLayouts = getAFViews();
        initItemValue(advanceFunctionItems, frameLayouts);
    }

    /**
     * Static helper that is not called in this class. The layout flags let content draw under the
     * status bar. Adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the transparent status bar
     * colour take effect.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.protection_auto_lock_screen:
                toLockSetting();
                break;
            case R.id.protection_private_space:
                // First entry into the privacy space opens its setup screen; later entries open
                // the space itself.
                if (AdvanceFunctionManager.getInstance().isFirstEnterPrivacySpace()) {
                    toPrivacySpaceSetting();
                } else {
                    toPrivacySpace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps an item id to its screen; an id with no case does nothing.
     */
    private void goAdvanceFunction(int right) {
        switch (right) {
            case 1:
                if (AdvanceFunctionManager.getInstance().isFirstEnterPrivacySpace()) {
                    toPrivacySpaceSetting();
                } else {
                    toPrivacySpace();
                }
                break;
            case 2:
                toLockSetting();
                break;
            case 3:
                toInvasionGuard();
                break;
            case 4:
                toAccountDestroy();
                break;
            case 10:
                toOtherSetting();
                break;
        }

    }


    @Override
    protected void after() {
        super.after();
    }


    private void toPrivacySpace() {
        Intent intent = new Intent(this, PrivacySpaceMainActivity.class);
        startActivity(intent);
    }

    private void toLockSetting() {
        Intent intent = new Intent(this, AutoLockScreenActivity.class);
        startActivity(intent);
    }


    private void toPrivacySpaceSetting() {
        Intent intent = new Intent(this, PrivacySpaceSettingActivity.class);
        startActivity(intent);
    }

    private void toCreateCamouflagePassword() {
        Intent intent = new Intent(this, LockPasswordSelectActivity.class);
        startActivity(intent);
    }

    private void toInvasionGuard() {
        Intent intent = new Intent(this, InvasionGuardActivity.class);
        startActivity(intent);
    }

    private void toAccountDestroy() {
        Intent intent = new Intent(this, AccountsDestroyActivity.class);
        startActivity(intent);
    }

    private void toOtherSetting() {
        Intent intent = new Intent(this, AdvancedOtherSettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Pairs an id, as passed to AdvanceFunctionManager.getRightValueById and goAdvanceFunction,
     * with a display label and a background drawable id.
     */
    public static class AdvanceFunctionItem {
        private int rightId;
        private String name;
        private int resourceId;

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
