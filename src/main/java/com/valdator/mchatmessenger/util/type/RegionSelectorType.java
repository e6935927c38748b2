/*
 * Marker annotation for int parameters that take NEXT, SELECT or RESET region actions, with NON as
 * -1.
 */
package com.valdator.mchatmessenger.util.type;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps the marker in bytecode but not readable by reflection at runtime.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface RegionSelectorType {
    /**
     * 选中下一个区域
     */
    int NEXT = 0;
    /**
     * 选中该区域
     */
    int SELECT = 1;
    /**
     * 取消所有区域
     */
    int RESET = 2;

    /**
     * 获取第一个区域时的指显
     */
    int NON = -1;
}
