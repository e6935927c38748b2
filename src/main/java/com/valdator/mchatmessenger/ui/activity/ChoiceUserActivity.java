/*
 * Lets the user pick the group members to @-mention and returns their jids. It loads the group's
 * members by jid and drops unknown users and the current user. It builds mData with a synthetic
 * "all" entry at index 0. In single mode a tap returns that one entry at once. In multi mode taps
 * toggle entries into mSelected, shown in a second strip through SelectedUserAdapter, until the
 * complete button returns them all. Switching modes removes or restores the "all" entry and clears
 * the selection.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AtUserBean;
import com.valdator.mchatmessenger.databinding.ActivityChoiceUserBinding;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.valdator.mchatmessenger.ui.adapter.AtGroupMemberAdapter;
import com.valdator.mchatmessenger.util.UserInfoUtils;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;
import com.teltano.bxlib.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@LayoutId(R.layout.activity_choice_user)
public class ChoiceUserActivity extends BaseActivity<ActivityChoiceUserBinding> {

    public final static int RESULT_CODE = 2001;//选择@好友请求码

    private final AtUserBean mAtAllItem = new AtUserBean();
    private final ArrayList<AtUserBean> mData = new ArrayList<>();
    /**
     * Shared with SelectedUserAdapter as its backing list, so every change here must be followed
     * by the matching notify call on mSelectedAdapter.
     */
    private final ArrayList<AtUserBean> mSelected = new ArrayList<>();

    private AtGroupMemberAdapter mUserListAdapter;
    private SelectedUserAdapter mSelectedAdapter;
    private boolean mSelectMulti = false;

    public static void start(Activity context, String roomJid, int requestCode) {
        Intent intent = new Intent(context, ChoiceUserActivity.class);
        intent.putExtra("targetJid", roomJid);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void before() {
        super.before();
        GroupModel group = GroupSql.queryGroup(getIntent().getStringExtra("targetJid"));
        List<GroupMemberModel> members = group == null ? null : group.getMembers();
        // A missing group or an empty member list ends the screen at once with no result set.
        if (members == null || members.size() == 0) {
            finish();
            return;
        }
        int size = members.size();
        mAtAllItem.setNickname(getString(R.string.all_user));
        mAtAllItem.setBackgroundColor("#88ada6");
        mAtAllItem.setJid("all");
        mAtAllItem.setCheck(false);
        mAtAllItem.setAtAll(true);
        mData.add(0, mAtAllItem);

        String jid = Variables.getInstance().getJid();
        for (int i = 0; i < size; i++) {
            UserModel user = UserSql.queryUser(members.get(i).getUserJid());
            // Members with no stored user record are skipped, and so is the signed-in user, so no
            // one can mention themselves.
            if (user != null && !user.getJid().equals(jid)) {
                mData.add(new AtUserBean(user.getJid(), user.getBackground(), user.getNickName(), user.getHead(), false));
            }
        }
    }

    @Override
    protected void init() {
        super.init();
        mSelectedAdapter = new SelectedUserAdapter(this, mSelected);
        mBinding.rcvAtSelectedList.setAdapter(mSelectedAdapter);
        mBinding.rcvAtPeople.setItemAnimator(null);
        mBinding.rcvAtSelectedList.setItemAnimator(null);
        mUserListAdapter = new AtGroupMemberAdapter(mData, mSelectMulti);
        mUserListAdapter.setOnAdapterItemClickListener((v, position, bean) -> {
            // The "all" entry always completes immediately, even though multi mode normally
            // removes it from the list.
            if (bean.isAtAll() || !mSelectMulti) {
                onComplete(Collections.singletonList(bean));
            } else {
                onSelectChanged(bean);
                mUserListAdapter.notifyItemChanged(position);
            }
        });
        mBinding.rcvAtPeople.setAdapter(mUserListAdapter);
        mBinding.tvMultiSelect.setOnClickListener(v -> onMultiSelectClick());
        mBinding.btComplete.setOnClickListener(v -> onComplete(mSelected));
        mBinding.ivBack.setOnClickListener(v -> finishActivity());
    }

    private void onSelectChanged(AtUserBean item) {
        if (item.isCheck()) {
            item.setCheck(false);
            // Looks the entry up by position in mSelected so the same index can be passed to
            // notifyItemRemoved; -1 means it was not there and nothing is changed.
            int index = mSelected.indexOf(item);
            if (index != -1) {
                mSelected.remove(index);
                mSelectedAdapter.notifyItemRemoved(index);
            }
        } else {
            item.setCheck(true);
            mSelected.add(item);
            mSelectedAdapter.notifyItemInserted(mSelected.indexOf(item));
        }
    }

    private void onComplete(List<AtUserBean> result) {
        Intent intent = new Intent();
        String[] jids = new String[result.size()];
        // Copies each jid to the same index, so the array keeps the list order; e.g. picking A
        // then B gives {A's jid, B's jid}.
        for (int i = result.size() - 1; i >= 0; i--) {
            jids[i] = result.get(i).getJid();
        }
        intent.putExtra("jids", jids);
        setResult(RESULT_CODE, intent);
        finishActivity();
    }

    private void onMultiSelectClick() {
        // Rule kept here: mData starts with mAtAllItem exactly when multi mode is off, so entering
        // removes index 0 and leaving inserts it back.
        mSelectMulti = !mSelectMulti;
        if (mSelectMulti) {
            mData.remove(0);
            mUserListAdapter.notifyItemRemoved(0);
            mBinding.rlAtOptLayout.setVisibility(View.VISIBLE);
            mBinding.tvMultiSelect.setText(R.string.cancel_multi_select);
        } else {
            // Leaving multi mode clears each check flag before emptying mSelected, so the user
            // rows no longer show as selected when the list refreshes.
            for (AtUserBean bean : mSelected) {
                bean.setCheck(false);
            }
            mSelected.clear();
            mSelectedAdapter.notifyDataSetChanged();
            mData.add(0, mAtAllItem);
            mUserListAdapter.notifyItemInserted(0);
            mBinding.rcvAtPeople.scrollToPosition(0);
            mBinding.rlAtOptLayout.setVisibility(View.GONE);
            mBinding.tvMultiSelect.setText(R.string.multi_select);
        }
        mUserListAdapter.refreshMultiSelectUI(mSelectMulti);
    }

    @LayoutId(R.layout.item_user_avatar)
    public static class SelectedUserAdapter extends BaseRecyclerAdapter<AtUserBean> {

        /**
         * Holds the same list object the activity mutates, so onBindViewHolder always reads the
         * current selection.
         */
        private final List<AtUserBean> data;

        public SelectedUserAdapter(Context context, List<AtUserBean> data) {
            super(context, data);
            this.data = data;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder vh, int position) {
            AtUserBean user = data.get(position);
            CircleImageView civAvatar = vh.itemView.findViewById(R.id.civ_avatar);
            // Builds a placeholder from the nickname and background colour, used by loadHeadThumb
            // alongside the avatar.
            Drawable drawable = UserInfoUtils.getHeadDrawable(mContext, user.getNickname(),  user.getBackgroundColor());
            ImgBindingAdapter.loadHeadThumb(civAvatar, user.getAvatar(), drawable);
        }
    }
}
