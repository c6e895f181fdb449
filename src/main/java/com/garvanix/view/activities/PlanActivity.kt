/*
 * Shows a fixed list of three subscription plans on one screen. The view binding is created in
 * getContentView, and onCreate then uses its root as the content view. After that, setAdapter
 * builds the plan data in code and hands it to a PlanListAdapter on the plansRV list. No view
 * model is used.
 */
package com.garvanix.view.activities

import android.os.Bundle
import androidx.viewbinding.ViewBinding

import com.garvanix.base.BaseViewModel
import com.garvanix.base.view.BaseActivity
import com.garvanix.databinding.ActivityPlanBinding
import com.garvanix.model.PlanDataModel
import com.garvanix.view.adapter.PlanListAdapter

class PlanActivity : BaseActivity() {

    private lateinit var binding: ActivityPlanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned only in getContentView, so that method must already have run when
        // this line executes; otherwise the lateinit access throws
        // UninitializedPropertyAccessException.
        setContentView(binding.root)
        setAdapter()
    }

    private fun setAdapter() {
        // The plans are hard-coded, so a change to a name, price or description needs a code
        // change. Each title holds a "\n" so that it can show on two lines.
        val planList = listOf(
            PlanDataModel(
                "Shimmer\nStar",
                "$17",
                "Dazzle potential clients with our star package! Shimmer stars will get to build their digital storefront with their logo\u2026 description, up to 3 photos, links to social, chat feature, push notifications for new inquiries, and custom analytics!  They will also get to select the 1 category where their storefront will appear."
            ),
            PlanDataModel(
                "Shinning\nStar",
                "$47",
                "Shine bright like the star that you are with our star package!  Shining stars will get to create their digital storefronts... with their logo, description, unlimited photos, up to 3 categories to be featured in, links to social, chat feature, push notifications for new inquiries, and custom analytics!  \n"
            ),
            PlanDataModel(
                "Galaxy\nStar",
                "$417",
                "Event Planit Stars will want this bright and shiny package because it offers everything that the Shining Star does... but with an annual subscription discount! "
            ),
        )
        // The activity itself is passed as the adapter's context, and the list keeps the order
        // written above.
        val adapter = PlanListAdapter(this, planList)
        binding.plansRV.adapter = adapter
    }


    override fun getContentView(): ViewBinding {
        binding = ActivityPlanBinding.inflate(layoutInflater)
        return binding
    }

    override fun createViewModel(): BaseViewModel? {
        // Returning null tells the base class that this screen has no view model.
        return null
    }
}
