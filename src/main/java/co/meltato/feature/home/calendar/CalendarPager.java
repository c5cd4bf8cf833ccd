package co.meltato.feature.home.calendar;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager inside {@link CalendarView}. A plain ViewPager fills the height it is offered;
 * CalendarView takes this view's height as its own, so this one wraps its pages instead: six
 * weeks for a month page, one row for a week page.
 */
class CalendarPager extends ViewPager {

    CalendarPager(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        final int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            child.measure(widthMeasureSpec, unspecified);
            height = Math.max(height, child.getMeasuredHeight());
        }

        // Before the first page exists the offered spec is used as is. Otherwise the tallest page
        // is taken, within the offered limit.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
