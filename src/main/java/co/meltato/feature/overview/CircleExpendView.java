/*
 * Draws a filled disc in a settable colour with a slate-grey, downward-pointing triangle painted
 * over it, on top of whatever the AppCompatImageView base renders. Every constructor runs
 * initialize to set up the shared Paint, the reusable Path and three inset sizes read from
 * dimension resources. setColor stores the disc colour and requests a redraw. onDraw paints the
 * disc first and then the triangle, using the same Paint for both.
 */
package co.meltato.feature.overview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import co.meltato.R;

public class CircleExpendView extends AppCompatImageView {

    private Paint paint;
    private Path triangle;
    /**
     * Disc colour; it stays 0 (fully transparent) until setColor is called, except in the layout
     * editor, where initialize sets it to slate grey.
     */
    private int color;
    private int sidePadding;
    private int topPadding;
    private int bottomPadding;

    public CircleExpendView(Context context) {
        super(context);
        initialize();
    }

    public CircleExpendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CircleExpendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the width serves as centre x, centre y and radius, so the disc is sized by the
        // width alone; e.g. a 100 px wide view gets a disc centred at (50, 50) with radius 50.
        final int width = getWidth() / 2;
        paint.setColor(color);
        canvas.drawCircle(width, width, width, paint);

        // Downward-pointing triangle drawn on top of the circle
        triangle.reset();
        // The corners come from the insets: with side 20, top 30 and bottom 25 in a 100x100 view
        // they are (20, 30), (80, 30) and (50, 75).
        triangle.moveTo(sidePadding, topPadding);
        triangle.lineTo(getWidth() - sidePadding, topPadding);
        triangle.lineTo(getWidth() / 2, getHeight() - bottomPadding);
        triangle.lineTo(sidePadding, topPadding);
        triangle.close();

        // The paint colour is switched only after the disc is drawn, so the triangle is always
        // slate grey whatever setColor was given.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.slate_grey));
        canvas.drawPath(triangle, paint);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    private void initialize() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        if (isInEditMode()) {
            color = ContextCompat.getColor(getContext(), R.color.slate_grey);
        }

        paint.setAntiAlias(true);

        sidePadding = getResources()
                .getDimensionPixelSize(R.dimen.overview_category_circle_side_padding);
        topPadding = getResources()
                .getDimensionPixelSize(R.dimen.overview_category_circle_top_padding);
        bottomPadding = getResources()
                .getDimensionPixelSize(R.dimen.overview_category_circle_bottom_padding);
        triangle = new Path();
    }
}
