/*
 * Subscribes to the default notification topics as the activity is created, then shows a single
 * button whose click hands off to the diagnostics helper to email logs and device details.
 */
package valmeMex.valmeMex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import valmeMex.valmeMex.helpers.DiagnosticsHelper;
import valmeMex.valmeMex.notifications.FirebaseTopicSubscriber;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FirebaseTopicSubscriber.getInstance().subscribeToDefaultTopics(this);

    Button button = new Button(this);
    button.setText("Send diagnostics");
    button.setOnClickListener(view -> DiagnosticsHelper.sendEmailWithLogsAndDiagnosticInfo(this));
    setContentView(button);
  }
}
