/*
 * Tests NewsSql, which turns saved messages into one conversation row per chat and type and keeps
 * each row's unread count, @ flag, time, pin and privacy flag. Each test starts from ME with
 * friends ANN and BOB in the shared greenDAO session, and with AdvanceFunctionManager's data
 * loaded. enterPrivacyMode saves the right, reloads that data and then picks a mode. The helpers
 * build messages and turn result rows into ordered jid lists, so the assertions check order too.
 */
package com.valdator.mchatmessenger.model.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.DaoSession;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.NewsModel;
import com.valdator.mchatmessenger.ui.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The conversation list rules: unread counts, types, pinning and the privacy space. */
@RunWith(RobolectricTestRunner.class)
public class NewsSqlTest {

    private static final String ME = "me@mc";
    private static final String ANN = "ann@mc";
    private static final String BOB = "bob@mc";
    private static final String GROUP = "team@group.mc";

    private DaoSession session;

    @Before
    public void setUp() {
        session = BaseApp.getDaoSession();
        Variables.getInstance().setJid(ME);
        // Both friends have subscription both. stranger@mc has no friend row, and that is what
        // places its message in the stranger row below.
        session.getFriendModelDao().insert(new FriendModel(ME, ANN, "both"));
        session.getFriendModelDao().insert(new FriendModel(ME, BOB, "both"));
        AdvanceFunctionManager.getInstance().queryAdvanceFunctionData();
    }

    @Test
    public void incomingMessagesCountAsUnreadUntilTheChatIsRead() {
        // Unread counting: the messages at 1000 and 2000 count, the one with msgType 1 does not,
        // and the one saved with true does not either, yet it still moves the row's time to 4000.
        // Unread is 2, and the @ from the second message stays set.
        NewsSql.save(message(ANN, "0", 0, 1000));
        MessageModel at = message(ANN, "0", 0, 2000);
        at.setIsAt(true);
        NewsSql.save(at);
        NewsSql.save(message(ANN, "0", 1, 3000));
        NewsSql.save(message(ANN, "0", 0, 4000), true);

        NewsModel news = NewsSql.query(ME, ANN, NewsModel.TYPE_SINGLE_MESSAGE);
        assertEquals(2, news.getUnRead());
        assertTrue(news.getIsAt());
        assertEquals(4000, news.getTime());
        assertEquals(1, NewsSql.queryAll(ME).size());
        assertEquals(2, NewsSql.queryUnReadCount(ME));

        // Reading the chat clears both the unread count and the @ flag of that row.
        NewsSql.readNews(ME, ANN, NewsModel.TYPE_SINGLE_MESSAGE);

        news = NewsSql.query(ME, ANN, NewsModel.TYPE_SINGLE_MESSAGE);
        assertEquals(0, news.getUnRead());
        assertFalse(news.getIsAt());
        assertEquals(0, NewsSql.queryUnReadCount(ME));
    }

    @Test
    public void anOpenChatCountsTheUnreadOfTheOtherChatsOnly() {
        NewsSql.save(message(ANN, "0", 0, 1000));
        NewsSql.save(message(BOB, "0", 0, 2000));
        NewsSql.save(message(BOB, "0", 0, 3000));

        // With ANN's chat open, only BOB's 2 count; with BOB's open, only ANN's 1.
        assertEquals(2, NewsSql.queryUnReadCount(ME, ANN, NewsModel.TYPE_SINGLE_MESSAGE));
        assertEquals(1, NewsSql.queryUnReadCount(ME, BOB, NewsModel.TYPE_SINGLE_MESSAGE));
    }

    @Test
    public void messagesGoToTheRowOfTheirKindOfChat() {
        // Chat type 1 goes to the group row and a non-friend to the stranger row. ANN gets two
        // rows: a private one for the message marked private and a single one for the plain
        // message. queryAllNormal returns the group, stranger and single rows, three in all, and
        // leaves out the private row.
        NewsSql.save(message(GROUP, "1", 0, 1000));
        NewsSql.save(message("stranger@mc", "0", 0, 2000));
        MessageModel secret = message(ANN, "0", 0, 3000);
        secret.setPrivateMsg(true);
        NewsSql.save(secret);
        NewsSql.save(message(ANN, "0", 0, 4000));

        assertEquals(1, NewsSql.query(ME, GROUP, NewsModel.TYPE_GROUP_MESSAGE).getUnRead());
        assertEquals(1, NewsSql.query(ME, "stranger@mc", NewsModel.TYPE_STRANGER_MESSAGE).getUnRead());
        assertEquals(1, NewsSql.query(ME, ANN, NewsModel.TYPE_PRIVATE_MESSAGE).getUnRead());
        assertEquals(1, NewsSql.query(ME, ANN, NewsModel.TYPE_SINGLE_MESSAGE).getUnRead());
        assertEquals(3, NewsSql.queryAllNormal(ME).size());
        List<NewsModel> secrets = NewsSql.queryAllPrivate(ME);
        assertEquals(1, secrets.size());
        assertEquals(NewsModel.TYPE_PRIVATE_MESSAGE, secrets.get(0).getType());
    }

