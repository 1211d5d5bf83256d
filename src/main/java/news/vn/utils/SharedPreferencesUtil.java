/*
 * Reads and writes boolean settings by key in the app's default shared preferences.
 */
package news.vn.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPreferencesUtil {

  public static boolean getBooleanPreferences(String key, boolean defaultValue, Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
  }

  public static void savePreferences(String key, boolean value, Context context) {
    // apply writes to disk in the background, but a read right after it already sees the new
    // value.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
  }
}
