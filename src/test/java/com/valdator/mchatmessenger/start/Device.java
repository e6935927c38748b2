/*
 * Plays the phone for the app under Robolectric. Each user action (tap, type, swipe, back) acts on
 * the shown views and then calls step(), which is the one place the program moves on. step()
 * drains the shadow application's queues of started and stopped services and started activities,
 * opens them or answers permission requests, and closes finished screens. It then publishes the
 * task list, advances the main looper by 100 ms, draws the windows and sleeps briefly. settle,
 * awaitThat and pass loop over step. Views are looked up through windows(), which keeps only the
 * top screen's windows, those stacked on them and system overlays. The gallery and phone book are
 * static, read by static providers, and reset by prepare.
 */
package com.valdator.mchatmessenger.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Picture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.valdator.mchatmessenger.keeper.AccountKeeper;
import com.valdator.mchatmessenger.model.sql.LoginInfoSql;
import com.valdator.mchatmessenger.xmpp.XmppManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device and its user around the program under Robolectric, for the start and the job tests:
 * it opens the manifest's launcher activity, keeps the opened activities in a back stack (launch
 * modes and task flags as the manifest and the intents give them, a finished screen returns its
 * result to the one below), hands started services their intents, lets time pass on the main
 * looper and grants what the program asks. It has what a phone has: a front and a back camera,
 * media info for the sounds the program plays, and a gallery of the pictures a test puts there.
 */
public final class Device {

    /**
     * 600 steps make about 60 s of program time; 30 steps without a change make 3 s.
     */
    private static final Duration STEP = Duration.ofMillis(100);
    /**
     * Static, because the static Gallery provider reads it at query time; prepare clears it before
     * every test.
     */
    private static final List<File> gallery = new ArrayList<>();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One controller per service class: a second start of the same class sends another
     * startCommand to the existing instance instead of building a new one.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * The head is the screen on top, so push and peek act on the top and peekLast is the task's
     * base.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * The intent that opened each screen, kept so that returnResult can match the result request.
     * Entries go when the screen closes through closeFinished or quit.
     */
    private final Map<Activity, Intent> openedBy = new HashMap<>();
    /** Whether the user has left the program for the home screen. */
    private boolean away;
    /**
     * Intents for components outside this package, or with no component at all; they are recorded
     * and never opened.
     */
    private final List<Intent> openedElsewhere = new ArrayList<>();

    /**
     * Building a Device also resets the static state for the whole device, so a test's gallery
     * pictures and contacts must be added after it.
     */
    public Device() {
        prepare();
    }

    /** What a phone has before the program runs; the tests' runner calls it before every test. */
    public static void prepare() {
        newProcess();
        // Every sound reports a duration of 1000 ms and prepares without delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // its shared storage mounted, and free space (16 GiB, half of it free)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 4 << 20, 2 << 20, 2 << 20);
        // Cleared first, so ids 0 and 1 are the only cameras, whatever an earlier test added.
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        gallery.clear();
        // The provider reads the static list on each query, so files added later with addToGallery
        // appear without registering it again.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery());
        // Only the list is emptied here; the contacts provider is registered by addContact.
        phoneBook.clear();
    }

    /**
     * Both cameras report a sensor orientation of 90 degrees; only the facing differs.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** Puts a picture or video file into the device's gallery, newest first. */
    public static void addToGallery(File file) {
        // Inserted at index 0, so the newest file comes first. The Gallery's _ID is the index plus
        // one, so each new file shifts the ids of the older ones by one.
        gallery.add(0, file);
    }

