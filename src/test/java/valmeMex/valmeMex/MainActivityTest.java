/*
 * Robolectric tests that build MainActivity, run its queued work on the main looper and check the
 * results through the log file and the content provider: the diagnostics email text and
 * attachment, refusal of unregistered files, and the logging of topic subscribe and unsubscribe
 * outcomes, including failures.
 */
package valmeMex.valmeMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valmeMex.valmeMex.helpers.Logger;
import valmeMex.valmeMex.notifications.FirebaseTopicSubscriber;
import valmeMex.valmeMex.storage.FirebaseTokenContainer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * JUnit makes a new instance per test, so every test gets a fresh activity whose onCreate has
   * already started the topic subscriptions.
   */
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

  private String log() throws Exception {
    // Running pending main-looper tasks first lets queued Firebase task listeners log before the
    // buffer is written out.
    shadowOf(Looper.getMainLooper()).idle();
    return Files.readString(Path.of(Logger.getPathToLogFile(activity)));
  }

  @Test
  public void buttonEmailsReportWithLogAttached() throws Exception {
    // Idles the looper so the subscription results from onCreate are logged before the click
    // builds the report.
    log();
    shadowOf(activity).getContentView().performClick();
    // The started activity is a chooser; the actual email intent is wrapped inside it under
    // EXTRA_INTENT.
    Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("Device name: Robolectric\nAndroid version: 15\nAppsheet version code: 6 version name: 13.8.1\n"
        + "Device notification token: " + FirebaseTokenContainer.getInstance(activity).getToken(),
        email.getStringExtra(Intent.EXTRA_TEXT));
    assertTrue(new String(activity.getContentResolver()
        .openInputStream(email.getParcelableExtra(Intent.EXTRA_STREAM)).readAllBytes())
        .contains("topic: android\nsubscribed to firebase topic: whitelabel-test\n"));
  }

  @Test(expected = FileNotFoundException.class)
  public void providerRefusesFileNeverAllowed() throws Exception {
    // secret.txt was never passed to allowFile, so the provider throws.
    activity.getContentResolver().openInputStream(Uri.parse("content://valmeMex.valmeMex.files/secret.txt"));
  }

  @Test
  public void failingTopicIsLoggedAndTheRestSubscribed() throws Exception {
    // bad topic contains a space, which the topic pattern rejects, while news passes.
    FirebaseTopicSubscriber.getInstance().subscribeToTopics(activity, List.of("bad topic", "news"));
    assertTrue(log().contains("topic: bad topic\njava.lang.IllegalArgumentException"));
    assertTrue(log().contains("subscribed to firebase topic: news\n"));
  }

  @Test
  public void unsubscribesEachTopic() throws Exception {
    FirebaseTopicSubscriber.getInstance().unsubscribeFromTopics(activity, List.of("all", "bad topic"));
    // The expected text shows a failed unsubscribe logged as one line, directly after the previous
    // topic's success.
    assertTrue(log().contains("unsubscribed from firebase topic: all\nfailed to unsubscribe from firebase topic: bad topic\n"));
  }
}
