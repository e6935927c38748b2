package com.galvatra.mliao.event;

/*
 * <p><b>
 * 功能描述：删除消息事件<p>
 */
public class DeleteMessageEvent {
}
