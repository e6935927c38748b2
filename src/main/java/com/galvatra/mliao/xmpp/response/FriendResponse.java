/*
 * Result of a friend request that also carries the friend's JID. Every constructor passes its
 * other arguments to the base class and then stores friendJid, which setFriendJid can overwrite
 * afterwards.
 */
package com.galvatra.mliao.xmpp.response;

public class FriendResponse extends BaseResponse {
    private String friendJid;

    public FriendResponse(String iqId, String friendJid) {
        super(iqId);
        this.friendJid = friendJid;
    }

    public FriendResponse(String iqId, boolean isSuccess, String friendJid) {
        super(iqId, isSuccess);
        this.friendJid = friendJid;
    }

    public FriendResponse(String type, String uuid, boolean isSuccess, String friendJid) {
        super(type, uuid, isSuccess);
        this.friendJid = friendJid;
    }

    public String getFriendJid() {
        return friendJid;
    }

    public void setFriendJid(String friendJid) {
        this.friendJid = friendJid;
    }
}
