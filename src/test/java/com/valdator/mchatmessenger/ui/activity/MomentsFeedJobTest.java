package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.CommitCommentBean;
import com.valdator.mchatmessenger.bean.ObtainTokenBean;
import com.valdator.mchatmessenger.bean.PublishMomentBean;
import com.valdator.mchatmessenger.bean.ThumbMomentBean;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.CommentModel;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.model.MomentModel;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.iq.OfflineTokenIQ;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.jivesoftware.extend.packet.Push;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The moments feed, opened from the Discover tab. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MomentsFeedJobTest {

    @Test
    public void aPickedCoverPhotoIsUploadedAndShownOnTheFeedAndMyMoments() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13923000001", null, "secret2301");
        Device device = new Device().loggedIn("86_13923000001", "secret2301");
        // Writes a real 64 by 48 JPEG into the app cache, so the picker has a file it can list and
        // upload.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Makes the file appear in the photo picker under its name, which the tap below uses.
        Device.addToGallery(photo);
        device.launch();
        device.tap("Agree");
        device.tap(R.id.main_tab_finder);
        device.tap("Moments");
        device.awaitScreen(MomentsActivity.class);
        device.tap(R.id.layout_moment_background);
        device.tap("Change cover photo");
        device.awaitScreen(TakePhotoPickerActivity.class);
        device.tap("cover.jpg");
        // The label counts picked photos over the allowed number; a cover takes one photo, so it
        // reads 1/1.
        device.tap("Done(1/1)");
        MomentsActivity feed = device.awaitScreen(MomentsActivity.class);

        // The upload is asynchronous, so the test waits until the backend records a cover, which
        // must be an http URL.
        device.awaitThat("the cover stored", () -> backend.momentCover(me) != null);
        String cover = backend.momentCover(me);
        assertTrue(cover, cover.startsWith("http"));
        View shown = feed.findViewById(R.id.layout_moment_background);
        // The background view's tag under item_user_head_id holds the URL it was loaded from, so
        // matching it to the stored cover shows the uploaded image is displayed.
        device.awaitThat("the cover shown", () -> cover.equals(shown.getTag(R.id.item_user_head_id)));

        // Tapping the user's own head opens their moments page, which must show the same cover.
        device.tap(R.id.layout_moment_head);
        UserMomentsActivity mine = device.awaitScreen(UserMomentsActivity.class);
        View myCover = mine.findViewById(R.id.layout_moment_background);
        device.awaitThat("the cover on my moments page", () -> cover.equals(myCover.getTag(R.id.item_user_head_id)));
    }

    @Test
    public void aLikeOnAFriendsMomentIsStoredAndShownAndTakenBack() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13923000011", null, "secret2311");
        String friend = backend.addAccount("86_13923000012", "ann2312", "secret2312");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13923000011", "secret2311");
        try (Peer ann = new Peer(friend, "86_13923000012", "secret2312")) {
            // Moment requests need the friend's zone token, which is taken from the friend's own
            // client.
            String token = zoneToken(ann);
            MomentModel moment = publish(token, friend, "the pier at dawn");
            // The feed opens after the moment is published, so its first load already contains the
            // moment.
            openFeed(device);
            device.awaitThat("the friend's moment", () -> device.shows("the pier at dawn"));

            device.tap(R.id.moments_thumb);
            // The like list under the moment; its text names the likers.
            TextView likes = device.screen().findViewById(R.id.moments_thumb_list);
            // Waits until the list is visible and shows the expected liker name.
            device.awaitThat("my like shown", () -> likes.isShown() && "0011".equals(likes.getText().toString()));
            assertEquals(1, seen(token, friend, moment.getId()).getThumblist().size());
            // The server stores the liker as the part of the JID before '@'; for example,
            // name@domain is stored as name.
            assertEquals(me.substring(0, me.indexOf('@')), seen(token, friend, moment.getId()).getThumblist().get(0).getUser_id());

            Thread.sleep(1000); // the user pauses: the program times taps on a like by the wall clock
            device.tap(R.id.moments_thumb);
            // Taking the like back either hides the list or leaves it empty, so both outcomes are
            // accepted.
            device.awaitThat("the like taken back", () -> !likes.isShown() || likes.getText().length() == 0);
            assertTrue(seen(token, friend, moment.getId()).getThumblist().isEmpty());
        }
    }

    @Test
    public void aCommentAndAReplyAreStoredAndShownAndMyCommentIsDeleted() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13923000021", null, "secret2321");
        String friend = backend.addAccount("86_13923000022", "ann2322", "secret2322");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13923000021", "secret2321");
        try (Peer ann = new Peer(friend, "86_13923000022", "secret2322")) {
            String token = zoneToken(ann);
            MomentModel moment = publish(token, friend, "the pier at dawn");
            // The friend's comment is seeded before the feed opens; a null reply target makes it a
            // comment on the moment itself.
            comment(token, friend, moment.getId(), "Where is this pier?", null);
            openFeed(device);
            // Comments show as the author's name, a colon and then the text.
            device.awaitThat("the friend's comment", () -> device.shows("ann2322:Where is this pier?"));

            device.tap("Comment");
            device.tap(R.id.pop_send);
            // An empty comment is refused with this toast before anything is typed.
            assertEquals("Please enter a comment", ShadowToast.getTextOfLatestToast());
            device.type(R.id.pop_input, "Lovely light");
            device.tap(R.id.pop_send);
            device.awaitThat("my comment shown", () -> device.shows("0021:Lovely light"));

            // Tapping someone else's comment starts a reply to its author, and that author is
            // named in the input hint.
            device.tap("ann2322:Where is this pier?");
            device.awaitThat("the reply hint", () -> "Reply to ann2322".equals(device.hintOf(R.id.pop_input)));
            device.type(R.id.pop_input, "By the old mill");
            device.tap(R.id.pop_send);
            // A reply shows as the author, "Reply to" the target, a colon and then the text.
            device.awaitThat("my reply shown", () -> device.shows("0021 Reply to ann2322:By the old mill"));
            // Index 2 is the third comment, after the friend's comment and the user's own, so the
            // server list is read in posting order.
            CommentModel reply = seen(token, friend, moment.getId()).getCommentlist().get(2);
            assertEquals("By the old mill", reply.getContent());
            // The reply target is stored as the friend's id, the part of the JID before '@'.
            assertEquals(friend.substring(0, friend.indexOf('@')), reply.getReply_user_id());

            // Tapping the user's own comment offers Delete instead of starting a reply.
            device.tap("0021:Lovely light");
            device.tap("Delete");
            device.awaitThat("my comment gone", () -> !device.shows("0021:Lovely light"));
            // Only the user's comment is removed; the friend's comment and the reply stay, which
            // leaves two.
            assertEquals(2, seen(token, friend, moment.getId()).getCommentlist().size());
        }
    }

    @Test
    public void aFriendsLikeAndCommentOnMyMomentShowAsNoticesWithTheirName() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13923000031", null, "secret2331");
        String friend = backend.addAccount("86_13923000032", "ann2332", "secret2332");
        backend.addFriends(me, friend);
        // addMoment returns the moment id that the like and the comment refer to.
        String mine = backend.addMoment(me, "the pier at dawn");
        Device device = new Device().loggedIn("86_13923000031", "secret2331");
        device.launch();
        device.tap("Agree");
        // Runs after launch so the notice pushes reach a running program.
        likedAndCommented(friend, "86_13923000032", "secret2332", me, mine);

        device.tap(R.id.main_tab_finder);
        // One like and one comment make two notices, shown as a badge of 2 on Discover.
        device.awaitThat("the Discover badge", () -> device.shows("2"));
        device.tap("Moments");
        device.awaitScreen(MomentsActivity.class);
        device.tap(R.id.moment_notice_container);
        MomentNoticeActivity notices = device.awaitScreen(MomentNoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.moment_notice_list);
        // The rows bind asynchronously, so the test waits until both are attached.
        device.awaitThat("both notices", () -> list.getChildCount() == 2);
        // The comment was sent after the like and is row 0, so the later notice comes first.
        assertEquals("ann2332", text(list.getChildAt(0), R.id.item_moment_notice_name));
        assertEquals("Where is this pier?", text(list.getChildAt(0), R.id.item_moment_notice_content));
        assertEquals("ann2332", text(list.getChildAt(1), R.id.item_moment_notice_name));
        // A like notice shows a fixed symbol where a comment notice shows its text.
        assertEquals("\u2665", text(list.getChildAt(1), R.id.item_moment_notice_content));
    }

    @Test
    public void aNoticeOpensTheMomentsDetailWithTheFriendsLikeAndComment() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13923000041", null, "secret2341");
        String friend = backend.addAccount("86_13923000042", "ann2342", "secret2342");
        backend.addFriends(me, friend);
        String mine = backend.addMoment(me, "the pier at dawn");
        Device device = new Device().loggedIn("86_13923000041", "secret2341");
        device.launch();
        device.tap("Agree");
        likedAndCommented(friend, "86_13923000042", "secret2342", me, mine);
        device.tap(R.id.main_tab_finder);
        device.tap("Moments");
        device.tap(R.id.moment_notice_container);
        device.awaitScreen(MomentNoticeActivity.class);

        // Tapping the comment notice's text opens the moment it belongs to.
        device.tap("Where is this pier?");
        MomentDetailsActivity detail = device.awaitScreen(MomentDetailsActivity.class);
        device.awaitThat("the moment with the friend's comment", () -> device.shows("the pier at dawn")
                && device.shows("ann2342:Where is this pier?"));
        // In the detail screen the like list names the friend who liked the moment.
        assertEquals("ann2342", text(detail.getWindow().getDecorView(), R.id.moments_thumb_list));
    }

    @Test
    public void aMomentWithTextAndAPictureIsPublishedFromTheFeed() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13923000051", null, "secret2351");
        Device device = new Device().loggedIn("86_13923000051", "secret2351");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pier.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Device.addToGallery(photo);
        openFeed(device);

        device.tap("Post a moment");
        device.awaitScreen(TakePhotoPickerActivity.class);
        device.tap("pier.jpg");
        // The picker for a new moment allows up to six pictures, so one pick reads 1/6.
        device.tap("Done(1/6)");
        device.awaitScreen(PublishMomentActivity.class);
        device.type(R.id.publish_comment_edit, "a walk by the sea");
        device.tap("Post");
        device.awaitScreen(MomentsActivity.class);
        device.awaitThat("the new moment in the feed", () -> device.shows("a walk by the sea"));
        // The server holds exactly one moment for the user, with the typed text.
        assertEquals(List.of("a walk by the sea"), backend.momentTexts(me));
        RecyclerView album = device.screen().findViewById(R.id.moments_album);
        // The moment's album holds the single picked picture.
        assertEquals(1, album.getAdapter().getItemCount());
    }

    @Test
    public void myMomentIsDeletedFromTheFeedAndTheServer() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13923000061", null, "secret2361");
        backend.addMoment(me, "the pier at dawn");
        Device device = new Device().loggedIn("86_13923000061", "secret2361");
        openFeed(device);
        device.awaitThat("my moment", () -> device.shows("the pier at dawn"));

        // The first Delete is on the moment row and the second confirms in the dialog; both are
        // found by the same label.
        device.tap("Delete");
        device.awaitThat("the question", () -> device.shows("Delete this moment?"));
        device.tap("Delete");
        device.awaitThat("my moment gone", () -> !device.shows("the pier at dawn"));
        // The moment is gone from the server as well as from the screen.
        assertTrue(backend.momentTexts(me).isEmpty());
    }

    @Test
    public void aFriendsMomentsPageListsOnlyTheFriendsMoments() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13923000071", null, "secret2371");
        String friend = backend.addAccount("86_13923000072", "ann2372", "secret2372");
        backend.addFriends(me, friend);
        // The moments are added friend, own, friend, so the page must leave out the middle one and
        // list the other two newest first.
        backend.addMoment(friend, "the pier at dawn");
        backend.addMoment(me, "my own walk");
        backend.addMoment(friend, "fog over the bay");
        Device device = new Device().loggedIn("86_13923000071", "secret2371");
        openFeed(device);
        device.awaitThat("the feed", () -> device.shows("fog over the bay"));

        device.tap(R.id.moments_head);
        device.awaitScreen(UserInfoActivity.class);
        device.tap("Moments");
        UserMomentsActivity page = device.awaitScreen(UserMomentsActivity.class);
        RecyclerView list = page.findViewById(R.id.user_moments_list);
        List<String> shown = new ArrayList<>();
        // Rows are read again on every poll because the list binds them asynchronously; children
        // without the content view are skipped.
        device.awaitThat("the friend's two moments", () -> {
            shown.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                View content = list.getChildAt(i).findViewById(R.id.item_user_moment_content);
                if (content != null) {
                    shown.add(((TextView) content).getText().toString());
                }
            }
            return shown.size() == 2;
        });
        // Newest first, and the user's own moment is not among them.
        assertEquals(List.of("fog over the bay", "the pier at dawn"), shown);
    }

    @Test
    public void aFriendsPictureOpensInTheViewer() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13923000081", null, "secret2381");
        String friend = backend.addAccount("86_13923000082", "ann2382", "secret2382");
        backend.addFriends(me, friend);
        Device device = new Device().loggedIn("86_13923000081", "secret2381");
        try (Peer ann = new Peer(friend, "86_13923000082", "secret2382")) {
            // The picture is given as URLs and a thumbnail size and published with a direct
            // request, since publish sends text only.
            ImgModel picture = new ImgModel();
            picture.setOriginal("https://files-one.example/riak/pier.jpg");
            picture.setThumbnail("https://files-one.example/riak/pier.jpg");
            picture.setThuWidth(64);
            picture.setThuHeight(48);
            PublishMomentBean moment = new PublishMomentBean();
            moment.setDo_type("publish");
            moment.setUser_id(friend.substring(0, friend.indexOf('@')));
            moment.setContent("the pier at dawn");
            moment.setUrl(List.of(picture));
            // execute sends the request synchronously, so the moment is on the server before the
            // Peer closes.
            RetrofitConfig.momentReq().publishMoment(zoneToken(ann), moment).execute();
        }
        openFeed(device);
        device.awaitThat("the friend's moment", () -> device.shows("the pier at dawn"));

        device.tap(R.id.item_moment_album_img);
        MomentAlbumPageActivity viewer = device.awaitScreen(MomentAlbumPageActivity.class);
        ViewPager pages = viewer.findViewById(R.id.moment_album_page);
        // One page, opened on the first picture.
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(0, pages.getCurrentItem());
        device.back();
        device.awaitScreen(MomentsActivity.class);
    }

    @Test
    public void theFeedLoadsTheNextPageAtItsEnd() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13923000091", null, "secret2391");
        String friend = backend.addAccount("86_13923000092", "ann2392", "secret2392");
        backend.addFriends(me, friend);
        // Twenty-two moments by the friend; the newest one has the highest number.
        for (int i = 1; i <= 22; i++) {
            backend.addMoment(friend, "moment " + i);
        }
        Device device = new Device().loggedIn("86_13923000091", "secret2391");
        openFeed(device);
        device.awaitThat("the first page", () -> device.shows("moment 22"));
        device.scrollToEnd(R.id.activity_moments_list);
        device.awaitThat("the first page's end", () -> device.shows("moment 3"));
        // The first page runs from moment 22 down to moment 3, which is 20 moments, so moment 2
        // and moment 1 are not loaded yet.
        assertFalse(device.shows("moment 2"));

        // A drag and a one-second pause come before scrolling to the end again, and the remaining
        // moments load as the next page.
        device.drag(R.id.activity_moments_list, true);
        device.pass(java.time.Duration.ofSeconds(1));
        device.scrollToEnd(R.id.activity_moments_list);
        device.awaitThat("the next page", () -> device.shows("moment 1"));
    }

    /** The friend likes and comments on the moment from its own client, which tells the author. */
    private static void likedAndCommented(String friend, String phone, String password, String author, String momentId)
            throws Exception {
        try (Peer peer = new Peer(friend, phone, password)) {
            // The like and the comment are each followed by their own notice push, which gives the
            // author two notices.
            String token = zoneToken(peer);
            like(token, friend, momentId);
            notice(peer, author);
            comment(token, friend, momentId, "Where is this pier?", null);
            notice(peer, author);
        }
    }

    private static String text(View row, int id) {
        // Assumes the id names a TextView inside the given row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void like(String token, String jid, String momentId) throws Exception {
        ThumbMomentBean thumb = new ThumbMomentBean();
        thumb.setDo_type("thumb");
        thumb.setPub_id(momentId);
        // The liker is sent as the part of the JID before '@'; the response is not checked.
        thumb.setUser_id(jid.substring(0, jid.indexOf('@')));
        RetrofitConfig.momentReq().thumb(token, thumb).execute();
    }

    /** The notice push another account's client sends to a moment's author after a like or comment. */
    private static void notice(Peer peer, String to) throws Exception {
        Push push = new Push(Push.TYPE_MOMENT);
        push.setQueryType(Push.QUERY_TYPE_NOTICE);
        push.setTo(to);
        // Sent on the peer's XMPP connection and addressed to the author's JID.
        peer.connection.sendStanza(push);
    }

    /**
     * Callers seed moments first, because the feed loads its data when it opens.
     */
    private static void openFeed(Device device) throws Exception {
        device.launch();
        device.tap("Agree");
        device.tap(R.id.main_tab_finder);
        device.tap("Moments");
        device.awaitScreen(MomentsActivity.class);
    }

    /** The moment as another account's client reads it from the server. */
    private static MomentModel seen(String token, String jid, String id) {
        try {
            // Reads the moment with the given id as the jid's client sees it, returning the result
            // from the response body.
            return RetrofitConfig.momentReq().getMoment(token, jid.substring(0, jid.indexOf('@')), id).execute().body().getResult();
        } catch (java.io.IOException e) {
            // The checked IOException is wrapped, so callers need not declare it.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The friend zone token of another account's client. */
    private static String zoneToken(Peer peer) throws Exception {
        // Asks for a token of the friends-circle type; the answer carries it as JSON, which is
        // parsed into the token.
        OfflineTokenIQ answer = (OfflineTokenIQ) peer.ask(new OfflineTokenIQ(OfflineTokenIQ.QUERY_TYPE_FRIENDS_CIRCLE));
        return JSON.parseObject(answer.getJsonContent(), ObtainTokenBean.class).getToken();
    }

    private static MomentModel publish(String token, String jid, String text) throws Exception {
        PublishMomentBean moment = new PublishMomentBean();
        moment.setDo_type("publish");
        moment.setUser_id(jid.substring(0, jid.indexOf('@')));
        moment.setContent(text);
        // Returns the server's copy of the new moment, including its id.
        return RetrofitConfig.momentReq().publishMoment(token, moment).execute().body().getResult();
    }

    private static void comment(String token, String jid, String momentId, String text, String replyTo) throws Exception {
        CommitCommentBean comment = new CommitCommentBean();
        comment.setDo_type("comment");
        comment.setPub_id(momentId);
        comment.setUser_id(jid.substring(0, jid.indexOf('@')));
        comment.setContent(text);
        // A null replyTo makes this a comment on the moment, not a reply to another user.
        comment.setReply_user_id(replyTo);
        RetrofitConfig.momentReq().commitComment(token, comment).execute();
    }
}
