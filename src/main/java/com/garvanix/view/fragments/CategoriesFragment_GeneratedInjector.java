/*
 * Contract a Hilt component implements to inject dependencies into CategoriesFragment.
 */
package com.garvanix.view.fragments;

public interface CategoriesFragment_GeneratedInjector {
  void injectCategoriesFragment(CategoriesFragment categoriesFragment);
}
