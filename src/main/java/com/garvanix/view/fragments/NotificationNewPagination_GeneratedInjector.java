/*
 * Contract a Hilt component implements to inject dependencies into NotificationNewPagination.
 */
package com.garvanix.view.fragments;

public interface NotificationNewPagination_GeneratedInjector {
  void injectNotificationNewPagination(NotificationNewPagination notificationNewPagination);
}
