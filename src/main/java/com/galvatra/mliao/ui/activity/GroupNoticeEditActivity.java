/*
 * Screen for writing a new group bulletin or changing an existing one. onCreate picks the mode
 * from whether a "bean" extra is present and, when editing, fills the form from it. The title
 * bar's right button calls rightClick, but only while no request is pending. rightClick checks the
 * text, writes the form values plus author, nickname, group id, top flag and timestamp into the
 * bean, and posts it to the edit or send endpoint. A 200 reply shows a toast and closes the
 * screen; any other outcome shows a toast and keeps the form open.
 */
package com.galvatra.mliao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.GroupBulletinBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.http.RetrofitConfig;
import com.galvatra.mliao.listener.NoDoubleTwoClickListener;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.widget.TitleLayout;
import com.galvatra.mliao.xmpp.factory.JidFactory;
import com.kyleduo.switchbutton.SwitchButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupNoticeEditActivity extends BaseActivity {
    private String groupJid;
    private TitleLayout titleLayout;
    private EditText group_edit_title;
    private EditText group_edit_content;
    private SwitchButton group_edit_top;
    /**
     * Holds either the bulletin passed in for editing or a fresh object in create mode. rightClick
     * overwrites fields on it in place, so fields it never sets, such as id, keep whatever the
     * passed bean carried.
     */
    private GroupBulletinBean bean;
    /**
     * Chooses both the endpoint (edit or send) and which success or failure text is shown.
     */
    private boolean isEdit = false;
    private boolean isClick; //判断是否正在请求接口

    /**
     * Create mode: with no "bean" extra, onCreate builds an empty bulletin.
     */
    public static Intent createIntent(Context context, String groupJid) {
        Intent intent = new Intent(context, GroupNoticeEditActivity.class);
        intent.putExtra("groupJid", groupJid);
        return intent;
    }

    public static Intent createIntent(Context context, String groupJid, GroupBulletinBean bean) {
        Intent intent = new Intent(context, GroupNoticeEditActivity.class);
        intent.putExtra("groupJid", groupJid);
        intent.putExtra("bean", bean);
        return intent;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_edit);
        // Null when the screen was started from the two-argument createIntent.
        bean = (GroupBulletinBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            isEdit = true;
        } else {
            isEdit = false;
            bean = new GroupBulletinBean();
        }
        isClick = false;
        groupJid = getIntent().getStringExtra("groupJid");
        group_edit_title = (EditText) findViewById(R.id.group_edit_title);
        group_edit_content = (EditText) findViewById(R.id.group_edit_content);
        group_edit_top = (SwitchButton) findViewById(R.id.group_edit_top);
        if (isEdit) {
            group_edit_title.setText(bean.title);
            group_edit_content.setText(bean.content);
            // The top flag is stored as the string "1" or "0". Any other value, including null,
            // leaves the switch off.
            if ("1".equals(bean.top)) {
                group_edit_top.setChecked(true);
            } else {
                group_edit_top.setChecked(false);
            }
        }
        titleLayout = (TitleLayout) findViewById(R.id.group_notice_edit_title);
        titleLayout.setRightClickListener(new NoDoubleTwoClickListener() {
            @Override
            public void realOnClick(View view) {
                // Taps are ignored while a send or edit request is in flight.
                if (!isClick)
                    rightClick(null);
            }
        });
    }

    /**
     * Trims both fields and returns before any request if either is blank, so whitespace-only
     * input counts as empty.
     */
    public void rightClick(View view) {
        String title = group_edit_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, LanguageUtils.getString(R.string.group_notice_edit_title_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        String content = group_edit_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, LanguageUtils.getString(R.string.group_notice_edit_content_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        boolean top = group_edit_top.isChecked();
        bean.title = title;
        bean.content = content;
        bean.group_id = JidFactory.deleteService(groupJid);
        // The nickname comes from the local user record when one exists. It falls back to the
        // nickname held in Variables when the query returns null.
        UserModel myInfo = UserSql.queryUser(Variables.getInstance().getJid());
        if (myInfo != null) {
            bean.nickname = myInfo.getNickName();
        } else {
            bean.nickname = Variables.getInstance().getNickName();
        }
        bean.author = Variables.getInstance().getJid();
        if (top)
            bean.top = "1";
        else
            bean.top = "0";
        // The timestamp is sent as epoch milliseconds in decimal string form.
        // GroupNoticeInfoActivity.getTodayDateTime parses that form back with Long.valueOf.
        bean.inserted_time = System.currentTimeMillis() + "";
        // Set before enqueueing and cleared in both callbacks, so a second tap cannot send a
        // duplicate bulletin while the first is pending.
        isClick = true;
        Call<Void> call;
        if (isEdit) {
            call = RetrofitConfig.groupNotice().editGroupNotice(bean);
        } else {
            call = RetrofitConfig.groupNotice().sendGroupNotice(bean);
        }
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                isClick = false;
                // Only an exact 200 counts as success. A 201 or 204, for example, takes the
                // failure toast and leaves the form open.
                if (response.code() == 200) {
                    if (isEdit) {
                        ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_suc));
                    } else {
                        ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_add_suc));
                    }
                    finish();
                } else {
                    if (isEdit) {
                        ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_faile));
                    } else {
                        ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_add_faile));
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Cleared on network failure too, so the user can retry with the same input still
                // in the form.
                isClick = false;
                if (isEdit) {
                    ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_faile));
                } else {
                    ToastUtils.toast(LanguageUtils.getString(R.string.group_notice_edit_add_faile));
                }
            }
        });
    }

    @Override
    public void back(View view) {
        finish();
    }
}
