/*
 * Supplies rows for a dropdown of names and draws each name in the font file that fontMapping
 * pairs with it, so each row previews its own font. A row reuses the view passed in when there is
 * one; otherwise it inflates the platform's one-line list item.
 */
package com.garvanix.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class FontDropDownAdapter(
    context: Context,
    private val items: List<String>,
    private val fontMapping: Map<String, String>
) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Shadows the parameter so that a fresh view can be assigned when there is nothing to
        // recycle.
        var convertView = convertView
        if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        }
        val textView = convertView!!.findViewById<TextView>(android.R.id.text1)!!
        textView.text = items[position]

        // Set typeface from assets
        val fontFileName = fontMapping[items[position]]
        // Names missing from fontMapping keep the TextView's current typeface. A load failure is
        // only logged, so the row still shows its text.
        if (fontFileName != null) {
            try {
                val typeface = Typeface.createFromAsset(context.assets, "raw/fonts/" + fontFileName)
                textView.typeface = typeface
            } catch (e: Exception) {
                Log.e("FontError", "Font not found: $fontFileName", e)
            }
        }

        return convertView
    }
}
