/*
 * Event naming which profile item was set, as one of the four SET_ codes 1 to 4, stored in public
 * setType.
 */
package com.valdator.mchatmessenger.event;

/**
 * 设置成功，修改我的封面
 *
 */
public class MineItemEvent {
    public static final int SET_NICKNAME = 0x0001;
    public static final int SET_HEAD = 0x0002;
    public static final int SET_PWD = 0x0003;
    public static final int SET_MCHATID = 0x0004;

    public int setType;

    public MineItemEvent(int setType) {
        this.setType = setType;
    }
}
