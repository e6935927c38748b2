package com.valdator.mchatmessenger.ui.activity;

import backend.Backend;

import com.valdator.mchatmessenger.model.sql.GroupMemberSql;
import com.valdator.mchatmessenger.start.Device;
import com.valdator.mchatmessenger.start.Peer;
import com.valdator.mchatmessenger.xmpp.extension.GroupNoticeExtension;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;

/**
 * Where the group job tests start: from the program's start logged in as the owner of "Hikers",
 * a group with a friend in it ("ann_hiker", online on another client); her message in the group
 * opens its chat from the chat list, and the chat's Settings its chat info. Closing it ends the
 * program (the device's quit) and the friend's client, so the next test of a class starts afresh.
 */
final class GroupOwnerHome implements AutoCloseable {

    final Backend backend;
    final Device device;
    final Peer ann;
    /**
     * The owner's jid as addAccount returned it.
     */
    final String me;
    final String gid;

    /** Logs in with the phone (the friend's is the next number) and opens the group's chat. */
    GroupOwnerHome(String phone) throws Exception {
        this(phone, "ann_hiker");
    }

    /** The same, with the friend under another name. */
    GroupOwnerHome(String phone, String annName) throws Exception {
        backend = Backend.start();
        // The friend's phone is the owner's with its last character raised by one as a char, so a
        // phone ending in "01" gives one ending in "02". A last digit of 9 would become ':' with
        // nothing carried.
        String annPhone = phone.substring(0, phone.length() - 1) + (char) (phone.charAt(phone.length() - 1) + 1);
        // The owner is added with a null name and a password built from the phone, which the
        // device login below repeats.
        me = backend.addAccount(phone, null, "secret-" + phone);
        String annJid = backend.addAccount(annPhone, annName, "secret-" + annPhone);
        backend.addFriends(me, annJid);
        // The group is created with the owner first and the friend as its other member.
        gid = backend.addGroup("Hikers", me, annJid);
        // All backend records exist before the device logs in, so the first sync already sees the
        // group.
        device = new Device().loggedIn(phone, "secret-" + phone);
        device.launch();
        ann = new Peer(annJid, annPhone, "secret-" + annPhone);
        // The launched program is answered with Agree before any other tap.
        device.tap("Agree");
        // The friend's group message puts "Hikers" into the chat list; tapping it without this
        // message would find nothing.
        ann.sendGroupText(gid + "@mc", "hello hikers");
        device.tap("Hikers");
        device.awaitScreen(ChatGroupActivity.class);
        // Waits until both members are stored locally, so tests can count member rows from a known
        // two.
        device.awaitThat("the members", () -> GroupMemberSql.queryMembers(gid).size() == 2);
    }

    /** From the chat, its chat info. */
    GroupOwnerHome openChatInfo() throws InterruptedException {
        device.tap("Settings");
        device.awaitScreen(ChatSettingGroupActivity.class);
        return this;
    }

    /** The content of the first group notice of this do_type the friend received, or null. */
    String noticeAtAnn(String doType) {
        // The predicate looks for the exact quoted pair, so asking for "1" does not match a notice
        // whose do_type is "17", because the closing quote must follow.
        Message message = ann.received(m -> content(m) != null && content(m).contains("\"do_type\":\"" + doType + "\""));
        return message == null ? null : content(message);
    }

    /**
     * Returns the notice text of the first GroupNoticeExtension on the message, or null when the
     * message carries none.
     */
    private static String content(Message message) {
        for (ExtensionElement extension : message.getExtensions()) {
            if (extension instanceof GroupNoticeExtension) {
                return ((GroupNoticeExtension) extension).getGroupNotice();
            }
        }
        return null;
    }

    @Override
    public void close() {
        // The finally block closes the friend's client even when quitting the device throws.
        try {
            device.quit();
        } finally {
            ann.close();
        }
    }
}
