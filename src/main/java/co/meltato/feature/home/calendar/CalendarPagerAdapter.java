/*
 * Supplies month pages to a ViewPager and keeps the live ones in step with balances and the
 * selected date. instantiateItem builds a page through the subclass's createView using the stored
 * selected date, and records it in a deque; destroyItem drops it again. As a result, update and
 * resetVisiblePages reach only pages that are currently attached. Positions map to dates through
 * the DateRange.
 */
package co.meltato.feature.home.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.viewpager.widget.PagerAdapter;

import co.meltato.feature.home.calendar.callbacks.DateSelectionListener;
import co.meltato.model.calendar.Balance;
import co.meltato.util.CalendarUtils;

import java.util.ArrayDeque;
import java.util.List;

import org.joda.time.DateTime;

/** Produces {@link CalendarPageView} instances. */
public abstract class CalendarPagerAdapter<V extends CalendarPageView> extends PagerAdapter {

  protected final DateRange range;

  private final DateSelectionListener dateSelectionListener;
  protected final Context context;
  protected final int firstDayOfWeek;
  /**
   * Holds only pages between instantiateItem and destroyItem; with CalendarView's offscreen limit
   * of one, that is the shown page and its neighbours.
   */
  private final ArrayDeque<CalendarPageView> pages;
  private CalendarDay selectedDate;

  protected CalendarPagerAdapter(
      Context context,
      int firstDayOfWeek,
      DateRange range,
      DateSelectionListener dateSelectionListener) {
    this.context = context;
    this.firstDayOfWeek = firstDayOfWeek;
    this.range = range;
    this.dateSelectionListener = dateSelectionListener;
    this.selectedDate = CalendarDay.today();
    this.pages = new ArrayDeque<>();
  }

  /**
   * Each map is keyed by the epoch millis of a tile's date as CalendarUtils.getJoda produces it,
   * so callers must build keys the same way for them to match. A date absent from billMap passes a
   * null balance to the tile, and an absent flag counts as false.
   */
  public void update(
      LongSparseArray<Balance> billMap,
      LongSparseArray<Boolean> unsyncedTransactions,
      LongSparseArray<Boolean> unconfirmedTransactions) {
    for (CalendarPageView page : pages) {
      final List<DayView> tiles = page.getTiles();
      for (DayView tile : tiles) {
        final DateTime date = CalendarUtils.getJoda(tile.getDate());
        final Boolean hasUnsynced = unsyncedTransactions.get(date.getMillis());
        final Boolean hasUnconfirmed = unconfirmedTransactions.get(date.getMillis());
        final Balance balance = billMap.get(date.getMillis());

        tile.update(
            balance,
            ((hasUnsynced == null) ? false : hasUnsynced),
            ((hasUnconfirmed == null) ? false : hasUnconfirmed));
      }
    }
  }

  /**
   * Only stores the date for pages created later; resetVisiblePages must be called to mark it on
   * pages already shown.
   */
  void setDateSelected(CalendarDay date) {
    this.selectedDate = date;
  }

  void resetVisiblePages() {
    for (CalendarPageView page : pages) {
      page.selectDate(selectedDate);
    }
  }

  /**
   * A null date maps to the middle page, for example index 12 of 25. Dates before minDate give 0
   * and dates after maxDate give count minus one; a null bound skips that check.
   */
  int getIndexForDay(CalendarDay date) {
    if (date == null) {
      return getCount() / 2;
    } else if (range.minDate != null && date.isBefore(range.minDate)) {
      return 0;
    } else if (range.maxDate != null && date.isAfter(range.maxDate)) {
      return getCount() - 1;
    } else {
      return range.indexOf(date);
    }
  }

  protected CalendarDay getItem(int position) {
    return range.getItem(position);
  }

  public DateTime getLowerLimit(int position) {
    return range.getLowerLimit(position);
  }

  DateTime getUpperLimit(int position) {
    return range.getUpperLimit(position);
  }

  @Override
  public int getCount() {
    return range.getCount();
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    if (isInstanceOfView(object)) {
      V view = (V) object;
      if (view.getFirstDayOfDisplayedMonth() != null) {
        int index = indexOf(view);
        if (index < 0) {
          // POSITION_NONE tells ViewPager to destroy and recreate this page on
          // notifyDataSetChanged.
          return POSITION_NONE;
        } else {
          return index;
        }
      } else {
        return POSITION_NONE;
      }
    } else {
      return POSITION_NONE;
    }
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // Each page view is itself the key object returned by instantiateItem.
    return view == object;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    V view = createView(position, selectedDate);
    view.setDateSelectionListener(dateSelectionListener);
    container.addView(view);
    pages.add(view);
    return view;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    CalendarPageView page = (CalendarPageView) object;
    pages.remove(page);
    container.removeView(page);
  }

  protected abstract V createView(int position, CalendarDay date);

  protected abstract int indexOf(V view);

  protected abstract boolean isInstanceOfView(Object object);
}
