/*
 * A View.OnTouchListener that also reports, for each pointer index, whether that pointer is down
 * and where, and returns a list of touch events.
 */
package com.galvatra.mliao.view;

import android.view.View;

import java.util.List;

public interface TouchHandler extends View.OnTouchListener {
    boolean isTouchDown(int pointer);

    int getTouchX(int pointer);

    int getTouchY(int pointer);

    List<TouchEvent> getTouchEvents();
}
