/*
 * Checks the feedback screen's two uses against a started backend. One is plain feedback sent from
 * the Me tab; the other is a report on a friend sent from that friend's profile. Each test sets
 * the backend and me fields, logs in through start, types the text and submits. It then polls the
 * server's bug reports through received until one with the expected content appears, and checks
 * that the report is filed under the reporter's jid.
 */
package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The feedback screen's jobs: feedback from the Me tab, and a report on a user from the profile. */
@RunWith(StandInRunner.class)
public class UpOpinionJobTest {

    private Backend backend;
    private String me;
    private Device device;

    @After
    public void end() {
        if (device != null) {
            device.quit();
        }
    }

    /**
     * Only logs in and dismisses the agreement dialog, so backend and me must already be set by
     * the test.
     */
    private void start(String phone) throws Exception {
        device = new Device().loggedIn(phone, "secret");
        device.launch();
        device.tap("Agree");
    }

    /** The report the server got with this content, or null. */
    private Map<?, ?> received(String content) {
        // Scans every report and returns the first whose content equals the text exactly, so
        // partial matches don't count.
        for (Object report : backend.bugReports()) {
            if (content.equals(((Map<?, ?>) report).get("content"))) {
                return (Map<?, ?>) report;
            }
        }
        // Null lets awaitThat keep polling until the report arrives.
        return null;
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        backend = Backend.start();
        me = backend.addAccount("86_13918000501", null, "secret");
        start("86_13918000501");
        device.tap("Me");
        // Feedback may sit below the visible part of the Me tab, so it is scrolled into view
        // before the tap.
        device.scrollTo("Feedback");
        device.tap("Feedback");
        device.awaitScreen(UpOpinionActivity.class);
        device.type(R.id.up_opinion_edit, "The chat list loads slowly");
        device.tap("Submit");
        device.awaitThat("the feedback at the server", () -> received("The chat list loads slowly") != null);
        assertEquals(me, received("The chat list loads slowly").get("jid"));
        // After the submit, the feedback screen closes back to the main screen.
        device.awaitScreen(MainActivity.class);
    }

    @Test
    public void reportNamesTheReporterAndTheReportedUser() throws Exception {
        backend = Backend.start();
        me = backend.addAccount("86_13918000511", null, "secret");
        String other = backend.addAccount("86_13918000512", null, "secret");
        backend.addFriends(me, other);
        start("86_13918000511");
        device.tap("Contacts");
        // The account was made with a null name, so Contacts lists the friend by the part of the
        // jid before '@'.
        device.tap(other.substring(0, other.indexOf('@')));
        device.awaitScreen(UserInfoActivity.class);
        device.tap("More");
        device.tap("Report");
        device.awaitScreen(UpOpinionActivity.class);
        assertTrue(device.shows("Report"));
        device.type(R.id.up_opinion_edit, "Sends spam");
        device.tap("Submit");
        // The server content joins the reporter, the word Report and the reported user ahead of
        // the typed text: for jids a@x and b@x it reads "a@x-Report-b@x:Sends spam".
        String content = me + "-Report-" + other + ":Sends spam";
        device.awaitThat("the report at the server", () -> received(content) != null);
        assertEquals(me, received(content).get("jid"));
    }
}
