/*
 * Serializable action pairing a query type string with a GroupBean; the two-argument constructor
 * stores its groupType argument as queryType, while the no-argument constructor leaves both null.
 */
package com.galvatra.mliao.xmpp.action;

import com.galvatra.mliao.bean.GroupBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class GroupAction extends BaseAction implements Serializable{
	public static ChangeQuickRedirect changeQuickRedirect;

	private String queryType;
	private GroupBean group;

	public GroupAction(String groupType,GroupBean group){
		this.queryType = groupType;
		this.group = group;
	}

	public GroupAction(){
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public GroupBean getGroup() {
		return group;
	}

	public void setGroup(GroupBean group) {
		this.group = group;
	}
}