    /** Writes a voice clip to this file, as the phone's recorder does (no recorder on the JVM); returns the file. */
    public static File recordVoice(File file) throws java.io.IOException {
        // getParentFile is null for a bare file name, so the file must have a directory part.
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), "#!AMR\n recorded".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Arranges a saved login, as an earlier run leaves it: past the first-run screens, logged in
     * with the password (which saves the login token) and the profile completed; then the system
     * ended that run. A later {@link #launch()} lands on the main screen, logged in with the token.
     */
    public Device loggedIn(String phone, String password) throws Exception {
        Backend backend = Backend.start();
        String jid = backend.jidOf(phone);
        // Marks the first run as done, so the later launch skips the first-run screens.
        new AccountKeeper().setIsFirstRun(false);
        XmppManager.getInstance().login(phone, password, "0");
        awaitThat("the password login", () -> backend.isOnline(jid));
        awaitThat("the saved token", () -> LoginInfoSql.query() != null && LoginInfoSql.query().getUserToken() != null);
        if (!backend.isProfileCompleted(jid)) {
            // The nickname is the phone number's last four characters: 5550001234 gives 1234. A
            // phone string shorter than four characters makes substring throw.
            XmppManager.getInstance().setCompleteProfile("{\"nickname\":\"" + phone.substring(phone.length() - 4) + "\"}");
            awaitThat("the completed profile", () -> backend.isProfileCompleted(jid));
        }
        // The services are destroyed as at the end of a process. The wait then lasts until the
        // backend no longer sees the account online, so the later launch begins with it logged
        // out.
        stopServices();
        awaitThat("the earlier run to go offline", () -> !backend.isOnline(jid));
        return this;
    }

    /** Opens the launcher activity as the home screen does and follows it until a screen stays. */
    public Activity launch() throws InterruptedException {
        // The same intent the home screen would send; open() handles it like any other start.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher);
        return settle();
    }

    /** The screen on top. */
    public Activity screen() {
        // Null when no screen is open.
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Runs the program until a screen has stayed, neither finishing nor starting another, for three
     * seconds of its time (at most about a minute of program time).
     */
    public Activity settle() throws InterruptedException {
        // still counts the consecutive steps in which the same unfinished screen stays on top, and
        // any change resets it to 0. The loop stops after 30 such steps, which is 3 s, or after
        // 600 steps. In the second case it returns whatever is on top without failing.
        int still = 0;
        for (int i = 0; i < 600 && still < 30; i++) {
            Activity before = screen();
            step();
            still = screen() == before && !before.isFinishing() ? still + 1 : 0;
        }
        return screen();
    }

    /** Runs the program until the condition holds (at most about a minute of program time). */
    public void awaitThat(String what, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each step, so a condition that already holds returns
        // without moving the clock at all.
        for (int i = 0; i < 600; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            step();
        }
        // work on the program's own threads (an upload, the servers) can lag behind its clock on a
        // busy machine: up to half a minute more of real time, the clock standing
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(100);
            // idle() runs only what is already due, without moving the clock, so work posted from
            // other threads still gets delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("never: " + what);
    }

    /** Runs the program until a screen of this type is on top, and returns it. */
    public <T extends Activity> T awaitScreen(Class<T> type) throws InterruptedException {
        // The description is built once, when the wait starts, so it names the screen that was on
        // top then, not at the time of failure.
        awaitThat(type.getSimpleName() + " on top (on top: " + screen() + ")", () -> type.isInstance(screen()));
        return type.cast(screen());
    }

    /** Lets the program run for this much of its time. */
    public void pass(Duration time) throws InterruptedException {
        // Only whole steps are run: 250 ms runs two steps, so 200 ms of program time, and anything
        // under 100 ms runs none.
        for (long i = 0; i < time.toMillis() / STEP.toMillis(); i++) {
            step();
        }
    }

    /** Whether a shown window (the screen on top or a dialog over it) shows this text. */
    public boolean shows(String text) {
        return find(text) != null;
    }

    /** Taps the view that shows this text (the control around it that takes taps). */
    public void tap(String text) throws InterruptedException {
        awaitThat("a view showing \"" + text + "\"", () -> find(text) != null);
        press(find(text), false);
    }

    /** Taps the shown view with this id. */
    public void tap(int id) throws InterruptedException {
        awaitThat("a shown view " + name(id), () -> find(id) != null);
        press(find(id), false);
    }

    /** Holds a finger on the view that shows this text. */
    public void longPress(String text) throws InterruptedException {
        awaitThat("a view showing \"" + text + "\"", () -> find(text) != null);
        press(find(text), true);
    }

    /** Types the text into the shown field with this id, in place of what it held. */
    public void type(int id, String text) throws InterruptedException {
        awaitThat("a shown field " + name(id), () -> find(id) instanceof EditText);
        EditText field = (EditText) find(id);
        // Takes focus first, as a user's tap would; the selection then puts the cursor after the
        // new text.
        field.requestFocus();
        field.setText(text);
        field.setSelection(text.length());
        step();
    }

    /** The system's back key. */
    public void back() throws InterruptedException {
        // Calls onBackPressed directly, with no key event, unlike pressBackKey.
        screen().onBackPressed();
        step();
    }

    /** Ends the program's services, as the system does when it ends the process. */
    public void stopServices() {
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        // Cleared, so a later start builds fresh services instead of reusing destroyed
        // controllers.
        services.clear();
    }

    /**
     * Walks up from the view. If a parent is an AdapterView, the press becomes that list's item
     * click or item long click at the row's position; otherwise the first view that takes this
     * kind of press receives it. A view inside a row that doesn't take taps itself therefore taps
     * the whole row.
     */
    private void press(View view, boolean longPress) throws InterruptedException {
        for (View at = view; at != null; ) {
            ViewParent parent = at.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(at);
                if (longPress) {
                    // A long press on a list row calls the list's item long-click listener
                    // directly; with no listener set, nothing happens.
                    AdapterView.OnItemLongClickListener listener = list.getOnItemLongClickListener();
                    if (listener != null) {
                        listener.onItemLongClick(list, at, position, list.getItemIdAtPosition(position));
                    }
                } else {
                    list.performItemClick(at, position, list.getItemIdAtPosition(position));
                }
                break;
            }
            if (longPress ? at.isLongClickable() : at.isClickable()) {
                if (!at.isEnabled()) {
                    // a disabled control takes the touch and does nothing
                } else if (longPress) {
                    at.performLongClick();
                } else {
                    at.performClick();
                }
                // Stops even when the control is disabled, so a tap on a disabled button never
                // reaches an enabled parent.
                break;
            }
            at = parent instanceof View ? (View) parent : null;
        }
        // One step, so the effects of the click run before the caller looks again.
        step();
    }

    /**
     * The resource entry name, used only in failure messages.
     */
    private String name(int id) {
        return app.getResources().getResourceEntryName(id);
    }

    /**
     * The shown windows the user sees, the top one first: the top screen's own (its dialogs too),
     * the popups over those, and the program's windows over all apps (not a toast); none of the
     * screens beneath.
     */
    private List<View> windows() {
        // tokens starts with the top screen's token. Each window that is accepted adds its own
        // window token, so a popup whose token is a dialog's window also qualifies. This relies on
        // WindowManagerGlobal listing windows in the order they were added, parents before the
        // popups over them. Screens below the top have other tokens and are left out.
        List<View> shown = new ArrayList<>();
        java.util.Set<Object> tokens = new java.util.HashSet<>();
        if (screen() != null) {
            tokens.add(activityToken(screen()));
        }
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (tokens.contains(params.token) || params.type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW
                    && params.type != WindowManager.LayoutParams.TYPE_TOAST) {
                tokens.add(window.getWindowToken());
                if (window.isShown()) {
                    // add(0) reverses the order in which windows were added, so the most recently
                    // added window, the top one, comes first.
                    shown.add(0, window);
                }
            }
        }
        return shown;
    }

