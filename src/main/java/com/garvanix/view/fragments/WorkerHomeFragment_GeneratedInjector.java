/*
 * Contract a Hilt component implements to inject dependencies into WorkerHomeFragment.
 */
package com.garvanix.view.fragments;

public interface WorkerHomeFragment_GeneratedInjector {
  void injectWorkerHomeFragment(WorkerHomeFragment workerHomeFragment);
}
