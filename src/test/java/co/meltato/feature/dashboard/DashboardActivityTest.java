/*
 * Checks the dashboard's figures, chart, date range, calendar switch and link to the category
 * breakdown against data placed in the stub Store. Setup creates two calendars in one team and
 * adds transactions on the first days of the current month. It then stores a login token and
 * reaches DashboardActivity through the home menu. The single test works through the screen in
 * order, waiting on displayed text because loading is asynchronous. Later checks depend on the
 * range and calendar chosen in earlier steps. text reads any TextView by id.
 */
package co.meltato.feature.dashboard;

import static co.meltato.Screens.PASSWORD;
import static co.meltato.Screens.addTransaction;
import static co.meltato.Screens.follow;
import static co.meltato.Screens.newEmail;
import static co.meltato.Screens.rowWith;
import static co.meltato.Screens.store;
import static co.meltato.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;
import co.meltato.Screens;
import co.meltato.feature.home.HomeActivity;
import co.meltato.feature.overview.OverviewActivity;
import co.meltato.util.DateformatUtils;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Store;

/**
 * The dashboard opened from the home menu against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private DashboardActivity activity;

    @Before
    public void openFromHome() throws InterruptedException {
        String email = newEmail("dash");
        Store store = store();
        store.signUp("Ada Lovelace", email, PASSWORD);
        Store.User ada = store.userByEmail(email);
        int team = store.createTeam(ada, "Family", new ArrayList<>()).get("id").getAsInt();
        int household = store.createCalendar(ada, team, "Household").get("id").getAsInt();
        int savings = store.createCalendar(ada, team, "Savings").get("id").getAsInt();
        // Noon on the first of the month keeps every timestamp well inside its day. Household then
        // holds an income of 1000 and expenses of 240 and 60 on days two and three. Savings holds
        // an income of 555.
        DateTime firstDay = DateTime.now().withDayOfMonth(1).withTimeAtStartOfDay().plusHours(12);
        addTransaction(ada, household, "income", 1000, -1, "", firstDay, true);
        addTransaction(ada, household, "expense", 240, -1, "", firstDay.plusDays(1), true);
        addTransaction(ada, household, "expense", 60, -1, "", firstDay.plusDays(2), true);
        addTransaction(ada, savings, "income", 555, -1, "", firstDay, true);

        // Home is opened with the user's token stored, and the dashboard is reached from the home
        // menu.
        Screens.storeToken(email);
        HomeActivity home = Screens.openHome();
        shadowOf(home).clickMenuItem(R.id.action_dashboard);
        activity = follow(home, DashboardActivity.class);
    }

    @Test
    public void showsForecastChartSpendingAndSwitchesCalendar() throws InterruptedException {
        // Income may be formatted with or without a grouping separator, so both forms are
        // accepted. Expenses are 240 + 60 = 300.
        waitFor(() -> text(R.id.income).contains("1,000") || text(R.id.income).contains("1000"));
        assertTrue(text(R.id.expenses), text(R.id.expenses).contains("300"));
        waitFor(() -> text(R.id.total_spent).contains("300"));
        LineChart chart = activity.findViewById(R.id.cash_flow_chart);
        assertNotNull(chart.getData());
        // Points are summed over every data set, so the chart only has to hold one value
        // somewhere.
        int points = 0;
        for (LineDataSet set : chart.getData().getDataSets()) points += set.getValues().size();
        assertTrue(points > 0);
        // The marker shown for a selected value holds one copy of its layout.
        waitFor(() -> chart.getMarker() != null);
        assertEquals(1, chart.getMarker().getChildCount());

        // The start date picker: a day picked and confirmed becomes the range's start.
        activity.findViewById(R.id.date_from).performClick();
        // Idling the main looper lets the picker fragment be committed, so it can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        CalendarDatePickerDialogFragment picker = (CalendarDatePickerDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("START_DATE_DIALOG");
        DateTime day = DateTime.now().withDayOfMonth(1).plusDays(2);
        // Joda months run 1 to 12 and the picker takes 0 to 11, hence the minus one. The chosen
        // day is the third of the month, after the income on the first and the 240 expense on the
        // second.
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        picker.getDialog().findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> text(R.id.date_from).equals(DateformatUtils.getDashboardDateFormat(day.withTimeAtStartOfDay())));
        // From the third on, only the 60 expense remains in range, and income drops to 0.
        waitFor(() -> text(R.id.income).equals("0") && text(R.id.expenses).contains("60"));

        // The calendar switch sheet.
        activity.findViewById(R.id.calendar_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by type, and get() fails the test if it is absent.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CalendarBottomSheetDialogFragment).findFirst().get();
        RecyclerView list = sheet.getDialog().findViewById(R.id.calendar_list_rv);
        View row = rowWith(list, "Savings");
        // Picking Savings must both rename the header and dismiss the sheet. Savings has only
        // income, so expenses fall to 0.
        row.performClick();
        waitFor(() -> text(R.id.calendar_name).equals("Savings"));
        assertFalse(sheet.isAdded());
        waitFor(() -> text(R.id.expenses).equals("0"));

        // On to the category breakdown, free account.
        activity.findViewById(R.id.category_breakdown).performClick();
        // The extra is read with a default of true, so the assertion passes only if the dashboard
        // sent is_pro as false explicitly.
        Intent overview = shadowOf(activity).getNextStartedActivity();
        assertEquals(OverviewActivity.class.getName(), overview.getComponent().getClassName());
        assertFalse(overview.getBooleanExtra("is_pro", true));
    }

    /**
     * Casts the view to TextView, so an id naming another kind of view throws.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
