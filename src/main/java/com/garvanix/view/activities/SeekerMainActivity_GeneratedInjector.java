/*
 * Contract a Hilt component implements to inject dependencies into SeekerMainActivity.
 */
package com.garvanix.view.activities;

public interface SeekerMainActivity_GeneratedInjector {
  void injectSeekerMainActivity(SeekerMainActivity seekerMainActivity);
}
