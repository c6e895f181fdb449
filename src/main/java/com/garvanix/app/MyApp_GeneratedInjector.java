/*
 * Declares one method that injects a MyApp instance; SingletonC implements this interface.
 */
package com.garvanix.app;

public interface MyApp_GeneratedInjector {

  void injectMyApp(MyApp myApp);
}
