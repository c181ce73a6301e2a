package com.blogspot.quaberia.stopWatchFree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not part of the test run: launches the app as Android does for a user, on
 * Robolectric, presses start and prints the LCD's text as it counts.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        splashAct splash = Robolectric.buildActivity(splashAct.class).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        Intent next = shadowOf(splash).getNextStartedActivity();
        stopWatchAct watch = Robolectric.buildActivity(stopWatchAct.class, next).setup().get();
        stopWatchView view = watch.findViewById(R.id.stopwatchview);
        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(view.getHolder());
        }
        watch.findViewById(R.id.startbutton).performClick();
        for (int i = 0; i < 5; i++) {
            Thread.sleep(1000);
            System.out.println(view.smallTime + view.bigTime);
        }
    }
}
