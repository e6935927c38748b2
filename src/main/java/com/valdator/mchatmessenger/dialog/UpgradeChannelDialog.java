/*
 * Lets the user choose where to get an app upgrade. The channel keys and a download URL arrive as
 * fragment arguments, are copied into fields in onCreate and are shown through
 * UpgradeChannelAdapter in initView. Every row except the last opens an app-store detail page for
 * this app. The last row opens the download URL in a browser. The window is centered, 60dp
 * narrower than the screen and transparent.
 */
package com.valdator.mchatmessenger.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.luck.picture.lib.tools.ScreenUtils;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseBindingDialogFragment;
import com.valdator.mchatmessenger.base.BaseViewModelNew;
import com.valdator.mchatmessenger.databinding.DialogUpgradeChannelBinding;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.AppUpgradeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class UpgradeChannelDialog extends BaseBindingDialogFragment<DialogUpgradeChannelBinding, BaseViewModelNew> {

    /**
     * Passed straight to the adapter, so the adapter's data is this same list; the onCreate copy
     * must happen before initView builds the adapter.
     */
    private List<String> channelList = new ArrayList<>();
    /**
     * Stays empty when the fragment has no arguments bundle.
     */
    private String downloadUrl = "";
    private UpgradeChannelAdapter adapter;

    public static UpgradeChannelDialog newInstance(ArrayList<String> channelList, String downloadUrl) {
        Bundle args = new Bundle();
        args.putStringArrayList("channelList", channelList);
        args.putString("downloadUrl", downloadUrl);
        UpgradeChannelDialog fragment = new UpgradeChannelDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Cleared before copying so a recreated fragment does not add the same channels twice.
            channelList.clear();
            List<String> stringList = bundle.getStringArrayList("channelList");
            channelList.addAll(stringList);
            downloadUrl = bundle.getString("downloadUrl");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upgrade_channel;
    }

    @Override
    protected void initView() {
        adapter = new UpgradeChannelAdapter(channelList);
        // the last entry opens the download page in a browser, the others open an app store
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // For example, with three channels, positions 0 and 1 open a store and position 2
            // opens the browser.
            if (position != adapter.getData().size() - 1) {
                // Maps the channel key to the store app's package. That package and this app's own
                // package together pick the store page to open.
                String packgeName = AppUpgradeUtils.getInstance().getChannelPackage(adapter.getData().get(position));
                AppUpgradeUtils.launchAppDetail(getContext(), BaseApp.getInstance().getPackageName(), packgeName);
            } else {
                AppUpgradeUtils.startToBrowser(getContext(), downloadUrl);
            }
        });
        mBinding.rvContent.setAdapter(adapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // 设置宽度 或者 android:layout_gravity="center"
        float width = (float) ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dip2px(60);
        layoutParams.width = new BigDecimal(width).intValue();
        window.setAttributes(layoutParams); // 设置 LayoutParams
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
