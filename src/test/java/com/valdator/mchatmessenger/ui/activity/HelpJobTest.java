package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import backend.Backend;

import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.widget.web.BaseAgentWebActivity;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The help screen's jobs (Me, About): the official site and the agreement pages. */
@RunWith(StandInRunner.class)
public class HelpJobTest {

    /**
     * Set only inside help(), so it stays null when a test fails before the device is made.
     */
    private Device device;

    @After
    public void end() {
        // When no device was made, quitting is skipped, so an early failure is not hidden by a
        // NullPointerException here.
        if (device != null) {
            device.quit();
        }
    }

    /** Logged in, past the agreement dialog, on the help screen. */
    private void help(String phone) throws Exception {
        // The password must match the one loggedIn() saves, or the device's stored login would be
        // refused on launch.
        Backend.start().addAccount(phone, null, "secret");
        device = new Device().loggedIn(phone, "secret");
        device.launch();
        // Dismisses the agreement dialog shown on launch; otherwise the following taps would land
        // on the dialog.
        device.tap("Agree");
        device.tap("Me");
        // About can lie below the visible part of the Me list, so it is scrolled into view before
        // it is tapped.
        device.scrollTo("About");
        device.tap("About");
        device.awaitScreen(HelpActivity.class);
    }

    @Test
    public void officialSiteRowOpensTheSiteInTheBrowser() throws Exception {
        help("86_13918000401");
        device.tap("Official website");
        // The outside intent appears asynchronously, so it is polled for before its action and
        // data are read.
        device.awaitThat("the browser opened", () -> device.openedElsewhere() != null);
        assertEquals(Intent.ACTION_VIEW, device.openedElsewhere().getAction());
        assertEquals("https://official.example", device.openedElsewhere().getDataString());
    }

    @Test
    public void userAgreementRowShowsTheServedPage() throws Exception {
        help("86_13918000411");
        device.tap("User Agreement");
        device.awaitScreen(BaseAgentWebActivity.class);
        // Right after the screen opens, the WebView may not be found yet and its URL may still be
        // null, so the test waits for both.
        device.awaitThat("the page loading", () -> webView(device.screen().getWindow().getDecorView()) != null
                && shadowOf(webView(device.screen().getWindow().getDecorView())).getLastLoadedUrl() != null);
        String url = shadowOf(webView(device.screen().getWindow().getDecorView())).getLastLoadedUrl();
        assertEquals("https://reports.example:13001/protocol/user_agreement.html", url);
        // Fetches the page over the network, so the check covers what the server serves and not
        // only the URL string.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>User Agreement</h1>"));
        }
    }

    /**
     * Depth-first search that returns the view itself when it is a WebView, otherwise the first
     * match among its children in index order, or null when there is none. For example, if a
     * frame's first child holds no WebView and its second child is one, the loop returns null for
     * the first child and the WebView for the second.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
