/*
 * Checks the settings, about and ad screens by driving them as a user does. Each test launches the
 * stopwatch through the splash, clicks a button, and builds the next activity from the intent that
 * click started. openSettings keeps the captured request in the field request, so a later
 * receiveResult can hand the settings' answer back to the same stopwatch. Choices are seeded into
 * SharedPreferences before launch and read back through prefs's getters, which see fresh values
 * because AppTest clears prefs's cache before each test.
 */
package com.blogspot.quaberia.stopWatchFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.blogspot.quaberia.lib.Util;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Locale;
import net.nend.android.NendAdView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

public class ScreensTest extends AppTest {

    /**
     * Set by each openSettings call and overwritten by the next, so it holds only the latest
     * request; receiveResult needs that same intent to route the result back to the stopwatch.
     */
    private IntentForResult request;

    /**
     * Clicks the settings button, takes the start-for-result it produced, and builds settingsAct
     * from that intent with setup, so the screen is created, started and resumed before the test
     * touches its widgets.
     */
    private ActivityController<settingsAct> openSettings(stopWatchAct watch) {
        watch.findViewById(R.id.settingsbutton).performClick();
        request = shadowOf(watch).getNextStartedActivityForResult();
        return Robolectric.buildActivity(settingsAct.class, request.intent).setup();
    }

    /**
     * Masks the window's flag bits; a nonzero result means FLAG_FULLSCREEN is set on this
     * activity.
     */
    private static boolean fullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * The banner is expected as the last child of the stopwatchll layout, an id the settings and
     * about layouts also carry.
     */
    private static View banner(Activity activity) {
        ViewGroup layout = activity.findViewById(R.id.stopwatchll);
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    @Test
    public void settingsShowTheStoredChoicesAndOkStoresThemAndReloadsTheStopwatch() {
        // Non-default values are seeded so the test proves the screen reads storage rather than
        // showing defaults; commit writes synchronously, so they are stored before the activity
        // starts.
        stored().edit().putInt(prefs.FONT_SEL_KEY, 2).putInt(prefs.COLOR_SEL_KEY, 1).putInt(prefs.SOUND_SEL_KEY, 3)
                .putBoolean(prefs.VIBFEEDBACK_FLAG_KEY, false).putInt(prefs.ALARM_TIME_KEY, 5).commit();
        stopWatchAct watch = launch().get();
        settingsAct settings = openSettings(watch).get();
        Spinner font = settings.findViewById(R.id.lcdfontsel);
        Spinner background = settings.findViewById(R.id.bgcolorsel);
        CheckBox vibration = settings.findViewById(R.id.vibfeedbackcb);
        CheckBox speech = settings.findViewById(R.id.speechcheckbox);
        EditText alarm = settings.findViewById(R.id.alarmval);
        assertEquals(2, font.getSelectedItemPosition());
        assertEquals(1, ((Spinner) settings.findViewById(R.id.lcdcolorsel)).getSelectedItemPosition());
        assertEquals(3, ((Spinner) settings.findViewById(R.id.soundsel)).getSelectedItemPosition());
        assertFalse(vibration.isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.alarmbeepcheckbox)).isChecked());
        assertEquals("5", alarm.getText().toString());

        // Changes each kind of control before OK; the seek bar's 80 must come back unchanged as
        // the alarm volume.
        font.setSelection(6);
        background.setSelection(3);
        vibration.setChecked(true);
        speech.setChecked(true);
        alarm.setText("7");
        ((SeekBar) settings.findViewById(R.id.volumeval)).setProgress(80);
        settings.findViewById(R.id.okbutton).performClick();
        // OK must both store and finish with RESULT_OK; the getters below read prefs, not the
        // widgets.
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals(6, prefs.getSelectedFont());
        assertEquals(3, prefs.getBgColorID());
        assertTrue(prefs.getVibFeedbackFlag());
        assertTrue(prefs.getSpeechFlag());
        assertEquals(7, prefs.getAlarmTime());
        assertEquals(80, prefs.getAlarmVolume());

