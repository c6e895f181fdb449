/*
 * Fetches analytics data through SeekerViewModel when the device is online and shows it in a
 * RecyclerView backed by GraphAdapter, or shows an empty-state text instead. onCreateView wires
 * clicks, builds the adapter over the shared chartData list, starts the request and then observes
 * its LiveData. The observer hides the loader, refills chartData in place and notifies the
 * adapter. Click handlers move to other navigation destinations, passing an optional flag under
 * the EXTRA_FLAG key, and onResume asks the host activity to update its toolbar.
 */
package com.garvanix.view.fragments

import com.garvanix.base.view.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.base.utils.checkInternetConnection
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.FragmentAnalyticsBinding
import com.garvanix.model.AnalyticsData
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.view.adapter.GraphAdapter
import com.garvanix.viewModel.SeekerViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MyUtils

@AndroidEntryPoint
class AnalyticsFragment : Hilt_AnalyticsFragment(), View.OnClickListener {

    private lateinit var binding: FragmentAnalyticsBinding

    private lateinit var graphAdapter: GraphAdapter

    private val viewModel: SeekerViewModel by viewModels()
    /**
     * This is the same list instance handed to GraphAdapter; it is only cleared and refilled,
     * never replaced, so the adapter keeps seeing the current items.
     */
    private val chartData = ArrayList<AnalyticsData>()

    override fun getContentView(): ViewBinding {
        binding = FragmentAnalyticsBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates again and replaces the binding set in getContentView, so clicks, the adapter
        // and the observer all attach to the view returned here.
        binding = FragmentAnalyticsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        registerClicks()
        // Must run before observeViewModel, because the observer calls notifyDataSetChanged on the
        // lateinit graphAdapter.
        setAdapter()
        getAnalyticsData()
        observeViewModel()

        return root
    }

    private fun getAnalyticsData() {
        if (requireActivity().checkInternetConnection()) {
            requireActivity().showLoader()
            viewModel.getAnalyticsData()
        } else {
            // When offline no request is made, so nothing else would hide the loader; it is hidden
            // here before the snackbar.
            requireActivity().hideLoader()
            MyUtils.showSnackBar(requireActivity(), getString(R.string.no_internet_connection_available))
        }
    }

    private fun observeViewModel() {
        viewModel.getAnalyticsData.observe(viewLifecycleOwner) { response ->
            requireActivity().hideLoader()
            if (response.success) {
                // A successful but empty list shows the no-data text and leaves chartData holding
                // its previous items.
                if(response.data.isNotEmpty()) {
                    binding.graphRV.visibilityVisible()
                    binding.tvNoDataFound.visibilityGone()
                    chartData.clear()
                    chartData.addAll(response.data)
                    graphAdapter.notifyDataSetChanged()

                }else {
                    binding.graphRV.visibilityGone()
                    binding.tvNoDataFound.visibilityVisible()
                }
            } else {
                // On failure the server message is shown and the list is hidden, just as for an
                // empty result.
                MyUtils.showSnackBar(requireActivity(), response.message.toString())
                binding.graphRV.visibilityGone()
                binding.tvNoDataFound.visibilityVisible()
            }
        }
    }

    private fun registerClicks() {
        binding.mainCL.setOnClickListener(this)
        binding.btCurrentEvents.setOnClickListener(this)
        binding.uploadLogoCL.setOnClickListener(this)
    }

    private fun setAdapter() {
        graphAdapter = GraphAdapter(requireActivity(), chartData)
        binding.graphRV.adapter = graphAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mainCL -> {
            }

            R.id.uploadLogoCL -> {
                findNavController().navigate(R.id.navigation_chat_list)
            }

            R.id.btCurrentEvents -> {
                // Sends the string Option as EXTRA_FLAG in the destination's arguments.
                navigateToFragment(R.id.navigation_store, "Option")
            }
        }
    }
    fun navigateToActivity(activityClass: Class<*>,flag: String) {

        val intent = Intent(requireActivity(), activityClass)

        // Uses the same EXTRA_FLAG key as navigateToFragment, but carries it as an Intent extra
        // for a new activity.
        intent.putExtra("EXTRA_FLAG", flag)
        startActivity(intent)
    }
    fun navigateToFragment(actionId: Int, flag: String? = null) {
        val bundle = Bundle().apply {
            // With the default null flag the key is still put, holding null.
            putString("EXTRA_FLAG", flag)
        }
        findNavController().navigate(actionId, bundle)
    }
    override fun onResume() {
        super.onResume()
        // Throws ClassCastException if the host is not SeekerMainActivity, so this fragment only
        // works inside that activity.
        val activity = requireActivity() as SeekerMainActivity
        activity.updateToolbarForFragment(this) // Update toolbar
    }
}
