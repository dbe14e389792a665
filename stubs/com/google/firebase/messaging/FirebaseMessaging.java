// Stand-in for Firebase Cloud Messaging, which needs Play services and Google's servers.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
  private static final FirebaseMessaging instance = new FirebaseMessaging();
  /**
   * Here the token is a random UUID made once per process and ready at once, whereas Firebase
   * Cloud Messaging fetches a registration token from its servers.
   */
  private final String token = UUID.randomUUID().toString();

  public static FirebaseMessaging getInstance() {
    return instance;
  }

  public Task<String> getToken() {
    return Tasks.forResult(token);
  }

  /**
   * Only the name is checked here; no subscription reaches any server, unlike Firebase.
   */
  public Task<Void> subscribeToTopic(String topic) {
    return checkTopic(topic);
  }

  public Task<Void> unsubscribeFromTopic(String topic) {
    return checkTopic(topic);
  }

  private static Task<Void> checkTopic(String topic) {
    return topic.matches("[a-zA-Z0-9-_.~%]{1,900}") ? Tasks.forResult(null)
        : Tasks.forException(new IllegalArgumentException(topic));
  }
}
