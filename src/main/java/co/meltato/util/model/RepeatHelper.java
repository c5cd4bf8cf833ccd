/*
 * Turns a RepeatInfo into a localized sentence and supplies simple repeat presets. getSentence
 * builds the text from string and plural resources, picks the plural by unit and frequency, and
 * appends an end clause. The weekly, monthly and yearly templates have frequency 1 and no end, and
 * the matching is*Template checks test exactly those three values.
 */
package co.meltato.util.model;

import android.content.Context;

import co.meltato.R;
import co.meltato.model.repeat.RepeatInfo;

public class RepeatHelper {
    public static String getSentence(Context context, RepeatInfo repeat) {
        // A missing repeat and a frequency of 0 both mean no repeat, the same test that
        // doesNotRepeat uses.
        if (repeat == null || repeat.frequency == 0) {
            return context.getString(R.string.event_repeat_never);
        }

        StringBuilder repeatSummary = new StringBuilder(context.getString(R.string.repeats));
        repeatSummary.append(" ").append(context.getString(R.string.repeat_every).toLowerCase()).append(" ");
        String timeUnitTranslation = context.getResources().getQuantityString(getTranslatableUnit(repeat.unit), repeat.frequency);
        // With frequency 1 the number is left out, giving "<repeats> <every> <week>"; with 3 the
        // text becomes "<repeats> <every> 3 <weeks>".
        if (repeat.frequency == 1) {
            repeatSummary.append(timeUnitTranslation);
        } else {
            repeatSummary.append(repeat.frequency).append(" ").append(timeUnitTranslation);
        }

        if (!repeatsForever(repeat)) {
            // When there is an end, a missing end date means the end is a count of occurrences,
            // e.g. ", <for> 5 <times>"; otherwise the date is shown in "yyyy MMM dd" form.
            if (repeat.end.date == null) {
                repeatSummary.append(", ").append(context.getString(R.string.repeat_for)).append(" ")
                        .append(repeat.end.occurrence).append(" ")
                        .append(context.getResources().getQuantityString(R.plurals.times, repeat.end.occurrence));
            } else {
                repeatSummary.append(", ").append(context.getString(R.string.repeat_until)).append(" ")
                        .append(repeat.end.date.toString("yyyy MMM dd"));
            }
        }

        return repeatSummary.toString();
    }

    private static int getTranslatableUnit(String unit) {
        switch (unit) {
            case "week":
                return R.plurals.weeks;
            case "month":
                return R.plurals.months;
            case "year":
                return R.plurals.year;
            // Any unit other than week, month or year is shown as days.
            default:
                return R.plurals.days;
        }
    }

    private static boolean repeatsForever(RepeatInfo repeat) {
        // No end object means the repeat has no limit.
        return repeat.end == null;
    }

    public static boolean doesNotRepeat(RepeatInfo repeat) {
        return repeat == null || repeat.frequency == 0;
    }

    public static RepeatInfo weeklyTemplate() {
        return new RepeatInfo.Builder().withUnit("week").withFrequency(1).build();
    }

    public static boolean isWeeklyTemplate(RepeatInfo repeat) {
        return repeat.unit.equals("week") && repeat.frequency == 1 &&
                repeatsForever(repeat);
    }

    public static RepeatInfo monthlyTemplate() {
        return new RepeatInfo.Builder().withUnit("month").withFrequency(1).build();
    }

    public static boolean isMonthlyTemplate(RepeatInfo repeat) {
        return repeat.unit.equals("month") && repeat.frequency == 1 &&
                repeatsForever(repeat);
    }

    public static RepeatInfo yearlyTemplate() {
        return new RepeatInfo.Builder().withUnit("year").withFrequency(1).build();
    }

    public static boolean isYearlyTemplate(RepeatInfo repeat) {
        return repeat.unit.equals("year") && repeat.frequency == 1 &&
                repeatsForever(repeat);
    }

    public static boolean areEqual(RepeatInfo first, RepeatInfo other) {
        // Null-safe equality: two nulls are equal.
        return first == null ? other == null : first.equals(other);
    }
}
