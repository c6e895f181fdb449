/*
 * Contract a Hilt component implements to inject dependencies into CurrentEvent.
 */
package com.garvanix.view.fragments;

public interface CurrentEvent_GeneratedInjector {
  void injectCurrentEvent(CurrentEvent currentEvent);
}
