package com.galvatra.mliao.event;

/*
 * <p><b>
 * 功能描述: 消息界面置顶事件<p>
 */
public class NewsTopEvent {
}
