/*
 * A LinearLayout with the three standard view constructors and no behaviour of its own, so it can
 * be named in layout XML.
 */
package com.valdator.mchatmessenger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout of the privacy-space screen's group section.
 */
public class TestLinearlayout extends LinearLayout {

    public TestLinearlayout(Context context) {
        super(context);
    }

    public TestLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes the default style attribute on, which inflation with a style needs.
     */
    public TestLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
