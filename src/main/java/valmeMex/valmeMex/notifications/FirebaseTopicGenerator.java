/*
 * Joins the GUID and lowercased type name, so app abc with UI gives abc-ui.
 */
package valmeMex.valmeMex.notifications;

import java.util.Locale;

public class FirebaseTopicGenerator {
  public static String convertAppGuidToTopic(String appGuid, NotificationType type) {
    return appGuid + "-" + type.name().toLowerCase(Locale.ROOT);
  }
}
