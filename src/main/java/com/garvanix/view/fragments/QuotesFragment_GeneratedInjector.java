/*
 * Contract a Hilt component implements to inject dependencies into QuotesFragment.
 */
package com.garvanix.view.fragments;

public interface QuotesFragment_GeneratedInjector {
  void injectQuotesFragment(QuotesFragment quotesFragment);
}
