package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.ui.chat.SelectRecentFriendActivity;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.awt.image.BufferedImage;
import com.alibaba.fastjson.JSON;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.data.ItemMsgContentData;
import com.valdator.mchatmessenger.data.MsgAudioData;
import com.valdator.mchatmessenger.ui.adapter.Msg2Adapter;
import com.valdator.mchatmessenger.model.utils.SendMsgUtils;
import com.valdator.mchatmessenger.util.ImageSaveUtils;
import com.valdator.mchatmessenger.util.PathNewUtils;
import com.valdator.mchatmessenger.xmpp.factory.MsgFactory;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The jobs of the one-to-one chat screen, opened from the Chats list after the program's start
 * logged in, with a friend on another client.
 */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatScreenJobTest {

    private Backend backend;
    private String me;
    private String friend;
    private Peer peer;
    private Device device;

    /** Logs in from the start; the friend writes first, and the user opens the chat from the list. */
    private ChatSingleActivity openChat(String number) throws Exception {
        backend = Backend.start();
        me = backend.addAccount("86_139200" + number + "1", null, "secret" + number);
        friend = backend.addAccount("86_139200" + number + "2", null, "secret" + number);
        backend.addFriends(me, friend);
        device = new Device().loggedIn("86_139200" + number + "1", "secret" + number);
        peer = new Peer(friend, "86_139200" + number + "2", "secret" + number);
        device.launch();
        device.tap("Agree");
        device.awaitThat("the token login", () -> backend.isOnline(me));
        peer.sendText(me, "hi " + number);
        device.tap("hi " + number);
        ChatSingleActivity chat = device.awaitScreen(ChatSingleActivity.class);
        device.settle();
        return chat;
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
    public void aConversationOpensFromTheChatsList() throws Exception {
        ChatSingleActivity chat = openChat("0201");
        assertEquals(friend, chat.getIntent().getStringExtra("chatJid"));
        assertTrue(device.shows("hi 0201"));
        device.back();
        device.awaitScreen(MainActivity.class);
        assertEquals(0, NewsSql.query(me, friend, NewsModel.TYPE_SINGLE_MESSAGE).getUnRead());
    }

    @Test
    public void aTypedTextReachesTheFriendAndTheAnswerIsReadInTheOpenChat() throws Exception {
        openChat("0211");
        device.type(R.id.new_chat_edit, "hello from the chat screen");
        device.tap(R.id.new_chat_send);
        device.awaitThat("the message at the friend", () -> peer.receivedText("hello from the chat screen") != null);
        assertEquals(me + "/mobile", peer.receivedText("hello from the chat screen").getFrom());
        assertEquals("", ((EditText) device.screen().findViewById(R.id.new_chat_edit)).getText().toString());

        // the friend's answer shows in the open chat, which tells the friend it was read
        String answer = peer.sendText(me, "hello back").getStanzaId();
        device.awaitThat("the answer in the chat", () -> device.shows("hello back"));
        device.awaitThat("the read receipt at the friend", () -> peer.received(m -> "16".equals(m.getBodyType())
                && m.toXML().toString().contains(">" + answer + "<")) != null);
    }

    @Test
    public void anEmojiFromThePanelReachesTheFriend() throws Exception {
        openChat("0202");
        device.tap(R.id.new_chat_func_face);
        // the panel opens on its second page (the first, 😀 to 😋, lies to its left)
        device.tap("\uD83D\uDE0E");
        EditText field = device.screen().findViewById(R.id.new_chat_edit);
        assertEquals("\uD83D\uDE0E", field.getText().toString());
        device.tap(R.id.new_chat_send);
        device.awaitThat("the emoji at the friend", () -> peer.receivedText("\uD83D\uDE0E") != null);
        device.back();
        device.awaitScreen(MainActivity.class);
    }

    @Test
    public void aPictureFromTheAlbumReachesTheFriendAndOpensFullSize() throws Exception {
        openChat("0203");
        File picture = new File(device.screen().getCacheDir(), "photo0203.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        Device.addToGallery(picture);
        device.tap(R.id.new_chat_func_photo);
        device.tap(R.id.checkbox);
        device.tap(R.id.msg_func_send_photo);
        device.awaitThat("the picture at the friend", () -> peer.received(m -> "4".equals(m.getBodyType())) != null);

        // the panel may stay open after sending: the user closes it with its button
        device.pass(Duration.ofSeconds(1));
        if (device.screen().findViewById(R.id.new_chat_func_container).isShown()) {
            device.tap(R.id.new_chat_func_photo);
        }
        // the sent picture sits at the end of its row, beside the sender's avatar
        View sent = device.screen().findViewById(R.id.item_msg_img);
        assertEquals(((View) sent.getParent()).getWidth(), sent.getRight());
        device.tap(R.id.item_msg_img);
        AlbumActivity viewer = device.awaitScreen(AlbumActivity.class);
        ViewPager pager = viewer.findViewById(R.id.album_pager);
        device.awaitThat("the picture shown", () -> pager.getChildCount() > 0
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        assertTrue(pager.getChildAt(0).getHeight() > 0);
        assertEquals(pager.getWidth(), pager.getChildAt(0).getWidth());
    }

    @Test
    public void aReplyQuotesTheFriendsMessage() throws Exception {
        openChat("0204");
        device.longPress("hi 0204");
        device.tap("Reply");
        device.awaitThat("the quote above the field", () -> device.screen().findViewById(R.id.new_chat_revert).isShown());
        device.type(R.id.new_chat_edit, "yes I am");
        device.tap(R.id.new_chat_send);
        device.awaitThat("the reply at the friend", () -> peer.receivedText("yes I am") != null);
        assertTrue(peer.receivedText("yes I am").toXML().toString().contains("hi 0204"));
        assertFalse(device.screen().findViewById(R.id.new_chat_revert).isShown());
    }

    @Test
    public void aRecalledMessageIsWithdrawnAtTheFriend() throws Exception {
        openChat("0205");
        device.type(R.id.new_chat_edit, "oops");
        device.tap(R.id.new_chat_send);
        device.awaitThat("the message at the friend", () -> peer.receivedText("oops") != null);
        String stanzaId = peer.receivedText("oops").getStanzaId();
        device.awaitThat("the message marked sent", () ->
                MessageSql.queryTrackId(stanzaId).getSendState() == MessageModel.SEND_SUCCESS);
        device.longPress("oops");
        device.tap("Withdraw");
        device.tap("OK");
        device.awaitThat("the recall at the friend", () -> peer.received(m -> "8".equals(m.getBodyType())) != null);
        assertTrue(peer.received(m -> "8".equals(m.getBodyType())).toXML().toString().contains(stanzaId));
        device.awaitThat("the message gone from the chat", () -> !device.shows("oops"));
    }

    @Test
    public void aFileFromThePhoneReachesTheFriendOnce() throws Exception {
        openChat("0206");
        File folder = new File(device.screen().getFilesDir(), PathNewUtils.DirType.APP_DIR.getDir());
        folder.mkdirs();
        Files.write(new File(folder, "notes0206.txt").toPath(), "the notes".getBytes(StandardCharsets.UTF_8));
        device.tap(R.id.new_chat_func_file);
        device.awaitScreen(FileListActivity.class);
        device.tap("notes0206.txt");
        device.tap(R.id.file_list_send);
        device.awaitScreen(ChatSingleActivity.class);
        device.awaitThat("the file at the friend", () -> peer.received(m -> "5".equals(m.getBodyType())) != null);
        String stanzaId = peer.received(m -> "5".equals(m.getBodyType())).getStanzaId();
        long sentAt = System.currentTimeMillis();
        device.awaitThat("the file marked sent", () ->
                MessageSql.queryTrackId(stanzaId).getSendState() == MessageModel.SEND_SUCCESS);

        // a later message does not bring the file again
        device.type(R.id.new_chat_edit, "did you get it");
        device.tap(R.id.new_chat_send);
        device.awaitThat("the later message at the friend", () -> peer.receivedText("did you get it") != null);
        // a message not acknowledged goes out again after 10 s of the phone's clock
        device.awaitThat("11 s after the file", () -> System.currentTimeMillis() > sentAt + 11000);
        assertEquals(1, peer.count(m -> stanzaId.equals(m.getStanzaId())));
    }

    @Test
    public void aReceivedFileDownloadsAndOpens() throws Exception {
        openChat("0212");
        File notes = Files.createTempDirectory("friend").resolve("notes0212.txt").toFile();
        Files.write(notes.toPath(), "the friend's notes".getBytes(StandardCharsets.UTF_8));
        String stanzaId = peer.sendFile(me, notes).getStanzaId();
        device.tap("notes0212.txt");
        device.awaitScreen(DownFileActivity.class);
        device.tap("Download");
        device.tap("Open");
        device.awaitThat("the file opened in another app", () -> device.openedElsewhere() != null);
        assertEquals("text/plain", device.openedElsewhere().getType());
        // the other app reads the file through the address handed to it
        try (InputStream in = device.screen().getContentResolver().openInputStream(device.openedElsewhere().getData())) {
            assertEquals("the friend's notes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        File saved = new File(MessageSql.queryTrackId(stanzaId).getSavePath());
        assertEquals("the friend's notes", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aReceivedLocationShowsAndOpensOnTheMap() throws Exception {
        openChat("0207");
        // the friend's client sends a location as the program's chat builds it
        AddressBean place = new AddressBean("Central Station", "1 Station Road", 51.5, -0.12, 0);
        MessageModel model = SendMsgUtils.sendText(friend, me, "3", "0", JSON.toJSONString(place));
        model.setTrackId(UUID.randomUUID().toString());
        Message message = MsgFactory.modelToMessage(model);
        message.addExtensions(MsgFactory.modelToBody(model).getChildElements());
        message.setTo(me);
        peer.connection.sendStanza(message);
        device.awaitThat("the place in the chat", () -> device.shows("At 1 Station RoadCentral Station"));
        device.tap(R.id.item_msg_location_container);
        device.awaitScreen(GoogleMapRecActivity.class);
    }

    @Test
    public void aContactCardReachesTheFriend() throws Exception {
        openChat("0208");
        String name = friend.substring(0, friend.indexOf('@'));
        device.tap(R.id.new_chat_func_more);
        device.tap("Contact card");
        device.awaitScreen(SelectRecentFriendActivity.class);
        device.tap(name);
        device.tap(R.id.tv_send);
        device.awaitScreen(ChatSingleActivity.class);
        device.awaitThat("the card at the friend", () -> peer.received(m -> "24".equals(m.getBodyType())) != null);
        assertTrue(peer.received(m -> "24".equals(m.getBodyType())).toXML().toString().contains(name));
    }

    @Test
    public void aVoiceMessageReachesTheFriendAndPlays() throws Exception {
        ChatSingleActivity chat = openChat("0209");
        // the phone records the voice (no recorder on the JVM): the chat takes the recorded file
        File voice = Device.recordVoice(new File(chat.getCacheDir(), "voice0209.amr"));
        chat.getChatMsgVm().sendAudio(voice.getAbsolutePath(), 2);
        device.awaitThat("the voice at the friend", () -> peer.received(m -> "1".equals(m.getBodyType())) != null);

        device.tap(R.id.msg_audio_play);
        Msg2Adapter messages = (Msg2Adapter) ((RecyclerView) chat.findViewById(R.id.new_chat_list)).getAdapter();
        device.awaitThat("the voice playing", () -> messages.getData().stream()
                .anyMatch(item -> item instanceof ItemMsgContentData
                        && ((ItemMsgContentData) item).getContent() instanceof MsgAudioData
                        && ((MsgAudioData) ((ItemMsgContentData) item).getContent()).getPlaying()));
    }

    @Test
    public void aVideoFromTheCameraReachesTheFriendAndPlays() throws Exception {
        ChatSingleActivity chat = openChat("0210");
        // the phone's camera records a video with its cover picture (no encoder on the JVM): the
        // chat takes both files, as its camera result hands them on
        File cover = new File(chat.getCacheDir(), "cover0210.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", cover);
        File video = new File(chat.getCacheDir(), "clip0210.mp4");
        Files.write(video.toPath(), "recorded video".getBytes(StandardCharsets.UTF_8));
        ImgModel picture = ImageSaveUtils.saveCameraImage(cover.getAbsolutePath());
        chat.getChatMsgVm().sendVideo(video.getAbsolutePath(), video.getName(), 3, String.valueOf(video.length()),
                picture.getThumbnail(), picture.getOriginal(), picture.getThuWidth(), picture.getThuHeight());
        device.awaitThat("the video at the friend", () -> peer.received(m -> "2".equals(m.getBodyType())) != null);

        device.awaitThat("the video in the chat", () -> device.screen().findViewById(R.id.item_msg_video_img) != null
                && device.screen().findViewById(R.id.item_msg_video_img).isShown());

        // it plays full screen: Back ends the playing, a second Back returns to the chat
        device.tap(R.id.item_msg_video_img);
        device.awaitScreen(PlayVideoActivity.class);
        device.back();
        device.back();
        device.awaitScreen(ChatSingleActivity.class);
    }

    @Test
    public void aPlacePickedInTheSearchReachesTheFriendAsShown() throws Exception {
        openChat("0213");
        device.tap(R.id.new_chat_func_more);
        device.tap("Location");
        GoogleMapApiSendActivity map = device.awaitScreen(GoogleMapApiSendActivity.class);
        // the place the search box picks (the JVM's geocoder cannot look names up for the stand-in search)
        map.onPlaceSelected(new Place(Arrays.asList(Place.Field.values()), "Central Station", "1 Station Road", new LatLng(51.5, -0.12)));
        device.tap("Send");
        device.awaitThat("the place at the friend", () -> peer.received(m -> "3".equals(m.getBodyType())) != null);
        String sent = peer.received(m -> "3".equals(m.getBodyType())).toXML().toString();
        assertTrue(sent.contains("Central Station") && sent.contains("1 Station Road"));
    }
}
