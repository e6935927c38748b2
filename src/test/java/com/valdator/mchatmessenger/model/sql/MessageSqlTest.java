/*
 * Tests MessageSql.queryMessages on the app's shared greenDAO session under Robolectric. setUp
 * stores 25 plain messages from ME to ANN, at times 1000 to 25000 with fake 0. One test pages
 * through them; the other adds a fake message and a privacy right and switches
 * AdvanceFunctionManager's mode. The manager is a singleton, so after a right is saved its data is
 * read again before the mode is set.
 */
package com.valdator.mchatmessenger.model.sql;

import static org.junit.Assert.assertEquals;

import com.valdator.mchatmessenger.global.AdvanceFunctionManager;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.DaoSession;
import com.valdator.mchatmessenger.model.FriendModel;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.ui.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Loading a chat's messages page by page, and what camouflage lets through. */
@RunWith(RobolectricTestRunner.class)
public class MessageSqlTest {

    private static final String ME = "me@mc";
    private static final String ANN = "ann@mc";

    private DaoSession session;

    @Before
    public void setUp() {
        session = BaseApp.getDaoSession();
        Variables.getInstance().setJid(ME);
        // Loads the feature data once for every test, before any mode is set.
        AdvanceFunctionManager.getInstance().queryAdvanceFunctionData();
        for (int i = 1; i <= 25; i++) {
            message(i * 1000L, 0).save();
        }
    }

    @Test
    public void pagesRunFromTheNewestMessageBack() {
        // Limit 20, offset 0, newest first: times 25000 down to 6000.
        List<MessageModel> first = MessageSql.queryMessages(ME, ANN, 20, 0, "0");
        // Offset 20 leaves the five oldest, 5000 down to 1000. Querying with a /mobile resource on
        // the chat jid still finds the rows stored under the bare jid.
        List<MessageModel> second = MessageSql.queryMessages(ME, ANN + "/mobile", 20, 20, "0");

        assertEquals(20, first.size());
        assertEquals(25000, first.get(0).getTime());
        assertEquals(6000, first.get(19).getTime());
        assertEquals(5, second.size());
        assertEquals(5000, second.get(0).getTime());
        assertEquals(1000, second.get(4).getTime());
    }

    @Test
    public void camouflageShowsOnlyTheDisguisedMessagesOfAPrivacyFriend() {
        FriendModel ann = new FriendModel(ME, ANN, "both");
        ann.setIsSecurity(true);
        session.getFriendModelDao().insert(ann);
        // The only row stored with fake 1, and newer than all 25 from setUp.
        message(30000L, 1).save();
        RightSql.save(ME, "1", "1");
        AdvanceFunctionManager.getInstance().queryAdvanceFunctionData();
        // In mode 0, with ANN marked as a security friend, only the fake row at 30000 comes back.
        // Mode 1 below returns a full page of 20 of the 26 rows again.
        AdvanceFunctionManager.getInstance().setAdvanceFunctionMode(0);

        List<MessageModel> shown = MessageSql.queryMessages(ME, ANN, 20, 0, "0");

        assertEquals(1, shown.size());
        assertEquals(30000, shown.get(0).getTime());

        AdvanceFunctionManager.getInstance().setAdvanceFunctionMode(1);
        assertEquals(20, MessageSql.queryMessages(ME, ANN, 20, 0, "0").size());
    }

    /**
     * Builds an unsaved text message in ME's single chat with ANN. The fake value marks the
     * disguised rows that the camouflage test expects to see.
     */
    private static MessageModel message(long time, int fake) {
        MessageModel message = new MessageModel();
        message.setUserJid(ME);
        message.setChatJid(ANN);
        message.setChatType("0");
        message.setBodyType("0");
        message.setText("hi " + time);
        message.setTime(time);
        message.setFake(fake);
        return message;
    }
}
