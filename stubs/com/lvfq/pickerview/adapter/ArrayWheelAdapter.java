/* Stand-in for pickerview (com.lvfq.pickerview): a wheel adapter over a list. */
package com.lvfq.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;
    private final int length;

    /** Shows the first length items of the list. */
    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
        this.length = Math.min(length, items.size());
    }

    public ArrayWheelAdapter(List<T> items) {
        this(items, items.size());
    }

    @Override
    public int getItemsCount() {
        return length;
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < length) {
            return items.get(index);
        }
        return null;
    }
}
