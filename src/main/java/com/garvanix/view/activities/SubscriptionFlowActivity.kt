/*
 * Hosts a navigation graph in the subscription-flow fragment container and uses the toolbar as the
 * action bar. The toolbar title and Up arrow follow the NavController. Up presses go to the
 * controller first and fall back to the default handling. The floating action button shows a
 * Snackbar.
 */
package com.garvanix.view.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.garvanix.R
import com.garvanix.databinding.ActivitySubscriptionFlowBinding
import com.google.android.material.snackbar.Snackbar

class SubscriptionFlowActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivitySubscriptionFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubscriptionFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        val navController = findNavController(R.id.nav_host_fragment_content_subscription_flow)
                // Built from the graph, so its start destination counts as top level and shows no
                // Up arrow.
                appBarConfiguration = AppBarConfiguration(navController.graph)

        setupActionBarWithNavController(navController, appBarConfiguration)
        // The Snackbar is anchored to the FAB so it appears above the button instead of covering
        // it.
        binding.fab.setOnClickListener { view ->
            Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null)
                .setAnchorView(R.id.fab)
                .show()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_subscription_flow)
        // When the controller cannot navigate up, this falls back to the activity's default Up
        // handling.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }
}
