/*
 * Shows simple alert dialogs with a title, a message and a single OK button.
 */
package news.vn.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogHelper {

  public static void showBasicDialog(Activity activity, String title, String message) {
    showBasicDismissDialogWithCallbacks(activity, title, message, null);
  }

  /**
   * The OK button calls onOk; a null onOk just closes the dialog.
   */
  public static void showBasicDismissDialogWithCallbacks(Activity activity, String title,
      String message, DialogInterface.OnClickListener onOk) {
    // show both builds and displays the dialog, and the caller keeps no handle to it.
    new AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, onOk)
        .show();
  }
}
