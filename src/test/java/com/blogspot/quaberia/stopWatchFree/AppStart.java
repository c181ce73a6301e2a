package com.blogspot.quaberia.stopWatchFree;

import org.junit.Test;

/**
 * The README's start, not part of the test run: launches the app as Android does for a user, on
 * Robolectric, presses start and prints the LCD's text as it counts.
 * Run it with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends AppTest {

    @Test
    public void run() throws Exception {
        stopWatchAct watch = launch().get();
        stopWatchView view = surface(watch);
        watch.findViewById(R.id.startbutton).performClick();
        for (int i = 0; i < 5; i++) {
            Thread.sleep(1000);
            // smallTime holds the hour field and colon, bigTime minutes:seconds:hundredths, so
            // after one second about 0000:00:01:00.
            System.out.println(view.smallTime + view.bigTime);
        }
    }
}
