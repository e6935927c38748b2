/*
 * Plain holder for a message's title, voice address, description and the chosen friends and
 * groups.
 */
package com.valdator.mchatmessenger.ui.reserve;

import java.util.List;

public class ReserveMessageBean {

    public String msgTitle;//标题
    public String msgVoice;//语音地址
    public String msgDesc;//语音描述
    public List<ReserveSelBean> chooseList;//选中的通讯录

    public ReserveMessageBean() {
    }

}
