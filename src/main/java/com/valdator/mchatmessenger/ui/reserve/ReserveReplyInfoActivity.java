/*
 * Edits one reply text and shows how many characters remain out of 50. The intent carries the text
 * and its index, and an index of -1, the default, means a new entry. rightClick reloads the stored
 * list from ReserveUtil, replaces or appends the text, saves the list and closes.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.ui.activity.BaseActivity;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtil;

import java.util.ArrayList;

/**
 * 自动回复编辑页面
 */
public class ReserveReplyInfoActivity extends BaseActivity {

    private EditText reply_info_edit;
    private TextView reply_info_prompt;
    private String input;
    /**
     * Holds -1 when no index was passed, which takes the append path in rightClick.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_reply_info);
        reply_info_edit = findViewById(R.id.reply_info_edit);
        reply_info_prompt = findViewById(R.id.reply_info_prompt);
        input = getIntent().getStringExtra("reply");
        position = getIntent().getIntExtra("position",-1);
        // Example: "hello" shows 45 remaining, and no text shows 50.
        int num = 50;
        if (!TextUtils.isEmpty(input)) {
            reply_info_edit.setText(input);
            num = 50 - input.length();
        }
        reply_info_prompt.setText(LanguageUtils.getString(R.string.input_restriction_prompt) + num + LanguageUtils.getString(R.string.word));
        reply_info_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // input follows every change, so rightClick reads the latest text.
                input = s.toString();
                int num = 50;
                if (!TextUtils.isEmpty(s)) {
                    num = 50 - s.length();

                }
                reply_info_prompt.setText(LanguageUtils.getString(R.string.input_restriction_prompt) + num + LanguageUtils.getString(R.string.word));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void back(View view) {
        finish();
    }

    public void rightClick(View view) {
        // Empty text shows a toast and keeps the editor open.
        if (!TextUtils.isEmpty(input)) {
            ArrayList<ReserveBean> beans = ReserveUtil.getReserveBean(this);
            if (position >= 0) {
                // On the edit path, if nothing is stored the method returns without saving or
                // closing.
                if (beans == null) {
                    return;
                }
                // Replaces the text at the list screen's index in the freshly loaded list.
                beans.get(position).reserveDesc = input;

            } else {
                // On the new-entry path, a list is created when none is stored yet.
                if (beans == null) {
                    beans = new ArrayList<>();
                }
                beans.add(new ReserveBean(input));
            }
            ReserveUtil.putReserveBean(this,beans);
            finish();
        } else {
            ToastUtil.showLong(this, LanguageUtils.getString(R.string.please_enter_the_content));
        }
    }
}
