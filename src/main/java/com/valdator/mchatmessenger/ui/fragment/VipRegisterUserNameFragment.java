/*
 * Screen for choosing a user name during registration. It shows the user protocol text with
 * tappable links and keeps an agree toggle. On the register click it checks the name length, then
 * the network, then agreement, and only then asks the view model to register. A successful
 * register result shows a toast and closes the host activity. A global layout listener takes the
 * first usable window height as a baseline and saves any later shrink as the soft keyboard height.
 */
package com.valdator.mchatmessenger.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.keeper.SoftKeyboardHeightKeeper;
import com.valdator.mchatmessenger.ui.activity.VerifyRegisterCodeActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.NetworkUtil;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.VipRegisterUserVm;
import com.teltano.bxlib.annotation.LayoutId;

/**
 * 设置用户名
 */
@LayoutId(R.layout.fragment_register_user_name)
public class VipRegisterUserNameFragment extends LoadingFragment {
    /**
     * Created in init; holds the register data and the register result stream, and is used again
     * by the click handler and by backDialog.
     */
    private VipRegisterUserVm mVm;
    /**
     * Baseline usable height in pixels, 0 until the first layout pass fills it; it is never
     * updated afterwards. Example: baseline 1920 and a later height of 1100 gives 820 as the
     * keyboard height.
     */
    private int mTotalHeight;
    /**
     * Flipped by each tap on iv_agree; the register call only goes ahead while it is true.
     */
    private boolean isAgree = false;//是否同意协议

    @Override
    protected void init(Bundle savedInstanceState, View parentView) {
        super.init(savedInstanceState, parentView);
        // Scoped to this fragment, so the same view model instance is kept for as long as the
        // fragment's store lives.
        mVm = new ViewModelProvider(this).get(VipRegisterUserVm.class);
        setDeclarations();
        setViewClickListener(R.id.register_user_register);
        setViewClickListener(R.id.register_user_phone);
        // Hands the register data object to the layout binding; onViewClick reads userName from
        // this same object.
        mBinding.setVariable(31, mVm.getRegisterData());
        // Observed with this fragment as lifecycle owner; on finish the loading dialog is
        // dismissed before the toast and the activity is closed.
        mVm.getRegisterResult().observe(this, new LoadingObserver<String>() {
            @Override
            public void onFinish(String data) {
                super.onFinish(data);
                dismissLoading();//加载对话框消失
                ToastUtil.show(getContext(), getString(R.string.resultCode_REGISTER_SUCCESS), 0);
                getActivity().finish();
            }
        });
        // Hides the phone option; its case in onViewClick stays wired but cannot be tapped while
        // the view is gone.
        parentView.findViewById(R.id.register_user_phone).setVisibility(View.GONE);
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //这行代码是计算软键盘的高度
            int currentTotalHeight = computeUsableHeight();
            // The first callback only records the baseline. Later only a shrink saves a height;
            // growth, such as the keyboard closing, saves nothing.
            if (mTotalHeight == 0) {
                //如果初始化没有没有获取到View的高度的值，那么当前高度就是mTotalHeight
                mTotalHeight = currentTotalHeight;
            } else {
                //这里做了一个判断，如果mTotalHeight不为0且不等于当前高度那么软键盘弹出或者关闭了
                if (mTotalHeight != currentTotalHeight) {
                    //如果mTotalHeight大于当前高度，软键盘弹出
                    if (mTotalHeight > currentTotalHeight) {
                        int keyboardHeight = mTotalHeight - currentTotalHeight;
                        saveSoftKeyboardHeight(keyboardHeight);
                    }
                }
            }
        });
        ImageView imageView = (ImageView) mBinding.getRoot().findViewById(R.id.iv_agree);
        // Mirrors the flag into the selected state so the icon's look matches whether the protocol
        // is accepted.
        mBinding.getRoot().findViewById(R.id.iv_agree).setOnClickListener(view -> {
            isAgree = !isAgree;
            imageView.setSelected(isAgree);
        });
    }

    /**
     * 保存软键盘高度
     */
    private void saveSoftKeyboardHeight(int softKeyboardHeight) {
        // A new keeper is created for every save; each shrink seen by the layout listener calls
        // this.
        new SoftKeyboardHeightKeeper().setHeight(softKeyboardHeight);
    }

    /**
     * 计算出当前屏幕高度
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        //这句代码表示可以看到的屏幕，不包括虚拟按键的高度
        parentView.getWindowVisibleDisplayFrame(r);
        // Height of the visible window frame, which excludes the part covered by the keyboard.
        // Example: top 72 and bottom 1920 give 1848.
        return (r.bottom - r.top);// 全屏模式下：直接返回r.bottom，r.top其实是0
    }

    @Override
    public boolean backDialog() {
        // Cancels the view model's pending work before the default back handling runs.
        mVm.cancel();
        return super.backDialog();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.register_user_phone:
                Activity activity = getActivity();
                Intent intent = new Intent(activity, VerifyRegisterCodeActivity.class);
                startActivity(intent);
                // Finishes this activity after starting verification, so back does not return to
                // this screen.
                activity.finish();
                break;
            case R.id.register_user_register:
                // Name length must be from 6 to 16 characters inclusive: 5 characters shows the
                // length dialog, 6 or 16 goes on to the network check.
                if (mVm.getRegisterData().userName.get().length() >= 6 &&
                        mVm.getRegisterData().userName.get().length() <= 16) {

                    boolean networkConnected = NetworkUtil.isNetworkConnected(getContext());
                    if (!networkConnected) {
                        //判断网络是否断开
                        ToastUtils.toast(LanguageUtils.getString(R.string.toast_utils_net_err));
                    } else {
                        // Agreement is checked last, so an offline user sees the network toast
                        // even if the box is unticked.
                        if (isAgree) {
                            mVm.register();
                        } else {
                            ToastUtils.toastLong(getString(R.string.str_agree_protocol_tips));
                        }
                    }
                } else {
                    new AlertDialog.Builder(getActivity(), R.style.Dialog_Common)
                            .setMessage(LanguageUtils.getString(R.string.toastUtils_length_hint))
                            .setPositiveButton(LanguageUtils.getString(R.string.confirm), null)
                            .create()
                            .show();
                }
                break;
        }
    }

    private void setDeclarations() {
        // LinkMovementMethod is what lets clickable spans in the protocol text receive taps;
        // without it the links render but do nothing.
        SpannableStringBuilder spannableStringBuilder = TextTransferUtil.getUserProtocol(getActivity());
        TextView views =  (TextView)mBinding.getRoot().findViewById(R.id.register_user_declarations);
        views.setText(spannableStringBuilder);
        views.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
