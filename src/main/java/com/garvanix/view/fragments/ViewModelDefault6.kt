/*
 * A producer function that gives back the fragment it was built with on every call.
 */
package com.garvanix.view.fragments

import androidx.fragment.app.Fragment

public class ViewModelDefault6(
  private val fragment: Fragment,
) : Function0<Fragment> {
  public override fun invoke(): Fragment = fragment
}
