package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.FriendGroupModel;
import com.valdator.mchatmessenger.model.FriendGroupModelDao;
import com.valdator.mchatmessenger.model.FriendRequestModel;
import com.valdator.mchatmessenger.model.sql.FriendRequestSql;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.vm.UserFriendGroupVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import org.jivesoftware.smack.packet.FriendManageIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The friend-request job on the receiving side: another account asks, the device accepts from its
 * new-friends list, then files the new friend under a friend group of its own.
 */
@RunWith(StandInRunner.class)
public class FriendRequestJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Device device = new Device();

    @Test
    public void aRequestAcceptedOnTheDeviceMakesAFriendToFileInAFriendGroup() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000901", null, "secret901");
        String other = backend.addAccount("86_13900000902", null, "secret902");
        Peer client = new Peer(other, "86_13900000902", "secret902");
        // the other side answers requests itself, as the program does
        Roster.getInstanceFor(client.connection).setSubscriptionMode(Roster.SubscriptionMode.manual);
        XmppManager.getInstance().login("86_13900000901", "secret901", "0");
        device.awaitThat("the login", () -> backend.isOnline(me));

        // the other side asks as the program's add-friend screen does
        FriendManageIQ add = new FriendManageIQ();
        add.setType(IQ.Type.set);
        add.setQueryType(FriendManageIQ.ADD_FRIEND);
        add.setJsonContent("{\"target\":\"" + me + "\",\"type\":\"0\",\"data\":\"hi, this is 902\"}");
        assertEquals(IQ.Type.result, client.ask(add).getType());

        // the request lands in the device's new-friends list and is accepted there
        device.awaitThat("the request on the device", () -> !FriendRequestSql.queryTo(me).isEmpty());
        FriendRequestModel request = FriendRequestSql.queryTo(me).get(0);
        assertEquals(other, request.getFrom());
        assertEquals("hi, this is 902", request.getContent());
        FriendRequestActivity requests = Robolectric.buildActivity(FriendRequestActivity.class).setup().get();
        ListView list = requests.findViewById(R.id.request_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_agree).performClick();
        device.awaitThat("the friend in the device's friend list", () -> FriendSql.isFriend(me, other));
        assertEquals("both", FriendSql.query(me, other).getType());
        RosterEntry entry = Roster.getInstanceFor(client.connection).getEntry(me);
        assertTrue(entry != null && entry.getType().toString().equals("both"));

        // a friend group made on the friend's group screen, and the friend moved into it
        UserFriendGroupActivity groups = Robolectric.buildActivity(UserFriendGroupActivity.class,
                new Intent(app, UserFriendGroupActivity.class).putExtra("userJid", other)).setup().get();
        FriendGroupModelDao table = BaseApp.getDaoSession().getFriendGroupModelDao();
        device.awaitThat("the group list", () -> table.count() == 1);
        UserFriendGroupVm vm = new ViewModelProvider(groups).get(UserFriendGroupVm.class);
        vm.createFriendGroup("Work");
        device.awaitThat("the new group in the table",
                () -> table.queryBuilder().where(FriendGroupModelDao.Properties.Name.eq("Work")).count() == 1);
        FriendGroupModel work = table.queryBuilder().where(FriendGroupModelDao.Properties.Name.eq("Work")).unique();
        vm.moveFriendGroup(other, work);
        device.awaitThat("the friend in the group", () -> "Work".equals(FriendSql.query(me, other).getFriendGroupName()));
        assertEquals(work.getRgid(), FriendSql.query(me, other).getRgId());
        client.close();
    }

    @After
    public void tearDown() {
        device.quit();
    }
}
