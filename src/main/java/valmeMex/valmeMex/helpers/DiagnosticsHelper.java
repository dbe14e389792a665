/*
 * Builds a plain-text diagnostic report and sends it, with the app's log file attached, through an
 * email app the user picks. Each getter returns one labelled line: the device name, the Android
 * release, the version code and name from BuildConfig, and the stored notification token.
 * getAllDiagnosticInfoAsString joins those lines with newlines, and the email method uses the
 * result as the message body.
 */
package valmeMex.valmeMex.helpers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jaredrummler.android.device.DeviceName;

import valmeMex.valmeMex.BuildConfig;
import valmeMex.valmeMex.storage.FirebaseTokenContainer;
import valmeMex.valmeMex.storage.PrivateFileContentProvider;

public class DiagnosticsHelper {

  /**
   * Only static helpers live here, so the private constructor stops anyone from making an
   * instance.
   */
  private DiagnosticsHelper() {
  }

  public static String getDeviceModelString() {
    return "Device name: " + DeviceName.getDeviceName();
  }

  public static String getAndroidVersionString() {
    return "Android version: " + Build.VERSION.RELEASE;
  }

  public static String getAppVersionString() {
    return "Appsheet version code: " + BuildConfig.VERSION_CODE + " version name: " + BuildConfig.VERSION_NAME;
  }

  public static String getDeviceNotificationTokenString(Context context) {
    String notificationToken = FirebaseTokenContainer.getInstance(context).getToken();
    return "Device notification token: " + (notificationToken == null ? "<none>" : notificationToken);
  }

  public static String getAllDiagnosticInfoAsString(Context context) {
    return getDeviceModelString() + "\n"
        + getAndroidVersionString() + "\n"
        + getAppVersionString() + "\n"
        + getDeviceNotificationTokenString(context);
  }

  public static void sendEmailWithLogsAndDiagnosticInfo(Context context) {
    Intent email = new Intent(Intent.ACTION_SEND);

    email.setType("text/plain");
    email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
    email.putExtra(Intent.EXTRA_SUBJECT, "AppSheet Diagnostic Information");
    email.putExtra(Intent.EXTRA_TEXT, getAllDiagnosticInfoAsString(context));
    // The log file path goes through PrivateFileContentProvider.allowFile, and its result is
    // attached as the stream extra instead of the raw path.
    email.putExtra(Intent.EXTRA_STREAM, PrivateFileContentProvider.allowFile(Logger.getPathToLogFile(context)));

    // Wrapping the intent in a chooser asks the user to pick an email app every time, even if a
    // default is set.
    context.startActivity(Intent.createChooser(email, "Pick an Email provider"));
  }
}
