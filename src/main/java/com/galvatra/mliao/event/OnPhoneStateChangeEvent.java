package com.galvatra.mliao.event;

/**
 * <p><b>
 * 功能描述:系统电话状态通知事件<p>
 */
public class OnPhoneStateChangeEvent {
}
