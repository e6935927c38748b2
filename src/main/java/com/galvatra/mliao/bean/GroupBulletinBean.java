/*
 * Serializable group bulletin with public string fields for id, group, author, title, content,
 * insert time, pinned flag and publisher name.
 */
package com.galvatra.mliao.bean;

import java.io.Serializable;

public class GroupBulletinBean implements Serializable {
    public String id;
    public String group_id;
    public String author;
    public String title;
    public String content;
    public String inserted_time;
    public String top;//是否置顶
    public String nickname;//发布者名字
}
