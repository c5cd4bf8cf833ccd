/*
 * Draws a chart marker with the date and balance of the highlighted point, shifted sideways so it
 * stays within the chart's width.
 */
package co.meltato.feature.dashboard

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import co.meltato.CashFlowMarkerViewBinding
import co.meltato.util.DateformatUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class CashFlowMarkerView(
        context: Context,
        layoutId: Int,
        private val chartWidth: Int
) : MarkerView(context, layoutId) {

    /**
     * MarkerView has already inflated the layout into this marker; the binding takes that copy.
     */
    private val binding = DataBindingUtil.bind<CashFlowMarkerViewBinding>(getChildAt(0))!!

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (highlight != null) {
            // highlight.x is read as epoch milliseconds, and y is truncated to an Int, so 12.9
            // shows as 12.
            binding.date.text = DateformatUtils.getDateFromMillisString(highlight.x.toLong()).toString()
            binding.balance.text = highlight.y.toInt().toString()
        }
        // super runs after the text is set, so it measures and lays out the marker with the new
        // content.
        super.refreshContent(e, highlight)
    }

    // Shifts the marker horizontally so it stays inside the chart bounds
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // Example with width 200 and chartWidth 1000: posX 950 gives -149, keeping the right edge
        // inside the chart; posX 500 gives -100, centering the marker; posX 40 gives -40, pinning
        // it to the left edge. A y offset of -posY places the marker at the chart's top.
        return MPPointF(if (posX >= chartWidth - width / 2) ((-width + (chartWidth - posX)).toInt() + 1).toFloat() else if (posX > width / 2) (-width / 2).toFloat() else -posX, -posY)
    }

}
