package com.galvatra.mliao.event;

/**
 * <p><b>
 * 功能描述：删除私密空间事件<p>
 */
public class DeletePrivacySpaceEvent {
}
