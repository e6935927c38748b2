/* Stand-in for pickerview (com.lvfq.pickerview): told which item a WheelView settled on. */
package com.lvfq.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
