package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.response.BaseResponse;
import com.valdator.mchatmessenger.xmpp.response.SearchUserResponse;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.FriendManageIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Presence;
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

/** The add-friend job: the device finds an account by phone and asks it; the other side accepts. */
@RunWith(StandInRunner.class)
public class AddFriendJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<BaseResponse> responses = new CopyOnWriteArrayList<>();
    private ServiceController<XmppService> service;

    @Test
    public void aRequestAcceptedByTheOtherSideMakesThemFriends() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000401", null, "secret401");
        String other = backend.addAccount("86_13900000402", null, "secret402");
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                responses.add((BaseResponse) intent.getSerializableExtra("BaseResponse"));
            }
        }, new IntentFilter("ResponseTransferBroadcast"));
        BlockingQueue<Presence> requests = new LinkedBlockingQueue<>();
        XMPPTCPConnection client = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("mc").setHost("msg-a.example").setPort(5222).setResource("mobile")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible).build());
        Roster.getInstanceFor(client).setSubscriptionMode(Roster.SubscriptionMode.manual);
        client.addAsyncStanzaListener(stanza -> {
            if (((Presence) stanza).getType() == Presence.Type.subscribe) {
                requests.add((Presence) stanza);
            }
        }, new StanzaTypeFilter(Presence.class));
        client.connect();
        client.login("86_13900000402", "secret402", "2", null, null, "0");
        XmppManager.getInstance().login("86_13900000401", "secret401", "0");
        awaitThat("the login", () -> backend.isOnline(me));

        // the device finds the account by its phone, then sends the request from its screen
        String search = XmppManager.getInstance().search_v2("phone", "86_13900000402");
        awaitThat("the search", () -> responses.stream().anyMatch(r -> r instanceof SearchUserResponse
                && search.equals(r.getUuid()) && r.isState()));
        SearchUserResponse found = (SearchUserResponse) responses.stream()
                .filter(r -> search.equals(r.getUuid())).findFirst().get();
        Map<?, ?> user = (Map<?, ?>) JSON.parseArray(found.getResult()).get(0);
        assertEquals(other, user.get("jid"));
        SendAddFriendTextActivity screen = Robolectric.buildActivity(SendAddFriendTextActivity.class,
                new Intent(app, SendAddFriendTextActivity.class).putExtra("userJid", other)).setup().get();
        ((EditText) screen.findViewById(R.id.add_friend_edit)).setText("hi, this is 401");
        clickText(screen.findViewById(R.id.send_add_friend_title), "Send");

        // the other side sees the request with its text and accepts it as the program's request list does
        awaitThat("the request at the other side", () -> !requests.isEmpty());
        Presence request = requests.poll();
        assertEquals(me, request.getFrom());
        assertEquals("hi, this is 401", request.getStatus());
        FriendManageIQ agree = new FriendManageIQ();
        agree.setType(IQ.Type.set);
        agree.setQueryType(FriendManageIQ.AGREE_FRIEND);
        agree.setJsonContent("{\"target\":\"" + me + "\",\"content\":\"hi, this is 401\"}");
        assertEquals(IQ.Type.result, ((IQ) client.createPacketCollectorAndSend(agree).nextResultOrThrow()).getType());

        // the roster push reaches the device's friend table, and the other side's roster holds it too
        awaitThat("the friend in the device's friend list", () -> FriendSql.isFriend(me, other));
        assertEquals("both", FriendSql.query(me, other).getType());
        RosterEntry entry = Roster.getInstanceFor(client).getEntry(me);
        assertTrue(entry != null && entry.getType().toString().equals("both"));
        client.disconnect();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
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
