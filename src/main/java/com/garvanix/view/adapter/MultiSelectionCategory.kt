/*
 * Lists categories as checkboxes and keeps two records of the choice in step: each CategoryItem's
 * isSelected flag and the caller-owned idString list of selected ids. The plan string sets the
 * limit. Plans "1", "-1" and "0" allow one category and report an extra pick through
 * onSelectedItem. Any other plan allows up to three and shows a snackbar when the limit is
 * exceeded.
 */
package com.garvanix.view.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.R
import com.garvanix.databinding.MultiSelectCheckboxBinding
import com.garvanix.model.CategoryItem
import unnamed.MyUtils

class MultiSelectionCategory(
    var context: Context,
    var activity: Activity,
    var idString: ArrayList<Int>,
    var plan: String,
    var categoryList: ArrayList<CategoryItem>,
    var onSelectedItem: OnSelectedItem
) :
    RecyclerView.Adapter<MultiSelectionCategory.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            MultiSelectCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            if (position == categoryList.size - 1) {
                viewV.visibility = View.GONE
            } else {
                viewV.visibility = View.VISIBLE
            }
            // Detaching the old listener first stops a recycled checkbox from firing it, and
            // changing another item's state, when isChecked is set for this row.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = categoryList[position].isSelected

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                categoryList[position].isSelected = isChecked
                // The count is taken after the flag is updated, so it includes the box just
                // ticked. With three already chosen, ticking a fourth gives 4, which exceeds the
                // limit.
                val selectedCount = categoryList.count { it.isSelected }
                if (plan.isNotEmpty() && (plan == "1" || plan == "-1" || plan == "0") && isChecked && selectedCount > 1) {
                    onSelectedItem.onCategorySelected(true)
                    categoryList[position].isSelected = false
                    idString.remove(categoryList[position].id)
                    // Unticking here re-enters this listener with isChecked false, which runs the
                    // deselect branch and repeats the flag reset and id removal already done
                    // above.
                    checkBox.isChecked = false
                    return@setOnCheckedChangeListener
                }
                if (isChecked) {
                    if (selectedCount > 3) {
                        categoryList[position].isSelected = false
                        idString.remove(categoryList[position].id)
                        MyUtils.showSnackBar(activity, context.getString(R.string.maximum_limit_reached))
                        checkBox.isChecked = false
                        return@setOnCheckedChangeListener
                    } else {
                        categoryList[position].isSelected = true
                        // The contains check keeps an id from being added twice when the same box
                        // is ticked again.
                        if (!idString.contains(categoryList[position].id)) {
                            idString.add(categoryList[position].id!!)
                        }
                    }
                } else {
                    categoryList[position].isSelected = false
                    idString.remove(categoryList[position].id)
                }
            }
            tvTitle.text = categoryList[position].title
        }
    }

    inner class ViewHolder(val binding: MultiSelectCheckboxBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnSelectedItem {
        fun onCategorySelected(singleSelection: Boolean)
    }

}
