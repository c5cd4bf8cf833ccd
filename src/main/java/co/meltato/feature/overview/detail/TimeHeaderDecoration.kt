/*
 * Draws day headers in the left gutter of a RecyclerView whose adapter positions match the indices
 * of the given timestamps. A header layout is built for every index at construction through the
 * subclass's createHeader. getItemOffsets reserves the gutter, gives extra top space to the first
 * item of each day and adds a bottom margin to the last item. onDraw first draws the visible
 * headers from the bottom up, with each one clamped above the header below it. It then draws one
 * sticky header for the nearest earlier position.
 */
package co.meltato.feature.overview.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation
import androidx.recyclerview.widget.RecyclerView
import co.meltato.R
import org.joda.time.DateTime

abstract class TimeHeaderDecoration(
    context: Context,
    private val transactions: List<DateTime>
) : RecyclerView.ItemDecoration() {

    private val contentPadding = context.resources.getDimensionPixelSize(R.dimen.content_padding)
    /**
     * Left inset for every item, which keeps the gutter clear for the header text.
     */
    private val paddingLeft = context.resources.getDimensionPixelSize(R.dimen.secondary_key_line) - contentPadding
    private val marginHorizontal = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
    private val marginVertical = context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
    private val textColor = ContextCompat.getColor(context, R.color.overview_label)
    private val todayTextColor = ContextCompat.getColor(context, R.color.overview_label)

    val textSize = context.resources.getDimensionPixelSize(R.dimen.text_card_title)
    val minorTextSize = context.resources.getDimensionPixelSize(R.dimen.text_caption)
    val paint = TextPaint().apply {
        color = textColor
        textSize = this@TimeHeaderDecoration.textSize.toFloat()
    }
    val todayPaint = TextPaint().apply {
        color = todayTextColor
        textSize = this@TimeHeaderDecoration.textSize.toFloat()
    }
    val width = context.resources.getDimensionPixelSize(R.dimen.secondary_key_line) + contentPadding

    /**
     * Keyed by every index, not only day starts, so any position can be looked up. toMap keeps
     * ascending insertion order, which the sticky pass depends on when it reverses the keys.
     */
    private val daySlots = mutableListOf<Pair<Int, StaticLayout>>()
        .also { list ->
            transactions.forEachIndexed { index, time -> list.add(index to createHeader(time)) }
        }
        .toMap()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (transactions.isEmpty()) return
        // MAX_VALUE leaves the lowest header unclamped, and -1 marks that no header has been drawn
        // yet.
        var lastY = Int.MAX_VALUE
        var lastKey = -1

        // Draw headers bottom-up so each one is pushed up by the header below it
        for (i in parent.childCount - 1 downTo 0) {
            val view = parent.getChildAt(i) ?: continue
            val translationY = view.translationY

            // Adding translationY makes headers follow animated items. The bottom does not include
            // it.
            val top = view.top + translationY.toInt()
            val bottom = view.bottom

            val position = parent.getChildAdapterPosition(view)
            if (bottom > 0 && top < parent.height) {
                if (!isHeaderPosition(position)) continue
                val layout = daySlots[position] ?: continue

                // Maps view alpha from 0..1 onto 0..255, so an alpha of 0.5 gives 127.
                paint.alpha = (255f * view.alpha).toInt()

                // With contentPadding 16, a top of -40 gives -24 and is raised to 16. If the
                // header below starts at 50 and this layout is 40 high, the cap is 10, so y
                // becomes 10. The cap is applied last, so it wins.
                val y = (top + contentPadding)
                    .coerceAtLeast(contentPadding)
                    .coerceAtMost(lastY - layout.height)

                c.withTranslation(
                    x = marginHorizontal.toFloat(),
                    y = y.toFloat(),
                ) {
                    layout.draw(this)
                }

                // The next header drawn, which sits higher up, must end above this item's top.
                lastY = top
                lastKey = position
            }
        }

        // When no header is visible, the bound becomes the first child's position plus one, so the
        // sticky pass picks that child's own entry.
        if (lastKey < 0) {
            lastKey = parent.getChildAdapterPosition(parent.getChildAt(0)) + 1
        }

        // Sticky header for the day that scrolled above the first visible header
        daySlots.keys.reversed().forEach { position ->
            if (position >= lastKey) return@forEach
            val layout = daySlots[position] ?: return
            // With no visible header, lastY is still MAX_VALUE, so y becomes contentPadding. If
            // lastY is 30 and the height is 40, y is -10 and the header slides partly off the top.
            val y = (lastY - layout.height).coerceAtMost(contentPadding)

            c.withTranslation(x = marginHorizontal.toFloat(), y = y.toFloat()) {
                layout.draw(this)
            }
            // Exits onDraw after the single sticky header is drawn.
            return
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val padding = contentPadding
        val position = parent.getChildAdapterPosition(view)
        val top = when {
            // A day's first item gets double top padding to leave room for its header.
            isHeaderPosition(position) -> padding * 2
            else -> padding
        }
        val bottom = if (position == transactions.size - 1) marginVertical else 0
        outRect.set(paddingLeft, top, 0, bottom)
    }

    /**
     * Position 0 always starts a day. Out-of-range positions, including -1, never do. Any other
     * position starts a day when its start-of-day differs from that of the previous timestamp.
     */
    private fun isHeaderPosition(position: Int): Boolean {
        if (position == 0) return true
        if (position <= 0 || position >= transactions.size) return false
        return !transactions[position - 1].withTimeAtStartOfDay()
            .isEqual(transactions[position].withTimeAtStartOfDay())
    }

    /**
     * Called once for each timestamp while the decoration is being constructed.
     */
    abstract fun createHeader(date: DateTime): StaticLayout
}
