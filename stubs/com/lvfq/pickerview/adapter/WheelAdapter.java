/* Stand-in for pickerview (com.lvfq.pickerview): the items a WheelView scrolls through. */
package com.lvfq.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
