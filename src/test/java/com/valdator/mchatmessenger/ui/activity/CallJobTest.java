package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdator.mchatmessenger.R;
import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.agora.AgoraSignaExtra;
import com.valdator.mchatmessenger.agora.FloatWindowUtil;
import com.valdator.mchatmessenger.agora.floatWindow.FloatWindow;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupSignaExtra;
import com.valdator.mchatmessenger.agora.agoragroup.AgoraGroupSmallUtil;
import com.valdator.mchatmessenger.bean.SdpBean;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.factory.MsgFactory;
import com.valdator.mchatmessenger.xmpp.iq.GroupIQ;
import com.valdator.mchatmessenger.xmpp.iq.ModifyPassword;
import com.valdator.mchatmessenger.xmpp.iq.RtcIQ;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.internal.EncryptionConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.IntStream;

import org.jivesoftware.smack.packet.AgoraGroupIQ;
import org.jivesoftware.smack.packet.AgoraIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The call jobs, from the one-to-one chat opened from the Chats list after the program's start
 * logged in, with a friend on another client that answers as the program does (bx:agora signals,
 * its own RTC engine of the stand-in).
 */
@RunWith(StandInRunner.class)
public class CallJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start. It, me, friend, peer and device stay null if start never runs, which tearDown
     * checks for device and peer.
     */
    private Backend backend;
    private String me;
    private String friend;
    private Peer peer;
    private Device device;
    /** What the friend's engines are told of the others' video being muted, in order. */
    private final List<String> friendSawVideo = new CopyOnWriteArrayList<>();

    /** Logs in from the start, with a friend on another client; the main screen shows. */
    private void start(String number) throws Exception {
        backend = Backend.start();
        // The number fills in digits. For "0301" the device's account is "86_13920003011" and the
        // friend's "86_13920003012", both with password "secret0301".
        me = backend.addAccount("86_139200" + number + "1", null, "secret" + number);
        friend = backend.addAccount("86_139200" + number + "2", null, "secret" + number);
        // The two accounts are friends on the backend from the start, so no request is needed
        // before chatting or calling.
        backend.addFriends(me, friend);
        device = new Device().loggedIn("86_139200" + number + "1", "secret" + number);
        peer = new Peer(friend, "86_139200" + number + "2", "secret" + number);
        device.launch();
        device.tap("Agree");
        // Waits until the device's login from its stored token has reached the server.
        device.awaitThat("the token login", () -> backend.isOnline(me));
    }

    /** The friend writes first, and the user opens the chat from the Chats list. */
    private void openChat(String number) throws Exception {
        start(number);
        // The chat shows in the Chats list only once it has a message. Tapping that message's
        // preview opens it.
        peer.sendText(me, "hi " + number);
        device.tap("hi " + number);
        device.awaitScreen(ChatSingleActivity.class);
        // Lets the chat screen finish loading before its controls are tapped.
        device.settle();
    }

    /** The friend's client gets the call signal of this type; returns its content. */
    private JSONObject ringing(String type) throws InterruptedException {
        device.awaitThat("the " + type + " signal at the friend", () -> signal(type) != null);
        // signal is called again to fetch the same IQ the wait found, and its JSON content is
        // parsed.
        return JSON.parseObject(signal(type).getJsonContent());
    }

    private AgoraIQ signal(String type) {
        // Searches the IQs the peer has received for one that is an AgoraIQ with this query type.
        // Returns null while there is none.
        return (AgoraIQ) peer.receivedQuery(q -> q instanceof AgoraIQ && type.equals(((AgoraIQ) q).getQueryType()));
    }

    /** The friend's client answers a signal as the program's call screen does. */
    private void answer(String type, JSONObject call) throws Exception {
        // The reply goes to the sender of the original call signal, named from the call's type
        // ("audio" gives "audio_call"). The call's JSON is carried back unchanged.
        AgoraIQ iq = new AgoraIQ(type, call.toJSONString(), signal(call.getString("type") + "_call").getFrom(), true);
        peer.connection.sendStanza(iq);
    }

    /** The friend's RTC engine of the stand-in, noting whom it hears. */
    private RtcEngine friendEngine(List<Integer> heard) throws Exception {
        return RtcEngine.create(app, "friend", new IRtcEngineEventHandler() {
            @Override
            public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
                // Any remote audio state change counts as hearing that uid.
                heard.add(uid);
            }

            @Override
            public void onUserMuteVideo(int uid, boolean muted) {
                friendSawVideo.add(muted ? "muted" : "unmuted");
            }
        });
    }

    /** The friend's client makes a group with the device's account and another, and calls both in it. */
    private JSONObject friendCallsAGroup(String number) throws Exception {
        // For "0304" the third account is "86_13920003043", with the same password pattern as in
        // start.
        String third = backend.addAccount("86_139200" + number + "3", null, "secret" + number);
        backend.addFriends(me, third);
        GroupIQ create = new GroupIQ();
        create.setType(IQ.Type.set);
        create.setQueryType("create_group_v2");
        create.setJsonContent("{\"group_name\":\"Callers\",\"members\":[\"" + me + "\",\"" + third + "\"]}");
        // The group's id comes from the JSON content of the server's reply.
        String gid = JSON.parseObject(((GroupIQ) peer.ask(create)).getJsonContent()).getString("gid");
        AgoraGroupSignaExtra start = new AgoraGroupSignaExtra();
        start.gid = gid;
        start.members = new ArrayList<>(Arrays.asList(me, third));
        // The start_call reply carries the channel and token that the peer's engine joins with.
        return JSON.parseObject(((AgoraGroupIQ) peer.ask(new AgoraGroupIQ("start_call", start.toJson()))).getJsonContent());
    }

    @After
    public void tearDown() {
        if (device != null) {
            device.quit();
        }
        if (peer != null) {
            peer.close();
        }
    }

    @Test
    public void aVoiceCallRingsTheFriendRunsAndEndsWithItsRecord() throws Exception {
        openChat("0301");
        device.tap("Call");
        device.tap("Voice call");
        device.awaitScreen(AgoraActivity.class);
        // Waits for the audio_call signal at the friend and returns its JSON: type, key, token,
        // channel.
        JSONObject call = ringing("audio_call");
        assertEquals("audio", call.getString("type"));
        Chronometer time = device.screen().findViewById(R.id.media_time);
        // The call time stays hidden until the call is answered.
        assertFalse(time.isShown());

        // the friend picks up: its engine joins the channel with the call's key, and it accepts
        List<Integer> heard = new CopyOnWriteArrayList<>();
        RtcEngine engine = friendEngine(heard);
        // The friend's engine joins the way the program's does: the call's key with AES-128-XTS
        // encryption and video off for a voice call, then the channel and token from the signal.
        EncryptionConfig config = new EncryptionConfig();
        config.encryptionKey = call.getString("key");
        config.encryptionMode = EncryptionConfig.EncryptionMode.AES_128_XTS;
        engine.enableEncryption(true, config);
        engine.disableVideo();
        engine.joinChannel(call.getString("token"), call.getString("channel"), null, 0);
        answer("accept", call);
        // the call runs: each side hears the other, and the screen shows the call's time
        device.awaitThat("the friend hearing the device", () -> !heard.isEmpty());
        device.awaitThat("the call's time shown", time::isShown);

        // The check_box control hangs up. The friend is then sent a finish signal and the chat
        // screen returns.
        device.tap(R.id.check_box);
        device.awaitThat("the end at the friend", () -> signal("finish") != null);
        device.awaitScreen(ChatSingleActivity.class);
        device.awaitThat("the call's record at the friend", () -> peer.received(m -> "6".equals(m.getBodyType())) != null);
        // The call-record message the friend receives must contain the duration the screen last
        // showed.
        String record = peer.received(m -> "6".equals(m.getBodyType())).toXML().toString();
        assertTrue(record, record.contains(time.getText().toString()));
        // The server must hold a statistics report whose sender is the device's account and whose
        // channel is this call's.
        device.awaitThat("the call's statistics at the server", () -> backend.callStatistics().stream().anyMatch(report ->
                me.equals(report.get("sender_jid")) && call.getString("channel").equals(report.get("channel_id"))));
        engine.leaveChannel();
    }

    @Test
    public void aDeclinedVideoCallShowsCallDeclined() throws Exception {
        openChat("0302");
        device.tap("Call");
        device.tap("Video call");
        device.awaitScreen(AgoraActivity.class);
        JSONObject call = ringing("video_call");
        answer("reject", call);
        device.awaitScreen(ChatSingleActivity.class);
        // A declined call returns to the chat with the declined toast as the latest one.
        assertEquals(app.getString(R.string.agoraActivity_call_refuesed), ShadowToast.getTextOfLatestToast());
        device.awaitThat("the call's record at the friend", () -> peer.received(m -> "7".equals(m.getBodyType())) != null);
    }

    @Test
    public void aDeclinedWebRtcCallReachesTheCaller() throws Exception {
        start("0303");

        placeWebRtcCall();

        // On the incoming WebRTC screen, check_box declines the call.
        device.tap(R.id.check_box);
        // The decline reaches the caller as a message whose content holds the refuse type.
        device.awaitThat("the decline at the caller", () -> peer.received(m -> "12".equals(m.getBodyType())
                && m.toXML().toString().contains(SdpBean.TYPE_REFUSE)) != null);
        device.awaitThat("the call screen closed", () -> !(device.screen() instanceof WebrtcActivity));
    }

    @Test
    public void aWebRtcCallRingsAfterTheUserLeftWithTheBackKey() throws Exception {
        start("0314");
        // the user leaves the main screen with the back key: no screen of the program is left
        device.back();
        // With no screen of the program left, the incoming signal below must still open the call
        // screen by itself.
        device.awaitThat("no screen left", () -> device.screen() == null);

        placeWebRtcCall();
    }

    /** The friend's client places a WebRTC voice call as the program does (an init signal); its screen opens. */
    private void placeWebRtcCall() throws Exception {
        // The init signal names the friend as sender and the device's account as receiver, for a
        // voice call.
        SdpBean init = new SdpBean();
        init.setSender(friend);
        init.setReceive(me);
        init.setType(SdpBean.TYPE_INIT);
        init.setCallType(SdpBean.CALL_TYPE_AUDIO);
        RtcIQ signal = new RtcIQ();
        // Addressed to the account's jid and sent raw on the peer's connection, with no reply
        // awaited.
        signal.setTo(me);
        signal.setJsonContent(JSON.toJSONString(init));
        peer.connection.sendStanza(signal);
        device.awaitScreen(WebrtcActivity.class);
    }

    @Test
    public void anAnsweredGroupCallShowsItsMembers() throws Exception {
        start("0304");
        JSONObject call = friendCallsAGroup("0304");
        List<Integer> heard = new CopyOnWriteArrayList<>();
        RtcEngine engine = friendEngine(heard);
        // The peer's engine joins before the device answers, so it can hear the device once it
        // does.
        engine.joinChannel(call.getString("token"), call.getString("channel"), null, 0);

        AgoraGroupActivity screen = device.awaitScreen(AgoraGroupActivity.class);
        RecyclerView dialed = screen.findViewById(R.id.agora_group_dial_list);
        // all the members asked show side by side (the ring loops: answer within its first second)
        device.awaitThat("the members asked on the dial view", () -> dialed.getChildCount() >= 2
                && dialed.getChildCount() == dialed.getAdapter().getItemCount());
        device.tap(R.id.agora_group_dial_answer);
        device.awaitThat("the device heard in the call", () -> !heard.isEmpty());
        RecyclerView grid = screen.findViewById(R.id.agora_group_call_list);
        device.awaitThat("the members in the call view", () -> grid.isShown() && grid.getAdapter() != null
                && grid.getAdapter().getItemCount() == 3);
        engine.leaveChannel();
    }

    @Test
    public void aGroupCallAfterAOneToOneCallConnectsTheMembers() throws Exception {
        openChat("0305");
        device.tap("Call");
        device.tap("Voice call");
        device.awaitScreen(AgoraActivity.class);
        JSONObject oneToOne = ringing("audio_call");
        List<Integer> heard = new CopyOnWriteArrayList<>();
        RtcEngine engine = friendEngine(heard);
        EncryptionConfig config = new EncryptionConfig();
        config.encryptionKey = oneToOne.getString("key");
        engine.enableEncryption(true, config);
        engine.joinChannel(oneToOne.getString("token"), oneToOne.getString("channel"), null, 0);
        answer("accept", oneToOne);
        device.awaitThat("the 1:1 call running", () -> !heard.isEmpty());
        // The one-to-one call is hung up and its channel left before the group call begins.
        device.tap(R.id.check_box);
        device.awaitScreen(ChatSingleActivity.class);
        engine.leaveChannel();

        // then a group call: the members join without a key, and hear the device
        JSONObject call = friendCallsAGroup("0305");
        List<Integer> heardInGroup = new CopyOnWriteArrayList<>();
        RtcEngine member = friendEngine(heardInGroup);
        // Unlike the one-to-one call, no encryption is set before joining the group channel.
        member.joinChannel(call.getString("token"), call.getString("channel"), null, 0);
        device.awaitScreen(AgoraGroupActivity.class);
        device.tap(R.id.agora_group_dial_answer);
        device.awaitThat("the device heard in the group call", () -> !heardInGroup.isEmpty());
        member.leaveChannel();
    }

    @Test
    public void anIncomingCallIsAnswered() throws Exception {
        start("0306");
        // the friend's client calls as the program does: a channel from the server, then the call signal
        AgoraSignaExtra extra = new AgoraSignaExtra();
        extra.type = "audio";
        // The call targets the local part of the device's jid, the text before '@'.
        extra.target = new ArrayList<>(Arrays.asList(me.substring(0, me.indexOf('@'))));
        // The server's reply names the channel and gives its key and token. They are copied into
        // the call JSON under the names the program's signal uses.
        JSONObject channel = JSON.parseObject(((AgoraIQ) peer.ask(new AgoraIQ("create_channel_and_token",
                extra.toJson()))).getJsonContent());
        JSONObject call = new JSONObject();
        call.put("channel", channel.getString("name"));
        call.put("key", channel.getString("key"));
        call.put("token", channel.getString("token"));
        call.put("type", "audio");
        List<Integer> heard = new CopyOnWriteArrayList<>();
        RtcEngine engine = friendEngine(heard);
        EncryptionConfig config = new EncryptionConfig();
        config.encryptionKey = call.getString("key");
        engine.enableEncryption(true, config);
        engine.joinChannel(call.getString("token"), call.getString("channel"), null, 0);
        // The call signal goes to the device's account with the same JSON the engine joined with.
        peer.connection.sendStanza(new AgoraIQ("audio_call", call.toJSONString(), me, true));

        device.awaitScreen(AgoraActivity.class);
        device.tap("Answer");
        device.awaitThat("the accept at the friend", () -> signal("accept") != null);
        device.awaitThat("the friend hearing the device", () -> !heard.isEmpty());
        // The call time appears only once the call is connected.
        device.awaitThat("the call's time shown", () -> device.screen().findViewById(R.id.media_time).isShown());
        engine.leaveChannel();
    }

    @Test
    public void theCallsTabListsACallCallsBackAndDeletes() throws Exception {
        openChat("0307");
        device.tap("Call");
        device.tap("Video call");
        device.awaitScreen(AgoraActivity.class);
        // The declined video call leaves a record that the Calls tab later lists.
        answer("reject", ringing("video_call"));
        device.awaitScreen(ChatSingleActivity.class);
        device.back();
        device.awaitScreen(MainActivity.class);

        // the user turns the Calls tab on in the settings
        device.tap("Me");
        device.tap("Settings");
        device.tap("General");
        // The switch on the General screen turns the Calls tab on. The two backs return to the
        // main screen.
        device.tap(R.id.commont_switch);
        device.back();
        device.back();
        device.awaitScreen(MainActivity.class);
        device.tap("Calls");
        // findViewById returns null until the tab's list has a row, so it is checked before
        // isShown.
        device.awaitThat("the call listed", () -> device.screen().findViewById(R.id.item_calls_title) != null
                && device.screen().findViewById(R.id.item_calls_title).isShown());

        // a tap on it calls the friend back
        device.tap(R.id.item_calls_title);
        device.tap("Voice call");
        device.awaitScreen(AgoraActivity.class);
        device.awaitThat("the friend rung again", () -> signal("audio_call") != null);
        // No answer comes, so hanging up returns to the main screen the call started from.
        device.tap(R.id.check_box);
        device.awaitScreen(MainActivity.class);

        // a long press deletes the record on top (the newest, the call back)
        TextView title = device.screen().findViewById(R.id.item_calls_title);
        View row = title;
        // Climbs from the title to the view that is a direct child of the RecyclerView, to reach
        // the list that holds the rows.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        // Two records: the declined video call and the call back.
        assertEquals(2, list.getAdapter().getItemCount());
        device.longPress(title.getText().toString());
        device.tap("Delete this chat");
        device.awaitThat("one record left", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aRunningCallGoesToTheFloatingWindowAndBack() throws Exception {
        openChat("0308");
        device.tap("Call");
        device.tap("Voice call");
        device.awaitScreen(AgoraActivity.class);
        JSONObject call = ringing("audio_call");
        List<Integer> heard = new CopyOnWriteArrayList<>();
        RtcEngine engine = friendEngine(heard);
        EncryptionConfig config = new EncryptionConfig();
        config.encryptionKey = call.getString("key");
        engine.enableEncryption(true, config);
        engine.joinChannel(call.getString("token"), call.getString("channel"), null, 0);
        answer("accept", call);
        device.awaitThat("the call running", () -> !heard.isEmpty());

        // the program asks for the overlay permission first; the user grants it in the settings
        device.tap(R.id.iv_small);
        device.tap("Go to settings");
        device.allowDrawingOverApps();
        device.tap(R.id.iv_small);
        device.awaitScreen(ChatSingleActivity.class);
        assertTrue(FloatWindowUtil.getInstance().isShow());
        // No finish signal has been sent, so the call is still running while the window floats.
        assertNull(signal("finish"));

        // a tap on the floating window brings the call screen back, the call still on
        device.awaitThat("the floating window shown", () -> FloatWindow.get("FloatWindowUtil") != null);
        // The floating window is registered under the tag "FloatWindowUtil". Clicking its view
        // brings the call screen back.
        FloatWindow.get("FloatWindowUtil").getView().performClick();
        device.awaitScreen(AgoraActivity.class);
        assertFalse(FloatWindowUtil.getInstance().isShow());
        assertNull(signal("finish"));
        engine.leaveChannel();
    }

    /**
     * The friend's client makes a group of this name, of the device's account, itself and the
     * others named, and writes in it; returns the group's id.
     */
    private String friendWritesInAGroup(String name, String text, String... others) throws Exception {
        // Builds the members of the JSON array. With others "a" and "b" it becomes "me","a","b",
        // each quoted.
        StringBuilder members = new StringBuilder("\"" + me + "\"");
        for (String other : others) {
            members.append(",\"").append(other).append('"');
        }
        GroupIQ create = new GroupIQ();
        create.setType(IQ.Type.set);
        create.setQueryType("create_group_v2");
        create.setJsonContent("{\"group_name\":\"" + name + "\",\"members\":[" + members + "]}");
        String gid = JSON.parseObject(((GroupIQ) peer.ask(create)).getJsonContent()).getString("gid");
        // The friend's message is built with the program's own helpers, addressed to the group's
        // address gid + "@mc".
        MessageModel model = SendMsgUtils.sendText(friend, gid + "@mc", "0", "1", text);
        // Each message gets a fresh track id.
        model.setTrackId(UUID.randomUUID().toString());
        model.setGroup(gid + "@mc");
        Message message = MsgFactory.modelToMessage(model);
        // The body's child elements are added as extensions so the stanza carries the whole
        // message as the program sends it.
        message.addExtensions(MsgFactory.modelToBody(model).getChildElements());
        message.setTo(gid + "@mc");
        peer.connection.sendStanza(message);
        return gid;
    }

    /**
     * The friend's client makes a group "Callers" of the device's account, itself and the others
     * named, and writes in it; the user opens the group chat from the Chats list, taps Call, picks
     * the friend and starts. The friend is told and joins with its own engine; returns the group's id.
     */
    private String startGroupCallWithTheFriend(String number, List<Integer> heard, String... others) throws Exception {
        String gid = friendWritesInAGroup("Callers", "call us " + number, others);
        // The group shows in Chats under its name once the friend's message has arrived.
        device.tap("Callers");
        device.awaitScreen(ChatGroupActivity.class);
        device.settle();

        device.tap("Call");
        device.awaitScreen(AgoraAddActivity.class);
        // The pick list shows the friend by the local part of its jid.
        device.tap(friend.substring(0, friend.indexOf('@')));
        device.tap("Start");
        device.awaitScreen(AgoraGroupActivity.class);

        // The device's call notice reaches the friend as a message of body type "100" whose XML
        // contains "do_type".
        device.awaitThat("the call told to the friend", () -> peer.received(m -> "100".equals(m.getBodyType())
                && m.toXML().toString().contains("do_type")) != null);
        AgoraGroupSignaExtra join = new AgoraGroupSignaExtra();
        join.gid = gid;
        // The friend joins the call the device started, and the reply gives the channel and token
        // for its engine.
        JSONObject call = JSON.parseObject(((AgoraGroupIQ) peer.ask(new AgoraGroupIQ("join_call", join.toJson()))).getJsonContent());
        // The engine is not kept for leaving. Only the list of heard uids goes back to the caller.
        friendEngine(heard).joinChannel(call.getString("token"), call.getString("channel"), null, 0);
        return gid;
    }

    @Test
    public void aGroupCallStartedFromTheGroupChatConnectsTheMembers() throws Exception {
        start("0309");
        List<Integer> heard = new CopyOnWriteArrayList<>();
        String gid = startGroupCallWithTheFriend("0309", heard);
        device.awaitThat("the device heard in the call", () -> !heard.isEmpty());

        // the small window is asked for; meanwhile the friend leaves, which ends the call
        device.tap(R.id.agora_group_call_small);
        device.awaitThat("the overlay permission asked", () -> device.shows("Go to settings"));
        AgoraGroupSignaExtra stop = new AgoraGroupSignaExtra();
        stop.gid = gid;
        // The friend's stop_call ends the call while the prompt is open. The device must return to
        // the group chat with the prompt gone.
        peer.ask(new AgoraGroupIQ("stop_call", stop.toJson()));
        device.awaitScreen(ChatGroupActivity.class);
        device.settle();
        assertFalse(device.texts().toString(), device.shows("Go to settings"));
    }

    @Test
    public void theCameraTurnedOffInAGroupCallStopsItsVideo() throws Exception {
        start("0313");
        List<Integer> heard = new CopyOnWriteArrayList<>();
        startGroupCallWithTheFriend("0313", heard);
        device.awaitThat("the device heard in the call", () -> !heard.isEmpty());
        // the camera turned on, and a moment later off again
        device.tap(R.id.agora_group_call_video);
        // Records when the camera went on. The wait below lets 1500 ms of wall-clock time pass
        // before it is turned off.
        long on = System.currentTimeMillis();
        device.awaitThat("a moment later", () -> System.currentTimeMillis() - on > 1500);
        // Drops the states reported so far, so only a mute after the second tap can pass the
        // check.
        friendSawVideo.clear();
        device.tap(R.id.agora_group_call_video);
        device.awaitThat("the video stopped at the friend", () -> friendSawVideo.contains("muted"));
    }

    /**
     * The running call, gone to the floating window, goes on while another group's chat is open and
     * shows over its group's chat; hung up, it stays there until it ends.
     */
    @Test
    public void aRunningGroupCallShowsInTheGroupChatUntilItEnds() throws Exception {
        start("0312");
        String third = backend.addAccount("86_13920003123", null, "secret0312");
        backend.addFriends(me, third);
        List<Integer> heard = new CopyOnWriteArrayList<>();
        String gid = startGroupCallWithTheFriend("0312", heard, third);
        device.awaitThat("the device heard in the call", () -> !heard.isEmpty());
        // the friend asks the third in too
        AgoraGroupSignaExtra friendsCall = new AgoraGroupSignaExtra();
        friendsCall.gid = gid;
        friendsCall.members = new ArrayList<>(Arrays.asList(third));
        // The friend invites the third into the call, so the call still has members after the
        // device leaves it.
        peer.ask(new AgoraGroupIQ("invite", friendsCall.toJson()));
        // The permission is granted up front, so the small-window tap shrinks the call at once.
        device.allowDrawingOverApps();
        device.tap(R.id.agora_group_call_small);

        // another group's chat asks for its own call on opening: the minimised one goes on
        device.awaitScreen(ChatGroupActivity.class);
        // A second group is created; back then leaves the Callers chat for the Chats list to open
        // "Others".
        friendWritesInAGroup("Others", "hi 0312");
        device.back();
        device.tap("Others");
        device.awaitScreen(ChatGroupActivity.class);
        device.settle();
        // Opening the other group's chat leaves the minimised call showing.
        assertTrue(AgoraGroupSmallUtil.getInstance().isShow());
        device.back();
        device.tap("Callers");

        ChatGroupActivity chat = device.awaitScreen(ChatGroupActivity.class);
        View strip = chat.findViewById(R.id.new_chat_group_layout);
        RecyclerView avatars = chat.findViewById(R.id.new_chat_group_list);
        // Three avatars over the chat: the device's account, the friend and the third.
        device.awaitThat("the call's three members over the chat", () -> strip.isShown() && avatars.getChildCount() == 3);
        // the strip sits under the title, its avatars beside the more icon
        View more = chat.findViewById(R.id.new_chat_group_more);
        assertEquals(chat.findViewById(R.id.new_chat_title).getBottom(), strip.getTop());
        // The avatars end left of the more icon, and the icon ends at the strip's right edge.
        assertTrue(avatars.getRight() <= more.getLeft() && more.getRight() == strip.getWidth());

        // a tap on the floating window brings the call back, where the user hangs up
        FloatWindow.get("AgoraGroupSmallUtil").getView().performClick();
        device.awaitScreen(AgoraGroupActivity.class);
        device.tap(R.id.agora_group_call_hungup);
        // back in the open chat, the strip shows the others' call, and goes when the friend ends it
        assertSame(chat, device.awaitScreen(ChatGroupActivity.class));
        // After the device hangs up, the strip shows the two members still in the call.
        device.awaitThat("the call without the user", () -> strip.isShown() && avatars.getChildCount() == 2);
        // friendsCall carries the group's id, so the friend's stop_call ends the whole call.
        peer.ask(new AgoraGroupIQ("stop_call", friendsCall.toJson()));
        device.awaitThat("the call gone from the chat", () -> !strip.isShown());
    }

    @Test
    public void aMemberIsInvitedIntoARunningGroupCall() throws Exception {
        start("0310");
        String third = backend.addAccount("86_13920003103", null, "secret0310");
        String fourth = backend.addAccount("86_13920003104", null, "secret0310");
        backend.addFriends(me, third);
        backend.addFriends(me, fourth);
        // The third is online as a Peer so it can receive the invitation message.
        // Try-with-resources closes it at the end.
        try (Peer other = new Peer(third, "86_13920003103", "secret0310")) {
            List<Integer> heard = new CopyOnWriteArrayList<>();
            String gid = startGroupCallWithTheFriend("0310", heard, third, fourth);
            device.awaitThat("the device heard in the call", () -> !heard.isEmpty());

            device.tap(R.id.agora_group_call_add);
            device.awaitScreen(AgoraAddActivity.class);
            device.tap(third.substring(0, third.indexOf('@')));
            device.tap("Start");
            device.awaitScreen(AgoraGroupActivity.class);
            // The invitation reaches the third member as a message of body type "1100".
            device.awaitThat("the invitation at the third member", () -> other.received(m -> "1100".equals(m.getBodyType())) != null);
            device.awaitThat("the third waiting in the inviter's grid", () -> waitsToAnswer(third));

            // the friend asks the fourth in: the device's grid shows it waiting to answer
            AgoraGroupSignaExtra invite = new AgoraGroupSignaExtra();
            invite.gid = gid;
            invite.members = new ArrayList<>(Arrays.asList(fourth));
            // The friend invites the fourth from its own client, and the device's grid must show
            // it too.
            peer.ask(new AgoraGroupIQ("invite", invite.toJson()));
            device.awaitThat("the fourth waiting in the grid", () -> waitsToAnswer(fourth));
        }
    }

    /** A row of the device's call grid shows the account waiting to answer. */
    private boolean waitsToAnswer(String jid) {
        String name = jid.substring(0, jid.indexOf('@'));
        // Checks the first four rows of the call grid. A match needs the name and "Waiting to
        // answer" in the same row.
        return IntStream.range(0, 4).anyMatch(row -> device.rowShows(R.id.agora_group_call_list, row, name)
                && device.rowShows(R.id.agora_group_call_list, row, "Waiting to answer"));
    }

    @Test
    public void aCallToADeletedAccountEndsWithANotice() throws Exception {
        openChat("0311");
        // the friend deletes its account, as the program's unregister does
        ModifyPassword unregister = new ModifyPassword("{\"password\":\"secret0311\"}");
        unregister.setQueryType("unregister");
        unregister.setType(IQ.Type.set);
        assertEquals(IQ.Type.result, peer.ask(unregister).getType());

        device.tap("Call");
        device.tap("Voice call");
        device.awaitScreen(AgoraActivity.class);
        // Calling the deleted account shows the connection-failed notice instead of ringing.
        device.awaitThat("the notice", () -> device.shows(app.getString(R.string.server_connection_failed_and_try_again_later)));
        // Confirming the notice returns to the chat.
        device.tap("Confirm");
        device.awaitScreen(ChatSingleActivity.class);
    }
}
