/*
 * Checks the stopwatch screen end to end: the splash's sizing and hand-off, the layout chosen by
 * screen size, the LCD's text, start, pause, lap and reset, restored state, copy and mail, the
 * minute alarm, speech and the back button. Most tests seed an elapsed time or option into
 * SharedPreferences before launch, call surface to start the drawing loop, then poll the view's
 * public text fields with waitFor. Polling is needed because that text changes while the test
 * thread sleeps, so the loop runs on another thread; AppTest ends each loop after the test.
 */
package com.blogspot.quaberia.stopWatchFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import com.blogspot.quaberia.lib.sizePrefs;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowVibrator;

public class StopWatchTest extends AppTest {

    /**
     * The height in the start button's row layout params tells which layout was inflated: 56 for
     * the normal one and 40 for the small one, as the tests below expect.
     */
    private static int rowHeight(stopWatchAct watch) {
        return ((View) watch.findViewById(R.id.startbutton).getParent()).getLayoutParams().height;
    }

    @Test
    public void splashSizesTheDisplayOpensTheStopwatchAndFinishes() {
        // splash must have filled sizePrefs's statics before handing off; the height is only
        // bounded, between 200 and 320 exclusive.
        splashAct splash = splash();
        assertEquals(300, sizePrefs.viewSize);
        assertEquals(320, sizePrefs.width);
        assertTrue(sizePrefs.height > 200 && sizePrefs.height < 320);
        // Advancing the main looper by 1.8 s runs the splash's delayed step, after which it must
        // have started stopWatchAct and be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(stopWatchAct.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        stopWatchAct watch = Robolectric.buildActivity(stopWatchAct.class, next).setup().get();
        assertEquals(56, rowHeight(watch));
    }

    @Test
    @Config(qualifiers = "w240dp-h400dp")
    public void aNarrowScreenTakesTheSmallLayout() {
        assertEquals(40, rowHeight(launch().get()));
    }

    @Test
    public void theDisplayShowsTheTimeAndLaps() {
        stopWatchView view = surface(launch().get());
        // The small field holds four hour digits and a colon, the big one minutes, seconds and
        // hundredths; laps start zeroed.
        assertEquals("0000:", view.smallTime);
        assertEquals("00:00:00", view.bigTime);
        assertEquals("LAP1: 0000:00:00:00", view.lapTime1);
    }

    @Test
    public void pastTheHourFieldTheDisplayStopsAt9999() {
        // 10000 hours is one more than four hour digits can show, so each field must read all 9s
        // instead of wrapping to zero.
        stored().edit().putLong(prefs.ELAPSED_TIME_KEY, 10000L * 3600 * 1000).commit();
        stopWatchView view = surface(launch().get());
        assertEquals("9999:", view.smallTime);
        assertEquals("99:99:99", view.bigTime);
    }

