/*
 * Kinds of notification; a lowercased name ends each generated topic.
 */
package valmeMex.valmeMex.notifications;

public enum NotificationType {
  UI
}
