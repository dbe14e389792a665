package valmeMex.valmeMex.notifications;

/** Kinds of notification. */
public enum NotificationType {
  UI
}
