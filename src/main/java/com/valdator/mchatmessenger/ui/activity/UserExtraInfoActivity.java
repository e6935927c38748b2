/*
 * Shows extra profile details (motto, region, gender) for the contact whose jid comes in the
 * intent, read from the local UserSql record. It also sends an XMPP request for groups shared with
 * that contact; the reply arrives on the main thread as a CommonGroupResponse and fills in the
 * count. Tapping the common-groups row opens CommonGroupActivity with the stored list. A result
 * code of 100 from that child is passed back up and closes this screen.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CommonGroupListBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.CommonGroupResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.log.BLog;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_user_extra_info)
public class UserExtraInfoActivity extends BaseActivity {

    private String userJid;
    private TextView mTvCommonGroups,mTvWhatsUp, mTvRegion,mTvGender,mTvGroupInCommonTitle;
    private FrameLayout mFlCommonGroups;
    /**
     * Null until the common-group reply arrives; the row click does nothing while it is null or
     * empty.
     */
    private List<CommonGroupListBean.GroupInfoBean> mCommonGroups;

    public static void start(Activity context, String jid) {
        Intent intent = new Intent(context, UserExtraInfoActivity.class);
        intent.putExtra("jid", jid);
        // Request code 0 with startActivityForResult lets a result of 100 travel back to the
        // caller.
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userJid = getIntent().getStringExtra("jid");
        // Without a jid there is nothing to show, so the screen closes.
        if (userJid == null) {
            finish();
            return;
        }
        // Must run before any view field is touched below.
        bindView();
        UserModel model = UserSql.queryUser(userJid);
        // The shared-groups row is hidden when viewing one's own profile.
        if(userJid.equals(Variables.getInstance().getJid())){
            mFlCommonGroups.setVisibility(View.GONE);
        }
        if (model != null) {
            String whatsUp = model.getMotto();
            // getMotto is expected to be non-null; an empty motto shows the "not set" text.
            if(whatsUp.isEmpty()){
                whatsUp = getString(R.string.not_set);
            }
            mTvWhatsUp.setText(whatsUp);

            // Province and city are joined with a space. If both are empty the result is " ",
            // which trim turns into "not set".
            String region = model.getProvince() + " " + model.getCity();
            if(region.trim().isEmpty()){
                region = getString(R.string.not_set);
            }
            mTvRegion.setText(region);

            String gender;
            // "0" means male; any other value shows female and the matching title wording.
            if(model.getSex().equals("0")){
                gender = getString(R.string.male);
                mTvGroupInCommonTitle.setText(R.string.common_groups_with_he);
            }else {
                gender = getString(R.string.female);
                mTvGroupInCommonTitle.setText(R.string.common_groups_with_she);
            }
            mTvGender.setText(gender);
            mFlCommonGroups.setOnClickListener(v -> {
                if(mCommonGroups == null || mCommonGroups.isEmpty()){
                    return;
                }
                CommonGroupActivity.start(UserExtraInfoActivity.this, mCommonGroups,model);
            });
        } else {
            // With no local record the screen finishes, but the method still goes on to send the
            // common-group request.
            BLog.e("UserExtraInfoActivity", "user mode is null");
            finish();
        }
        XmppManager.getInstance().getFriendCommonGroup(userJid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 from the child is forwarded to this screen's own caller before closing.
        if(resultCode == 100){
            setResult(100);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonGroupResponse response) {
        List<CommonGroupListBean.GroupInfoBean> list = response.getGroups();
        // Stored even when null so the click handler ignores taps until a valid list arrives.
        mCommonGroups = list;
        if (list == null){
            BLog.e("UserExtraInfoActivity","common group response is null");
            return;
        }
        // MessageFormat applies locale number grouping, so 1234 groups would read "1,234" in
        // English.
        String groups = MessageFormat.format("{0} {1}",list.size(),getString(R.string.group_s));
        mTvCommonGroups.setText(groups);
    }


    public void bindView() {
        mFlCommonGroups = (FrameLayout) findViewById(R.id.fl_common_groups);
        mTvCommonGroups = (TextView) findViewById(R.id.tv_common_groups);
        mTvGender = (TextView) findViewById(R.id.tv_gender);
        mTvGroupInCommonTitle = (TextView) findViewById(R.id.tv_group_in_common);
        mTvRegion = (TextView) findViewById(R.id.tv_region);
        mTvWhatsUp = (TextView) findViewById(R.id.tv_whats_up);
    }
}
