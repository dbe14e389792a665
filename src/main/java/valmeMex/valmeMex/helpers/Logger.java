/*
 * Sends each debug message to logcat and to an in-memory buffer; getPathToLogFile writes the whole
 * buffer to log.txt in the app's files folder, overwriting it, and returns that path.
 */
package valmeMex.valmeMex.helpers;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Logger {
  private static final String TAG = "valmeMex";
  /**
   * StringBuffer appends are synchronized, so threads can log at once; nothing clears it.
   */
  private static final StringBuffer lines = new StringBuffer();

  public static void logDebug(String message) {
    Log.d(TAG, message);
    lines.append(message + "\n");
  }

  public static void logDebugException(String message, Exception e) {
    logDebug(message + "\n" + Log.getStackTraceString(e));
  }

  public static String getPathToLogFile(Context context) {
    File file = new File(context.getFilesDir(), "log.txt");
    try (FileWriter writer = new FileWriter(file)) {
      writer.write(lines.toString());
    } catch (IOException e) {
      Log.e(TAG, file.getPath(), e);
    }
    return file.getPath();
  }
}