    @Test
    public void pinnedChatsComeFirstThenTheNewest() {
        NewsSql.save(message(ANN, "0", 0, 1000));
        NewsSql.save(message(BOB, "0", 0, 3000));
        NewsSql.save(message(GROUP, "1", 0, 2000));
        // A top time above zero puts ANN first even though her message is the oldest; the rest
        // follow newest first, BOB at 3000 then the group at 2000. With the pin cleared she drops
        // to the end.
        NewsModel ann = NewsSql.query(ME, ANN, NewsModel.TYPE_SINGLE_MESSAGE);
        ann.setTopTime(5000);
        ann.update();

        assertEquals(chats(ANN, BOB, GROUP), chatsOf(NewsSql.queryAll(ME)));

        ann.setTopTime(0);
        ann.update();
        assertEquals(chats(BOB, GROUP, ANN), chatsOf(NewsSql.queryAll(ME)));
    }

    @Test
    public void camouflageHidesThePrivacyFriendsChatsAndTheirUnread() {
        enterPrivacyMode(0);
        FriendModel ann = friend(ANN);
        ann.setIsSecurity(true);
        session.getFriendModelDao().update(ann);
        NewsSql.save(message(ANN, "0", 0, 1000));
        NewsSql.save(message(ANN, "0", 0, 1500));
        NewsSql.save(message(BOB, "0", 0, 2000));

        // In camouflage mode 0, ANN's row is flagged private and left out of the visible list. Her
        // 2 unread move to the privacy count, so the normal count is only BOB's 1.
        assertEquals(1, NewsSql.query(ME, ANN, NewsModel.TYPE_SINGLE_MESSAGE).getPrivacySessionFlag());
        assertEquals(chats(BOB), chatsOf(NewsSql.queryAllNoPrivacy(ME)));
        assertEquals(1, NewsSql.queryUnReadCount(ME));
        assertEquals(2, NewsSql.queryPrivacyFriendUnReadCount(ME));

        ann.setIsSecurity(false);
        session.getFriendModelDao().update(ann);
        // Unmarking the friend is not enough; the row's flag changes only when
        // updateNewsPrivacyFlag runs after the update. ANN's 2 and BOB's 1 then make 3.
        NewsSql.updateNewsPrivacyFlag();

        assertEquals(0, NewsSql.query(ME, ANN, NewsModel.TYPE_SINGLE_MESSAGE).getPrivacySessionFlag());
        assertEquals(chats(BOB, ANN), chatsOf(NewsSql.queryAllNoPrivacy(ME)));
        assertEquals(3, NewsSql.queryUnReadCount(ME));
    }

    @Test
    public void highCamouflageHidesEveryChatButKeepsTheTips() {
        // The tip rows are added before the chats. After mode 2 is entered, the four visible rows
        // are all tips without a chat jid, and no unread is counted.
        NewsSql.addRegisterUserTip(ME);
        NewsSql.save(message(ANN, "0", 0, 1000));
        NewsSql.save(message(GROUP, "1", 0, 2000));
        enterPrivacyMode(2);

        List<NewsModel> visible = NewsSql.queryAllNoPrivacy(ME);

        assertEquals(4, visible.size());
        for (NewsModel news : visible) {
            assertNull(news.getChatJid());
        }
        assertEquals(0, NewsSql.queryUnReadCount(ME));
    }

    @Test
    public void tipsAreAddedOnceAndClosedByType() {
        NewsSql.addRegisterPhoneTip(ME);
        // A second call adds nothing: there are five rows after both calls. Deleting by
        // TYPE_SET_NAME removes one of them, leaving four.
        NewsSql.addRegisterPhoneTip(ME);
        assertEquals(5, NewsSql.queryAll(ME).size());

        NewsSql.delete(ME, NewsModel.TYPE_SET_NAME);

        assertNull(NewsSql.query(ME, NewsModel.TYPE_SET_NAME));
        assertEquals(4, NewsSql.queryAll(ME).size());
    }

    /**
     * Saves the right first, then has the manager read its data again so that it includes the
     * right, and only then sets the mode.
     */
    private void enterPrivacyMode(int mode) {
        RightSql.save(ME, "1", "1");
        AdvanceFunctionManager.getInstance().queryAdvanceFunctionData();
        AdvanceFunctionManager.getInstance().setAdvanceFunctionMode(mode);
    }

    private FriendModel friend(String jid) {
        return FriendSql.query(ME, jid);
    }

    /**
     * msgType 0 is what the unread test counts as incoming. The chat type is 0 for a single chat
     * and 1 for a group.
     */
    private static MessageModel message(String chatJid, String chatType, int msgType, long time) {
        MessageModel message = new MessageModel();
        message.setUserJid(ME);
        message.setChatJid(chatJid);
        message.setChatType(chatType);
        message.setBodyType("0");
        message.setText("hi");
        message.setMsgType(msgType);
        message.setTime(time);
        return message;
    }

    private static List<String> chats(String... jids) {
        List<String> list = new ArrayList<>();
        for (String jid : jids) {
            list.add(jid);
        }
        return list;
    }

    /**
     * Keeps the rows' order, so comparing with chats(...) checks the order as well as the members.
     */
    private static List<String> chatsOf(List<NewsModel> rows) {
        List<String> list = new ArrayList<>();
        for (NewsModel news : rows) {
            list.add(news.getChatJid());
        }
        return list;
    }
}
