/*
 * Subscribes the device to Firebase Cloud Messaging topics, and unsubscribes it, through one
 * shared instance that is created lazily. The constructor builds the topic lists once: default
 * topics and app-specific ones, which are a test topic and a topic derived from the app GUID for
 * UI notifications. Every request first waits on FirebaseTokenContainer for a token. It then makes
 * one asynchronous call per topic and logs each success or failure, without retrying.
 */
package valmeMex.valmeMex.notifications;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import valmeMex.valmeMex.BuildConfig;
import valmeMex.valmeMex.helpers.Logger;
import valmeMex.valmeMex.storage.FirebaseTokenContainer;

public class FirebaseTopicSubscriber {
  /**
   * The instance stays null until the first getInstance call.
   */
  private static FirebaseTopicSubscriber instance;

  private List<String> defaultTopics = Arrays.asList("all", "android");
  private List<String> specificTopics = new ArrayList<>();

  private FirebaseTopicSubscriber() {
    specificTopics.add("whitelabel-test");
    specificTopics.add(FirebaseTopicGenerator.convertAppGuidToTopic(BuildConfig.W_APPLICATION_GUID, NotificationType.UI));
  }

  /**
   * The method is synchronized, so two threads calling it for the first time still end up with a
   * single instance.
   */
  public synchronized static FirebaseTopicSubscriber getInstance() {
    if (instance == null) {
      instance = new FirebaseTopicSubscriber();
    }

    return instance;
  }

  public void subscribeToDefaultTopics(Context context) {
    subscribeToTopics(context, defaultTopics);
    subscribeToTopics(context, specificTopics);
  }

  public void subscribeToTopics(Context context, final Collection<String> topics) {
    // An empty collection returns at once, without waiting for a token.
    if (topics.size() == 0) {
      return;
    }

    // The topic calls wait until a token exists; the token value itself is not used.
    FirebaseTokenContainer.getInstance(context).waitForToken(new FirebaseTokenContainer.OnReceiveTokenListener() {
      @Override
      public void withToken(String token) {
        for (String topic : topics) {
          // The catch handles exceptions thrown synchronously, and the failure listener handles
          // tasks that fail later. Either way, one failing topic does not stop the loop.
          try {
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnSuccessListener(unused -> Logger.logDebug("subscribed to firebase topic: " + topic))
                .addOnFailureListener(e -> Logger.logDebugException("failed to subscribe to firebase topic: " + topic, e));
          } catch (Exception e) {
            Logger.logDebugException("failed to subscribe to firebase topic: " + topic, e);
          }
        }
      }
    });
  }

  public void unsubscribeFromTopics(Context context, final Collection<String> topics) {
    if (topics.size() == 0) {
      return;
    }

    // Same token wait as subscribing, so unsubscribe calls are also held until a token is
    // available.
    FirebaseTokenContainer.getInstance(context).waitForToken(new FirebaseTokenContainer.OnReceiveTokenListener() {
      @Override
      public void withToken(String token) {
        for (String topic : topics) {
          try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnSuccessListener(unused -> Logger.logDebug("unsubscribed from firebase topic: " + topic))
                .addOnFailureListener(e -> Logger.logDebugException("failed to unsubscribe from firebase topic: " + topic, e));
          } catch (Exception e) {
            Logger.logDebugException("failed to unsubscribe from firebase topic: " + topic, e);
          }
        }
      }
    });
  }
}
