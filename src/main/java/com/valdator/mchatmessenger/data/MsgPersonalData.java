/*
 * Contact card content for a message; jid is fixed, while the name, user id, head URL and colour
 * stay public and writable.
 */
package com.valdator.mchatmessenger.data;

public class MsgPersonalData extends MsgContentData {

    public final String jid;
    public String headUrl;
    public String name;
    public String userId;
    public String bgColor;
    public MsgPersonalData(String jid, String name, String userId, String headUrl, String bgColor) {
        this.jid = jid;
        this.name = name;
        // ids of deleted accounts carry the "del_" prefix
        if (userId != null && userId.startsWith("del_")) {
            this.userId = "Unregistered";
        } else {
            this.userId = userId;
        }
        this.headUrl = headUrl;
        this.bgColor = bgColor;
    }

}
