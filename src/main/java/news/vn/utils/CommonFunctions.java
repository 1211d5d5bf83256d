/*
 * Small Android helpers: a connectivity check, plus two ways to reach this app's store page, by
 * opening it or by sharing its link. Both store helpers build the link from the running package's
 * name.
 */
package news.vn.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.newshbh.vn.R;

public class CommonFunctions {
  /**
   * The package name follows directly, so a package named a.b gives a link ending in id=a.b.
   */
  private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

  public static boolean networkEnabled(Context context) {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    // No active network gives null, which counts as offline; a network that exists but is not
    // connected also gives false.
    return networkInfo != null && networkInfo.isConnected();
  }

  /**
   * Opens this app's page in the store app, or in the browser where no store app is installed.
   */
  public static void launchMarket(Activity activity) {
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://details?id=" + activity.getPackageName())));
    } catch (ActivityNotFoundException e) {
      // Reached only when no installed app handles the market scheme; the web form of the same
      // page opens instead.
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse(STORE_URL + activity.getPackageName())));
    }
  }

  /**
   * Shares this app's store link as plain text.
   */
  public static void onShareTextClick(Activity activity) {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
    share.putExtra(Intent.EXTRA_TEXT, STORE_URL + activity.getPackageName());
    // The chooser asks the user to pick the target app each time, titled with the share menu text.
    activity.startActivity(Intent.createChooser(share, activity.getString(R.string.menu_share)));
  }
}
