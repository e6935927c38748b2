/*
 * Lets the user pick one member of a group and returns the chosen jid to the calling activity.
 * start() launches the screen for a result and passes the group jid in the "targetJid" extra.
 * before() builds mData from the locally stored group members, with a synthetic "all" entry at the
 * top. init() shows mData in a list, and a click sends the picked jid back under the same extra
 * name. init() depends on before() having filled mData.
 */
package com.galvatra.mliao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.GroupMemberModel;
import com.galvatra.mliao.model.GroupModel;
import com.galvatra.mliao.model.UserModel;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.UserSql;
import com.galvatra.mliao.ui.adapter.ChoiceUserAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ChoiceUserActivity extends BaseActivity {
    /**
     * requestCode goes straight to startActivityForResult. The reply arrives with RESULT_CODE, not
     * RESULT_OK, so the caller must check for that value.
     */
    public static void start(Activity activity, String groupJid, int requestCode) {
        if (PatchProxy.proxy(new Object[]{activity, groupJid, new Integer(requestCode)}, null, changeQuickRedirect, true, 5239, new Class[]{Activity.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, ChoiceUserActivity.class);
        intent.putExtra("targetJid", groupJid);
        activity.startActivityForResult(intent, requestCode);
    }

    private ArrayList<UserModel> mData;
    /**
     * Result code set when a row is picked; 0x7d1 is 2001 in decimal.
     */
    public static final int RESULT_CODE = 0x7d1;
    public static ChangeQuickRedirect changeQuickRedirect;

    public void before() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.before();
        String groupjid = getIntent().getStringExtra("targetJid");
        GroupModel group = GroupSql.queryGroup(groupjid);
        List<GroupMemberModel> lists = group == null ? null : group.getMembers();
        // If the group is missing or has no members, the screen closes at once and mData stays
        // null.
        if (lists == null || lists.size() == 0) {
            finish();
        } else {
            int size = lists.size();
            mData = new ArrayList<>();
            // Row 0 is always this synthetic entry, whose jid is the literal "all", so clicking it
            // returns "all" rather than a member jid.
            UserModel user = new UserModel();
            user.setNickName(getString(R.string.all_user));
            user.setBackground("#88ada6");
            user.setJid("all");
            mData.add(user);
            String selfJid = Variables.getInstance().getJid();
            // Each member is looked up in the local user table. Members with no local record are
            // dropped, and so is the signed-in user. Example: members A, self and B, with B
            // unknown locally, give mData = [all, A].
            for (int i = 0; i < size; i++) {
                UserModel u = UserSql.queryUser(lists.get(i).getUserJid());
                if (u != null) {
                    String jid = u.getJid();
                    if (!jid.equals(selfJid)) {
                        mData.add(u);
                    }
                }
            }
        }
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.init();
        ListView lv = (ListView) findViewById(R.id.choice_user_list);
        ChoiceUserAdapter adapter = new ChoiceUserAdapter(this, mData);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5242, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent();
                // position indexes mData directly, which works because the adapter was built over
                // this same list.
                intent.putExtra("targetJid", mData.get(position).getJid());
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_user;
    }
}
