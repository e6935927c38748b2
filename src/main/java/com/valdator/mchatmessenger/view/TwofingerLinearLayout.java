/*
 * A RelativeLayout subclass that changes no layout behaviour; its only method, actionToString,
 * turns a MotionEvent action code into a readable name for logging.
 */
package com.valdator.mchatmessenger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;


/**
 * Relative layout that carries a two-finger flag and a helper for naming MotionEvent action codes
 * in logs.
 */
public class TwofingerLinearLayout extends RelativeLayout {
    public static final String TAG =  TwofingerLinearLayout.class.getSimpleName();

    //是否支持双指
    private boolean twofingerEnabled = true;//默认支持
    public TwofingerLinearLayout(Context context) {
        super(context);

    }

    /**
     * Constructor used when the layout is inflated from XML attributes.
     */
    public TwofingerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public TwofingerLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Exact codes are matched first, so a value with a nonzero pointer index never reaches them;
     * for example 0x0105 falls to the default, index becomes 1, and low byte 5 gives
     * "ACTION_POINTER_DOWN(1)".
     */
    public static String actionToString(int action) {
        switch (action) {
            case 0:
                return "ACTION_DOWN";
            case 1:
                return "ACTION_UP";
            case 2:
                return "ACTION_MOVE";
            case 3:
                return "ACTION_CANCEL";
            case 4:
                return "ACTION_OUTSIDE";
            case 7:
                return "ACTION_HOVER_MOVE";
            case 8:
                return "ACTION_SCROLL";
            case 9:
                return "ACTION_HOVER_ENTER";
            case 10:
                return "ACTION_HOVER_EXIT";
            default:
                // 多指事件: 高 8 位为手指索引
                int index = (action & 0xff00) >> 8;
                // The low byte holds the action itself; 0x0206 yields "ACTION_POINTER_UP(2)",
                // while an unmatched low byte such as in 0x0203 returns "515".
                switch (action & 0xff) {
                    case 5:
                        return "ACTION_POINTER_DOWN(" + index + ")";
                    case 6:
                        return "ACTION_POINTER_UP(" + index + ")";
                    default:
                        // Codes not named above come back as their decimal value.
                        return Integer.toString(action);
                }
        }
    }

}
