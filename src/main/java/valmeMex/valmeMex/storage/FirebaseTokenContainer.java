/*
 * Keeps one process-wide holder of the Firebase messaging token, cached in private shared
 * preferences so it survives restarts. Creating the instance asks Firebase for a token and stores
 * it once it arrives. getToken reads only that cache and gives null until then, while waitForToken
 * asks Firebase directly in that case.
 */
package valmeMex.valmeMex.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseTokenContainer {
  private static FirebaseTokenContainer instance;

  private final SharedPreferences preferences;

  public interface OnReceiveTokenListener {
    void withToken(String token);
  }

  private FirebaseTokenContainer(Context context) {
    preferences = context.getSharedPreferences("firebase", Context.MODE_PRIVATE);
    FirebaseMessaging.getInstance().getToken()
        .addOnSuccessListener(token -> preferences.edit().putString("token", token).apply());
  }

  public synchronized static FirebaseTokenContainer getInstance(Context context) {
    if (instance == null) {
      // The application context is kept, so the singleton never holds on to an activity.
      instance = new FirebaseTokenContainer(context.getApplicationContext());
    }

    return instance;
  }

  public String getToken() {
    return preferences.getString("token", null);
  }

  public void waitForToken(OnReceiveTokenListener listener) {
    String token = getToken();
    if (token == null) {
      FirebaseMessaging.getInstance().getToken().addOnSuccessListener(listener::withToken);
    } else {
      listener.withToken(token);
    }
  }
}
