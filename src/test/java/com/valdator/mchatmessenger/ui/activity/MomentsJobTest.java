/*
 * Runs one end-to-end test of the moments feature against a backend from Backend.start(). The
 * device account logs in through XmppManager and gathers its friends, the upload storage and a
 * friend-zone token. It then publishes a moment with text and a generated picture through
 * PublishMomentVm. A second XMPP client then logs in as the friend, gets its own token, reads the
 * moment over the RetrofitConfig REST client and comments on it. Finally, MomentListVm reloads the
 * device's list to check that the comment shows. XmppService only runs when awaitThat hands it the
 * intents the app starts, so every wait in the test must go through awaitThat.
 */
package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.bean.CommitCommentBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.bean.ResponseBean;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.CommentModel;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.UpFileSql;
import com.valdator.mchatmessenger.oss.helper.OssStorageHelper;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.view.MomentListView;
import com.valdator.mchatmessenger.view.PublishMomentView;
import com.valdator.mchatmessenger.vm.MomentListVm;
import com.valdator.mchatmessenger.vm.MomentVm;
import com.valdator.mchatmessenger.vm.PublishMomentVm;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.XmppService;
import com.valdator.mchatmessenger.xmpp.iq.OfflineTokenIQ;
import com.valdator.mchatmessenger.xmpp.response.ObtainTokenResponse;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The moments job: a moment published on the device reaches a friend, whose comment shows on it. */
@RunWith(StandInRunner.class)
public class MomentsJobTest {

    /**
     * The Robolectric application for this test: its shadow queues the service intents that
     * awaitThat forwards, and the token receiver is registered on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built by the first XmppService intent that awaitThat finds and reused for all later ones, so
     * every command reaches one service instance; it stays null if no such intent came, which
     * tearDown checks.
     */
    private ServiceController<XmppService> service;

