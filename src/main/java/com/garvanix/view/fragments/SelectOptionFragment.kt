/*
 * Shows a screen whose two buttons each open a different navigation destination, passing the flag
 * "Option" in the arguments under "EXTRA_FLAG". The fragment is its own click listener, and
 * onClick routes each click by view id to navigateToFragment. On each resume it asks the host
 * SeekerMainActivity to update its toolbar for this fragment.
 */
package com.garvanix.view.fragments

import com.garvanix.base.view.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.garvanix.R
import com.garvanix.base.BaseViewModel
import com.garvanix.databinding.SelectOptionFragmentBinding
import com.garvanix.view.activities.SeekerMainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectOptionFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: SelectOptionFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectOptionFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        // Must run after binding is assigned above, since allClicks reads the lateinit field and
        // would throw if it were still unset.
        allClicks()
        return view
    }

    override fun getContentView(): ViewBinding {
        binding = SelectOptionFragmentBinding.inflate(layoutInflater)
        return binding!!
    }

    override fun createViewModel(): BaseViewModel? {
        return null
    }

    private fun allClicks() {
        binding.btEdit!!.setOnClickListener(this)
        binding.btEditVendor!!.setOnClickListener(this)
    }
    /**
     * The flag is always stored under "EXTRA_FLAG"; with the default null the key is still put,
     * holding a null value.
     */
    fun navigateToFragment(actionId: Int, flag: String? = null) {
        val bundle = Bundle().apply {
            putString("EXTRA_FLAG", flag)
        }
        findNavController().navigate(actionId, bundle)
    }
    /**
     * The cast is unchecked, so resuming inside any activity other than SeekerMainActivity throws
     * ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as SeekerMainActivity).updateToolbarForFragment(this)
    }
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches none of the branches, so the click is
        // ignored.
        val id = v?.id
        if (id == R.id.bt_edit) {
            navigateToFragment(R.id.navigation_store,"Option")
        } else if (id == R.id.bt_editVendor) {
            navigateToFragment(R.id.navigation_registration,"Option")
        }
        else if (id == R.id.btnNotification) {
            startActivity(Intent(requireActivity(), NotificationNewPagination::class.java))

        }

    }
}
