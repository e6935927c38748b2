/*
 * Runs the username registration screen: the register button needs a username of at least three
 * characters and a ticked agreement toggle, then asks the view model to register. When
 * registration finishes, the returned jid and auto-login token go to the view model and
 * MainActivity starts. A global layout listener treats the first measured visible height as the
 * full height and saves any later shrink as the soft keyboard height. The phone button asks the
 * host activity to switch to phone registration, if the host supports it.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.LoginTokenBean;
import com.valdator.mchatmessenger.keeper.SoftKeyboardHeightKeeper;
import com.valdator.mchatmessenger.ui.activity.MainActivity;
import com.valdator.mchatmessenger.ui.activity.PhoneUserTransformActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.RegisterUserVm;
import com.teltano.bxlib.annotation.LayoutId;

@LayoutId(R.layout.fragment_register_user_name)
public class RegisterUserNameFragment extends LoadingFragment {
    private RegisterUserVm mVm;

    private int mTotalHeight;

    @Override
    protected void init(Bundle savedInstanceState, View parent) {
        super.init(savedInstanceState, parent);
        // A fragment-scoped provider keeps the same view model across configuration changes, so
        // the registration data and the result LiveData outlive view recreation.
        mVm = new ViewModelProvider(this).get(RegisterUserVm.class);
        setDeclarations();
        setViewClickListener(R.id.register_user_register);
        setViewClickListener(R.id.register_user_phone);
        // Exposes the view model's registration data to the layout; the length check in
        // onViewClick reads userName from this same object.
        mBinding.setVariable(31, mVm.getRegisterData());
        mVm.getRegisterResult().observe(this, new LoadingObserver<LoginTokenBean>() {
            @Override
            public void onFinish(LoginTokenBean data) {
                // Login info is handed to the view model before MainActivity starts, so it is in
                // place by the time the main screen opens.
                mVm.handleLoginInfo(data.getJid(), data.getAuto_login_token());
                MainActivity.start(getActivity(), true);
            }
        });

        // The first layout gives the full height; a later shrink is taken as the soft keyboard height
        parent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int heightTmp = computeUsableHeight();
            // Zero means not yet measured, so the first layout only records the baseline.
            if (mTotalHeight == 0) {
                mTotalHeight = heightTmp;
                return;
            }
            if (mTotalHeight != heightTmp) {
                // Example: a baseline of 1857 and a current height of 1037 give 820, which is
                // saved; a height above the baseline gives a negative value and is ignored.
                int keyboardHeight = mTotalHeight - heightTmp;
                if (keyboardHeight > 0) {
                    saveSoftKeyboardHeight(keyboardHeight);
                }
            }
        });


        ImageView imageView = mBinding.getRoot().findViewById(R.id.iv_agree);
        // Each tap flips the agreement flag and mirrors it in the icon's selected state, which
        // starts unselected because isAgree starts false.
        mBinding.getRoot().findViewById(R.id.iv_agree).setOnClickListener(v -> {
            isAgree = !isAgree;
            imageView.setSelected(isAgree);
        });

    }

    private void saveSoftKeyboardHeight(int keyboardHeight) {
        SoftKeyboardHeightKeeper softKeyboardHeightKeeper = new SoftKeyboardHeightKeeper();
        softKeyboardHeightKeeper.setHeight(keyboardHeight);
    }

    private int computeUsableHeight() {
        Rect r = new Rect();

        parentView.getWindowVisibleDisplayFrame(r);
        // Height of the visible window frame, for example top 63 and bottom 1920 give 1857; the
        // keyboard covering the bottom lowers this value.
        return (r.bottom - r.top);
    }

    @Override
    public boolean backDialog() {
        // Stops pending view model work before the default back handling runs.
        mVm.cancel();
        return super.backDialog();
    }

    private boolean isAgree = false;

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.register_user_phone:
                FragmentActivity activity = getActivity();
                if (activity instanceof PhoneUserTransformActivity) {
                    ((PhoneUserTransformActivity) activity).transformPhone();
                }
                break;
            case R.id.register_user_register:
                // "ab" only shows the length toast; "abc" registers when agreed, or else shows the
                // agreement toast.
                if (mVm.getRegisterData().userName.get().length() >= 3) {
                    if (isAgree) {
                        mVm.register();
                    } else {
                        ToastUtils.toastLong(getString(R.string.str_agree_protocol_tips));
                    }
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_length_three));
                }
                break;
        }
    }

    private void setDeclarations() {
        SpannableStringBuilder builder = TextTransferUtil.getUserProtocol(getActivity());
        TextView declarations = mBinding.getRoot().findViewById(R.id.register_user_declarations);
        declarations.setText(builder);
        // Without LinkMovementMethod, clickable spans in the protocol text would not react to
        // taps.
        declarations.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
