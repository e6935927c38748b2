package com.galvatra.mliao.ui.reserve;

import java.util.List;

/**
 * @属性: 转发消息数据layout类
 */
public class ReserveMessageBean {
    /**
     * 消息记录标题
     */
    public String msgTitle;
    /**
     * 消息记录
     */
    public String msgDesc;
    /**
     * 消息语音
     */
    public String msgVoice;
    /**
     * 转发选中人、组信息
     */
    public List<ReserveSelBean> chooseList;
}
