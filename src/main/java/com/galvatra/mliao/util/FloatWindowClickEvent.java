/*
 * Empty event type with no fields; an instance carries nothing beyond its type.
 */
package com.galvatra.mliao.util;

//浮动栏点击事件
public class FloatWindowClickEvent {
    public FloatWindowClickEvent() {
    }
}
