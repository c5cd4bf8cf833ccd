/*
 * Draws two overlaid rounded bars: a background bar starting at the left edge and a foreground bar
 * inset by a padding, each as wide as its own 0–100 progress value. setColor sets the foreground
 * colour and derives the background colour from it as the same colour at 30% of its alpha. Each
 * setter stores its value and calls invalidate. On every pass, onDraw rebuilds both rectangles
 * from the current size, reusing one Paint and two RectF objects.
 */
package co.meltato.feature.overview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import co.meltato.R;

public class DoubleProgressbar extends View {

    private Paint paint;
    private RectF backRect, frontRect;
    private int padding;

    /**
     * backColor is never set on its own; it only comes from frontColor, in setColor or in the
     * editor preview.
     */
    private int backColor, frontColor;
    private int backProgress, frontProgress;
    private int backCornerRadius, frontCornerRadius;

    public DoubleProgressbar(Context context) {
        super(context);
        initialize();
    }

    public DoubleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DoubleProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public DoubleProgressbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(backColor);
        // Multiplying before the integer division keeps precision: width 300 and progress 50 give
        // a right edge of 150, with any fraction truncated.
        backRect.set(0, 0, getWidth() * backProgress / 100, getHeight());
        canvas.drawRoundRect(backRect, backCornerRadius, backCornerRadius, paint);

        paint.setColor(frontColor);
        // The right edge scales the width minus one padding; e.g. width 300, padding 4 and
        // progress 50 give left 4 and right 148.
        frontRect.set(padding, padding,
                (getWidth() - padding) * frontProgress / 100, getHeight() - padding);
        canvas.drawRoundRect(frontRect, frontCornerRadius, frontCornerRadius, paint);
    }

    private void initialize() {
        padding = getResources()
                .getDimensionPixelSize(R.dimen.overview_front_bar_padding);
        backCornerRadius = getResources()
                .getDimensionPixelSize(R.dimen.overview_back_bar_radius);
        frontCornerRadius = getResources()
                .getDimensionPixelSize(R.dimen.overview_front_bar_radius);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        backRect = new RectF();
        frontRect = new RectF();

        // Editor preview only: a half-filled red front bar over a full-width back bar in
        // translucent red.
        if (isInEditMode()) {
            frontProgress = 50;
            frontColor = Color.RED;
            backProgress = 100;
            backColor = Color.argb(Math.round(Color.alpha(frontColor) * .3f),
                    Color.red(frontColor),
                    Color.green(frontColor),
                    Color.blue(frontColor));
        }
    }

    public void setBackgroundProgress(@IntRange(from = 0, to = 100) int progress) {
        backProgress = progress;
        invalidate();
    }

    public void setForegroundProgress(@IntRange(from = 0, to = 100) int progress) {
        frontProgress = progress;
        invalidate();
    }

    public void setColor(@ColorInt int color) {
        frontColor = color;
        // Alpha is scaled to 30% and rounded: an opaque colour (alpha 255) yields alpha 77, with
        // red, green and blue unchanged.
        backColor = Color.argb(Math.round(Color.alpha(frontColor) * .3f),
                Color.red(frontColor),
                Color.green(frontColor),
                Color.blue(frontColor));
        invalidate();
    }
}
