package com.blogspot.quaberia.stopWatchFree;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.SurfaceHolder;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a user does, from splashAct, and does Android's part that Robolectric skips. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Views whose drawing loop surface started; each is stopped after the test so no loop runs on
     * past its test.
     */
    private final List<stopWatchView> running = new ArrayList<>();

    @Before
    public void freshPrefs() throws Exception {
        // prefs keeps the first SharedPreferences it is given; each test has a new application
        Field sp = prefs.class.getDeclaredField("sp");
        sp.setAccessible(true);
        // The field is static, so the owner is null; prefs then takes the new application's store.
        sp.set(null, null);
    }

    @After
    public void endDrawingLoops() {
        for (stopWatchView view : running) {
            // Ends the drawing loop that surfaceCreated started.
            view.surfaceDestroyed(view.getHolder());
        }
    }

    static SharedPreferences stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(prefs.PREFERENCE_KEY, 0);
    }

    /** The launcher starts splashAct, whose window then takes focus as on Android. */
    static splashAct splash() {
        return Robolectric.buildActivity(splashAct.class).setup().windowFocusChanged(true).get();
    }

    /** After the splash's 1.8 s the activity it asked for opens. */
    static ActivityController<stopWatchAct> launch() {
        splashAct splash = splash();
        // Runs the splash's delayed start; idling less than 1800 ms leaves no started activity to
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        return Robolectric.buildActivity(stopWatchAct.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** Creates the display's surface as Android would and waits for the loop's first pass. */
    stopWatchView surface(Activity activity) {
        final stopWatchView view = activity.findViewById(R.id.stopwatchview);
        // Robolectric never creates the surface itself, so each registered callback is told
        // directly.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
        running.add(view);
        // bigTime stays empty until the loop's first pass sets it.
        waitFor(() -> !view.bigTime.isEmpty());
        return view;
    }

    static void waitFor(BooleanSupplier condition) {
        // 30 s limit; the condition is checked once more afterwards, so a timeout fails the
        // assert.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Only fields declared in owner's own class are found; an inherited one throws
     * NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
