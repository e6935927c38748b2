package com.valdator.mchatmessenger.data;

/**
 * Minimal list-item contract: a type code and a display name.
 */
public interface ItemData {
    int getItemType();
    String getItemName();
}
