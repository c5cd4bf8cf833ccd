/*
 * Works out the balance to show for a calendar. For the selected calendar it uses the balance
 * repository's entry for now; for any other calendar it uses the calendar's own balance field.
 */
package co.meltato.util.model;

import co.meltato.model.calendar.Balance;
import co.meltato.model.calendar.Calendar;
import co.meltato.storage.repository.balance.BalanceRepository;
import co.meltato.storage.repository.calendar.CalendarRepository;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class CalendarHelper {
    public static final int MONTHS_LOADED_IN_PAST = 2;
    @SuppressWarnings("unused")
    public static final int MONTHS_LOADED_IN_FUTURE = 2;
    private final CalendarRepository calendarRepository;
    private final BalanceRepository balanceRepository;

    @Inject
    public CalendarHelper(CalendarRepository calendarRepository,
                          BalanceRepository balanceRepository) {
        this.calendarRepository = calendarRepository;
        this.balanceRepository = balanceRepository;
    }

    public double getBalance(Calendar calendar) {
        // A null calendar counts as a zero balance, so summing callers need no null checks.
        if (calendar == null) {
            return 0d;
        }

        // For the selected calendar, prefer the saved balance for today
        // and fall back to calendar.balance when none is stored.
        if (calendar.equals(calendarRepository.getSelectedCalendar())) {
            // The saved balance is looked up with the current time as key; reaching this branch
            // requires Calendar.equals to match the repository's selected calendar.
            Balance savedBalance = balanceRepository.get(DateTime.now());
            return savedBalance != null ? savedBalance.balance : calendar.balance;
        } else {
            return calendar.balance;
        }
    }
}
