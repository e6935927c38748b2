/*
 * HostManager is reached as a singleton, so its state carries from test to test, and setUp resets
 * it before each one. Each IM host entry is host:port, which getImHost and getImPort return split
 * apart. updateRodundIdx moves to the next entry. updateHost saves the list with the current host
 * first under the Hawk key HostList, and setHostList replaces the list.
 */
package com.valdator.mchatmessenger.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.orhanobut.hawk.Hawk;
import com.valdator.mchatmessenger.vo.HostBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The XMPP host comes from the host list setting, the next one is tried on each reconnect, and a
 * new list from the lookup service replaces the old one only when it really differs.
 */
@RunWith(RobolectricTestRunner.class)
public class HostManagerTest {
    private HostManager manager;

    /**
     * Only the IM hosts vary; every bean gets the same two web hosts and one file host.
     */
    private static HostBean bean(String... imHosts) {
        HostBean bean = new HostBean();
        bean.setIm_host(new ArrayList<>(Arrays.asList(imHosts)));
        bean.setIm_web_host(new ArrayList<>(Arrays.asList("https://web-a.example:5281/", "https://web-b.example:5281/")));
        bean.setFile_host(new ArrayList<>(Arrays.asList("https://files.example")));
        return bean;
    }

    @Before
    public void setUp() {
        manager = HostManager.getInstance();
        // A list with other hosts resets the rotation.
        manager.setHostList(bean("reset.example:1"));
        // Because it differs from the list just set, this one restarts at its first entry, even
        // when an earlier test left these same hosts rotated.
        manager.setHostList(bean("a.example:5222", "b.example:5223", "c.example:5224"));
    }

    @Test
    public void picksTheFirstHostAndRotatesOnEachReconnect() {
        assertEquals("a.example", manager.getImHost());
        assertEquals(5222, manager.getImPort());
        assertFalse(manager.isNeedReferesnCDN());

        // Each call moves one entry on and wraps after the last: first, second, third, then first
        // again.
        manager.updateRodundIdx();
        assertEquals("b.example", manager.getImHost());
        assertEquals(5223, manager.getImPort());
        manager.updateRodundIdx();
        assertEquals("c.example", manager.getImHost());
        manager.updateRodundIdx();
        assertEquals("a.example", manager.getImHost());
        // Every host failed once: time to ask the lookup service again.
        assertTrue(manager.isNeedReferesnCDN());

        // The file host gets a slash and riak/ added.
        assertEquals("https://files.example/riak/", manager.getFileHost());
        // With two web hosts, passing the host of one gives back the other's full address.
        assertEquals("https://web-b.example:5281/", manager.getImWebHost("web-a.example"));
        assertEquals("https://web-a.example:5281/", manager.getImWebHost("web-b.example"));
    }

    @Test
    public void theHostThatConnectedMovesToTheFront() {
        manager.updateRodundIdx();
        manager.updateHost();
        assertEquals("b.example", manager.getImHost());
        List<String> saved = Hawk.<HostBean>get("HostList").getIm_host();
        // The connected second entry moves to the front; the others keep their order.
        assertEquals(Arrays.asList("b.example:5223", "a.example:5222", "c.example:5224"), saved);
    }

    @Test
    public void theSameHostsInAnotherOrderKeepTheRotation() {
        manager.updateRodundIdx();
        manager.setHostList(bean("c.example:5224", "a.example:5222", "b.example:5223"));
        // The current host stays the second entry, even though the new list puts it last.
        assertEquals("b.example", manager.getImHost());

        manager.setHostList(bean("a.example:5222", "d.example:5225"));
        // A list that differs restarts at its first entry, and rotation then reaches the new host.
        assertEquals("a.example", manager.getImHost());
        manager.updateRodundIdx();
        assertEquals("d.example", manager.getImHost());
    }
}
