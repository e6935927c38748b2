/*
 * Display entry for a list of actions: typeName is the shown text and type an int code. No equals
 * or hashCode is defined, so two entries with the same values are still distinct objects.
 */
package com.valdator.mchatmessenger.bean;

/**
 * An entry of a list of actions: its text, the action code the caller switches on and an optional
 * text colour (0 keeps the layout's).
 */
public class ListHandleBean {
    private String typeName;
    private int type;
    private int color;

    /**
     * color is not set here, so it keeps the int default 0.
     */
    public ListHandleBean(String typeName, int type) {
        this.typeName = typeName;
        this.type = type;
    }

    public ListHandleBean(String typeName, int type, int color) {
        this.typeName = typeName;
        this.type = type;
        this.color = color;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