    @Test
    public void startCountsAndPauseFreezesWithImagesAndVibration() {
        stopWatchAct watch = launch().get();
        stopWatchView view = surface(watch);
        ImageButton start = watch.findViewById(R.id.startbutton);
        ImageButton lap = watch.findViewById(R.id.lapbutton);
        start.performClick();
        assertEquals(R.drawable.btnpause, resId(start.getDrawable()));
        assertEquals(R.drawable.btnlap, resId(lap.getDrawable()));
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) watch.getSystemService(Context.VIBRATOR_SERVICE));
        // Start must vibrate for prefs.VIBRATE_MILSEC; the shadow records the last duration asked
        // for.
        assertEquals(prefs.VIBRATE_MILSEC, vibrator.getMilliseconds());
        // The fields are fixed-width and zero-padded, so string order matches numeric order;
        // "00:00:10" means 0.10 s has passed.
        waitFor(() -> view.bigTime.compareTo("00:00:10") > 0);

        start.performClick();
        assertEquals(R.drawable.btnstart, resId(start.getDrawable()));
        assertEquals(R.drawable.btnreset, resId(lap.getDrawable()));
        // Equal elapsed fields show the loop has taken the pause; the text must then stay frozen
        // until the wall clock is 200 ms past startTime plus elapsedTime, when a running clock
        // would have moved.
        waitFor(() -> view.elapsedTime == view.currentElapsedTime);
        String frozen = view.bigTime;
        waitFor(() -> System.currentTimeMillis() > view.startTime + view.elapsedTime + 200);
        assertEquals(frozen, view.bigTime);
    }

    @Test
    public void lapFillsLap1To3ThenLap1AgainAndResetClearsWhilePaused() {
        stopWatchAct watch = launch().get();
        stopWatchView view = surface(watch);
        View start = watch.findViewById(R.id.startbutton);
        View lap = watch.findViewById(R.id.lapbutton);
        start.performClick();
        // Each pass waits for the time to change so laps differ, then expects lap i in slot i % 3
        // + 1: LAP1, LAP2, LAP3, then LAP1 again for i = 3.
        String[] taken = new String[4];
        for (int i = 0; i < 4; i++) {
            String before = view.bigTime;
            waitFor(() -> !view.bigTime.equals(before));
            lap.performClick();
            taken[i] = i == 1 ? view.lapTime2 : i == 2 ? view.lapTime3 : view.lapTime1;
            assertTrue(taken[i], taken[i].matches("LAP" + (i % 3 + 1) + ": 0000:00:\\d\\d:\\d\\d"));
        }
        // The fourth lap replaced LAP1 with a later time while LAP2 kept the second.
        assertNotEquals(taken[0], taken[3]);
        assertEquals(taken[1], view.lapTime2);

        // After pausing, the lap button acts as reset and must zero the time and the lap lines.
        start.performClick();
        lap.performClick();
        waitFor(() -> view.bigTime.equals("00:00:00"));
        assertEquals("LAP1: 0000:00:00:00", view.lapTime1);
        assertEquals("LAP3: 0000:00:00:00", view.lapTime3);
    }

    @Test
    public void stateComesBackWhenTheScreenIsReopened() {
        ActivityController<stopWatchAct> first = launch();
        stopWatchView view = surface(first.get());
        first.get().findViewById(R.id.startbutton).performClick();
        waitFor(() -> view.bigTime.compareTo("00:00:10") > 0);
        first.get().findViewById(R.id.lapbutton).performClick();
        long startTime = view.startTime;
        String lap1 = view.lapTime1;
        // The running activity with one lap is fully destroyed; the next launch must restore its
        // startTime, lap, pause image and counting.
        first.pause().stop().destroy();

        stopWatchAct again = launch().get();
        stopWatchView reopened = surface(again);
        assertEquals(startTime, reopened.startTime);
        assertEquals(lap1, reopened.lapTime1);
        assertEquals(R.drawable.btnpause, resId(((ImageButton) again.findViewById(R.id.startbutton)).getDrawable()));
        String shown = reopened.bigTime;
        waitFor(() -> !reopened.bigTime.equals(shown));
    }

    @Test
    public void copyPutsTheLcdTimeOnTheClipboard() {
        // 3723450 ms is 1 h, 2 min and 3.45 s, so the LCD reads 0001:02:03:45.
        stored().edit().putLong(prefs.ELAPSED_TIME_KEY, 3723450).commit();
        stopWatchAct watch = launch().get();
        surface(watch);
        watch.findViewById(R.id.copybutton).performClick();
        ClipboardManager clipboard = (ClipboardManager) watch.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Elapsed Time: 0001:02:03:45", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void mailSendsTheTimeAndLapsOrShowsAnError() {
        stored().edit().putLong(prefs.ELAPSED_TIME_KEY, 3723450).putString(prefs.LAP_TIME1_KEY, "LAP1: 0000:00:59:01").commit();
        stopWatchAct watch = launch().get();
        surface(watch);
        watch.findViewById(R.id.mailbutton).performClick();
        Intent mail = shadowOf(watch).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("StopWatch Result", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body must list the stored LAP1 and the still zeroed LAP2 after the elapsed time.
        assertTrue(text, text.startsWith("\nElapsed time: 0001:02:03:45\n\nLAP1: 0000:00:59:01\nLAP2: 0000:00:00:00\n"));

        // checkActivities(true) makes a start with no app to handle it throw, and the screen must
        // answer with an Error dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        watch.findViewById(R.id.mailbutton).performClick();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("Error", shadowOf(error).getTitle().toString());
    }

    @Test
    public void theAlarmSoundsOnceAtItsMinuteAndATapStopsIt() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(400, 0));
        MediaPlayer[] played = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = player);
        // An alarm at minute 1 with 60000 ms elapsed, exactly one minute, must make the first loop
        // pass play sound 2, expected as type3, and set prefs.alarmStop.
        stored().edit().putInt(prefs.ALARM_TIME_KEY, 1).putInt(prefs.SOUND_SEL_KEY, 2)
                .putLong(prefs.ELAPSED_TIME_KEY, 60000).commit();
        stopWatchAct watch = launch().get();
        stopWatchView view = surface(watch);
        waitFor(() -> played[0] != null);
        ShadowMediaPlayer sound = shadowOf(played[0]);
        assertEquals(R.raw.type3, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        assertTrue(prefs.alarmStop);

        // A tap on the display must end the player; after 300 ms no second player may exist, so
        // the alarm rang once.
        view.performClick();
        assertEquals(ShadowMediaPlayer.State.END, sound.getState());
        MediaPlayer first = played[0];
        Thread.sleep(300);
        assertTrue("the alarm sounds once", first == played[0]);
    }

    @Test
    public void pausingStopsTheAlarmAndReleasesItSoALaterAlarmSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(400, 0));
        MediaPlayer[] played = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = player);
        // 60500 ms is just past the alarm minute; two start clicks run then pause, and the pause
        // must have ended the player.
        stored().edit().putInt(prefs.ALARM_TIME_KEY, 1).putLong(prefs.ELAPSED_TIME_KEY, 60500).commit();
        stopWatchAct watch = launch().get();
        stopWatchView view = surface(watch);
        waitFor(() -> played[0] != null);
        MediaPlayer first = played[0];
        View start = watch.findViewById(R.id.startbutton);
        start.performClick();
        start.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        view.setFont(); // as the settings' OK does: the alarm may sound again
        waitFor(() -> played[0] != first);
    }

    @Test
    public void eachNewMinuteIsSpokenWhenSpeechIsOnAndNothingWhilePaused() {
        // 120000 ms is two minutes; onInit is called by hand so the shadow engine reports success,
        // and nothing may be spoken before start.
        stored().edit().putBoolean(prefs.SPEECH_FLAG_KEY, true).putLong(prefs.ELAPSED_TIME_KEY, 120000).commit();
        stopWatchAct watch = launch().get();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        surface(watch);
        assertEquals(0, shadowOf(tts).getSpokenTextList().size());
        watch.findViewById(R.id.startbutton).performClick();
        waitFor(() -> "2 minutes elapsed".equals(shadowOf(tts).getLastSpokenText()));
    }

    @Test
    public void backClearsKeepScreenOnAndCloses() {
        stopWatchAct watch = launch().get();
        // The stopwatch keeps the screen on while open; back must clear that flag and finish.
        assertTrue((watch.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        watch.findViewById(R.id.backbutton).performClick();
        assertEquals(0, watch.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue(watch.isFinishing());
    }
}
