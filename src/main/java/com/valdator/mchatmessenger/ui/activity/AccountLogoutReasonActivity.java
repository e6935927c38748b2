/*
 * Collects reasons for deleting the account before the next step. Six fixed reasons appear as a
 * list that the user toggles by tapping, and an optional suggestion field is capped at 200
 * characters with a live remaining count. submit joins the 1-based positions of the selected
 * reasons into a comma-separated string and opens AccountLogoutPhoneAuthActivity with "reason" and
 * "suggestion" extras. If that screen comes back with result code 10, this screen passes the same
 * code to its own caller and closes.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.ReasonBean;
import com.valdator.mchatmessenger.databinding.ActivityAccountLogoutReasonBinding;
import com.valdator.mchatmessenger.ui.adapter.AccountLogoutReasonAdapter;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.activity_account_logout_reason)
public class AccountLogoutReasonActivity extends BaseActivity<ActivityAccountLogoutReasonBinding> {

    /**
     * Holds the reason list built in initRecyclerView; submit reads each item's select flag back
     * from it.
     */
    private AccountLogoutReasonAdapter mAdapter;
    /**
     * Used both as the LengthFilter cap and as the starting value for the remaining-characters
     * label.
     */
    private static final int MAX_INPUT_FEEDBACK_CONTENT = 200;

    @Override
    protected void init() {
        initRecyclerView();
        // The field starts empty, so the label first shows the full allowance.
        mBinding.tvCount.setText(getString(R.string.account_logout_reason_count,String.valueOf(MAX_INPUT_FEEDBACK_CONTENT)));
        // The filter also applies to text set from code, so the length never exceeds 200 and the
        // count below never goes negative.
        mBinding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_FEEDBACK_CONTENT)});
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Remaining characters are the cap minus the current length, e.g. 37 typed
                // characters show 163.
                mBinding.tvCount.setText(getString(R.string.account_logout_reason_count,String.valueOf(MAX_INPUT_FEEDBACK_CONTENT - editable.length())));
            }
        });
    }

    /**
     * List order is meaningful: submit reports the reason at position i as i+1, so reordering
     * these lines changes the codes that are sent.
     */
    private void initRecyclerView() {
        List<ReasonBean> list = new ArrayList<>();
        list.add(new ReasonBean(getString(R.string.account_logout_reason_1),false));
        list.add(new ReasonBean(getString(R.string.account_logout_reason_2),false));
        list.add(new ReasonBean(getString(R.string.account_logout_reason_3),false));
        list.add(new ReasonBean(getString(R.string.account_logout_reason_4),false));
        list.add(new ReasonBean(getString(R.string.account_logout_reason_5),false));
        list.add(new ReasonBean(getString(R.string.account_logout_reason_6),false));

        mAdapter = new AccountLogoutReasonAdapter(list);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReasonBean reasonBean = mAdapter.getItem(position);
            // The flag is toggled on the bean itself, and only the tapped row is redrawn.
            reasonBean.setSelect(!reasonBean.isSelect());
            mAdapter.notifyItemChanged(position);
        });
        mBinding.rvReason.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so result 10 from any started
        // screen ends this one too.
        if (resultCode == 10){
            setResult(resultCode);
            finishActivity();
        }
    }

    public void submit(View view){
        List<ReasonBean> list = mAdapter.getData();
        String reason = "";
        // Example: with reasons 1, 3 and 4 selected, the loop builds "1,3,4," and the trailing
        // comma is then cut to give "1,3,4".
        for (int i = 0; i < list.size(); i++) {
            ReasonBean reasonBean = list.get(i);
            boolean isSelect = reasonBean.isSelect();
            if (isSelect){
                reason += (i+1) +",";
            }
        }
        if (reason.endsWith(",")){
            reason = reason.substring(0,reason.length() - 1);
        }
        // An empty string means no reason is selected; the suggestion text is optional and may be
        // sent empty.
        if (!TextUtils.isEmpty(reason)){
            Intent intent = new Intent(this,AccountLogoutPhoneAuthActivity.class);
            intent.putExtra("reason",reason);
            intent.putExtra("suggestion",mBinding.etContent.getText().toString());
            startActivityForResult(intent,20);
        }else {
            ToastUtils.toastLong(getString(R.string.account_logout_reason_must_select));
        }
    }
}
