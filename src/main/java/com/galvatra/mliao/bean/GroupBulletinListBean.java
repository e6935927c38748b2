/*
 * Result string plus two bulletin lists: single-entry info and the full list of entries.
 */
package com.galvatra.mliao.bean;

import java.util.List;

public class GroupBulletinListBean {

   public String result;
    public List<GroupBulletinBean> get_announcement_info;//单独一条消息
    public List<GroupBulletinBean> get_announcement_lists;//集合下所有消息
}
