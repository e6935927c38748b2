/*
 * Shows a centered privacy-agreement dialog that cannot be cancelled, with agree and disagree
 * buttons and a body text in which three document titles become blue tappable links. initData
 * fills the title/URL list first and then builds the linked text from it. Each link opens
 * BaseAgentWebActivity with the report host joined to that document's URL path. onStart sizes the
 * window each time the dialog starts.
 */
package com.valdator.mchatmessenger.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.base.BaseBindingDialogFragment;
import com.valdator.mchatmessenger.base.BaseViewModelNew;
import com.valdator.mchatmessenger.databinding.DialogPrivateProtocolBinding;
import com.valdator.mchatmessenger.global.HostManager;
import com.valdator.mchatmessenger.util.CommonUtils;
import com.valdator.mchatmessenger.widget.web.BaseAgentWebActivity;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Privacy-agreement dialog. Agree runs the listener handed in by the caller, or without one saves
 * the agreed date and dismisses; disagree only dismisses, so nothing is saved and the dialog can
 * appear again.
 */
public class PrivateProtocolDialog extends BaseBindingDialogFragment<DialogPrivateProtocolBinding, BaseViewModelNew> {
    /**
     * Title/URL pairs used to find link targets in the tips text; initData appends to this list
     * and this class never clears it.
     */
    private List<PrivateProtocolBean> protocolBeanList = new ArrayList<>();
    private View.OnClickListener onAgreeOnClickListener;

    public PrivateProtocolDialog() {

    }

    public static PrivateProtocolDialog newInstance() {
        PrivateProtocolDialog fragment = new PrivateProtocolDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected void initView() {
        // The agree listener is read once here, so setOnAgreeOnClickListener must be called before
        // the view is created. A dialog made anew by the system has none; its agree saves the date
        // and dismisses, as the helper's listener does.
        if (onAgreeOnClickListener != null) {
            mBinding.tvAgree.setOnClickListener(onAgreeOnClickListener);
        } else {
            mBinding.tvAgree.setOnClickListener(v -> {
                PrivateProtocolHelper.saveProtocolDate(PrivateProtocolHelper.PROTOCOL_DATE);
                dismiss();
            });
        }
        // The shown effective date comes from the helper's string constant, which is kept
        // separately from the integer PROTOCOL_DATE that is saved on agree.
        mBinding.tvTime.setText(getString(R.string.str_jilv_protocol_time,  PrivateProtocolHelper.PROTOCOL_DATE_STR));
        mBinding.tvDisagree.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void initData() {
        // Each title must appear character for character, brackets included, inside
        // str_jilv_protocol_tips, or that title gets no link.
        protocolBeanList.add(new PrivateProtocolBean("《用户协议》", getString(R.string.str_protocol_filter_1_url)));
        protocolBeanList.add(new PrivateProtocolBean("《隐私政策》", getString(R.string.str_protocol_filter_2_url)));
        protocolBeanList.add(new PrivateProtocolBean("《第三方信息共享清单》", getString(R.string.str_protocol_filter_3_url)));
        // The spans are built from protocolBeanList, so this step must come after the three add
        // calls above.
        mBinding.tvContent.setText(getProtocolSpannableText(getString(R.string.str_jilv_protocol_tips)));
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would do nothing.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Leaves a margin of 60 dp across and 80 dp down; for example, a 1080 px wide screen at
        // density 3 gives 1080 - 180 = 900 px.
        params.width = CommonUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(60);
        params.height = CommonUtils.getScreenHeight(getContext()) - DensityUtil.dp2px(80);
        window.setAttributes(params);
        // Removes the window's default background so only the layout itself is drawn inside the
        // sized area.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside touches are ignored, so the dialog closes only through agree or
        // disagree.
        getDialog().setCancelable(false);
    }

    public void setOnAgreeOnClickListener(View.OnClickListener onAgreeOnClickListener) {
        this.onAgreeOnClickListener = onAgreeOnClickListener;
    }

    /**
     * 得到隐私协议内容点击 spannableString
     */
    private SpannableStringBuilder getProtocolSpannableText(String tips) {
        // Works on a copy of tips: spans are placed on the builder while indexOf searches the
        // plain string, so offsets in both match.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(tips);
        for (int i = 0; i < protocolBeanList.size(); i++) {
            PrivateProtocolBean privateProtocolBean = protocolBeanList.get(i);
            // Finds every occurrence of the current title. After a match, startIndex jumps to the
            // match end and the loop's ++ adds one more. For "A" + a 6-char title + "B", the span
            // is [1,7) and the next search starts at 8. Once indexOf returns -1, the loop just
            // steps to the end with no more spans.
            for (int startIndex = 0; startIndex < tips.length(); startIndex++) {
                int index = tips.indexOf(privateProtocolBean.getName(), startIndex);
                if (index != -1) {
                    startIndex = index + privateProtocolBean.getName().length();
                    // Each span captures its own privacyProtocolBean, so a tap opens that title's
                    // page.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(getContext(), BaseAgentWebActivity.class);
                            intent.putExtra("url", HostManager.getInstance().getReportHost() + privateProtocolBean.getUrl());
                            intent.putExtra("title", privateProtocolBean.getName());
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Sets only the color and does not call super, so the links are blue
                            // without ClickableSpan's default underline.
                            ds.setColor(getResources().getColor(R.color.blue));
                        }
                    };
                    // The span covers [index, index + name length); startIndex already holds the
                    // end offset here.
                    builder.setSpan(clickableSpan, index, startIndex,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_private_protocol;
    }
}
