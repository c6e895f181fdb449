/*
 * Declares an empty public final class with no fields or methods.
 */
package com.garvanix.app;

public final class MyApp_ComponentTreeDeps {
}
