/*
 * Contract of a registered floating window. Coordinates are layout offsets in pixels, and dismiss
 * is package-private so only FloatWindow.destroy can end a window.
 */
package com.valdator.mchatmessenger.agora.floatWindow;

import android.view.View;

/**
 * A floating window registered with {@link FloatWindow}.
 */
public abstract class IFloatWindow {
    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract View getView();

    public abstract int getX();

    public abstract int getY();

    public abstract void updateX(int x);

    public abstract void updateY(int y);

    abstract void dismiss();
}
