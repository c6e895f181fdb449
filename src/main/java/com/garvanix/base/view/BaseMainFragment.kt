package com.garvanix.base.view

/** The fragment base that BookedEventDetailFragment names; it is BaseFragment. */
abstract class BaseMainFragment : BaseFragment()
