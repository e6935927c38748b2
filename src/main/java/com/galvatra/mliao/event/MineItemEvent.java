/*
 * Carries which profile setting changed in setType, normally one of the four constants 1 to 4
 * passed to the constructor.
 */
package com.galvatra.mliao.event;

public class MineItemEvent {
    public static final int SET_NICKNAME = 1;
    public static final int SET_HEAD = 2;
    public static final int SET_PWD = 3;
    public static final int SET_MCHATID = 4;

    public int setType;

    public MineItemEvent(int type) {
        this.setType = type;
    }
}
