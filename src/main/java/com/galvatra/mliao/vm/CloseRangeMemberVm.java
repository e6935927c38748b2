/*
 * Wraps one nearby-group member for HeadVm display, using the photo and a nickname-based drawable,
 * and keeps the jid used for duplicate checks and removal.
 */
package com.galvatra.mliao.vm;

import android.support.annotation.NonNull;

import com.galvatra.mliao.bean.CloseGroupMemberBean;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.util.UserInfoUtils;

public class CloseRangeMemberVm extends HeadVm {
	private String jid;

	public CloseRangeMemberVm(@NonNull CloseGroupMemberBean bean) {
		super(bean.getPhoto(),
				UserInfoUtils.getHeadDrawable(BaseApp.getInstance(), bean.getNickname(), bean.getBg_color()));
		this.jid = bean.getJid();
	}

	public String getJid() {
		return jid;
	}
}
