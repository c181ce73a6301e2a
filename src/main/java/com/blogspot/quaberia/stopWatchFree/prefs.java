/*
 * A static holder around one SharedPreferences instance that the stopwatch and settings screens
 * use to read and write stopwatch state, display choices and alarm options. Callers must pass the
 * store to init before any other call matters. Until then, each getter returns its built-in
 * fallback and each setter writes nothing. The name and resource arrays are parallel tables: a
 * stored index picks the entry at the same position in each array. Every write goes through one
 * private setPref overload per value type and is committed at once.
 */
package com.blogspot.quaberia.stopWatchFree;

import android.content.SharedPreferences;

public class prefs {
	
	/**
	 * The file name both activities open in MODE_PRIVATE before handing it to init.
	 */
	public static final String PREFERENCE_KEY = "LCDstopWatch";
	
	/**
	 * Stopwatch state keys. Their getters default to a stopwatch that has not started: start and
	 * elapsed are 0, and paused is true.
	 */
	public static final String START_TIME_KEY = "StartTime";
    public static final String ELAPSED_TIME_KEY = "ElapsedTime";
    public static final String LAP_TIME1_KEY = "LapTime1";
    public static final String LAP_TIME2_KEY = "LapTime2";
    public static final String LAP_TIME3_KEY = "LapTime3";
    public static final String PAUSED_KEY = "Paused";
    
    public static final String FULL_SCREEN_KEY="FullScreen";
    
    
    public static final String VIBFEEDBACK_FLAG_KEY = "vibFeedbackFlag";
    public static final String ALARM_TIME_KEY = "AlarmTime";
    public static final String ALARM_BEEP_FLAG_KEY = "AlarmBeepFlag";
    public static final String ALARM_VIBE_FLAG_KEY = "AlarmVibeFlag";
    public static final String ALARM_VOLUME_KEY = "AlarmVolume";
    public static final String SOUND_SEL_KEY = "AlarmSound";
    public static final String SPEECH_FLAG_KEY="SpeechFlag";
    
    public static final String FONT_SEL_KEY = "Selected Font";
    public static final String COLOR_SEL_KEY = "SelectedColor";
    public static final String BGCOLOR_SEL_KEY="SelectedBgColor";
	
    /**
     * fontNames and fonts are parallel. The index stored under FONT_SEL_KEY selects a spinner
     * label in settingsAct and the asset path at the same position. splashAct measures text with
     * fonts[0].
     */
    public static final String fontNames[]={ "EHSMB", "Computerfont", "Virgo", "CARDEW", "Probert", "Round", "LCDdots", "future" };
    public static final String fonts[]={ "fonts/ehsmb.ttf", "fonts/computerfont.ttf", "fonts/virgo.ttf", "fonts/cardew.ttf", "fonts/probert.ttf", "fonts/round.ttf", "fonts/lcddots.otf", "fonts/future.ttf" };

    /**
     * colorNames labels the colour spinner, whose position is saved under COLOR_SEL_KEY. colorR,
     * colorG and colorB hold red, green and blue components per position, each in the range 0 to
     * 255.
     */
    public static final String colorNames[]={ "Green", "Tan", "Blue", "Red" };
    public static final int colorR[]={ 190, 0xdc, 0xa0, 0xe6, 0xe6 };
    public static final int colorG[]={ 230, 0xdc, 0xbe, 0xc8, 0xe6 };
    public static final int colorB[]={ 200, 0xba, 0xfa, 0xc8, 0x96 };
    public static final String bgColorNames[]={ "Black", "Green", "Red", "Blue" };    

    /**
     * soundNames labels the sound spinner, and soundRes gives the raw resource at the same
     * position. settingsAct plays soundRes[spinner position].
     */
    public static final String soundNames[]={ "Type 1", "Type 2", "Type 3", "Type 4", "Type 5"};
    public static final int soundRes[]={ R.raw.type1, R.raw.type2, R.raw.type3, R.raw.type4, R.raw.type5 };
     
	/**
	 * This is shared by every static accessor. While it is null, getters return their fallbacks
	 * and setters do nothing.
	 */
	private static SharedPreferences sp = null;
	
	public static boolean alarmStop = false;

    public static int VIBRATE_MILSEC=50;

	/**
	 * The first call wins. Later calls, such as the one in each activity's onCreate, keep the
	 * store already set and ignore their argument.
	 */
	public static void init(SharedPreferences _sp) {
		if (sp == null) {
			sp = _sp;
		}
	}
	
	/**
	 * The fallback of true makes a fresh install, or a holder that has not been initialized, start
	 * in the paused state.
	 */
	public static boolean getPaused() {
        return (sp != null ? sp.getBoolean(PAUSED_KEY, true) : true);
    }

    public static long getElapsedTime() {
        return (sp != null ? sp.getLong(ELAPSED_TIME_KEY, 0) : 0);
    }
    
    public static long getStartTime() {
        return (sp != null ? sp.getLong(START_TIME_KEY, 0) : 0);
    }
    
    public static int getSelectedFont() {
        return (sp != null ? sp.getInt(prefs.FONT_SEL_KEY, 0) : 0);
    }
    
    /**
     * The caller supplies the fallback text. It is returned both when sp is null and when the key
     * has never been written.
     */
    public static String getLapTime1(String def) {
        return (sp != null ? sp.getString(LAP_TIME1_KEY, def) : def);
    }

