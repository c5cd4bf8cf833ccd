package co.meltato.feature.home.calendar;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import co.meltato.MeltatoApplication;
import co.meltato.feature.home.calendar.callbacks.DateSelectionListener;
import co.meltato.model.calendar.Balance;
import co.meltato.storage.repository.balance.BalanceRepository;
import co.meltato.storage.repository.transaction.TransactionRepository;
import co.meltato.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Base class for showing a list of events as weekday column and rows of dates. See {@link
 * co.meltato.feature.home.calendar.month.MonthView}.
 */
public abstract class CalendarPageView extends ViewGroup implements View.OnClickListener {

  /**
   * Left null in edit mode, where injection is skipped.
   */
  @Inject BalanceRepository repository;

  @Inject TransactionRepository transactionRepository;

  private final MarginLayoutParams dayViewParams;

  private final CalendarDay firstDayOfDisplayedMonth;
  private final List<DayView> tiles;
  private final CalendarDay selectedDate;
  private DateSelectionListener dateSelectionListener;

  /**
   * Use this constructor when creating this view in Java code.
   *
   * @param context The Context the view is running in, through which it can access the current
   *     theme, resources, etc.
   * @param firstDayOfDisplayedMonth The date representing the first of the currently displayed
   *     month
   * @param firstDayOfWeek The first day of the week in the calendar. One of {@link
   *     Calendar#SUNDAY} or {@link Calendar#MONDAY}
   * @param selectedDate The currently selected date
   */
  protected CalendarPageView(
      Context context,
      CalendarDay firstDayOfDisplayedMonth,
      int firstDayOfWeek,
      CalendarDay selectedDate) {
    super(context);

    // The layout editor preview has no application component, so injection runs only on a device.
    if (!isInEditMode()) {
      MeltatoApplication.getComponent().inject(this);
    }

    // Lets children draw past their own bounds and past this view's padding without being cut off.
    setClipChildren(false);
    setClipToPadding(false);

    setLayoutTransition(new LayoutTransition());

    // In edit mode the passed month and week start are replaced by the current month starting on
    // Sunday. selectedDate still comes from the argument.
    if (isInEditMode()) {
      Calendar cal = Calendar.getInstance();
      cal.set(Calendar.DAY_OF_MONTH, 1);
      firstDayOfDisplayedMonth = CalendarDay.from(cal);
      firstDayOfWeek = Calendar.SUNDAY;
    }

    this.firstDayOfDisplayedMonth = firstDayOfDisplayedMonth;
    this.selectedDate = selectedDate;
    this.tiles = new ArrayList<>();

    this.dayViewParams =
        new MarginLayoutParams(
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    // Add the names of the weekdays as the first row
    final Calendar firstDisplayedDay =
        CalendarUtils.getFirstDisplayedDateForMonth(firstDayOfDisplayedMonth, firstDayOfWeek);
    final ViewGroup.LayoutParams weekDayNamesParams =
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    final DateTime firstDisplayedDayJoda = CalendarUtils.getJoda(firstDisplayedDay);
    // Children 0 to 6 are always the weekday headers. Day tiles start at child index 7, so a
    // tile's index in tiles is its child index minus 7.
    for (int i = 0; i < CalendarConstants.DAYS_IN_WEEK; i++) {
      final WeekDayView dayNameView =
          new WeekDayView(getContext(), firstDisplayedDayJoda.plusDays(i));
      addView(dayNameView, weekDayNamesParams);
    }

    // Called from this constructor, so a subclass's override runs before that subclass's own field
    // initializers and constructor body.
    buildDayViews(firstDisplayedDay);
  }

  public CalendarDay getFirstDayOfDisplayedMonth() {
    return firstDayOfDisplayedMonth;
  }

  public List<DayView> getTiles() {
    return tiles;
  }

  /**
   * Set the listener object that will handle user interactions on the view
   *
   * @param listener The object that will handle user interactions
   */
  public void setDateSelectionListener(DateSelectionListener listener) {
    dateSelectionListener = listener;
  }

  @Override
  public boolean shouldDelayChildPressedState() {
    return false;
  }

  @Override
  public void onClick(View view) {

    if (view instanceof DayView) {
      DayView tile = (DayView) view;
      if (!tile.isChecked()) {
        // Tapping the already selected date sends nothing. The listener must be set before any
        // tile can be clicked.
        dateSelectionListener.onDateSelected(tile.getDate());
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
    // Integer division leaves the remainder unused at the right edge. For example, width 1000
    // gives tiles of 142 px, 994 px in total, with 6 px spare.
    final int tileWidth = measureWidth / CalendarConstants.DAYS_IN_WEEK;

    final int tileWidthSpec = MeasureSpec.makeMeasureSpec(tileWidth, MeasureSpec.EXACTLY);
    final int count = getChildCount();
    int totalHeight = 0;

    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      // A height spec of 0 is UNSPECIFIED, so each child picks its own height.
      child.measure(tileWidthSpec, 0);
      // Only the first child of each seven-child row adds height. This assumes all children in a
      // row share one height; the header row is counted through child 0.
      if (i % CalendarConstants.DAYS_IN_WEEK == 0) {
        totalHeight += child.getMeasuredHeight();
      }
    }

    setMeasuredDimension(measureWidth, totalHeight);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {

    int x = 0;
    int y = 0;

    final int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = getChildAt(i);

      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();

      child.layout(x, y, x + childWidth, y + childHeight);

      // Wraps after every seventh child. The row advance uses the height of the row's last child.
      if ((i % CalendarConstants.DAYS_IN_WEEK) == CalendarConstants.DAYS_IN_WEEK - 1) {
        x = 0;
        y += childHeight;
      } else {
        x += childWidth;
      }
    }
  }

  /**
   * Builds and organizes the view associated with each calendar day
   *
   * @param firstDisplayedDay The first visible day
   */
  protected abstract void buildDayViews(Calendar firstDisplayedDay);

  /**
   * Add day to the view as a DayView, retrieve its balance and event flags, and indicate the
   * selection state
   *
   * @param date The date to add
   */
  protected void addDay(CalendarDay date) {
    final DateTime jodaDateTime = CalendarUtils.getJoda(date);
    // Edit mode shows a fixed sample balance instead of querying the repository.
    final Balance balance = (!isInEditMode()) ? repository.get(jodaDateTime) : new Balance(jodaDateTime, 200.00, 1000.00);

    final DayView tile =
        new DayView(
            getContext(),
            jodaDateTime,
            date.getMonth() == getFirstDayOfDisplayedMonth().getMonth(),
            balance,
            !isInEditMode() && transactionRepository.hasUnsyncedEventsOnDate(jodaDateTime),
            !isInEditMode() && transactionRepository.hasUnconfirmedEventsOnDate(jodaDateTime));
    // Only the tile whose date equals selectedDate starts checked.
    tile.setChecked(selectedDate.equals(date));
    tile.setOnClickListener(this);

    addView(tile, dayViewParams);
    tiles.add(tile);
  }

  /**
   * Sets the day given as selected and clears the selection state for all other DayViews
   *
   * @param date The day to select
   */
  public void selectDate(CalendarDay date) {
    // setChecked(false) is called only on tiles that are currently checked.
    for (DayView tile : tiles) {
      if (tile.getDate().equals(date)) {
        tile.setChecked(true);
      } else {
        if (tile.isChecked()) {
          tile.setChecked(false);
        }
      }
    }
  }
}
