/*
 * Edits one quick reply, either a new one or an existing one picked in ReserveReplyActivity. The
 * "reply" and "position" extras pre-fill the editor and decide between overwriting the entry at
 * that index and appending a new one. A text watcher keeps input current and refreshes a
 * remaining-characters prompt. The right button writes the result into the list stored by
 * ReserveUtil and closes the screen, and the list screen then reloads it.
 */
package com.galvatra.mliao.ui.reserve;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.ui.activity.BaseActivity;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ReserveReplyInfoActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText reply_info_edit;
    private TextView reply_info_prompt;
    /**
     * Latest editor text. It starts as the "reply" extra and is replaced on every change.
     */
    private String input;
    /**
     * Index of the entry being edited, or -1 when the screen was opened without one, meaning a new
     * reply.
     */
    private int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7135, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_reply_info);
        reply_info_edit = (EditText) findViewById(R.id.reply_info_edit);
        reply_info_prompt = (TextView) findViewById(R.id.reply_info_prompt);
        input = getIntent().getStringExtra("reply");
        position = getIntent().getIntExtra("position", -1);
        // The prompt shows 50 minus the text length; for example, a 12-character reply shows 38.
        int num = 50;
        if (!TextUtils.isEmpty(input)) {
            reply_info_edit.setText(input);
            num = 50 - (input.length());
        }
        reply_info_prompt.setText(LanguageUtils.getString(R.string.input_restriction_prompt) + num + LanguageUtils.getString(R.string.word));
        reply_info_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 7138, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                int num = 50;
                // Kept in sync here so rightClick can use the current text without querying the
                // editor.
                input=s.toString();
                if (!TextUtils.isEmpty(s)) {
                    num = 50 - (s.length());
                }
                reply_info_prompt.setText(LanguageUtils.getString(R.string.input_restriction_prompt) + num + LanguageUtils.getString(R.string.word));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void back(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7136, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    public void rightClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7137, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(input)) {
            // Reads the stored list fresh instead of receiving one from the caller, so the change
            // applies to whatever is currently saved.
            ArrayList<ReserveBean> benas = ReserveUtil.getReserveBean(this);
            if (position >= 0) {
                // With an index but nothing stored, there is no entry to update, so this returns
                // without saving or closing.
                if (benas == null) return;
                benas.get(position).reserveDesc = input;
            } else {
                if (benas == null) {
                    benas = new ArrayList<>();
                }
                benas.add(new ReserveBean(input));
            }
            // Saving and then finishing returns to ReserveReplyActivity, whose onResume reloads
            // this list.
            ReserveUtil.putReserveBean(ReserveReplyInfoActivity.this, benas);
            finish();

        } else {
            ToastUtil.showLong(this, LanguageUtils.getString(R.string.please_enter_the_content));
        }
    }
}
