/*
 * Draws a horizontal bar split into coloured segments laid end to end from the left, each as wide
 * as its value's share of the sum of all values. addParts stores the list and recomputes that sum
 * before requesting a redraw. onDraw walks the list in order, reusing one Paint and one RectF. At
 * run time nothing is drawn until addParts is called; the layout editor shows four sample segments
 * instead.
 */
package co.meltato.feature.overview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MultipartProgressbar extends View {

    private Paint paint;
    private RectF rect;

    private List<Part> parts;
    /**
     * Sum of all part values, kept in step with parts by addParts and by the editor preview.
     */
    private double valueSum;

    public MultipartProgressbar(Context context) {
        super(context);
        initialize();
    }

    public MultipartProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public MultipartProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public MultipartProgressbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (parts != null) {
            final int height = getHeight();
            float start = 0;
            // Each part takes a width proportional to its share of the total value
            for (Part part : parts) {
                paint.setColor(part.color);
                rect.left = start;
                rect.top = 0;
                // The *100 and /100 cancel, giving width * value / valueSum; with width 400 and
                // the preview values 1000, 500, 300 and 200 out of 2000, the segments are 200,
                // 100, 60 and 40 px wide.
                rect.right = start + (float) (getWidth() * ((part.value * 100 / valueSum)) / 100);
                rect.bottom = height;
                canvas.drawRect(rect, paint);
                // Each segment starts where the previous one ended, so the segments follow one
                // another without gaps.
                start = rect.right;
            }
        }
    }

    /**
     * Replaces any earlier list rather than appending to it; the list is kept by reference and
     * must not be null, since the loop dereferences it.
     */
    public void addParts(List<Part> parts) {
        this.parts = parts;

        valueSum = 0d;
        for (Part part : parts) {
            valueSum += part.value;
        }

        invalidate();
    }

    private void initialize() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        rect = new RectF();

        if (isInEditMode()) {
            parts = new ArrayList<>();
            parts.add(new Part(Color.parseColor("#f9c463"), 1000d));
            parts.add(new Part(Color.parseColor("#f46262"), 500d));
            parts.add(new Part(Color.parseColor("#56cdd0"), 300d));
            parts.add(new Part(Color.parseColor("#a1599e"), 200d));
            // Set by hand to match the four sample values above.
            valueSum = 2000d;
        }
    }

    public static class Part {

        public final int color;
        public final double value;

        public Part(int color, double value) {
            this.color = color;
            this.value = value;
        }
    }
}
