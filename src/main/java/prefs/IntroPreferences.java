/*
 * A one-flag wrapper over the private "IntroPrefs" preferences file. Any number of instances share
 * that file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the intro slides have been seen: true until setFirstTimeLaunch(false) is stored.
 */
public class IntroPreferences {

    private static final String PREF_NAME = "IntroPrefs";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private final SharedPreferences prefs;

    public IntroPreferences(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so isFirstTimeLaunch on any instance sees the new value immediately.
        prefs.edit().putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime).apply();
    }

    public boolean isFirstTimeLaunch() {
        return prefs.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
