package com.galvatra.mliao.event;

/**
 * <p><b>
 * 功能描述:会话事件<p>
 */
public class ConversationEvent {
}
