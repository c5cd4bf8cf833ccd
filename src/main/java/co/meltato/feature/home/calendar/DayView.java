/*
 * A calendar tile for one day, showing three lines: the day number, a revenue line and a balance
 * line. Their colors and bold styling follow selection, today, and whether the day lies inside the
 * shown month. update and setChecked decide when the label must be rebuilt, and resetLabel builds
 * the spannable text and starts or ends the text color fade. onDraw adds a vertical indicator at
 * the right edge for the selected day or today, and a tinted icon for unsynced or unconfirmed
 * events. TileResourceManager supplies the spans, colors and icons.
 */
package co.meltato.feature.home.calendar;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Property;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.model.calendar.Balance;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.util.NumberFormatUtil;

import javax.inject.Inject;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;

@SuppressLint("ViewConstructor")
public class DayView extends AppCompatCheckedTextView {

    private Balance balance;
    private final Paint paint;
    private final Rect textBounds;
    private final DateTime date;
    private final boolean isToday;
    private final String dateLabel;
    private final boolean isWithinMonth;
    /**
     * Lets ObjectAnimator read and write the text color through getCurrentTextColor and
     * setTextColor.
     */
    private final Property<TextView, Integer> textColorProperty;
    private ObjectAnimator animator;
    private boolean hasUnsyncedEvents;
    private boolean hasUnconfirmedEvents;
    private final int tilePadding;
    private final int indicatorWidth;
    private final int indicatorHeight;

    @Inject
    GeneralPreferences preferences;

    @Inject
    TileResourceManager resourceManager;

    /**
     * Longest value line kept as is; resetLabel cuts longer ones.
     */
    private static final int LINE_CHARACTER_LIMIT = 8;

