/*
 * Second navigation destination. It inflates its layout through view binding and gives its one
 * button an action that navigates back to the first fragment. The binding is held in a nullable
 * field that is set in onCreateView and cleared in onDestroyView, so the fragment keeps no
 * reference to a destroyed view.
 */
package com.garvanix.view.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.garvanix.R
import com.garvanix.databinding.FragmentSecondBinding

/**
 * A simple [Fragment] subclass as the second destination in the navigation.
 */
class SecondFragment : Fragment() {

    private var _binding: FragmentSecondBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {

        // false keeps the inflater from attaching the view to container, because the fragment
        // framework adds the returned root itself.
        _binding = FragmentSecondBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonSecond.setOnClickListener {
            findNavController().navigate(R.id.action_SecondFragment_to_FirstFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, for example on the back stack. Clearing the
        // field releases the old view hierarchy, and any later access to binding throws until
        // onCreateView runs again.
        _binding = null
    }
}
