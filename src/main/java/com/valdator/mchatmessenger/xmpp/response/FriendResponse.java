/*
 * Ties a friend-request response to the friendJid it concerns. Each constructor takes friendJid
 * last and hands type, status and action to the matching parent constructor. The setter can change
 * friendJid later.
 */
package com.valdator.mchatmessenger.xmpp.response;

/**
 * 好友请求返回数据
 */

public class FriendResponse extends BaseResponse {

    private String friendJid;

    public FriendResponse(String type, String friendJid) {
        super(type);
        this.friendJid = friendJid;
    }

    public FriendResponse(String type, boolean status, String friendJid) {
        super(type, status);
        this.friendJid = friendJid;
    }

    public FriendResponse(String type, String action, boolean status, String friendJid) {
        super(type, action, status);
        this.friendJid = friendJid;
    }

    public String getFriendJid() {
        return friendJid;
    }

    public void setFriendJid(String friendJid) {
        this.friendJid = friendJid;
    }
}