    public static String getLapTime2(String def) {
        return (sp != null ? sp.getString(LAP_TIME2_KEY, def) : def);
    }

    public static String getLapTime3(String def) {
        return (sp != null ? sp.getString(LAP_TIME3_KEY, def) : def);
    }

    public static int getColorID() {
        return (sp != null ? sp.getInt(prefs.COLOR_SEL_KEY, 0) : 0);
    }

    public static int getBgColorID() {
        return (sp != null ? sp.getInt(prefs.BGCOLOR_SEL_KEY, 0) : 0);
    }

    public static boolean getAlarmBeepFlag() {
        return (sp != null ? sp.getBoolean(prefs.ALARM_BEEP_FLAG_KEY, true) : true);
    }

    public static boolean getVibFeedbackFlag() {
        return (sp != null ? sp.getBoolean(prefs.VIBFEEDBACK_FLAG_KEY, true) : true);
    }

    public static boolean getAlarmVibeFlag() {
        return false;		// バイブレーションの設定・処理は無し
    }
    
    public static int getAlarmTime() {
        return (sp != null ? sp.getInt(prefs.ALARM_TIME_KEY, 0) : 0);
    }

    /**
     * The fallback is 50, on the same 0 to 100 scale that settingsAct saves from its volume
     * slider.
     */
    public static int getAlarmVolume() {
        return (sp != null ? sp.getInt(prefs.ALARM_VOLUME_KEY, 50) : 50);
    }

    /**
     * With sp set, this returns the stored spinner position (default 0), which settingsAct uses as
     * an index. With sp null, it returns the resource ID R.raw.type1 instead.
     */
    public static int getAlarmSound() {
        return (sp == null ? R.raw.type1 : sp.getInt(prefs.SOUND_SEL_KEY, 0));
    }

    public static boolean getSpeechFlag() {
        return (sp != null ? sp.getBoolean(prefs.SPEECH_FLAG_KEY, false) : false);
    }

    public static boolean getFullScreenFlag() {
        return (sp != null ? sp.getBoolean(prefs.FULL_SCREEN_KEY, true) : true);
    }

    public static void setPaused(boolean val) {
        setPref(PAUSED_KEY, val);
    }

    public static void setElapsedTime(long val) {
        setPref(ELAPSED_TIME_KEY, val);
    }
    
    public static void setStartTime(long val) {
        setPref(START_TIME_KEY, val);
    }
    
    public static void setSelectedFont(int id) {
        setPref(FONT_SEL_KEY, id);
    }
    
    public static void setLapTime1(String val) {
        setPref(LAP_TIME1_KEY, val);
    }

    public static void setLapTime2(String val) {
        setPref(LAP_TIME2_KEY, val);
    }

    public static void setLapTime3(String val) {
        setPref(LAP_TIME3_KEY, val);
    }

    public static void setColorID(int id) {
        setPref(prefs.COLOR_SEL_KEY, id);
    }

    public static void setBgColorID(int id) {
        setPref(prefs.BGCOLOR_SEL_KEY, id);
    }

    public static void setAlarmBeepFlag(boolean flag) {
        setPref(prefs.ALARM_BEEP_FLAG_KEY, flag);
    }

    public static void setVibFeedbackFlag(boolean flag) {
        setPref(prefs.VIBFEEDBACK_FLAG_KEY, flag);
    }

    public static void setAlarmVibeFlag(boolean flag) {
        setPref(prefs.ALARM_VIBE_FLAG_KEY, flag);
    }
    
    public static void setAlarmTime(int time) {
        setPref(prefs.ALARM_TIME_KEY, time);
    }

    public static void setAlarmVolume(int volume) {
        setPref(prefs.ALARM_VOLUME_KEY, volume);
    }

    public static void setAlarmSound(int ID) {
        setPref(prefs.SOUND_SEL_KEY, ID);
    }
    
    public static void setSpeechFlag(boolean flag) {
        setPref(prefs.SPEECH_FLAG_KEY, flag);
    }
    public static void setFullScreenFlag(boolean flag) {
        setPref(prefs.FULL_SCREEN_KEY, flag);
    }

    
    /**
     * Each call opens its own editor and uses commit, so the value is written before the setter
     * returns. The four overloads choose putInt, putLong, putBoolean or putString by the argument
     * type.
     */
    private static void setPref(String key, int val) {
		if (sp != null) {
			SharedPreferences.Editor spe = sp.edit();
			spe.putInt(key, val);
			spe.commit();
		}
    }
    private static void setPref(String key, long val) {
		if (sp != null) {
			SharedPreferences.Editor spe = sp.edit();
			spe.putLong(key, val);
			spe.commit();
		}
    }
    private static void setPref(String key, boolean val) {
		if (sp != null) {
			SharedPreferences.Editor spe = sp.edit();
			spe.putBoolean(key, val);
			spe.commit();
		}
    }
    private static void setPref(String key, String val) {
		if (sp != null) {
			SharedPreferences.Editor spe = sp.edit();
			spe.putString(key, val);
			spe.commit();
		}
    }
    
    /**
     * The private constructor keeps the class from being instantiated elsewhere, so it is used
     * only through its static members.
     */
    private prefs() {
    }
}
