package com.valdator.mchatmessenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.UserInfoBean;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

/** The region job of my profile (Me, My info, Region): country, province and city. */
@RunWith(StandInRunner.class)
public class RegionJobTest {

    private Device device;

    @After
    public void end() {
        if (device != null) {
            device.quit();
        }
    }

    @Test
    public void cityPickedThroughItsProvinceIsShownAndStored() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13918000601", null, "secret");
        device = new Device().loggedIn("86_13918000601", "secret");
        device.launch();
        device.tap("Agree");
        device.tap("Me");
        device.tap("My info");
        device.tap("Region");
        GlobalRegionSelectorActivity picker = device.awaitScreen(GlobalRegionSelectorActivity.class);

        // Confirm before any pick changes nothing
        assertFalse(picker.findViewById(R.id.btConfirm).isEnabled());
        device.tap("Confirm");
        device.pass(Duration.ofSeconds(1));
        assertEquals(picker, device.screen());
        Object unchanged = backend.profileField(me, "city");
        assertTrue(unchanged == null || "".equals(unchanged));

        device.tap("China");
        device.tap("Guangdong");
        device.tap("Shenzhen");
        device.tap("Confirm");
        device.awaitScreen(EditMyInfoActivity.class);
        device.awaitThat("the city in my profile", () -> device.shows("China Guangdong Shenzhen"));
        assertEquals("China Guangdong Shenzhen", backend.profileField(me, "city"));
        assertEquals("China Guangdong Shenzhen", UserSql.queryUser(me).getCity());
    }

    /**
     * A change of my sign, sent as the Me tab sends it, answered while the picker is open and
     * before Confirm: the picker passes the reply by without an error.
     */
    @Test
    public void anotherChangesReplyWhileThePickerIsOpenIsPassedBy() throws Exception {
        Backend backend = Backend.start();
        String me = backend.addAccount("86_13918000621", null, "secret");
        device = new Device().loggedIn("86_13918000621", "secret");
        device.launch();
        device.tap("Agree");
        device.tap("Me");
        device.tap("My info");
        device.tap("Region");
        GlobalRegionSelectorActivity picker = device.awaitScreen(GlobalRegionSelectorActivity.class);

        UserInfoBean sign = new UserInfoBean();
        sign.setSignature("Out hiking");
        XmppManager.getInstance().setUserInfo(sign, "set_information");
        device.awaitThat("the sign at the server", () -> "Out hiking".equals(backend.profileField(me, "signature")));
        device.pass(Duration.ofSeconds(1));
        assertEquals(picker, device.screen());
        assertFalse("the reply failed on the picker", ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("GlobalRegionSelectorActivity")
                && log.msg.contains("NullPointerException")));
    }

    /** The picker made anew (the phone turned) shows the country list once. */
    @Test
    public void pickerMadeAnewShowsTheCountriesOnce() throws Exception {
        Backend backend = Backend.start();
        backend.addAccount("86_13918000611", null, "secret");
        device = new Device().loggedIn("86_13918000611", "secret");
        device.launch();
        device.tap("Agree");
        device.tap("Me");
        device.tap("My info");
        device.tap("Region");
        GlobalRegionSelectorActivity before = device.awaitScreen(GlobalRegionSelectorActivity.class);
        device.awaitThat("the countries", () -> device.shows("China"));
        before.recreate();
        device.awaitThat("the screen made anew", () -> device.screen() != before
                && device.screen() instanceof GlobalRegionSelectorActivity);
        device.pass(Duration.ofSeconds(1));
        assertEquals(1, Collections.frequency(device.texts(), "China"));
    }
}
