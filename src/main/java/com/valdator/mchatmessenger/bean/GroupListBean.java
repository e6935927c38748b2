/*
 * One page of groups plus a next cursor kept as a plain string. This class does not test for the
 * last page, so the check for the end marker is left to whoever reads next.
 */
package com.valdator.mchatmessenger.bean;

import java.util.List;

/**
 * One page of the user's groups; next is the cursor of the following page, or "eof" on the last.
 */
public class GroupListBean {
    private List<GroupBean> group_list;
    private String next;

    public List<GroupBean> getGroup_list() {
        return group_list;
    }

    public void setGroup_list(List<GroupBean> group_list) {
        this.group_list = group_list;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }
}