    @Test
    public void publishedMomentReachesTheFriendAndItsCommentShowsInTheList() throws Exception {
        // A fresh backend for this test; the two accounts are made friends before the device logs
        // in, so the friend list fetched below already holds the friend.
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13900000601", null, "secret601");
        String friend = backend.addAccount("86_13900000602", null, "secret602");
        backend.addFriends(me, friend);
        // Set only when the friend-zone token answer is broadcast; broadcasts are delivered while
        // awaitThat idles the main looper, so it is read only after a wait.
        AtomicReference<String> circleJson = new AtomicReference<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every response on this broadcast action carries its payload under the
                // BaseResponse extra; only an ObtainTokenResponse whose action equals the
                // friend-zone request's action is kept, and all other responses are ignored.
                Object response = intent.getSerializableExtra("BaseResponse");
                if (response instanceof ObtainTokenResponse
                        && "get_friends_circle_toke".equals(((ObtainTokenResponse) response).getAction())) {
                    circleJson.set(((ObtainTokenResponse) response).getJsonContent());
                }
            }
        }, new IntentFilter("ResponseTransferBroadcast"));
        // The storage helper is a singleton, so the guard skips registering it again on the
        // default EventBus when it already is, for example from an earlier test in the same
        // process.
        OssStorageHelper storage = OssStorageHelper.getInstance();
        if (!EventBus.getDefault().isRegistered(storage)) {
            storage.registerEventBus();
        }
        XmppManager.getInstance().login("86_13900000601", "secret601", "0");
        // Success is judged at the backend, not on the device; awaitThat keeps running service
        // intents and the looper until the backend reports the account online, or fails after its
        // last round.
        awaitThat("the login", () -> backend.isOnline(me));
        // what the main screen asks at its start: friends and the upload token
        XmppManager.getInstance().getFriends();
        XmppManager.getInstance().getUpFileToken();
        XmppManager.getInstance().getFriendsCircleAuthorizationToken();
        // The four answers are awaited together, since the calls above do not fix the order in
        // which they come back.
        awaitThat("the friends, the storage and the tokens", () -> FriendSql.isFriend(me, friend)
                && storage.getOssStorage() != null && UpFileSql.query() != null && circleJson.get() != null);
        // The broadcast carries the token as JSON; only its token field is needed, both for
        // publishing and later for the device's list refresh.
        String token = JSON.parseObject(circleJson.get(), ObtainTokenBean.class).getToken();

        // (a) the device publishes a moment with its text and a picture
        File picture = new File(BaseApp.getInstance().getCacheDir(), "moment.png");
        // A blank 64x48 RGB PNG in the cache directory gives the publish a real, readable image
        // file to upload.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Holds either the published MomentModel or the failure tip string, so one non-null check
        // ends the wait, and the type check below tells success from failure, with the tip as the
        // message.
        AtomicReference<Object> published = new AtomicReference<>();
        PublishMomentVm publish = new PublishMomentVm(new PublishMomentView() {
            @Override
            public void refreshAlbum() {
            }

            @Override
            public void onPublishSuccess(MomentModel model) {
                published.set(model);
            }

            @Override
            public void onPublishFail(String tip) {
                published.set(tip);
            }
        });
        // The text goes in through the view model's content field, not as an argument, so it is
        // set before publishMoment is called.
        publish.content.set("a walk by the sea");
        ArrayList<String> albums = new ArrayList<>();
        albums.add(picture.getAbsolutePath());
        publish.publishMoment(token, albums);
        awaitThat("the publish", () -> published.get() != null);
        assertTrue(String.valueOf(published.get()), published.get() instanceof MomentModel);
        MomentModel moment = (MomentModel) published.get();
        assertEquals(1, moment.getUrl().size());
        // An http address for the original picture shows it was uploaded and its remote address
        // stored in the moment, rather than the local file path.
        assertTrue(moment.getUrl().get(0).getOriginal().startsWith("http"));

        // (b) the friend, on its own client, lists the friend zone and comments on the moment
        XMPPTCPConnection other = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("mc").setHost("msg-a.example").setPort(5222).setResource("mobile")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible).build());
        // A separate Smack connection acts as the friend's own client, so the friend's token comes
        // from the friend's session and not from the device's.
        other.connect();
        other.login("86_13900000602", "secret602", "2", null, null, "0");
        OfflineTokenIQ ask = new OfflineTokenIQ(OfflineTokenIQ.QUERY_TYPE_FRIENDS_CIRCLE);
        // The collector is created before sending and filtered on the IQ's stanza id, so the reply
        // cannot be missed and no other stanza is taken for it; nextResult waits up to 10000 ms
        // and returns null on timeout, which assertNotNull then reports.
        PacketCollector answers = other.createPacketCollector(new StanzaIdFilter(ask.getStanzaId()));
        other.sendStanza(ask);
        OfflineTokenIQ answer = (OfflineTokenIQ) answers.nextResult(10000);
        // The connection is needed only for the token, so it is closed before the REST calls.
        other.disconnect();
        assertNotNull(answer);
        String friendToken = JSON.parseObject(answer.getJsonContent(), ObtainTokenBean.class).getToken();
        // The friend's id is the part of its JID before '@'; for example, "x@mc" gives "x".
        String friendId = friend.substring(0, friend.indexOf('@'));
        // Loading with the friend's token and id shows the friend's view of the friend zone, whose
        // first entry must be the moment just published, with the same text and picture address.
        ResponseBean<List<MomentModel>> seen = RetrofitConfig.momentReq()
                .loadMoments(friendToken, 0, 0, friendId, null).execute().body();
        // Each REST answer is checked against the same response code before its result is read.
        assertEquals("1000", seen.getResponse_code());
        assertEquals(moment.getId(), seen.getResult().get(0).getId());
        assertEquals("a walk by the sea", seen.getResult().get(0).getContent());
        assertEquals(moment.getUrl().get(0).getOriginal(), seen.getResult().get(0).getUrl().get(0).getOriginal());
        // The comment is made as the friend: do_type marks it as a comment, pub_id ties it to the
        // published moment and user_id names the commenter.
        CommitCommentBean comment = new CommitCommentBean();
        comment.setDo_type("comment");
        comment.setPub_id(moment.getId());
        comment.setUser_id(friendId);
        comment.setContent("lovely");
        ResponseBean<CommentModel> commented = RetrofitConfig.momentReq().commitComment(friendToken, comment)
                .execute().body();
        assertEquals("1000", commented.getResponse_code());

        // (c) the device's moment list shows the moment with the friend's comment
        List<String> failures = new ArrayList<>();
        // A dynamic proxy implements MomentListView with every callback doing nothing and
        // returning null; only loadFail and onHint are caught, with their first argument taken as
        // the message, so a failed load ends the wait at once instead of running out its time.
        MomentListView view = (MomentListView) Proxy.newProxyInstance(MomentListView.class.getClassLoader(),
                new Class<?>[]{MomentListView.class}, (proxy, method, args) -> {
                    if ("loadFail".equals(method.getName()) || "onHint".equals(method.getName())) {
                        failures.add((String) args[0]);
                    }
                    return null;
                });
        MomentListVm list = new MomentListVm(view, me);
        list.refreshMoments(token);
        // Ends on the first loaded moment or the first failure; the size assertion then prints any
        // failure messages.
        awaitThat("the moment list", () -> !list.moments.isEmpty() || !failures.isEmpty());
        assertEquals(failures.toString(), 1, list.moments.size());
        MomentVm shown = list.moments.get(0);
        assertEquals("a walk by the sea", shown.getContent());
        assertEquals(1, shown.getAlbums().size());
        assertEquals(1, shown.comments.size());
        // Only the ending is compared, because the shown comment text puts something before the
        // colon ahead of the comment body.
        assertTrue(shown.comments.get(0).getContent().toString().endsWith(":lovely"));
    }

    @After
    public void tearDown() {
        // Null when no XmppService intent was ever seen, leaving nothing to destroy.
        if (service != null) {
            service.destroy();
        }
    }

    /** Runs the program, handing the chat service its intents, until the condition holds. */
    private void awaitThat(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of about 150 ms each (100 ms of looper time plus a 50 ms real sleep),
        // so roughly a minute, before failing with the condition's name.
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Intent intent;
            // Drains every service start the app has asked for since the last round; Robolectric
            // only records startService calls, so without this loop XmppService would never run.
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                // Only XmppService is driven; other started services are taken off the queue and
                // not run.
                if (XmppService.class.getName().equals(intent.getComponent().getClassName())) {
                    // The service is created once, on its first intent; every later intent goes to
                    // the same instance through startCommand, as a real started service would
                    // receive them.
                    if (service == null) {
                        service = Robolectric.buildService(XmppService.class).create();
                    }
                    service.withIntent(intent).startCommand(0, 0);
                }
            }
            // Advances the main looper's clock by 100 ms, running posts and broadcasts that are
            // due; the real sleep gives background threads, such as those waiting on network
            // replies, time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        throw new AssertionError("never: " + what);
    }
}
