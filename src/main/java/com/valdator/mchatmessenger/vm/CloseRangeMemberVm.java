/*
 * Member item for the close-range group list: hands the photo and a drawable made from nickname
 * and background color to HeadVm, and keeps the JID for matching.
 */
package com.valdator.mchatmessenger.vm;

import com.valdator.mchatmessenger.bean.CloseGroupMemberBean;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.util.UserInfoUtils;

public class CloseRangeMemberVm extends HeadVm {

    private String jid;

    public CloseRangeMemberVm(CloseGroupMemberBean bean) {
        super(bean.getPhoto(), UserInfoUtils.getHeadDrawable(BaseApp.getInstance(),
                bean.getNickname(), bean.getBg_color()));
        jid = bean.getJid();
    }


    public String getJid() {
        return jid;
    }
}
