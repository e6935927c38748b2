/*
 * Phone-number login screen. It binds an InputPhoneData to the layout, sends clicks to a user-type
 * switch, a CountryActivity area picker or the password screen, and writes the picked area back
 * into that same InputPhoneData in onActivityResult. A layout listener added in init takes the
 * first visible window height as the full height and reports any later, shorter height as the
 * keyboard height. Every method first asks PatchProxy with changeQuickRedirect and, when it
 * reports isSupported, skips its own body or returns the patched result.
 */
package com.galvatra.mliao.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;

import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.data.InputPhoneData;
import com.galvatra.mliao.databinding.ActivityLoginPhoneBinding;
import com.galvatra.mliao.keeper.SoftKeyboardHeightKeeper;
import com.galvatra.mliao.ui.activity.CountryActivity;
import com.galvatra.mliao.ui.activity.LoginPhonePswActivity;
import com.galvatra.mliao.ui.activity.PhoneUserTransformActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@LayoutId(R.layout.activity_login_phone)
public class LoginPhoneFragment extends BaseFragment<ActivityLoginPhoneBinding> {
    /**
     * Links the CountryActivity launch in onViewClick to its result in onActivityResult.
     */
    private static final int REQ_AREA_CODE = 305;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared state: onActivityResult writes the area into it, and the next-step click reads the
     * area code and phone from it.
     */
    private InputPhoneData mInputData = new InputPhoneData();
    /**
     * Stays 0 until the first layout pass. For example, a first reading of 1800 and a later one of
     * 1100 saves a keyboard height of 700.
     */
    private int mTotalHeight;

    @Override
    public void init(@Nullable Bundle savedInstanceState, View rootView) {
        // When supported, the whole body is skipped, so no binding, click or layout setup happens
        // here.
        if (PatchProxy.proxy(new Object[]{savedInstanceState, rootView}, this, changeQuickRedirect, false, 6821, new Class[]{Bundle.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.init(savedInstanceState, rootView);
        mBinding.setData(mInputData);
        // These ids are the cases that onViewClick's switch handles.
        setViewClickListener(R.id.login_phone_other_way);
        setViewClickListener(R.id.input_phone_next_step);
        setViewClickListener(R.id.input_phone_area);
        setViewClickListener(R.id.input_phone_area_code);

        // The first measured height is the full height; a later smaller one means the soft keyboard is shown.
        mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6826, new Class[0], Void.TYPE).isSupported) {
                    int height = computeUsableHeight();
                    if (mTotalHeight == 0) {
                        mTotalHeight = height;
                    } else if (mTotalHeight != height && mTotalHeight > height) {
                        saveSoftKeyboardHeight(mTotalHeight - height);
                    }
                }
            }
        });
    }

    private void saveSoftKeyboardHeight(int softKeyboardHeight) {
        if (!PatchProxy.proxy(new Object[]{softKeyboardHeight}, this, changeQuickRedirect, false, 6822, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            SoftKeyboardHeightKeeper keeper = new SoftKeyboardHeightKeeper();
            keeper.setHeight(softKeyboardHeight);
        }
    }

    private int computeUsableHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6823, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Rect rect = new Rect();
        mBinding.getRoot().getWindowVisibleDisplayFrame(rect);
        // Height of the visible window frame. For example, top 60 and bottom 1860 give 1800.
        return rect.bottom - rect.top;
    }

    @Override
    public void onViewClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6824, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.login_phone_other_way:
                Activity activity = getActivity();
                // If the host is any other activity, this click does nothing.
                if (activity instanceof PhoneUserTransformActivity) {
                    ((PhoneUserTransformActivity) activity).transformUser();
                }
                break;
            case R.id.input_phone_area:
            // Both area views open the same picker under REQ_AREA_CODE.
            case R.id.input_phone_area_code:
                Intent intent = new Intent(getActivity(), CountryActivity.class);
                startActivityForResult(intent, REQ_AREA_CODE);
                break;
            case R.id.input_phone_next_step:
                // Passes the current area code and phone text as they are, with no check here.
                startActivity(LoginPhonePswActivity.getStartIntent(getActivity(), mInputData.getAreaCode(), mInputData.phone.get()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 6825, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, cancelled picks or null data leave the previous area
        // unchanged.
        if (REQ_AREA_CODE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The picker returns the area name and code in the "area" and "areaCode"
                    // extras.
                    mInputData.setArea(data.getStringExtra("area"), data.getStringExtra("areaCode"));
                }
            }
        }
    }
}