        // Returns the result to the stopwatch as Android would; background choice 3 must then show
        // as the bgblue drawable, so the stopwatch applied the new settings.
        shadowOf(watch).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        assertEquals(R.drawable.bgblue, resId(watch.findViewById(R.id.stopwatchll).getBackground()));
    }

    @Test
    public void cancelStoresNothingAndAnEmptyOrOverlongAlarmFieldKeepsTheAlarmTime() {
        // Only the alarm time is seeded, so the font must still read 0 after cancel discards the
        // change to 4.
        stored().edit().putInt(prefs.ALARM_TIME_KEY, 5).commit();
        stopWatchAct watch = launch().get();
        settingsAct settings = openSettings(watch).get();
        ((Spinner) settings.findViewById(R.id.lcdfontsel)).setSelection(4);
        ((EditText) settings.findViewById(R.id.alarmval)).setText("9");
        settings.findViewById(R.id.cancelbutton).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
        assertEquals(0, prefs.getSelectedFont());
        assertEquals(5, prefs.getAlarmTime());

        // Settings is reopened each pass because the last one finished. Both texts pass OK yet
        // keep the stored 5: the empty one holds no number, and 99999999999 exceeds the largest
        // int, 2147483647.
        for (String kept : new String[] {"", "99999999999"}) {
            settings = openSettings(watch).get();
            ((EditText) settings.findViewById(R.id.alarmval)).setText(kept);
            settings.findViewById(R.id.okbutton).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
            assertEquals(5, prefs.getAlarmTime());
        }
    }

    @Test
    public void theSoundTestPlaysTheSelectedSoundAtTheSetVolumeAndStopEndsIt() {
        // Gives each media source a 400 ms duration with no preparation delay; the create listener
        // keeps the last player made, in a one-element array because a lambda can only change the
        // contents of a captured variable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(400, 0));
        MediaPlayer[] played = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played[0] = player);
        settingsAct settings = openSettings(launch().get()).get();
        ((Spinner) settings.findViewById(R.id.soundsel)).setSelection(1);
        ((SeekBar) settings.findViewById(R.id.volumeval)).setProgress(60);
        settings.findViewById(R.id.soundtest).performClick();
        // Sound position 1 must load R.raw.type2, and volume 60 must set the music stream to 60
        // percent of its maximum with integer division: a maximum of 15 would give 15 * 60 / 100 =
        // 9.
        assertEquals(R.raw.type2, shadowOf(played[0]).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(played[0]).getState());
        AudioManager audio = (AudioManager) settings.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(max * 60 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Stop must release the player, which the shadow reports as END, not merely pause it.
        settings.findViewById(R.id.soundstop).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played[0]).getState());
    }

    @Test
    public void fullscreenFollowsItsSetting() {
        // Fullscreen is on by default; after OK stores the unchecked box, a new launch must open
        // without FLAG_FULLSCREEN.
        stopWatchAct watch = launch().get();
        assertTrue(fullscreen(watch));
        settingsAct settings = openSettings(watch).get();
        ((CheckBox) settings.findViewById(R.id.fullscreencheckbox)).setChecked(false);
        settings.findViewById(R.id.okbutton).performClick();
        assertFalse(prefs.getFullScreenFlag());
        assertFalse(fullscreen(launch().get()));
    }

    @Test
    public void aboutShowsTheVersionAndPageAndCloses() throws Exception {
        stopWatchAct watch = launch().get();
        watch.findViewById(R.id.aboutbutton).performClick();
        Intent intent = shadowOf(watch).getNextStartedActivity();
        aboutAct about = Robolectric.buildActivity(aboutAct.class, intent).setup().get();
        // getLastLoadedUrl only records the request, so the asset is opened directly as well; open
        // throws if about.html is absent.
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.versiontxt)).getText().toString());
        String url = shadowOf((WebView) about.findViewById(R.id.aboutWebView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/about.html", url);
        about.getAssets().open("about.html").close();
        // The menu button is the about screen's way back and must finish it.
        about.findViewById(R.id.menubutton).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void eachScreenGetsABannerAndAboutAnInterstitialThatFollowTheScreen() throws Exception {
        ActivityController<stopWatchAct> watch = launch();
        // Each of the three screens must end its layout with an AdView banner.
        assertTrue(banner(watch.get()) instanceof AdView);
        assertTrue(banner(openSettings(watch.get()).get()) instanceof AdView);
        watch.get().findViewById(R.id.aboutbutton).performClick();
        ActivityController<aboutAct> about =
                Robolectric.buildActivity(aboutAct.class, shadowOf(watch.get()).getNextStartedActivity()).setup();
        assertTrue(banner(about.get()) instanceof AdView);
        // The about screen's ad helper is reached through its field ab; after a pause, resume,
        // pause, stop and destroy cycle its adView must be null, so destroy let go of the banner.
        Object ads = field(about.get(), "ab");
        assertTrue(field(ads, "mInterstitial") instanceof InterstitialAd);
        about.pause().resume().pause().stop().destroy();
        assertNull(field(ads, "adView"));
    }

    @Test
    @Config(qualifiers = "ja")
    public void aJapaneseDeviceGetsTheNendBanner() {
        assertTrue(banner(launch().get()) instanceof NendAdView);
    }

    @Test
    public void utilHelpersThatNoScreenCallsWork() {
        // The default locale is fixed first so the expected symbol does not depend on the machine
        // running the test.
        Locale.setDefault(Locale.US);
        assertEquals("$", Util.getCurrencyString());
        // A plain Activity suffices; the result is read back as FLAG_FORCE_NOT_FULLSCREEN in the
        // window's flags.
        Activity activity = Robolectric.setupActivity(Activity.class);
        Util.setNotFullscreenMode(activity);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) != 0);
    }
}
