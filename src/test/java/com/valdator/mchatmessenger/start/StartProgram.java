/*
 * Runs the program's start as a plain Java program: main runs the single JUnit test under the
 * custom runner, which launches the program and follows it to the screen it lands on. show then
 * collects that screen's visible windows, orders them bottom to top, prints each one's texts, and
 * renders them into one PNG.
 */
package com.valdator.mchatmessenger.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.valdator.mchatmessenger.xmpp.standin.StandInRunner;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the stand-in servers, launches the program's launcher
 * activity under Robolectric, follows it to the screen the user lands on, prints that screen's
 * visible texts and saves a picture of it as target/start/&lt;screen&gt;.png.
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    public static void main(String[] args) {
        // Running the test class through JUnitCore lets the custom runner and Robolectric set up
        // everything, even when started from main.
        Result result = new JUnitCore().run(StartProgram.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's main thread is not a daemon
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        show(new Device().launch());
    }

    /** Prints the texts of the screen and its dialogs and saves their picture. */
    static void show(Activity screen) throws Exception {
        System.out.println("[start] landed on " + screen.getClass().getSimpleName());
        // the activity's window lies beneath its dialogs (window types order them, as on a device)
        List<View> windows = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.isShown()) {
                windows.add(window);
            }
        }
        // Sorting ascending by window type puts the activity's base window before application
        // dialogs, so later windows print and draw on top; List.sort is stable, so windows of
        // equal type keep the window manager's order.
        windows.sort(Comparator.comparingInt(window -> ((WindowManager.LayoutParams) window.getLayoutParams()).type));
        for (View window : windows) {
            // The activity's own window is recognised by identity with its decor view; every other
            // shown window counts as a dialog.
            System.out.println(window == screen.getWindow().getDecorView() ? "[start] its texts:" : "[start] a dialog over it:");
            printTexts(window);
        }
        // The path is relative to the working directory, so the picture lands under that
        // directory's target/start.
        Path png = Paths.get("target", "start", screen.getClass().getSimpleName() + ".png").toAbsolutePath();
        Files.createDirectories(png.getParent());
        try (OutputStream out = Files.newOutputStream(png)) {
            // Quality 100 is ignored for PNG, which is lossless.
            draw(screen, windows).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture saved: " + png);
    }

    /**
     * Walks the tree depth first, recursing into groups regardless of their visibility, and prints
     * only text views that are shown and have a visible area on screen. Line breaks become spaces
     * so each text stays on one line, and an empty field prints its hint in parentheses.
     */
    private static void printTexts(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        } else if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            TextView text = (TextView) view;
            if (!TextUtils.isEmpty(text.getText())) {
                System.out.println("    " + text.getText().toString().replace('\n', ' '));
            } else if (!TextUtils.isEmpty(text.getHint())) {
                System.out.println("    (" + text.getHint() + ")");
            }
        }
    }

    /** The screen's windows drawn bottom to top, placed by their gravity and dimming what lies below. */
    private static Bitmap draw(Activity screen, List<View> windows) {
        View decor = screen.getWindow().getDecorView();
        // The canvas takes the activity's decor size, so any part of a window that falls outside
        // it is clipped.
        Rect display = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(display.width(), display.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect frame = new Rect();
        for (View window : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The dim is painted over everything drawn so far and before this window itself,
                // so only what lies below darkens; dimAmount 0.6 gives alpha 153.
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            // Places the window inside the display by its gravity, offset by its x and y, into
            // frame.
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), display, params.x, params.y, frame);
            // Save and restore keep each window's translation from piling onto the next one.
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }
}
