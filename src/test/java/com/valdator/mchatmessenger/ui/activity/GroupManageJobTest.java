package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.GroupBean;
import com.valdator.mchatmessenger.model.GroupMemberModel;
import com.valdator.mchatmessenger.model.GroupModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.ui.activity.edit.EditGroupNameActivity;
import com.valdator.mchatmessenger.vm.AddMemberVm;
import com.valdator.mchatmessenger.vm.DeleteMemberVm;
import com.valdator.mchatmessenger.vm.ItemChoiceMemberVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.factory.JidFactory;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Managing a group: the owner adds a member, makes an admin and forbids renaming, renames the group
 * and removes a member.
 */
@RunWith(StandInRunner.class)
public class GroupManageJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Device device = new Device().leavingScreensToTheTest();

    @Test
    public void ownerAddsRenamesAndRemoves() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900001201", null, "secret1201");
        String first = backend.addAccount("86_13900001202", null, "secret1202");
        String second = backend.addAccount("86_13900001203", null, "secret1203");
        backend.addFriends(me, first);
        backend.addFriends(me, second);
        XmppManager.getInstance().login("86_13900001201", "secret1201", "0");
        device.awaitThat("the login", () -> backend.isOnline(me));
        XmppManager.getInstance().getFriends();
        device.awaitThat("the friend list", () -> FriendSql.isFriend(me, first) && FriendSql.isFriend(me, second));

        app.getSharedPreferences(me, Context.MODE_PRIVATE).edit().putBoolean("group_perfect_info", false).commit();
        ActivityController<CreateGroupActivity> picker = Robolectric.buildActivity(CreateGroupActivity.class).setup();
        GroupBean<String> chosen = new GroupBean<>();
        chosen.setGroup_name("Team");
        chosen.setMembers(new ArrayList<>(Arrays.asList(first)));
        picker.get().startNextActivity(chosen);
        Intent[] opened = new Intent[1];
        device.awaitThat("the group chat opened", () -> (opened[0] = shadowOf(picker.get()).getNextStartedActivity()) != null);
        String groupJid = opened[0].getStringExtra("chatJid");
        String gid = JidFactory.deleteService(groupJid);
        ActivityController<ChatGroupActivity> chat = Robolectric.buildActivity(ChatGroupActivity.class, opened[0]).setup();
        device.awaitThat("the members", () -> members(gid).equals(new TreeSet<>(Arrays.asList(me, first))));

        // the add-member screen: the second friend picked and confirmed; the notice to the members
        // brings the new member list
        Intent add = new Intent(app, AddMemberActivity.class).putExtra("targetJid", groupJid).putExtra("chatType", "1");
        ActivityController<AddMemberActivity> adder = Robolectric.buildActivity(AddMemberActivity.class, add).setup();
        AddMemberVm addVm = field(adder.get(), "mVm");
        addVm.itemClick(indexOf(addVm.friends, second));
        adder.get().findViewById(R.id.confirm_delete).performClick();
        device.awaitThat("the member added", () -> members(gid).equals(new TreeSet<>(Arrays.asList(me, first, second))));
        device.awaitThat("the add screen closed", () -> adder.get().isFinishing());

        // the owner makes the second friend an admin and forbids renaming by members, as the
        // admin and management screens do; the group's setting, fetched again, brings both back
        GroupBean<String> admins = new GroupBean<>();
        admins.setGid(gid);
        admins.setAdmins(new ArrayList<>(Arrays.asList(second)));
        XmppManager.getInstance().group("set_group_admins", admins);
        XmppManager.getInstance().forbidSetGroupName(true, groupJid);
        BooleanSupplier set = () -> GroupSql.queryGroup(groupJid).getForbid_set_name()
                && ("[\"" + second + "\"]").equals(GroupSql.queryGroup(groupJid).getAdmins());
        device.awaitThat("the settings", set);
        GroupModel stale = GroupSql.queryGroup(groupJid);
        stale.setAdmins("");
        stale.setForbid_set_name(false);
        stale.update();
        XmppManager.getInstance().getGroupInformationV3(gid, "");
        device.awaitThat("the settings fetched", set);

        Intent rename = new Intent(app, EditGroupNameActivity.class).putExtra("targetJid", groupJid);
        ActivityController<EditGroupNameActivity> editor = Robolectric.buildActivity(EditGroupNameActivity.class, rename).setup();
        ((EditText) editor.get().findViewById(R.id.edit_nick_name)).setText("Team two");
        editor.get().saveNickName();
        device.awaitThat("the new name", () -> "Team two".equals(GroupSql.queryGroup(groupJid).getGroupName()));

        Intent remove = new Intent(app, DeleteMemberActivity.class).putExtra("targetJid", groupJid);
        ActivityController<DeleteMemberActivity> remover = Robolectric.buildActivity(DeleteMemberActivity.class, remove).setup();
        DeleteMemberVm deleteVm = field(remover.get(), "mVm");
        deleteVm.itemClick(indexOf(deleteVm.members, first));
        remover.get().findViewById(R.id.confirm_delete).performClick();
        device.awaitThat("the member removed", () -> members(gid).equals(new TreeSet<>(Arrays.asList(me, second))));
        device.awaitThat("the remove screen closed", () -> remover.get().isFinishing());
        assertEquals("Team two", GroupSql.queryGroup(groupJid).getGroupName());
        assertEquals(me, GroupSql.queryGroup(groupJid).getOwnerJid());

        remover.pause().stop().destroy();
        editor.pause().stop().destroy();
        adder.pause().stop().destroy();
        chat.pause().stop().destroy();
        picker.pause().stop().destroy();
    }

    @After
    public void tearDown() {
        device.quit();
    }

    private static TreeSet<String> members(String gid) {
        TreeSet<String> jids = new TreeSet<>();
        for (GroupMemberModel member : GroupMemberSql.queryMembers(gid)) {
            jids.add(member.getUserJid());
        }
        return jids;
    }

    private static int indexOf(List<ItemChoiceMemberVm> items, String jid) {
        for (int i = 0; i < items.size(); i++) {
            if (jid.equals(items.get(i).getJid())) {
                return i;
            }
        }
        throw new AssertionError(jid + " not listed");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
