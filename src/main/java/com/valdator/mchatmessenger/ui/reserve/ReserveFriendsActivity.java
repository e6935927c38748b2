/*
 * Lets the user pick up to nine friends and groups and posts the picked set back as an event.
 * onCreate seeds the selection from ReserveActivity.selBeans and builds the friend rows from
 * FriendSql. after() asks the XMPP layer for the user's groups, and the group rows are built from
 * GroupSql when a matching GroupResponse arrives on the main thread. A tap on either list goes
 * through onMemberSel, which flips a check flag and rebuilds selects. selects is the one list read
 * by the horizontal strip adapter, the confirm button and the posted event.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.ui.activity.BaseActivity;
import com.valdator.mchatmessenger.ui.adapter.ChoiceMemberAdapter;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.valdator.mchatmessenger.vm.ItemGroupVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.response.GroupResponse;
import com.teltano.bxlib.adapter.AppBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReserveFriendsActivity extends BaseActivity {

    private TextView reserve_friend_choose;
    private ListView reserve_friend_list;
    private ListView reserve_group_list;
    private RecyclerView reserve_friend_sel;
    private TextView reserve_friend_confim;

    /**
     * members holds friend rows and groups holds group rows. selects is cleared and refilled in
     * place and never reassigned, so the adapter and the event both receive this same list object.
     */
    private List<ItemChoiceMemberVm> members = new ArrayList<>();
    public final ObservableArrayList<ItemGroupVm> groups = new ObservableArrayList<>();
    private List<ReserveSelBean> selects = new ArrayList<>();
    private ChoiceMemberAdapter<ItemChoiceMemberVm> memAdapter;
    private ReserveGroupAdapter groupAdapter;
    private ReserveSelAdapter selAdapter;
    /**
     * When chooseType is false the friend list shows; when true the group list shows. groupsLoaded
     * becomes true after the first initGroups, and until then onMemberSel keeps earlier group
     * picks found in selects.
     */
    private boolean chooseType = false;
    private boolean groupsLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_friends);
        // The prior selection is copied in first because chooseView, called from initView, shows
        // its count and initFriends uses it to pre-check friends.
        if (ReserveActivity.selBeans.size() > 0)
            selects.addAll(ReserveActivity.selBeans);//初始化已选
        // initData must run before initLister, since initLister sets a listener on memAdapter,
        // which initData creates.
        initView();
        initData();
        initLister();
    }

    private void initView() {
        reserve_friend_choose = findViewById(R.id.reserve_friend_choose);
        reserve_friend_choose.setText(LanguageUtils.getString(R.string.reserve_friend_member));
        reserve_friend_list = findViewById(R.id.reserve_friend_list);
        reserve_group_list = findViewById(R.id.reserve_group_list);
        reserve_friend_sel = findViewById(R.id.reserve_friend_sel);
        reserve_friend_confim = findViewById(R.id.reserve_friend_confim);
        chooseView();
    }

    @Override
    protected void after() {
        super.after();
        // The groups arrive later, as a GroupResponse handled in onEventMainThread.
        XmppManager.getInstance().getUserGroupV3("1");
    }

    private void initData() {
        initFriends();
        memAdapter = new ChoiceMemberAdapter<>(this, members);
        reserve_friend_list.setAdapter(memAdapter);
        groupAdapter = new ReserveGroupAdapter(this, groups);
        reserve_group_list.setAdapter(groupAdapter);
        reserve_friend_sel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selAdapter = new ReserveSelAdapter(this, selects);
        reserve_friend_sel.setAdapter(selAdapter);
    }

    private void initLister() {
        reserve_friend_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap switches between the friend list and the group list.
                chooseType = !chooseType;
                chooseView();
            }
        });
        reserve_friend_confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing picked does nothing and leaves the screen open.
                if (selects.size() == 0) {
                    return;
                }
                EventBus.getDefault().post(new ReserveEvent(selects));
                finish();
            }
        });
        memAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View parent, View childView, int position) {
                onMemberSel(false, position);
            }
        });
    }

    /**
     * Once there are 9 entries, a tap on an unchecked row is refused with a toast, but a checked
     * row can still be unchecked. For example, with 9 picked, tapping a checked friend drops the
     * count to 8, while tapping an unchecked group only shows the error. isGroup decides whether
     * position indexes groups or members.
     */
    public void onMemberSel(boolean isGroup, int position) {
        if (isGroup) {
            if (selects.size() >= 9 && !groups.get(position).isCheck.get()) {
                ToastUtils.toast(LanguageUtils.getString(R.string.reserve_friend_error));
                return;
            }
            groups.get(position).clickChoice();
        } else {
            if (selects.size() >= 9 && !members.get(position).isCheck()) {
                ToastUtils.toast(LanguageUtils.getString(R.string.reserve_friend_error));
                return;
            }
            members.get(position).clickChoice();
        }
        // Rebuilding keeps selects equal to the check flags. Friends come first as type 0, then
        // groups as type 1. Until the group list has loaded, the selected groups are kept as they are.
        List<ReserveSelBean> keptGroups = new ArrayList<>();
        // Example: friend A is checked, groups have not loaded, and selects holds group G from
        // earlier. The rebuilt list is then [A, G].
        if (!groupsLoaded) {
            for (ReserveSelBean sel : selects) {
                if (sel.type == ReserveSelBean.TYPE_GROUP) keptGroups.add(sel);
            }
        }
        selects.clear();
        for (int j = 0, jlen = members.size(); j < jlen; j++) {
            if (members.get(j).isCheck()) {
                ReserveSelBean bean = new ReserveSelBean();
                bean.type = ReserveSelBean.TYPE_MEMBER;
                bean.memberVm = members.get(j);
                selects.add(bean);
            }
        }
        selects.addAll(keptGroups);
        for (int j = 0, jlen = groups.size(); j < jlen; j++) {
            if (groups.get(j).isCheck.get()) {
                ReserveSelBean bean = new ReserveSelBean();
                bean.type = ReserveSelBean.TYPE_GROUP;
                bean.groupVm = groups.get(j);
                selects.add(bean);
            }
        }
        // All three views are refreshed because one tap can change a row check, the strip and the
        // count.
        groupAdapter.notifyDataSetChanged();
        memAdapter.notifyDataSetChanged();
        selAdapter.notifyDataSetChanged();
        // With nothing picked the button shows plain "done" on the _n background. Otherwise it
        // shows the count, for example 3 gives done followed by "(3)" on the _p background.
        int size = selects.size();
        if (size == 0) {
            reserve_friend_confim.setBackgroundResource(R.drawable.shape_cylinder_main_n);
            reserve_friend_confim.setText(getString(R.string.done));
        } else {
            reserve_friend_confim.setBackgroundResource(R.drawable.shape_cylinder_main_p);
            reserve_friend_confim.setText(getString(R.string.done) + "(" + size + ")");
        }
    }

    /**
     * 初始化好友列表
     */
    public void initFriends() {
        // Clearing first means a second call does not duplicate rows.
        members.clear();
        List<FriendModel> dbFriends = FriendSql.query(Variables.getInstance().getJid());
        // A null query result is treated as an empty friend list.
        int len = dbFriends == null ? 0 : dbFriends.size();
        for (int i = 0; i < len; i++) {
            FriendModel dbFriend = dbFriends.get(i);
            // Entries with no friend user are skipped.
            if (dbFriend != null && dbFriend.getFriend() != null) {
                // Only the signed-in user's own JID gets a row that is not check-enabled.
                boolean isCheckEnable = isCheckEnable(dbFriend.getFriendJid());
                ItemChoiceMemberVm vm = new ItemChoiceMemberVm(dbFriend.getFriend(),
                        dbFriend.getMemoName(), isCheckEnable, this,dbFriend.getIsSecurity());
                int selLen = selects.size();
                // Pre-checks a row when its JID matches the memberVm of any selected bean. Group
                // beans have a null memberVm, so they are skipped.
                for (int j = 0; j < selLen; j++) {
                    if (selects.get(j).memberVm != null && vm.getJid().equals(selects.get(j).memberVm.getJid()))
                        vm.setCheck(true);
                }
                members.add(vm);
            }
        }
    }

    /**
     * Returns true for every JID except the signed-in user's.
     */
    public boolean isCheckEnable(String friendJid) {
        return !Variables.getInstance().getJid().equals(friendJid);
    }

    /**
     * Also redraws the confirm button in the same way onMemberSel does, so a seeded selection
     * shows its count from the start.
     */
    private void chooseView() {
        if (!chooseType) {
            reserve_friend_choose.setText(LanguageUtils.getString(R.string.reserve_friend_member));
            reserve_friend_list.setVisibility(View.VISIBLE);
            reserve_group_list.setVisibility(View.GONE);
        } else {
            reserve_friend_choose.setText(LanguageUtils.getString(R.string.reserve_friend_group));
            reserve_friend_list.setVisibility(View.GONE);
            reserve_group_list.setVisibility(View.VISIBLE);
        }
        int size = selects.size();
        if (size == 0) {
            reserve_friend_confim.setBackgroundResource(R.drawable.shape_cylinder_main_n);
            reserve_friend_confim.setText(getString(R.string.done));
        } else {
            reserve_friend_confim.setBackgroundResource(R.drawable.shape_cylinder_main_p);
            reserve_friend_confim.setText(getString(R.string.done) + "(" + size + ")");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupResponse response) {
        // Failed responses are ignored, and only the two actions below trigger a reload.
        if (!response.isState()) {
            return;
        }
        switch (response.getAction()) {
            case "get_groups_v2":
            case "get_members_v3":
                initGroups();
                break;
        }
    }

    public void initGroups() {
        // The rows are rebuilt from the database each time, and their checks are restored by
        // matching group JIDs against the groupVm beans in selects. The beans in selects keep
        // pointing at the old view models until the next onMemberSel rebuild.
        groups.clear();
        List<GroupModel> datas = GroupSql.queryUserGroup(Variables.getInstance().getJid());
        for (int i = 0, len = datas.size(); i < len; i++) {
            ItemGroupVm vm = new ItemGroupVm(datas.get(i), true);
            int selLen = selects.size();
            for (int j = 0; j < selLen; j++) {
                if (selects.get(j).groupVm != null && datas.get(i).getGroupJid().equals(selects.get(j).groupVm.getGroup().getGroupJid()))
                    vm.isCheck.set(true);
            }
            groups.add(vm);
        }
        // From now on, onMemberSel builds group beans from groups alone.
        groupsLoaded = true;
        groupAdapter.notifyDataSetChanged();
    }

}
