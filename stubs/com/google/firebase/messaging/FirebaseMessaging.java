// Stand-in for Firebase Cloud Messaging, which needs Play services and Google's servers.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
  private static final FirebaseMessaging instance = new FirebaseMessaging();
  private final String token = UUID.randomUUID().toString();

  public static FirebaseMessaging getInstance() {
    return instance;
  }

  public Task<String> getToken() {
    return listener -> new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(token));
  }

  public void subscribeToTopic(String topic) {
    checkTopic(topic);
  }

  public void unsubscribeFromTopic(String topic) {
    checkTopic(topic);
  }

  private static void checkTopic(String topic) {
    if (!topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
      throw new IllegalArgumentException(topic);
    }
  }
}
