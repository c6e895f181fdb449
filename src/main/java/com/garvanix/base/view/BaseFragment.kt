package com.garvanix.base.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.garvanix.base.BaseViewModel
import com.garvanix.base.LiveActions

/**
 * Base of the app's fragments: onCreateView asks the subclass for its binding (getContentView) and
 * its view model (createViewModel) and shows the binding's root; onViewCreated observes that view
 * model's uiLiveEvent (onLiveEvent) for the view's lifetime.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getContentView(): ViewBinding

    abstract fun createViewModel(): BaseViewModel?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = getContentView()
        // Created before the view is returned; the result is not kept here.
        createViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // createViewModel is called a second time, and the events observed are those of what this
        // call returns. viewLifecycleOwner drops the observer in onDestroyView, so a re-created
        // view does not observe twice.
        createViewModel()?.uiLiveEvent?.observe(viewLifecycleOwner) { onLiveEvent(it) }
    }

    /**
     * The view model's loader and error events, handled as the host activity handles its own. A
     * fragment that needs another event overrides this and calls super.
     */
    protected open fun onLiveEvent(action: LiveActions<*>?) {
        (activity as? BaseActivity)?.onLiveEvent(action)
    }

    /** Ends the session through the host activity (BaseActivity.logout). */
    fun logout() = (requireActivity() as BaseActivity).logout()

    fun hideKeyboard() {
        // Focus anywhere in the activity comes first, then this fragment's root. With neither,
        // there is nothing to hide.
        val view = activity?.currentFocus ?: view ?: return
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
