/*
 * Touch listener that also reports each pointer's down state and coordinates, and hands back a
 * list of TouchEvent objects.
 */
package com.valdator.mchatmessenger.view;

import android.view.View;

import java.util.List;

public interface TouchHandler extends View.OnTouchListener {
    public boolean isTouchDown(int pointer);

    public int getTouchX(int pointer);

    public int getTouchY(int pointer);

    public List<TouchEvent> getTouchEvents();
}
