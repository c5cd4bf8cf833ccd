/*
 * Draws one anti-aliased filled circle centred in the view, in the colour passed to setColor, and
 * redraws on each change.
 */
package co.meltato.feature.overview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

public class DotView extends View {

    private Paint paint;

    public DotView(Context context) {
        super(context);
        initialize();
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        // The radius is half the width, and the height only places the centre; e.g. a 40x40 view
        // gives centre (20, 20) and radius 20.
        canvas.drawCircle(width / 2, getHeight() / 2, width / 2, paint);
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
        invalidate();
    }

    private void initialize() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        // Only the layout editor preview gets red; at run time the dot keeps the Paint's default
        // colour until setColor is called.
        if (isInEditMode()) {
            paint.setColor(Color.RED);
        }

        paint.setAntiAlias(true);
    }
}
