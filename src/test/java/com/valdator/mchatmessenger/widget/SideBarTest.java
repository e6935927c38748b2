/*
 * Drives a SideBar with synthetic touches and checks two things: the TextView it was given shows
 * the letter under the finger while touched, and the listener hears each change of letter once.
 * The bar is laid out 270 px tall so each of its 27 letters gets a 10 px slot. One down, three
 * moves and an up then walk through a letter, the same letter again, and the positions past both
 * ends.
 */
package com.valdator.mchatmessenger.widget;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contact lists jump to the letter that the finger is on. */
@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    private static MotionEvent touch(int action, float y) {
        // Arguments are downTime, eventTime, action, x, y and metaState. x = 5 lies inside the 20
        // px width.
        return MotionEvent.obtain(0, 0, action, 5, y, 0);
    }

    @Test
    public void reportsEachNewLetterUnderTheFingerAndHidesTheLetterOnRelease() {
        SideBar bar = new SideBar(RuntimeEnvironment.getApplication());
        // 27 slots of 10px: A at 0-9, C at 20-29, # at 260-269.
        bar.layout(0, 0, 20, 270);
        TextView letter = new TextView(RuntimeEnvironment.getApplication());
        letter.setVisibility(View.GONE);
        bar.setTextView(letter);
        List<String> reported = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(reported::add);

        // y = 25 falls in slot 2, which is C, so the label shows C and becomes visible.
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 25));
        assertEquals("C", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        // y = 27 is still slot 2, so nothing new is reported. y = 500 and y = -40 clamp to # and
        // A.
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 27));
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 500));
        bar.onTouchEvent(touch(MotionEvent.ACTION_MOVE, -40));
        // The up event reports nothing and hides the label again.
        bar.onTouchEvent(touch(MotionEvent.ACTION_UP, -40));

        // The same letter is not reported twice; beyond the ends the first or last letter holds.
        assertEquals(Arrays.asList("C", "#", "A"), reported);
        assertEquals(View.GONE, letter.getVisibility());
    }
}
