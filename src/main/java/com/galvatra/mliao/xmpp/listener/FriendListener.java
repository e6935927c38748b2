/*
 * Reacts to roster changes reported by Smack. For added, updated and deleted entries it logs the
 * addresses and asks XmppManager to refresh each one; presence changes are only logged as Gson
 * JSON. Each callback first gives the PatchProxy hook a chance to handle the call and returns
 * early if it does. No state is kept between calls.
 */
package com.galvatra.mliao.xmpp.listener;

import com.galvatra.bxlib.log.BLog;
import com.galvatra.mliao.xmpp.XmppManager;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.RosterListener;

public class FriendListener implements RosterListener {
    private static final String TAG = "FriendListener";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void entriesAdded(Collection<String> addresses) {
        if (PatchProxy.proxy(new Object[]{addresses}, this, changeQuickRedirect, false, 9020,
                new Class[]{Collection.class}, void.class).isSupported) {
            return;
        }
        BLog.e(TAG, "entriesAdded:" + addresses);
        // Additions, updates and deletions all go through the same refresh, so a deleted entry is
        // refreshed like any other.
        refreshFriend(addresses);
    }

    @Override
    public void entriesUpdated(Collection<String> addresses) {
        if (PatchProxy.proxy(new Object[]{addresses}, this, changeQuickRedirect, false, 9021,
                new Class[]{Collection.class}, void.class).isSupported) {
            return;
        }
        BLog.e(TAG, "entriesUpdated:" + addresses);
        refreshFriend(addresses);
    }

    @Override
    public void entriesDeleted(Collection<String> addresses) {
        if (PatchProxy.proxy(new Object[]{addresses}, this, changeQuickRedirect, false, 9022,
                new Class[]{Collection.class}, void.class).isSupported) {
            return;
        }
        BLog.e(TAG, "entriesDeleted:" + addresses);
        refreshFriend(addresses);
    }

    @Override
    public void presenceChanged(Presence presence) {
        if (PatchProxy.proxy(new Object[]{presence}, this, changeQuickRedirect, false, 9023,
                new Class[]{Presence.class}, void.class).isSupported) {
            return;
        }
        // Presence changes trigger no refresh; a new Gson is built for each event.
        BLog.e(TAG, "presenceChanged:" + new Gson().toJson(presence));
    }

    private void refreshFriend(Collection<String> collection){
        if (PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 9024,
                new Class[]{Collection.class}, void.class).isSupported) {
            return;
        }
        // One refresh per address in the collection's order; an empty collection does nothing.
        for (String str : collection){
            XmppManager.getInstance().refreshFriend(str);
        }
    }
}
