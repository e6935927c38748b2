/*
 * Holds one row of the forward list that cannot change after construction; type is also public, so
 * it can be read without the getter.
 */
package com.valdator.mchatmessenger.data;

/**
 * A row of the forward lists: type 0 is a section title, the other types a chat to forward to
 * (see ItemForwardContentData).
 */
public class ItemForwardData extends BaseData {
    public final byte type;
    private final String name;

    public ItemForwardData(byte type, String name) {
        this.type = type;
        this.name = name;
    }

    public byte getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
