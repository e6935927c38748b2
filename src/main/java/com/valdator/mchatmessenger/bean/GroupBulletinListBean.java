/*
 * Carries a result string and two GroupBulletinBean lists under separate public fields.
 */
package com.valdator.mchatmessenger.bean;

import java.util.List;

public class GroupBulletinListBean {

    public String result;
    public List<GroupBulletinBean> get_announcement_info;
    public List<GroupBulletinBean> get_announcement_lists;

}
