/*
 * Lets the user pick which friend group one contact belongs to, and create, rename or delete the
 * user's custom groups. The contact's JID comes from the launching intent. Each request goes
 * through the view model, and each result comes back as a FriendGroupResponse on the main thread,
 * handled according to its query type. Row 0 is a default group added locally in front of the
 * server's groups. clickPosition remembers the row last tapped or swiped so that the later
 * response can update that row, and the greenDAO group table is kept in step with the adapter.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.databinding.ActivityUserFriendGroupBinding;
import com.valdator.mchatmessenger.dialog.CommonDialog;
import com.valdator.mchatmessenger.dialog.CommonEditDialog;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendGroupModel;
import com.valdator.mchatmessenger.model.FriendGroupModelDao;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.adapter.FriendGroupAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtil;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.UserFriendGroupVm;
import com.valdator.mchatmessenger.xmpp.response.FriendGroupResponse;
import com.teltano.bxlib.annotation.LayoutId;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@LayoutId(R.layout.activity_user_friend_group)
public class UserFriendGroupActivity extends BaseActivity<ActivityUserFriendGroupBinding> {

    private UserFriendGroupVm mViewModel;
    private FriendGroupAdapter<FriendGroupModel> mAdapter;
    /**
     * Adapter index of the row last tapped or swiped, -1 until then; it is set before each request
     * is sent, because the update, delete, cancel and add response handlers read it to find their
     * row.
     */
    private int clickPosition = -1;
    /**
     * JID of the contact whose group is being changed, taken from the "userJid" extra; it is used
     * for move and cancel requests and to look the friend up in FriendSql.
     */
    private String userJId;

    @Override
    protected void init() {
        super.init();
        userJId = getIntent().getStringExtra("userJid");
        mViewModel = new ViewModelProvider(this).get(UserFriendGroupVm.class);
        mBinding.setVm(mViewModel);
        // initView must run first because it creates mAdapter, which the observer registered in
        // initData writes into.
        initView();
        initData();
    }


    private void initView() {
        initRecyclerView();
        mBinding.ilvAddNewGroup.setOnClickListener(this::onCLick);
    }

    private void initRecyclerView() {
        mAdapter = new FriendGroupAdapter<>(new ArrayList<>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                FriendGroupModel group = mAdapter.getData().get(position);
                showLoading();
                // Row 0 is the default group placed first in the "get_diy_groups" handler, so
                // choosing it cancels the contact's custom group instead of moving the contact
                // into a group.
                if (position == 0) {
                    mViewModel.cancelFriendGroup(userJId);
                } else {
                    mViewModel.moveFriendGroup(userJId, group);
                }
            }
        });
        mBinding.rvGroup.setSwipeMenuCreator(swipeMenuCreator);
        mBinding.rvGroup.setOnItemMenuClickListener(mMenuItemClickListener);
        mBinding.rvGroup.setAdapter(mAdapter);
    }

    private void initData() {
        mViewModel.getUserGroupLiveData().observe(this, list -> {
            mAdapter.setNewData(list);
        });

        // The loading indicator is dismissed in onEventMainThread when the response to this
        // request arrives.
        showLoading();
        mViewModel.getFriendGroupList();
    }

    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ilv_add_new_group:
                // A null group makes the dialog start empty and the confirm button create a new
                // group.
                showEditGroupDialog(null);
                break;
            default:
                break;
        }
    }


    /**
     * 编辑选中好友组对话框
     *
     * @param group 好友组 null为新增好友组
     */
    private void showEditGroupDialog(FriendGroupModel group) {
        final CommonEditDialog dialog = CommonEditDialog.newInstance(getString(R.string.manage_friend_group), getString(R.string.input_friend_group_name), group == null ? "" : group.getName());
        dialog.setOnSureClickListener((view) -> {
            String text = dialog.getEditText();
            // Empty or whitespace-only names are rejected and the dialog stays open; any other
            // text is sent untrimmed, exactly as typed.
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
                ToastUtils.toast(getString(R.string.input_friend_group_name));
                return;
            }
            showLoading();
            dialog.dismiss();
            if (group == null) {
                mViewModel.createFriendGroup(text);
            } else {
                // The shared model is renamed before the server answers; on success the
                // "update_diy_group" handler sets the name again from the response data.
                group.setName(text);
                mViewModel.updateFriendGroup(group);
            }
        });
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
        dialog.show(getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // Both buttons share one width from dimens and fill the row height.
            int width = getResources().getDimensionPixelSize(R.dimen.tab_new_width);
            SwipeMenuItem editItem = new SwipeMenuItem(UserFriendGroupActivity.this)
                    .setBackgroundColor(Color.parseColor("#20A59A"))
                    .setText(LanguageUtils.getString(R.string.edit))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // The order of adding sets the menu positions: edit is 0 and delete is 1, and
            // mMenuItemClickListener matches on these.
            swipeRightMenu.addMenuItem(editItem);
            SwipeMenuItem deleteItem = new SwipeMenuItem(UserFriendGroupActivity.this)
                    .setBackgroundColor(Color.parseColor("#DC5765"))
                    .setText(LanguageUtils.getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            clickPosition = adapterPosition;
            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position
            // Only right-side items are created in swipeMenuCreator, so any other direction is
            // ignored.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                FriendGroupModel group = mAdapter.getItem(adapterPosition);
                if (menuPosition == 0) {
                    showEditGroupDialog(group);
                } else if (menuPosition == 1) {
                    //删除
                    showCommonDialog(group);
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FriendGroupResponse response) {
        // Every response ends the loading indicator shown before its request, including a null
        // response or one with an unknown query type.
        dismissLoading();
        if (response == null) {
            return;
        }
        String queryType = response.getQueryType();
        if ("get_diy_groups".equals(queryType)) {
            //好友组列表数据
            if (response.getData() != null) {
                List<FriendGroupModel> groups = new ArrayList<>();
                // The default row gets id "0", the current user as owner and the localized default
                // name, and it is followed by the server's groups. For example, server groups A
                // and B give rows [default, A, B], and tapping B moves the contact using position
                // 2.
                groups.add(new FriendGroupModel(Variables.getInstance().getJid(), "0", getString(R.string.my_friend_list)));
                groups.addAll(response.getData().diy_groups);
                FriendModel friendModel = FriendSql.query(Variables.getInstance().getJid(), userJId);
                // A friend with no stored group name is treated as being in the default row 0.
                // Otherwise every row whose name equals the stored name is marked in turn, so with
                // duplicate names the last match stays marked.
                if (TextUtils.isEmpty(friendModel.getFriendGroupName())) {
                    friendModel.setFriendGroupName(getString(R.string.my_friend_list));
                    mAdapter.setClickItemPosition(0);
                } else {
                    for (int i = 0; i < groups.size(); i++) {
                        FriendGroupModel model = groups.get(i);
                        if (friendModel.getFriendGroupName().equals(model.getName())) {
                            mAdapter.setClickItemPosition(i);
                        }
                    }
                }
                mAdapter.setNewData(groups);

                // The whole local table is replaced, default row included, so the table matches
                // the list just shown.
                BaseApp.getDaoSession().getFriendGroupModelDao().deleteAll();
                BaseApp.getDaoSession().getFriendGroupModelDao().saveInTx(groups);
            }
        } else if ("create_diy_group".equals(queryType)) {
            //新增好友组回应
            if (response.isState()) {
                // The new group is appended at the end with the id and name the server returned.
                FriendGroupModel friendGroup = new FriendGroupModel(Variables.getInstance().getJid(),
                        response.getData().rgid, response.getData().name);
                mAdapter.addData(friendGroup);
                BaseApp.getDaoSession().getFriendGroupModelDao().insert(friendGroup);
            }
            List<FriendGroupModel> groups = BaseApp.getDaoSession().getFriendGroupModelDao().queryBuilder()
                    .where(FriendGroupModelDao.Properties.UserJId.eq(Variables.getInstance().getJid()))
                    .list();
            // On failure the server's own result text is shown instead of a fixed message.
            ToastUtil.showShort(this, response.isState() ? getString(R.string.add_new_friend_group_succeed) : response.getResult());
        } else if ("update_diy_group".equals(queryType)) {
            //修改自定义组名称
            if (response.isState()) {
                // clickPosition was set by the swipe listener when Edit was chosen, so it points
                // to the row being renamed.
                FriendGroupModel friendGroup = mAdapter.getItem(clickPosition);
                friendGroup.setName(response.getData().name);
                mAdapter.setData(clickPosition, friendGroup);
                BaseApp.getDaoSession().getFriendGroupModelDao().update(friendGroup);
            }
            ToastUtil.showShort(this, response.isState() ? getString(R.string.edit_friend_group_succeed) : getString(R.string.edit_friend_group_fail));
        } else if ("delete_diy_group".equals(queryType)) {
            //删除自定义好友组
            if (response.isState()) {
                // The row is read before it is removed, so the DAO can delete the same model
                // object.
                FriendGroupModel friendGroup = mAdapter.getItem(clickPosition);
                BaseApp.getDaoSession().getFriendGroupModelDao().delete(friendGroup);
                mAdapter.remove(clickPosition);
            }
            ToastUtil.showShort(this, response.isState() ? getString(R.string.delete_friend_group_succeed) : getString(R.string.delete_friend_group_fail));
        } else if ("cancel_diy_group".equals(queryType)) {
            if (response.isState()) {
                // The highlight moves to the tapped row only after the server confirms; for a
                // cancel that row is 0.
                mAdapter.setClickItemPosition(clickPosition);
            }
            ToastUtil.showShort(this, response.isState() ? getString(R.string.move_friend_group_succeed) : getString(R.string.move_friend_group_fail));
        } else if ("add_to_diy_group".equals(queryType)) {
            if (response.isState()) {
                mAdapter.setClickItemPosition(clickPosition);
            }
            ToastUtil.showShort(this, response.isState() ? getString(R.string.move_friend_group_succeed) : getString(R.string.move_friend_group_fail));
        }

    }


    private void showCommonDialog(FriendGroupModel group) {
        final CommonDialog dialog = CommonDialog.newInstance(getString(R.string.reminder), getString(R.string.delete_friend_group_tips, group.getName()));
        dialog.setOnSureClickListener((view) -> {
            showLoading();
            dialog.dismiss();
            mViewModel.deleteFriendGroup(group);
        });
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

}
