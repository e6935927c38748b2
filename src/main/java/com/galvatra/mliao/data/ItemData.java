/*
 * Contract for list items, which expose an integer type code and a display name.
 */
package com.galvatra.mliao.data;

public interface ItemData {
    int getItemType();

    String getItemName();
}