    public DayView(final Context context, DateTime date, boolean isWithinMonth, Balance balance, boolean hasUnsyncedEvents, boolean allowPendingRecurringEvents) {
        super(context);
        this.date = date;
        isToday = DateUtils.isToday(date);
        // In the layout editor nothing is injected: the resource manager is built directly,
        // preferences stay null and both event flags stay false.
        if (!isInEditMode()) {
            MeltatoApplication.getComponent().inject(this);
            this.hasUnsyncedEvents = hasUnsyncedEvents;
            // Days after the current moment never show the unconfirmed marker; today's date counts
            // as long as its time is not later than now.
            this.hasUnconfirmedEvents = !date.isAfter(DateTime.now()) ? allowPendingRecurringEvents : false;
        } else {
            resourceManager = new TileResourceManager(getContext());
        }

        tilePadding = getResources().getDimensionPixelSize(R.dimen.calendar_tile_padding);
        indicatorWidth = getResources().getDimensionPixelSize(R.dimen.calendar_tile_indicator_width);
        indicatorHeight = getResources().getDimensionPixelSize(R.dimen.calendar_tile_indicator_height);

        // The right padding also reserves indicatorWidth, so the text stays clear of the indicator
        // line that onDraw puts at the right edge.
        setPadding(tilePadding, tilePadding, indicatorWidth + tilePadding, tilePadding);
        setGravity(Gravity.END | Gravity.RIGHT);
        setBackgroundResource(R.drawable.bg_tile);
        int textAppearance = isWithinMonth ? R.style.TextAppearance_MaterialCalendarWidget_Date : R.style.TextAppearance_MaterialCalendarWidget_Date_Outside;
        if (Build.VERSION.SDK_INT >= 23) {
            setTextAppearance(textAppearance);
        } else {
            setTextAppearance(getContext(), textAppearance);
        }
        setTextAlignment(TEXT_ALIGNMENT_TEXT_END);
        setIncludeFontPadding(false);
        dateLabel = date.toString("d");
        this.isWithinMonth = isWithinMonth;
        textColorProperty = new Property<TextView, Integer>(Integer.TYPE, "textColor") {
            @Override
            public Integer get(TextView object) {
                return object.getCurrentTextColor();
            }
            @Override
            public void set(TextView object, Integer value) {
                object.setTextColor(value);
            }
        };
        paint = new Paint();
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.divider_height));
        // This paint draws the indicator line and measures the date label and font height for
        // placing the icon; the visible text is drawn with the view's own text settings.
        paint.setTextSize(getResources().getDimension(R.dimen.calendar_date_size));
        textBounds = new Rect();
        // The stored balance is still null here, so this first call always builds the label.
        update(balance, this.hasUnsyncedEvents, hasUnconfirmedEvents);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isChecked() || isToday) {
            // Draw indicator line
            @ColorInt int lineColor = isChecked()
                    ? resourceManager.getSelectionColor(getContext())
                    : ContextCompat.getColor(getContext(), R.color.darker_charcoal_grey);
            paint.setColor(lineColor);
            // Example: with height 100 and indicatorHeight 40, halfHeight is 30 and the line runs
            // from y 30 to y 70 at x = width - indicatorWidth. The heights are ints, so the
            // halving rounds down before the value becomes a float.
            float start = getWidth() - indicatorWidth;
            float halfHeight = (getHeight() - indicatorHeight) / 2;
            canvas.drawLine(start, halfHeight, start, getHeight() - halfHeight, paint);
        }


        if (hasUnsyncedEvents || hasUnconfirmedEvents) {
            // Measure text metrics
            final FontMetrics fontMetrics = paint.getFontMetrics();
            final float fontHeight = fontMetrics.descent - fontMetrics.ascent;

            // Draw icon
            canvas.translate(0,0);
            // save and restore bracket the translation, so anything drawn after this block is not
            // shifted.
            canvas.save();
            int iconPadding = tilePadding;
            int iconSize = getResources().getDimensionPixelSize(R.dimen.unsynced_icon_size);

            // The shift is tilePadding plus half the gap between font height and icon size,
            // whichever is larger; with font height 30, icon size 20 and padding 8 it is 13.
            float iconShift = fontHeight > iconSize ? (iconPadding + (fontHeight - iconSize) / 2) : iconPadding + (iconSize - fontHeight) / 2;
            int belowText = (int) iconShift;

            paint.getTextBounds(dateLabel, 0, dateLabel.length(), textBounds);
            int dateLabelWidth = (int) paint.measureText(dateLabel);

            // Example: width 100, label width 20, padding 8 and icon size 20 give startMargin 56,
            // so the icon is drawn from x 44.
            int startMargin = dateLabelWidth + (tilePadding * 2) + iconSize;
            int remainingWidth = getWidth() - startMargin;

            canvas.translate(remainingWidth, belowText);

            // Unsynced wins when both flags are set; the tint uses the selection color first, then
            // picks by whether the day is inside the month.
            Drawable icon = hasUnsyncedEvents
                    ? resourceManager.getUnsyncedIcon(getContext(), iconSize)
                    : resourceManager.getUnconfirmedIcon(getContext(), iconSize);
            int iconColor = isChecked()
                    ? resourceManager.getSelectionColor(getContext())
                    : isWithinMonth ? resourceManager.getDateColor(getContext()) : resourceManager.getOutSideDateColor(getContext());
            DrawableCompat.setTint(icon, iconColor);
            icon.draw(canvas);

            canvas.restore(); // back to initial translation
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Compared before super.setChecked, because afterwards isChecked already equals checked;
        // the label is rebuilt only on a real change.
        boolean changed = isChecked() != checked;
        super.setChecked(checked);
        if (changed) {
            resetLabel();
        }
    }

    /**
     * Rebuilds the label only when something visible changes: a null or different balance, or a
     * changed flag. Before the comparison, edit mode turns both flags off, and days after now turn
     * the unconfirmed flag off.
     */
    public void update(Balance balance, boolean hasUnsyncedEvents, boolean hasUnconfirmedEvents) {
        boolean shouldShowUnsyncIcon = !isInEditMode() && hasUnsyncedEvents;
        boolean shouldShowUnconfirmedIcon = !isInEditMode() ? !date.isAfter(DateTime.now()) ? hasUnconfirmedEvents : false : false;

        if (balance == null || !balance.equals(this.balance) || this.hasUnsyncedEvents != shouldShowUnsyncIcon || this.hasUnconfirmedEvents != shouldShowUnconfirmedIcon) {
            this.balance = balance;
            this.hasUnsyncedEvents = shouldShowUnsyncIcon;
            this.hasUnconfirmedEvents = shouldShowUnconfirmedIcon;
            this.resetLabel();
        }
    }

    public CalendarDay getDate() {
        return CalendarDay.from(date.toDate());
    }

    /**
     * invalidate makes onDraw run again, so the indicator and icon follow the new state along with
     * the text.
     */
    private void resetLabel() {
        invalidate();

        String revenue = " ";
        String balance = " ";

        // Without a balance both value lines stay blank, which here means a single space. With
        // daily summary on, every day shows both lines. Otherwise only today, the selected day and
        // the first and last day of the month show both, and other days show revenue only when it
        // is nonzero.
        if (this.balance != null) {
            if (preferences.isDailySummaryEnabled()) {
                revenue = getDailyExpense();
                balance = getDailyBalance();
            } else if (isToday || isChecked() || date.dayOfMonth().get() == 1 || date.dayOfMonth().get() == date.dayOfMonth().getMaximumValue()) {
                // Last day of month or month start or today or selected day, show summary
                revenue = getDailyExpense();
                balance = getDailyBalance();
            } else {
                if (this.balance.revenue != 0) {
                    revenue = getDailyExpense();
                }
            }
        }

        // limit string
        if (revenue.length() > LINE_CHARACTER_LIMIT) {
            // Example: "+12345.67" has 9 characters, so it becomes "+12345." plus "...", 10
            // characters in all.
            revenue = revenue.substring(0, LINE_CHARACTER_LIMIT - 1) + "...";
        }

        if (balance.length() > LINE_CHARACTER_LIMIT) {
            balance = balance.substring(0, LINE_CHARACTER_LIMIT - 1) + "...";
        }

        if (!balance.equals(" ") && revenue.equals(" ")) {
            // if balance is not zero but expense is zero then placeholder is needed.
            revenue = "0";
        }

        // For day 5 with revenue "+12" and balance "300" the text is "5\n+12\n300"; the value size
        // span then starts at index 2 and covers both value lines.
        String newTextValue = dateLabel + "\n" + revenue + "\n" + balance;
        SpannableString text = new SpannableString(newTextValue);

        text.setSpan(resourceManager.getValueSizeSpan(), dateLabel.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The selected day and today fade to their color. Other days first end any running fade,
        // so it cannot overwrite the static color set next.
        if (isChecked() || isToday) {
            text.setSpan(resourceManager.getBoldSpan(), 0, dateLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            animateTextColorChange(isChecked()
                    ? resourceManager.getSelectionColor(getContext())
                    : ContextCompat.getColor(getContext(), R.color.calendar_current_day));
        } else {
            finishTextColorAnimation();

            // date text color
            setTextColor(isWithinMonth ? resourceManager.getDateColor(getContext()) : resourceManager.getOutSideDateColor(getContext()));

            // value text color
            text.setSpan(isWithinMonth ? resourceManager.getValueColorSpan() : resourceManager.getOutSideValueColorSpan(), dateLabel.length() + 1,
                    text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Later checks override earlier ones, so a negative balance is red even when selected or
        // outside the month, and the warning color beats the today, selection and month colors.
        if (this.balance != null) {
            // Balance color
            int balanceColor = R.color.text_secondary;
            if (isToday) {
                balanceColor = R.color.text_primary;
            }
            if (isChecked()) {
                balanceColor = R.color.meltatoAccent;
            }
            if (!isWithinMonth) {
                balanceColor = R.color.silver;
            }
            if (preferences.getBalanceWarningVisibility() && this.balance.balance < preferences.getBalanceWarning()) {
                balanceColor = R.color.balance_warning;
            }
            if (this.balance.balance < 0) {
                balanceColor = R.color.red;
            }

            // The span starts at the last newline, so it colors only the balance line.
            text.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), balanceColor)),
                    newTextValue.lastIndexOf("\n"), newTextValue.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        setText(text);

    }

    private void finishTextColorAnimation() {
        if (animator != null) {
            animator.end();
        }
    }

    /**
     * Animates from the current text color to textColor over 500 ms, blending through
     * ArgbEvaluator on a decelerating curve. Any earlier animation is ended first, which jumps it
     * to its final color.
     */
    private void animateTextColorChange(int textColor) {
        finishTextColorAnimation();
        animator = ObjectAnimator.ofInt(this, textColorProperty, textColor);
        animator.setDuration(500);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setInterpolator(new DecelerateInterpolator(2));
        animator.start();
    }

    private String getDailyExpense() {
        // Zero gives a blank line; positive values get a leading plus, and other values use the
        // formatter's text unchanged.
        return this.balance.revenue == 0 ? " " : (this.balance.revenue < 0 ? "" : "+") + NumberFormatUtil.getBalanceForDayView(this.balance.revenue);
    }

    private String getDailyBalance() {
        // A zero balance gives a blank line, so resetLabel neither shows it nor adds the "0"
        // revenue placeholder.
        if (this.balance.balance == 0) {
            return " ";
        } else {
            String numberText = NumberFormatUtil.getBalanceForDayView(this.balance.balance);
            return (numberText.charAt(0) == '-') ? numberText : numberText;
        }
    }
}
