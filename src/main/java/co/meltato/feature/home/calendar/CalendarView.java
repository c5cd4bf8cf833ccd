/*
 * Shows one month at a time in a ViewPager fed by a CalendarPagerAdapter, sized so six week rows
 * plus the weekday header fit the width. setAdapter must run before the selection and navigation
 * methods, which all use the adapter and pager. Programmatic page moves clear
 * shouldDispatchMonthChange, so the next onPageSelected skips the month-change callback and then
 * re-arms it. User swipes are reported with the page's lower limit, first day and upper limit.
 * While the view's alpha is not 1, it intercepts and drops all touches.
 */
package co.meltato.feature.home.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import co.meltato.R;
import co.meltato.feature.home.calendar.callbacks.CalenderViewEventListener;
import co.meltato.feature.home.calendar.month.MonthView;

import java.util.Calendar;

/**
 * View that represents a month of days. Includes weekday headers. Uses {@link ViewPager} and has
 * custom scroll/touch event handling to fit into UI.
 */
public class CalendarView extends ViewGroup {

  private CalendarPagerAdapter<?> adapter;
  private CalenderViewEventListener listener;
  private CalendarPager pager;
  /**
   * Starts false, so the first page selection after construction is not reported either.
   */
  private boolean shouldDispatchMonthChange;
  private CalendarDay selectedDate;

  public CalendarView(Context context) {
    this(context, null);
  }

  public CalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setClipToPadding(false);
    setClipChildren(false);

    selectedDate = CalendarDay.today();
    if (isInEditMode()) {
      this.addView(
          new MonthView(
              getContext(),
              CalendarDay.today(),
              Calendar.SUNDAY,
              CalendarDay.today()),
          new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    } else {
      pager = new CalendarPager(context);
      pager.setOffscreenPageLimit(1);
      pager.addOnPageChangeListener(
          new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
              if (shouldDispatchMonthChange) {
                if (listener != null) {
                  listener.onMonthChanged(
                      adapter.getLowerLimit(position),
                      adapter.getItem(position),
                      adapter.getUpperLimit(position));
                }
              }
              // Re-armed after every selection, so a suppression lasts for exactly one page
              // change.
              shouldDispatchMonthChange = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
              super.onPageScrollStateChanged(state);
              if (listener != null) {
                listener.onScrollStateChanged(state);
              }
            }
          });
    }
  }

  public void setAdapter(CalendarPagerAdapter<?> adapter) {
    this.adapter = adapter;
    pager.setAdapter(adapter);
    // Opens on today's month; if today lies outside the range, getIndexForDay clamps the index to
    // the first or last page.
    pager.setCurrentItem(this.adapter.getIndexForDay(CalendarDay.today()), false);
    if (indexOfChild(pager) == -1) {
      addView(
          pager,
          new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
    final int measuredHeight;

    final View child = getChildAt(0);

    // A width of 700 gives tiles of 100, so the height cap is 600 plus the day-name header height.
    // AT_MOST lets the pager come out shorter, and the view then takes the pager's measured
    // height.
    final int tileHeight = measuredWidth / CalendarConstants.DAYS_IN_WEEK;
    measuredHeight =
        tileHeight * CalendarConstants.WEEKS_IN_PAGE
            + getResources().getDimensionPixelSize(R.dimen.calendar_day_name_height);
    final int heightSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST);

    final int widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);

    measureChild(child, widthSpec, heightSpec);

    this.setMeasuredDimension(measuredWidth, child.getMeasuredHeight());
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {

    final int count = getChildCount();

    if (count > 0) {
      final int width = r - l;
      final int paddedWidth = width - getPaddingLeft() - getPaddingRight();
      final int y = getPaddingTop();
      // Only the first child (the pager, or the preview month in edit mode) is laid out
      final View child = getChildAt(0);
      if (child.getVisibility() != GONE) {
        final int childWidth = child.getMeasuredWidth();
        final int childHeight = child.getMeasuredHeight();

        // Centres the child in the padded width; a padded width of 720 and a child width of 700
        // give a 10 pixel offset.
        final int leftPadding = (paddedWidth - childWidth) / 2;

        final int x = getPaddingLeft() + leftPadding;

        child.layout(x, y, x + childWidth, y + childHeight);
      }
    }
  }

  @Override
  public boolean shouldDelayChildPressedState() {
    return false;
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    if (this.getAlpha() != 1) {
      return false;
    }

    return pager.dispatchTouchEvent(event);
  }

  @Override
  public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
    // Intercepting while faded keeps touches from reaching the pager and its pages, and
    // onTouchEvent then returns false for them.
    return this.getAlpha() != 1 || super.onInterceptTouchEvent(event);
  }

  public CalendarDay getSelectedDate() {
    return selectedDate;
  }

  public void setSelectedDate(CalendarDay date) {
    this.selectedDate = date;
    adapter.setDateSelected(date);

    int currentItem = pager.getCurrentItem();
    int index = adapter.getIndexForDay(date);
    if (currentItem != index) {
      // Suppresses the month-change callback for the scroll this triggers; when the target month
      // is already shown, no scroll is requested and the flag stays set.
      shouldDispatchMonthChange = false;
      pager.setCurrentItem(index, true);
    }
    // Runs after the scroll request so pages already attached update their checked tile; pages
    // created later take the date stored by setDateSelected.
    adapter.resetVisiblePages();
  }

  public CalendarDay getFirstDayOfDisplayedMonth() {
    return adapter.getItem(pager.getCurrentItem());
  }

  public void jumpTo(CalendarDay date) {
    int index = adapter.getIndexForDay(date);
    if (pager.getCurrentItem() != index) {
      // The flag is cleared only when the index changes; if it were cleared with no page selection
      // following to re-arm it, the next swipe's callback would be dropped.
      shouldDispatchMonthChange = false;
    }
    pager.setCurrentItem(index, false);
  }

  public void setOnMonthChangedListener(CalenderViewEventListener listener) {
    this.listener = listener;
  }
}
