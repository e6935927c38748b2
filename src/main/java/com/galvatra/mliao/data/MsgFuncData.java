/*
 * Describes one entry of the function area: its type, one of the byte constants here, plus a
 * normal and a burn-mode icon, all fixed at construction.
 */
package com.galvatra.mliao.data;

/**
 * Description: MsgFuncData
 * 功能区
 *
 */

public class MsgFuncData {
    public static final byte TYPE_IMG = 0;
    public static final byte TYPE_CAMERA = 1;
    public static final byte TYPE_MAP = 2;
    public static final byte TYPE_MARK = 3;
    public static final byte TYPE_EXPRESSION = 4;
    public static final byte TYPE_AUDIO = 5;
    public static final byte TYPE_FILE = 6;
    public static final byte TYPE_PRIVATE_CHAT = 7;
    public static final byte TYPE_CARD = 8;
    /**
     * Compared against the TYPE_ constants, whose values run from 0 to 8 without gaps.
     */
    public final byte type;
    public final int icon;
    public final int iconBurn;

    /**
     * @param type     对应常量
     * @param icon     图标
     * @param iconBurn 阅后即焚特殊图标
     */
    public MsgFuncData(byte type, int icon, int iconBurn) {
        this.type = type;
        this.icon = icon;
        this.iconBurn = iconBurn;
    }
}
