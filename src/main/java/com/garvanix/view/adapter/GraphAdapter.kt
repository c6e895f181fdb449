/*
 * Shows a list of analytics entries as cards, each with a capitalized title and a non-interactive
 * line chart of that entry's label-to-count map. Binding a card first applies base styling in
 * configureChart. Then setDataToChart turns the map into sorted points and axis labels and applies
 * the final styling, so its settings win wherever both steps touch the same property. The adapter
 * reads list at bind time, so a changed item shows only once the RecyclerView rebinds it.
 */
package com.garvanix.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvanix.R
import com.garvanix.base.utils.capitalizeFirstLetter
import com.garvanix.databinding.ItemGraphBinding
import com.garvanix.model.AnalyticsData
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import java.util.SortedMap

class GraphAdapter(val context: Context, var list: ArrayList<AnalyticsData>) :
    RecyclerView.Adapter<GraphAdapter.ViewHolder>() {

    /**
     * Order matters here: setDataToChart replaces the axis text colors set by configureChart,
     * while the left axis keeps configureChart's text size of 12.
     */
    private fun setupLineCharts(chart: LineChart, data: Map<String, Int>) {
        configureChart(chart)
        setDataToChart(chart, data, "")
    }

    private fun setDataToChart(
        chart: LineChart,
        data: Map<String, Int>,
        label: String
    ) {

        val entries = ArrayList<Entry>()
        val xLabels = ArrayList<String>()
        var xIndex = 0

        // Sorting by key fixes the order of the points. Keys compare as strings, so {"b"=5, "a"=3}
        // becomes points (0,3) and (1,5) labelled a and b, and "10" would sort before "2".
        val fixedData: SortedMap<String, Int> = data.toSortedMap()

        for ((key, value1) in fixedData) {
            entries.add(Entry(xIndex.toFloat(), value1.toFloat()))
            xLabels.add(key)
            xIndex++
        }

        // Points are joined by a smoothed curve with no circles, values or filled area. The
        // highlight color is transparent, so a highlight draws nothing visible.
        val lineDataSet = LineDataSet(entries, label).apply {
            color = ContextCompat.getColor(context, R.color.primary_color)
            lineWidth = 1f
            setCircleColor(ContextCompat.getColor(context, R.color.primary_color))
            circleRadius = 0f
            setDrawCircles(false)
            setDrawCircleHole(false)
            valueTextSize = 10f
            valueTextColor = ContextCompat.getColor(context, R.color.primary_color)
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawFilled(false)
            setDrawValues(false)
            highLightColor = Color.TRANSPARENT
        }

        // Set chart properties
        chart.apply {
            // Set X axis properties
            xAxis.apply {
                // IndexAxisValueFormatter maps each whole x index back to its key, and granularity
                // 1 keeps the axis from labelling fractional positions between points.
                valueFormatter = IndexAxisValueFormatter(xLabels)
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                granularity = 1f
                textColor = ContextCompat.getColor(this@GraphAdapter.context, R.color.primary_color)
                textSize = 10f
            }

            // Set Y axis properties
            axisLeft.apply {
                setDrawGridLines(false)
                textColor = ContextCompat.getColor(this@GraphAdapter.context, R.color.primary_color)
                // The y axis starts at zero whatever the smallest count is.
                axisMinimum = 0f
            }
            axisRight.isEnabled = false
            description.isEnabled = false
            legend.isEnabled = false
            this.data = LineData(lineDataSet)
            // Disable scaling and dragging
            setTouchEnabled(false)
            extraBottomOffset = 10f
            extraLeftOffset = 5f
            extraRightOffset = 5f
            extraTopOffset = 10f
            // Asks the view to redraw so that the newly assigned data is shown.
            invalidate()
        }
    }

    private fun configureChart(chart: LineChart) {
        chart.apply {
            axisRight.isEnabled = false
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                granularity = 1f
                setDrawGridLines(false)
                textColor = ContextCompat.getColor(
                    context,
                    R.color.pink_lavender
                )
                textSize = 10f
            }
            axisLeft.apply {
                setDrawGridLines(false)
                textColor = ContextCompat.getColor(
                    context,
                    R.color.pink_lavender
                )
                textSize = 12f
            }
            description.isEnabled = false
            setTouchEnabled(false)
                setDragEnabled(false)
                setScaleEnabled(false)
                setPinchZoom(false)
            legend.isEnabled = false
            // Clears any highlighted point that a recycled chart may still hold from an earlier
            // bind.
            highlightValues(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemGraphBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(val binding: ItemGraphBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.diagram.text=list[position].title.capitalizeFirstLetter()
            setupLineCharts(binding.chart, list[position].data)
        }

    }
}
