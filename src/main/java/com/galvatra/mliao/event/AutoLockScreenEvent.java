package com.galvatra.mliao.event;

/**
 * <p><b>
 * 功能描述：自动锁屏事件<p>
 */
public class AutoLockScreenEvent {
}
