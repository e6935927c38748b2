package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.FriendGroupModel;
import com.valdator.mchatmessenger.model.FriendGroupModelDao;
import com.valdator.mchatmessenger.model.FriendRequestModel;
import com.valdator.mchatmessenger.model.sql.FriendRequestSql;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.vm.UserFriendGroupVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.FriendManageIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The friend-request job on the receiving side: another account asks, the device accepts from its
 * new-friends list, then files the new friend under a friend group of its own.
 */
@RunWith(StandInRunner.class)
public class FriendRequestJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<XmppService> service;

    @Test
    public void aRequestAcceptedOnTheDeviceMakesAFriendToFileInAFriendGroup() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000901", null, "secret901");
        String other = backend.addAccount("86_13900000902", null, "secret902");
        XMPPTCPConnection client = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("mc").setHost("msg-a.example").setPort(5222).setResource("mobile")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible).build());
        Roster.getInstanceFor(client).setSubscriptionMode(Roster.SubscriptionMode.manual);
        client.connect();
        client.login("86_13900000902", "secret902", "2", null, null, "0");
        XmppManager.getInstance().login("86_13900000901", "secret901", "0");
        awaitThat("the login", () -> backend.isOnline(me));

        // the other side asks as the program's add-friend screen does
        FriendManageIQ add = new FriendManageIQ();
        add.setType(IQ.Type.set);
        add.setQueryType(FriendManageIQ.ADD_FRIEND);
        add.setJsonContent("{\"target\":\"" + me + "\",\"type\":\"0\",\"data\":\"hi, this is 902\"}");
        assertEquals(IQ.Type.result, ((IQ) client.createPacketCollectorAndSend(add).nextResultOrThrow()).getType());

        // the request lands in the device's new-friends list and is accepted there
        awaitThat("the request on the device", () -> !FriendRequestSql.queryTo(me).isEmpty());
        FriendRequestModel request = FriendRequestSql.queryTo(me).get(0);
        assertEquals(other, request.getFrom());
        assertEquals("hi, this is 902", request.getContent());
        FriendRequestActivity requests = Robolectric.buildActivity(FriendRequestActivity.class).setup().get();
        ListView list = requests.findViewById(R.id.request_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_agree).performClick();
        awaitThat("the friend in the device's friend list", () -> FriendSql.isFriend(me, other));
        assertEquals("both", FriendSql.query(me, other).getType());
        RosterEntry entry = Roster.getInstanceFor(client).getEntry(me);
        assertTrue(entry != null && entry.getType().toString().equals("both"));

        // a friend group made on the friend's group screen, and the friend moved into it
        UserFriendGroupActivity groups = Robolectric.buildActivity(UserFriendGroupActivity.class,
                new Intent(app, UserFriendGroupActivity.class).putExtra("userJid", other)).setup().get();
        FriendGroupModelDao table = BaseApp.getDaoSession().getFriendGroupModelDao();
        awaitThat("the group list", () -> table.count() == 1);
        UserFriendGroupVm vm = new ViewModelProvider(groups).get(UserFriendGroupVm.class);
        vm.createFriendGroup("Work");
        awaitThat("the new group in the table",
                () -> table.queryBuilder().where(FriendGroupModelDao.Properties.Name.eq("Work")).count() == 1);
        FriendGroupModel work = table.queryBuilder().where(FriendGroupModelDao.Properties.Name.eq("Work")).unique();
        vm.moveFriendGroup(other, work);
        awaitThat("the friend in the group", () -> "Work".equals(FriendSql.query(me, other).getFriendGroupName()));
        assertEquals(work.getRgid(), FriendSql.query(me, other).getRgId());
        client.disconnect();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /** Runs the program, handing the chat service its intents, until the condition holds. */
    private void awaitThat(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                if (XmppService.class.getName().equals(intent.getComponent().getClassName())) {
                    if (service == null) {
                        service = Robolectric.buildService(XmppService.class).create();
                    }
                    service.withIntent(intent).startCommand(0, 0);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        throw new AssertionError("never: " + what);
    }
}
