/*
 * Holds one bulletin's fields as public mutable strings, read and written directly, with no
 * accessors.
 */
package com.valdator.mchatmessenger.bean;

import java.io.Serializable;

public class GroupBulletinBean implements Serializable {

    public String id;
    public String inserted_time;
    public String group_id;
    public String jid;
    public String nickname;
    public String author;
    public String title;
    public String content;
    public String top;

}
