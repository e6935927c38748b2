/*
 * Lets the user pick up to nine friends and groups, starting from whatever
 * ReserveActivity.selBeans already holds. Friends are read from FriendSql while the activity is
 * created. Groups arrive later: after() asks XmppManager for them, and a matching GroupResponse
 * reaching onEventMainThread rebuilds the group list from GroupSql. Every tap goes through
 * onMemberSel, which flips the item and rebuilds the shared selects list that the horizontal strip
 * shows. Confirming posts a ReserveEvent carrying selects over EventBus and closes the screen.
 */
package com.galvatra.mliao.ui.reserve;

import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.AppBaseAdapter;
import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.FriendModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.ui.activity.BaseActivity;
import com.galvatra.mliao.ui.adapter.ChoiceMemberAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.ItemChoiceMemberVm;
import com.galvatra.mliao.vm.ItemGroupVm;
import com.galvatra.mliao.xmpp.XmppManager;
import com.galvatra.mliao.xmpp.response.GroupResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReserveFriendsActivity extends BaseActivity {
    private ListView reserve_friend_list;
    private ListView reserve_group_list;
    private RecyclerView reserve_friend_sel;
    private TextView reserve_friend_confim;
    private TextView reserve_friend_choose;

    private List<ItemChoiceMemberVm> members = new ArrayList<>();
    public final ObservableArrayList<ItemGroupVm> groups = new ObservableArrayList<>();
    /**
     * Holds the current selection, friends before groups, seeded from ReserveActivity.selBeans. It
     * is the source of pre-checked rows and is also the list posted on confirm.
     */
    private List<ReserveSelBean> selects = new ArrayList<>();

    private ChoiceMemberAdapter<ItemChoiceMemberVm> memAdapter;
    private ReserveGroupAdapter groupAdapter;
    private ReserveSelAdapter selAdapter;
    /**
     * False shows the friend list and true shows the group list; reserve_friend_choose toggles it.
     */
    private boolean chooseType = false;
    /**
     * Stays false until initGroups has filled groups from the database; onMemberSel uses it to
     * decide whether selected groups are carried over unchanged.
     */
    private boolean groupsLoaded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_friends);
        // Seeding must come before initData, because initFriends checks each friend whose jid is
        // already in selects. It must also come before chooseView, which shows the selection
        // count.
        if (ReserveActivity.selBeans.size() > 0) {
            selects.addAll(ReserveActivity.selBeans);
        }
        initView();
        initData();
        // Listeners are attached last because memAdapter only exists once initData has run.
        initLister();
    }

    private void initView() {
        reserve_friend_choose = (TextView) findViewById(R.id.reserve_friend_choose);
        reserve_friend_choose.setText(LanguageUtils.getString(R.string.reserve_friend_member));
        reserve_friend_list = (ListView) findViewById(R.id.reserve_friend_list);
        reserve_group_list = (ListView) findViewById(R.id.reserve_group_list);
        reserve_friend_sel = (RecyclerView) findViewById(R.id.reserve_friend_sel);
        reserve_friend_confim = (TextView) findViewById(R.id.reserve_friend_confim);
        chooseView();
    }

    @Override
    public void after() {
        super.after();
        // The rows appear only when the reply event triggers initGroups.
        XmppManager.getInstance().getUserGroup("1");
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
                chooseType = !chooseType;
                chooseView();

            }
        });
        reserve_friend_confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection does nothing, so the screen stays open and no event is
                // posted.
                if (selects.size() == 0) {
                    return;
                }
                EventBus.getDefault().post(new ReserveEvent(selects));
                finish();
            }
        });
        memAdapter.setChildClickListener(new AppBaseAdapter.ChildClickListener() {
            @Override
            public void childOnClick(View v, View view, int i) {
                // Friend taps arrive as list positions; group taps come from ReserveGroupAdapter
                // calling onMemberSel with isGroup true.
                onMemberSel(false, i);
            }
        });
    }

    /**
     * Toggles item i of the group or friend list, then rebuilds selects and refreshes all three
     * adapters and the confirm button. A new check is refused with a toast once nine items are
     * selected, but unchecking still works. With nine selected, tapping an already checked friend
     * clears it and the count drops to eight.
     */
    public void onMemberSel(boolean isGroup, int i) {
        if (isGroup) {
            if (selects.size() >= 9 && !groups.get(i).isCheck.get()) {
                ToastUtils.toast(LanguageUtils.getString(R.string.reserve_friend_error));
                return;
            }
            groups.get(i).clickChoice();
        } else {
            if (selects.size() >= 9 && !members.get(i).isCheck()) {
                ToastUtils.toast(LanguageUtils.getString(R.string.reserve_friend_error));
                return;
            }
            members.get(i).clickChoice();
        }
        // selects is rebuilt rather than patched, so it always lists friends first, then groups,
        // each in list order. Until the group list has loaded, the selected groups are kept as they are.
        List<ReserveSelBean> keptGroups = new ArrayList<>();
        if (!groupsLoaded) {
            for (ReserveSelBean sel : selects) {
                if (sel.type == 1) keptGroups.add(sel);
            }
        }
        selects.clear();
        int size = members.size();
        for (int j = 0; j < size; j++) {
            if (members.get(j).isCheck()) {
                ReserveSelBean selBean = new ReserveSelBean();
                selBean.type = 0;
                selBean.memberVm = members.get(j);
                selects.add(selBean);
            }
        }
        // Before groups load, these are the group beans from the earlier selection. Afterwards
        // keptGroups is empty, and the loop below is the only source of type 1 beans.
        selects.addAll(keptGroups);
        size = groups.size();
        for (int j = 0; j < size; j++) {
            if (groups.get(j).isCheck.get()) {
                ReserveSelBean selBean = new ReserveSelBean();
                selBean.type = 1;
                selBean.groupVm = groups.get(j);
                selects.add(selBean);
            }
        }
        groupAdapter.notifyDataSetChanged();
        memAdapter.notifyDataSetChanged();
        selAdapter.notifyDataSetChanged();
        // Follows the same button rule as chooseView: the muted shape and plain label when nothing
        // is selected, otherwise the pressed shape and the count. Three items give the done text
        // followed by "(3)".
        int count = selects.size();
        if (count == 0) {
            reserve_friend_confim.setBackgroundResource(R.drawable.shape_cylinder_main_n);
            reserve_friend_confim.setText(getString(R.string.done));
        } else {
            reserve_friend_confim.setBackgroundResource(R.drawable.shape_cylinder_main_p);
            reserve_friend_confim.setText(getString(R.string.done) + "(" + count + ")");
        }

    }


    /**
     * Builds one choice row per friend of the jid held by Variables, skipping null entries and
     * entries without a friend. A null query result leaves members empty.
     */
    public void initFriends() {
        members.clear();
        List<FriendModel> friendModels = FriendSql.query(Variables.getInstance().getJid());
        int length = null == friendModels ? 0 : friendModels.size();
        for (int i = 0; i < length; i++) {
            FriendModel fModel = friendModels.get(i);
            if (null == fModel || null == fModel.getFriend()) {
                continue;
            }
            ItemChoiceMemberVm vm = new ItemChoiceMemberVm(fModel.getFriend(), fModel.getMemoName(), isCheckEnable(fModel.getFriendJid()), this, fModel.getIsSecurity());
            // Pre-checks the row when a selected friend bean has the same jid, which restores the
            // earlier selection.
            for (int j = 0; j < selects.size(); j++) {
                if (selects.get(j).memberVm != null && vm.getJid().equals(selects.get(j).memberVm.getJid())) {
                    vm.setCheck(true);
                }
            }
            this.members.add(vm);
        }
    }

    /**
     * Returns false only when friendJid equals the jid held by Variables; the result is passed as
     * the third argument of each ItemChoiceMemberVm.
     */
    public boolean isCheckEnable(String friendJid) {
        if (Variables.getInstance().getJid().equals(friendJid)) {
            return false;
        }
        return true;
    }

    /**
     * Shows exactly one of the two lists with a matching toggle label, then refreshes the confirm
     * button from the size of selects.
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
        int count = selects.size();
        if (count == 0) {
            reserve_friend_confim.setBackgroundResource(R.drawable.shape_cylinder_main_n);
            reserve_friend_confim.setText(getString(R.string.done));
        } else {
            reserve_friend_confim.setBackgroundResource(R.drawable.shape_cylinder_main_p);
            reserve_friend_confim.setText(getString(R.string.done) + "(" + count + ")");
        }
    }

    /**
     * EventBus delivers each posted GroupResponse here on the main thread. Unsuccessful responses
     * are ignored, and among successful ones only the two actions below reload the group list.
     */
    public void onEventMainThread(GroupResponse response) {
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

    /**
     * Refills groups from GroupSql and checks any group whose group jid matches a selected group
     * bean, so selections made before loading reappear as checked rows.
     */
    public void initGroups() {
        groups.clear();
        List<GroupModel> groupModels = GroupSql.queryUserGroup(Variables.getInstance().getJid());
        int length = groupModels.size();
        for (int i = 0; i < length; i++) {
            ItemGroupVm vm = new ItemGroupVm(groupModels.get(i), true);
            for (int j = 0; j < selects.size(); j++) {
                if (selects.get(j).groupVm != null && groupModels.get(i).getGroupJid().equals(selects.get(j).groupVm.getGroup().getGroupJid())) {
                    vm.isCheck.set(true);
                }
            }
            this.groups.add(vm);
        }
        // From here on, onMemberSel rebuilds selected groups from these rows instead of keeping
        // the old beans.
        groupsLoaded = true;
        groupAdapter.notifyDataSetChanged();
    }


}