    /**
     * Matches a TextView's exact text or any view's content description. Windows are searched top
     * first, so a dialog's text wins over the same text on the screen beneath it.
     */
    private View find(String text) {
        for (View window : windows()) {
            View found = find(window, view -> view instanceof TextView
                    && text.equals(((TextView) view).getText().toString())
                    || text.equals(String.valueOf(view.getContentDescription())));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(int id) {
        for (View window : windows()) {
            View found = find(window, view -> view.getId() == id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A depth-first search in tree order: a view that is hidden, or whose visible rectangle is
     * empty, is skipped together with all its children. A predicate that always returns false
     * therefore visits every visible view, which is how texts and tapPicture collect.
     */
    private static View find(View view, java.util.function.Predicate<View> match) {
        // a view clipped to nothing or outside its window is not seen
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Services go first, so a service started together with a screen is already running when the
     * screen opens. Activity starts are taken only while opensScreens is set. The looper moves
     * only after screens are opened and closed, and drawing afterwards lets scrolls that were
     * posted take effect. The 20 ms of real sleep gives the program's other threads time.
     */
    private void step() throws InterruptedException {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            startService(intent);
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            stopService(intent);
        }
        while (opensScreens && (intent = shadowOf(app).getNextStartedActivity()) != null) {
            // A permission request is answered at once instead of being opened as a screen.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                allow(intent);
            } else {
                open(intent);
            }
        }
        closeFinished();
        showTask();
        shadowOf(Looper.getMainLooper()).idleFor(STEP);
        display();
        Thread.sleep(20);
    }

    /** Destroys the finished screens; the one on top again gets the result and comes back. */
    private void closeFinished() {
        // Walks the stack from the top. peek is read again after each removal, so with C, B, A
        // where C and B are finishing, C's result goes to B, then B is on top and its result goes
        // to A. A then restarts once.
        boolean topGone = false;
        List<ActivityController<? extends Activity>> gone = new ArrayList<>();
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                // the one on top returns its result, and so does each below that finishes then
                boolean onTop = controller == stack.peek();
                it.remove();
                if (onTop) {
                    topGone = true;
                    returnResult(activity);
                }
                // Paused here, but stopped and destroyed only at the end, after the screen below
                // has resumed.
                controller.pause();
                gone.add(controller);
                openedBy.remove(activity);
            }
        }
        if (topGone && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.peek();
            System.out.println("[start] back to " + below.get().getClass().getSimpleName());
            // Restart, then resume, then report it as the top resumed screen: the calls a screen
            // returning to the front gets.
            below.restart().resume().topActivityResumed(true);
        }
        // as on a phone, the finished screens stop only after the one below has come back
        for (ActivityController<? extends Activity> controller : gone) {
            controller.stop().destroy();
            // After destroy, the dialogs and popups the screen left open are removed too, so
            // windows() no longer finds them.
            closeWindowsOf(controller.get());
        }
    }

    /**
     * The new top receives the result code and data the finished screen set. Robolectric's
     * receiveResult throws when that intent isn't among the top screen's requests for a result,
     * which the catch takes as no result to deliver.
     */
    private void returnResult(Activity finished) {
        Intent request = openedBy.get(finished);
        if (request == null || stack.isEmpty()) {
            return;
        }
        try {
            shadowOf(stack.peek().get()).receiveResult(request, shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // it was not started for a result
        }
    }

    /** Draws the shown windows as the display's frames do, which also moves their scrolling views. */
    private void display() {
        // Windows with no width or height are skipped; the recording is thrown away, since only
        // the draw pass counts.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.isShown() && window.getWidth() > 0 && window.getHeight() > 0) {
                Picture frame = new Picture();
                window.draw(frame.beginRecording(window.getWidth(), window.getHeight()));
                frame.endRecording();
            }
        }
    }

    /** The user allows what the system's permission dialog asks, and the system answers the activity. */
    private void allow(Intent request) {
        // Every requested permission is granted. The top screen, taken as the one that asked, gets
        // RESULT_OK with one PERMISSION_GRANTED per name: three names give a results array of
        // three zeros.
        String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("[start] the user allows " + String.join(", ", permissions));
        shadowOf(app).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(screen()).receiveResult(request, Activity.RESULT_OK, answer);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        // Other apps' intents go to openedElsewhere. With FLAG_ACTIVITY_CLEAR_TASK every screen is
        // marked finishing, the search below skips finishing screens, and so a new screen is
        // built; closeFinished at the end then removes the old ones.
        Class<? extends Activity> type = (Class<? extends Activity>) programClass(intent, Activity.class);
        if (type == null) {
            openedElsewhere.add(intent);
            return;
        }
        int flags = intent.getFlags();
        int mode = launchMode(intent.getComponent());
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : stack) {
                controller.get().finish();
            }
        }
        ActivityController<? extends Activity> existing = null;
        // Searches from the top, so existing is the highest unfinished screen of the same class.
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getClass() == type && !controller.get().isFinishing()) {
                existing = controller;
                break;
            }
        }
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        // For example, a singleTop screen already on top is reused, while the same screen lower
        // down gets a new copy. A singleTask or singleInstance screen, or any screen opened with
        // CLEAR_TOP, is brought back from wherever it is, and everything above it goes.
        boolean reuse = existing != null && (mode == ActivityInfo.LAUNCH_SINGLE_TASK
                || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || (singleTop && existing == stack.peek()));
        if (reuse) {
            System.out.println("[start] bringing back " + type.getSimpleName());
            for (ActivityController<? extends Activity> controller : stack) {
                if (controller == existing) {
                    break;
                }
                controller.get().finish();
            }
            // The screen currently on top is paused either way, whether it is the reused one or
            // one above it.
            ActivityController<? extends Activity> top = stack.peek();
            if (top != existing) {
                top.pause();
            } else {
                existing.pause();
            }
            // The screens above are removed from the stack and destroyed here, so closeFinished
            // never sees them and they return no result.
            for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
                ActivityController<? extends Activity> controller = it.next();
                if (controller == existing) {
                    break;
                }
                it.remove();
                controller.stop().destroy();
            }
            // The new intent arrives before the resume. A screen that was under others was
            // stopped, so it is restarted first; the top one was only paused.
            existing.newIntent(intent);
            if (top != existing) {
                existing.restart();
            }
            existing.resume().topActivityResumed(true);
            return;
        }
        System.out.println("[start] opening " + type.getSimpleName());
        // The old top is paused before the new screen is set up, and stopped after it is, unless
        // it was already destroyed by then.
        ActivityController<? extends Activity> previous = stack.peek();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
        if (previous != null) {
            previous.pause();
        }
        stack.push(screen);
        openedBy.put(screen.get(), intent);
        screen.setup();
        if (previous != null && !previous.get().isDestroyed()) {
            previous.stop();
        }
        // Removes screens finished by CLEAR_TASK, or a new screen that finished itself during
        // setup.
        closeFinished();
    }

    private int launchMode(ComponentName component) {
        try {
            return app.getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // A component the package manager doesn't know is treated as the standard mode, so a
            // new copy is always opened.
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        // The service is created once per class; each start then sends startCommand with flags 0
        // and start id 0.
        Class<? extends Service> type = (Class<? extends Service>) programClass(intent, Service.class);
        if (type == null) {
            return;
        }
        ServiceController<? extends Service> service = services.get(type);
        if (service == null) {
            service = Robolectric.buildService(type).create();
            services.put(type, service);
        }
        service.withIntent(intent).startCommand(0, 0);
    }

    private void stopService(Intent intent) {
        // For another app's intent programClass returns null, and removing null finds nothing, so
        // nothing is destroyed.
        ServiceController<? extends Service> service = services.remove(programClass(intent, Service.class));
        if (service != null) {
            service.destroy();
        }
    }

    /** The program's class the intent names, or null for another app's (settings, browser). */
    private Class<?> programClass(Intent intent, Class<?> kind) {
        // Only explicit intents for this package count. An implicit intent, with no component, is
        // treated as another app's and is never opened.
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            return null;
        }
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            // The class also has to be of the requested kind, so an intent naming a service
            // returns null when an activity is asked for.
            return kind.isAssignableFrom(type) ? type : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * The user swipes the program away: its screens close, top first, and its services end, as
     * when the system ends the process. A later test then starts it afresh.
     */
    public void quit() {
        // Pops top first. A screen that is already destroyed is only dropped, not finished or
        // destroyed again.
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.pop();
            if (!controller.get().isDestroyed()) {
                controller.get().finish();
                controller.pause().stop().destroy();
            }
        }
        openedBy.clear();
        stopServices();
    }

    /**
     * The system's running tasks, as a phone tells them to the app: its own task, the screen on top;
     * while the user is away from the program (see {@link #leave()}), the home screen's task first.
     */
    private void showTask() {
        // Three screens with the user away give two tasks: the launcher's first, with one
        // activity, then the program's, with numActivities 3, the stack's head on top and its last
        // screen at the base.
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (away) {
            ActivityManager.RunningTaskInfo home = new ActivityManager.RunningTaskInfo();
            home.topActivity = new ComponentName("com.android.launcher", "com.android.launcher.Launcher");
            home.baseActivity = home.topActivity;
            home.numActivities = 1;
            tasks.add(home);
        }
        if (!stack.isEmpty()) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = stack.peek().get().getComponentName();
            task.baseActivity = stack.peekLast().get().getComponentName();
            task.numActivities = stack.size();
            tasks.add(task);
        }
        shadowOf((ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    /** The user turns on "display over other apps" for the program in the system's settings. */
    public void allowDrawingOverApps() {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
    }

    /** A content provider of the device that answers queries and takes no changes. */
    private abstract static class ReadOnlyProvider extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts return no uri and updates and deletes change 0 rows, so writes from the
            // program have no effect.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The device's media store: the files a test put into the gallery. */
    private static final class Gallery extends ReadOnlyProvider {

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Without a projection, only the DATA column is returned.
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns.DATA};
            MatrixCursor cursor = new MatrixCursor(columns) {
                /** As a phone's cursor window: a text column read as a blob is its UTF-8 bytes and a NUL. */
                @Override
                public byte[] getBlob(int column) {
                    String text = getString(column);
                    return text == null ? null : (text + '\0').getBytes(java.nio.charset.StandardCharsets.UTF_8);
                }
            };
            for (File file : gallery) {
                // Only .mp4 counts as a video; every other name is a picture.
                boolean video = file.getName().endsWith(".mp4");
                // A video is left out of a query whose uri path contains /images/, and a picture
                // out of one whose path contains /video/.
                if (uri.getPath().contains(video ? "/images/" : "/video/")) {
                    continue;
                }
                // A single equality selection that ends in the other kind's media type also leaves
                // the file out. For example, media_type=1, the image type, skips every .mp4, while
                // a selection with IN keeps both kinds.
                if (selection != null && selection.contains("=") && !selection.contains(" IN ")
                        && selection.endsWith(String.valueOf(video ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                                : MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO))) {
                    continue;
                }
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = value(columns[i], file, video);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        private static Object value(String column, File file, boolean video) {
            switch (column) {
                case MediaStore.MediaColumns.DATA:
                    return file.getAbsolutePath();
                case MediaStore.MediaColumns.MIME_TYPE:
                    // A picture is image/png when its name ends in .png and image/jpeg otherwise.
                    return video ? "video/mp4" : file.getName().endsWith(".png") ? "image/png" : "image/jpeg";
                case MediaStore.Files.FileColumns.MEDIA_TYPE:
                    return video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                case MediaStore.MediaColumns.SIZE:
                    return file.length();
                case MediaStore.MediaColumns.DISPLAY_NAME:
                    return file.getName();
                case MediaStore.MediaColumns.DATE_ADDED:
                case MediaStore.MediaColumns.DATE_MODIFIED:
                    // The file's modification time in seconds, used for both the added and the
                    // modified date.
                    return file.lastModified() / 1000;
                case MediaStore.MediaColumns._ID:
                    return (long) gallery.indexOf(file) + 1;
                default:
                    // A video's duration is 1000 ms, the same as the media info set in prepare;
                    // any other column is null.
                    return video && column.equals(MediaStore.Video.VideoColumns.DURATION) ? 1000L : null;
            }
        }
    }

    /**
     * The program runs in a new process: its event bus starts without the last run's subscribers,
     * its once-a-process upgrade check and upgrade dialog, its language's resources and its
     * privacy dialog start unset, and the default locale is the system's.
     */
    private static void newProcess() {
        // Each reset writes a private static field through reflection. A missing field becomes an
        // IllegalStateException, so the test fails at once instead of running with a stale
        // process.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With defaultInstance set to null, the next EventBus.getDefault() builds a new bus
            // that has no subscribers.
            bus.set(null, null);
            com.valdator.mchatmessenger.util.UpgradeUtils.setIsUpgrade(false);
            java.lang.reflect.Field dialog = com.valdator.mchatmessenger.ui.activity.UpgradeActivity.class.getDeclaredField("dialog");
            dialog.setAccessible(true);
            dialog.set(null, null);
            java.util.Locale.setDefault(android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0));
            com.valdator.mchatmessenger.util.LanguageUtils.resources = null;
            java.lang.reflect.Field privacy = com.valdator.mchatmessenger.dialog.PrivateProtocolHelper.class.getDeclaredField("protocolDialog");
            privacy.setAccessible(true);
            privacy.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last intent the program handed to another app (the browser, the system settings). */
    public Intent openedElsewhere() {
        // Only the most recent one, or null when the program has opened nothing outside itself.
        return openedElsewhere.isEmpty() ? null : openedElsewhere.get(openedElsewhere.size() - 1);
    }

    /** The back key as the screen's window gets it (down, then up), its key handling first. */
    public void pressBackKey() throws InterruptedException {
        // Sends down and then up through dispatchKeyEvent, so the screen's own key handling sees
        // the key before any back handling does.
        screen().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        screen().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        step();
    }

    /**
     * Static, because the static PhoneBook provider reads it; prepare empties it.
     */
    private static final List<String[]> phoneBook = new ArrayList<>();

    /** Puts a contact (name and number as a person keeps them) into the device's phone book. */
    public static void addContact(String name, String number) {
        phoneBook.add(new String[]{name, number});
        // A new provider is registered on every call. It reads the shared list at query time, so
        // all contacts added so far appear whichever instance answers.
        ShadowContentResolver.registerProviderInternal(android.provider.ContactsContract.AUTHORITY, new PhoneBook());
    }

    /** The device's contacts provider: the phone book's numbers with their names. */
    private static final class PhoneBook extends ReadOnlyProvider {

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String[] columns = projection != null ? projection : new String[]{
                    android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String[] contact : phoneBook) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // Only the number and display-name columns are filled; any other requested
                    // column is null.
                    row[i] = columns[i].equals(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER) ? contact[1]
                            : columns[i].equals(android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? contact[0] : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }
    }

    /**
     * The shown web views load the page they were given, as the browser engine reports it to
     * their client (page started, page finished); no script runs.
     */
    public void loadWebPages() throws InterruptedException {
        // Collects web views from every shown window, top first, including web views nested inside
        // other shown views.
        List<View> webViews = new ArrayList<>();
        for (View window : windows()) {
            collect(window, android.webkit.WebView.class, webViews);
        }
        for (View view : webViews) {
            android.webkit.WebView webView = (android.webkit.WebView) view;
            String url = shadowOf(webView).getLastLoadedUrl();
            android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
            // A web view that has loaded nothing yet, or has no client, is skipped.
            if (url != null && client != null) {
                client.onPageStarted(webView, url, null);
                client.onPageFinished(webView, url);
            }
        }
        step();
    }

    private static void collect(View view, Class<? extends View> type, List<View> found) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
    /** The texts the top shown window (a dialog over the screen, or the screen) shows, as the user reads them. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        List<View> shown = contentWindows();
        if (!shown.isEmpty()) {
            // The predicate always returns false, so the search visits every visible view of the
            // top window and only collects. Texts come in tree order, and fields are left out.
            find(shown.get(0), view -> {
                if (view instanceof TextView && !(view instanceof EditText) && view.isShown()) {
                    texts.add(((TextView) view).getText().toString());
                }
                return false;
            });
        }
        return texts;
    }

    /** Types the text into the field of the top shown window (a dialog's only field), in place of what it held. */
    public void typeInTopWindow(String text) throws InterruptedException {
        // The first field found in the top window that has a size, searched in tree order.
        awaitThat("a shown field", () -> !contentWindows().isEmpty()
                && find(contentWindows().get(0), view -> view instanceof EditText) != null);
        EditText field = (EditText) find(contentWindows().get(0), view -> view instanceof EditText);
        field.requestFocus();
        field.setText(text);
        field.setSelection(text.length());
        step();
    }

    /** Swipes the shown lists up, a screen at a time, until a view shows this text (at most twenty swipes). */
    public void scrollTo(String text) throws InterruptedException {
        // Each round scrolls every view that can still move down, in every window that has a size,
        // by half its height, then runs a step. After 20 rounds it stops without failing, unlike
        // the scrollTo that takes a list id.
        for (int i = 0; i < 20 && find(text) == null; i++) {
            for (View window : contentWindows()) {
                find(window, view -> {
                    if (view.canScrollVertically(1)) {
                        if (view instanceof android.widget.AbsListView) {
                            ((android.widget.AbsListView) view).scrollListBy(view.getHeight() / 2);
                        } else {
                            view.scrollBy(0, view.getHeight() / 2);
                        }
                    }
                    return false;
                });
            }
            step();
        }
    }

    /** Puts a picture of a QR code with this text into the gallery, as a saved screenshot of it. */
    public static void addQrCodeToGallery(String text) throws java.io.IOException {
        // ZXing 3.3.3's reader, as the program calls it, takes a finder-like pattern in the data of some
        // codes (about one in twenty) for a corner, at any size; it is seen the other way round when the
        // picture is turned, so like a user turning the phone the picture is turned a quarter until it reads
        android.graphics.Bitmap code = cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(text, 600);
        // The loop rotates only after a failed read, so four orientations are tried, with 0 to 3
        // quarter turns, before it gives up. The width is used as the side, so the picture must be
        // square.
        for (int turns = 0, size = code.getWidth(); readQrCode(code) == null; turns++) {
            if (turns == 3) {
                throw new AssertionError("no quarter turn of the QR code reads: " + text);
            }
            int[] pixels = new int[size * size];
            int[] turned = new int[size * size];
            code.getPixels(pixels, 0, size, 0, 0, size, size);
            for (int i = 0; i < pixels.length; i++) {
                // Row r = i / size and column c = i % size move to row c and column size - 1 - r,
                // a quarter turn clockwise. For example, with size 600 the top-left pixel goes to
                // row 0, column 599, the top-right corner.
                turned[i % size * size + size - 1 - i / size] = pixels[i];
            }
            code.setPixels(turned, 0, size, 0, 0, size, size);
        }
        // Saved as a PNG in the app's cache directory, so the Gallery reports it as image/png.
        File file = File.createTempFile("qrcode", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            code.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        addToGallery(file);
    }

    /**
     * The text of the QR code in this picture, read by ZXing's reader as the program calls it (with
     * these hints on), or null where it finds none.
     */
    public static String readQrCode(android.graphics.Bitmap image, com.google.zxing.DecodeHintType... hints) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        // Every hint passed is switched on with TRUE, so hints that need another kind of value
        // can't be given here.
        Map<com.google.zxing.DecodeHintType, Object> on = new HashMap<>();
        for (com.google.zxing.DecodeHintType hint : hints) {
            on.put(hint, Boolean.TRUE);
        }
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(width, height, pixels))),
                    on).getText();
        } catch (com.google.zxing.ReaderException e) {
            // ZXing's ReaderException covers finding no code and failing to decode one, and both
            // give null.
            return null;
        }
    }

    /** Holds a finger on the shown view with this id. */
    public void longPress(int id) throws InterruptedException {
        awaitThat("a shown view " + name(id), () -> find(id) != null);
        press(find(id), true);
    }

    /** Types the text into the shown field with this id key by key, after what it holds. */
    public void typeKeys(int id, String text) throws InterruptedException {
        awaitThat("a shown field " + name(id), () -> find(id) instanceof EditText);
        EditText field = (EditText) find(id);
        field.requestFocus();
        for (char key : text.toCharArray()) {
            // Inserts at the cursor, or at the end when the field has no selection (-1). A step
            // after each key lets text listeners and posted work run between keys.
            field.getText().insert(field.getSelectionEnd() < 0 ? field.length() : field.getSelectionEnd(), String.valueOf(key));
            step();
        }
    }

    /** The shown windows that have a size (not the empty ones a toast or a hidden dialog leaves), the top one first. */
    private List<View> contentWindows() {
        List<View> shown = windows();
        // windows() builds a new list on every call, so removing the empty windows from it changes
        // nothing else.
        shown.removeIf(window -> window.getWidth() == 0 || window.getHeight() == 0);
        return shown;
    }

    /** Taps the view with this id in the list row that shows this text (a row's check box, say). */
    public void tapInRow(String text, int id) throws InterruptedException {
        awaitThat("a row showing \"" + text + "\" with " + name(id), () -> inRow(text, id) != null);
        press(inRow(text, id), false);
    }

    /**
     * Climbs from the view with the text up to the list's direct child, the row, and searches only
     * that row for the id. For text that isn't in a list, it climbs to the window's root and
     * searches the whole window.
     */
    private View inRow(String text, int id) {
        View row = find(text);
        while (row != null && row.getParent() instanceof View
                && !(row.getParent() instanceof AdapterView || row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row == null ? null : find(row, view -> view.getId() == id);
    }

    /**
     * A finger's tap at a point of the shown view with this id, given as fractions of its width
     * and height (0.5, 0.5 is its middle): a touch down and up there, as a view that reads the
     * touch position (a wheel, a keypad drawn in one view) takes it.
     */
    public void tapAt(int id, float x, float y) throws InterruptedException {
        awaitThat("a shown view " + name(id), () -> find(id) != null);
        View view = find(id);
        // Coordinates are in the view's own space, and the events go straight to the view,
        // bypassing its parents: 0.5, 0.5 on a 300 by 200 view touches 150, 100, and the finger
        // lifts 50 ms after touching down.
        float px = view.getWidth() * x;
        float py = view.getHeight() * y;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, px, py, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, px, py, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        step();
    }

    /**
     * A finger drawn through these cells (row * 3 + column) of the 3x3 lock pattern in the shown
     * view with this id, whose square grid is centred in the view, and lifted.
     */
    public void drawPattern(int id, int... cells) throws InterruptedException {
        awaitThat("a shown view " + name(id), () -> find(id) != null);
        View view = find(id);
        // The grid is a square of the smaller side, centred. In a 300 by 400 view each cell is 100
        // and the grid starts at y 50, so cell 5 (row 1, column 2) is touched at 250, 200. The
        // moves are 10 ms apart, and the finger lifts 10 ms after the last one.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (view.getWidth() - 3 * cell) / 2 + cell * (cells[i] % 3 + 0.5f);
            float y = (view.getHeight() - 3 * cell) / 2 + cell * (cells[i] / 3 + 0.5f);
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        step();
    }

    /** The hint the shown field with this id shows while it is empty, or null when none is shown. */
    public String hintOf(int id) {
        // Looks only once, without waiting or stepping, so a field that isn't shown yet gives
        // null.
        View field = find(id);
        return field instanceof TextView && ((TextView) field).getHint() != null
                ? ((TextView) field).getHint().toString() : null;
    }

    /** Swipes the shown list (or scroll view) with this id to its end, as a user's flings do. */
    public void scrollToEnd(int id) throws InterruptedException {
        awaitThat("a shown view " + name(id), () -> find(id) != null);
        View view = find(id);
        // Jumps to the last position in a single move instead of a series of flings; a step then
        // lets the list lay out there.
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else if (view instanceof android.widget.AbsListView) {
            android.widget.AbsListView list = (android.widget.AbsListView) view;
            list.setSelection(list.getCount() - 1);
        } else if (view instanceof android.widget.ScrollView) {
            ((android.widget.ScrollView) view).fullScroll(View.FOCUS_DOWN);
        }
        step();
    }

    /**
     * Taps the shown view with this id where the program then ends its own process (System.exit),
     * as a restart does: the process ends there as on a phone, and what the program started before
     * ending opens as the next run. Returns the screen that run lands on.
     */
    public Activity tapEndingProcess(int id) throws InterruptedException {
        // The security manager allows everything else, which includes putting the old manager back
        // in finally. Only exit is turned into ProcessEnded. The exception from the tap is
        // searched through its cause chain, since the exit can arrive wrapped by the code that ran
        // the click. Any other exception is thrown again.
        class ProcessEnded extends SecurityException {
        }
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkPermission(java.security.Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ProcessEnded();
            }
        });
        boolean ended = false;
        try {
            tap(id);
        } catch (RuntimeException e) {
            for (Throwable cause = e; cause != null && !ended; cause = cause.getCause()) {
                ended = cause instanceof ProcessEnded;
            }
            if (!ended) {
                throw e;
            }
        } finally {
            System.setSecurityManager(before);
        }
        if (!ended) {
            throw new AssertionError("the process went on after tapping " + name(id));
        }
        // Whatever the program started before ending is still in the system's queues, and settle
        // opens it as the next run.
        return settle();
    }

    /** Swipes a finger leftwards across the row that shows this text, from near its right edge (a row's menu behind it). */
    public void swipeLeft(String text) throws InterruptedException {
        // The finger runs from 90% to 10% of the window's width, at the row's vertical middle in
        // window coordinates. On a 1080-wide window that is from 972 to 108, in ten moves 10 ms
        // apart, lifting at 110 ms.
        awaitThat("a view showing \"" + text + "\"", () -> find(text) != null);
        View view = find(text);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float from = root.getWidth() * 0.9f;
        float to = root.getWidth() * 0.1f;
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10L, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
        step();
    }

    /**
     * Drags a finger from the middle of the shown view with this id by half its height, up or
     * down, and lifts it (a pull to refresh or to load more at a list's end).
     */
    public void drag(int id, boolean up) throws InterruptedException {
        // The finger moves half the view's height from its middle. A view at y 200 and 600 high,
        // dragged up, goes from 500 to 200 in ten moves, and the events go to the window's root.
        awaitThat("a shown view " + name(id), () -> find(id) != null);
        View view = find(id);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        float dy = (up ? -1 : 1) * view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + i * 10L,
                    android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 110, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        step();
    }

    /** Taps the n-th (from 0) picture shown in a list or grid of the top screen, as a finger on a photo tile. */
    public void tapPicture(int n) throws InterruptedException {
        // The list is rebuilt on every check, with image views inside a list or RecyclerView of
        // the top window with a size, in tree order. The wait ends once there are at least n + 1.
        List<View> pictures = new ArrayList<>();
        awaitThat("a picture " + n + " in a list", () -> {
            pictures.clear();
            if (!contentWindows().isEmpty()) {
                find(contentWindows().get(0), view -> {
                    if (view instanceof android.widget.ImageView && inList(view)) {
                        pictures.add(view);
                    }
                    return false;
                });
            }
            return pictures.size() > n;
        });
        press(pictures.get(n), false);
    }

    private static boolean inList(View view) {
        // Any ancestor counts, not only the direct parent, so an image nested in a row's layout is
        // still a picture in a list.
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof AdapterView || parent instanceof androidx.recyclerview.widget.RecyclerView) {
                return true;
            }
        }
        return false;
    }

    /** Whether the screen on top (its own window, not the ones below it) shows this text. */
    public boolean screenShows(String text) {
        // Searches only the top screen's own decor view, so a dialog over it is not seen, and the
        // text must match exactly.
        return screen() != null && find(screen().getWindow().getDecorView(), view -> view instanceof TextView
                && text.equals(((TextView) view).getText().toString())) != null;
    }

    /** Presses the keyboard's action key (search, send, done: what the field asks for) on the shown field with this id. */
    public void pressKeyboardAction(int id) throws InterruptedException {
        awaitThat("a shown field " + name(id), () -> find(id) instanceof EditText);
        EditText field = (EditText) find(id);
        // Only the action bits of imeOptions are kept, so a field set to search plus other flags
        // sends the search action to its editor listener.
        field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        step();
    }

    /**
     * The user picks this picture in the system's picker (another app: ACTION_GET_CONTENT or
     * ACTION_PICK) that the screen on top opened for a result; the picker returns its uri.
     */
    public void pickInSystemPicker(File picture) throws InterruptedException {
        Activity top = screen();
        // The picker is answered through the top screen's own queue of requests for a result; the
        // file's uri comes back as data with RESULT_OK.
        awaitThat("the system picker open over " + top, () -> shadowOf(top).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(top).getNextStartedActivityForResult();
        shadowOf(top).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        step();
    }

    /** Whether the shown view with this id (a list, a row) shows this text within it. */
    public boolean shows(int id, String text) {
        // Searches only inside the shown view with this id; returns false at once if that view
        // isn't shown.
        View within = find(id);
        return within != null && find(within, view -> view instanceof TextView
                && text.equals(((TextView) view).getText().toString())) != null;
    }

    /**
     * The user's finger scrolls the list with this id down, half a list at a time, until a view
     * showing this text is in sight.
     */
    public void scrollTo(int listId, String text) throws InterruptedException {
        awaitThat("a shown list " + name(listId), () -> find(listId) != null);
        // Up to 40 half-list scrolls, one step each. If the text is still not seen, the awaitThat
        // after the loop fails the test.
        for (int i = 0; i < 40 && find(text) == null; i++) {
            View list = find(listId);
            if (list instanceof android.widget.AbsListView) {
                ((android.widget.AbsListView) list).scrollListBy(list.getHeight() / 2);
            } else {
                list.scrollBy(0, list.getHeight() / 2);
            }
            step();
        }
        awaitThat("a view showing \"" + text + "\" in " + name(listId), () -> find(text) != null);
    }

    /**
     * Read by step: while it is false, started activities stay in the shadow application's queue.
     */
    private boolean opensScreens = true;

    /**
     * For a test that builds the program's screens itself, one at a time: the screens the program
     * starts are not opened but stay in the system's queue, where the test takes them
     * ({@code shadowOf(activity).getNextStartedActivity()}); services are still started.
     */
    public Device leavingScreensToTheTest() {
        opensScreens = false;
        return this;
    }

    /**
     * Whether this screen's own window shows this text, as the user reads it (white space around it
     * unseen), for a test that holds several screens at once.
     */
    public boolean shows(Activity screen, String text) {
        // Compares the trimmed text, so a view whose text has spaces or line breaks around it
        // still matches.
        return find(screen.getWindow().getDecorView(), view -> view instanceof TextView
                && text.equals(((TextView) view).getText().toString().trim())) != null;
    }

    /** The user leaves the program with the home key and comes back to it. */
    public void leaveAndReturn() throws InterruptedException {
        leave();
        comeBack();
    }

    /** The user leaves the program with the home key; it goes on running in the background. */
    public void leave() throws InterruptedException {
        // While away is set, showTask puts the home task first at every step until comeBack clears
        // it.
        away = true;
        // Only the top screen is paused and stopped; the ones below were already stopped when the
        // next one opened over them.
        stack.peek().pause().stop();
        step();
    }

    /** The user comes back to the program left with {@link #leave()}. */
    public void comeBack() throws InterruptedException {
        away = false;
        stack.peek().restart().resume().topActivityResumed(true);
        step();
    }

    /** Two fingers side by side drag down the screen on top, from its middle. */
    public void twoFingerDrag() throws InterruptedException {
        // Fingers start at the window's horizontal middle and a third of its height down. With
        // density 2 they are 160 px apart, each move goes 40 px further, and they lift 400 px
        // lower.
        View window = screen().getWindow().getDecorView();
        float density = app.getResources().getDisplayMetrics().density;
        float x = window.getWidth() / 2f;
        float y = window.getHeight() / 3f;
        float apart = 80 * density;
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 1, x, y, apart));
        // The pointer index is shifted into the action, so this event says the second finger,
        // index 1, went down.
        window.dispatchTouchEvent(touch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, apart));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, 2, x, y + i * 20 * density, apart));
        }
        window.dispatchTouchEvent(touch(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y + 200 * density, apart));
        window.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 1, x, y + 200 * density, apart));
        step();
    }

    /**
     * Places the fingers around x, apart px between neighbours: two fingers sit at x - apart/2 and
     * x + apart/2. A single finger sits at x - apart/2, so the first finger keeps its position
     * once the second joins. The event's time is the current uptime, while down stays the
     * gesture's start.
     */
    private static MotionEvent touch(long down, int action, int fingers, float x, float y, float apart) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x - apart / 2 + i * apart;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, fingers, properties, coords,
                0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** Whether the row at this position of the shown list with this id shows the text. */
    public boolean rowShows(int listId, int position, String text) {
        // Only a RecyclerView's row that is currently laid out can match. A row scrolled out of
        // sight, or a list of another kind, gives false.
        View list = find(listId);
        RecyclerView.ViewHolder row = list instanceof RecyclerView
                ? ((RecyclerView) list).findViewHolderForAdapterPosition(position) : null;
        return row != null && find(row.itemView, view -> view instanceof TextView
                && text.equals(((TextView) view).getText().toString())) != null;
    }

    /** As the system does for a destroyed screen: the windows it left open (a dialog never dismissed) go with it. */
    private static void closeWindowsOf(Activity activity) {
        // closeAll is called by reflection with the screen's token, so every window carrying that
        // token is removed. A missing method becomes an IllegalStateException.
        try {
            WindowManagerGlobal.class.getMethod("closeAll", android.os.IBinder.class, String.class, String.class)
                    .invoke(WindowManagerGlobal.getInstance(), activityToken(activity), activity.getClass().getName(), "Activity");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The token the system gave the screen; its windows (its dialogs too) carry it. */
    private static Object activityToken(Activity activity) {
        // Called by reflection, because the method isn't in the public SDK; a missing method
        // becomes an IllegalStateException.
        try {
            return Activity.class.getMethod("getActivityToken").invoke(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
