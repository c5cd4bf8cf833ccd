/*
 * Lets the user edit an event's repeat rule in a full-screen form and hands the result back to the
 * caller. getStartIntent packs the app bar color, start date and a RepeatInfo into extras.
 * onCreate unpacks them into a RepeatViewModel bound to the layout, with this activity as the
 * Callback that opens the end-date picker and focuses the occurrence count. Save checks the two
 * numeric fields and returns the edited RepeatInfo with RESULT_OK, while up and back return
 * RESULT_CANCELED. Every exit hides the keyboard first.
 */
package co.meltato.feature.operation.repeat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import co.meltato.R;
import co.meltato.databinding.RepeatDetailActivityBinding;
import co.meltato.model.repeat.RepeatInfo;
import co.meltato.util.KeyboardHelper;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.google.android.material.snackbar.Snackbar;

import org.joda.time.DateTime;
import org.parceler.Parcels;

public class RepeatDetailActivity extends AppCompatActivity implements RepeatViewModel.Callback {

    public static final String REPEAT_INFO = "repeatInfo";
    private static final String START_DATE = "startDate";
    private static final String APPBAR_COLOR = "appbarColor";

    private RepeatDetailActivityBinding binding;

    public static Intent getStartIntent(Context context, int appbarColor, DateTime startDate, RepeatInfo repeat) {
        Intent intent = new Intent(context, RepeatDetailActivity.class);
        intent.putExtra(APPBAR_COLOR, appbarColor);
        // With no rule to edit, the form starts from repeating every 1 month.
        if (repeat == null) {
            repeat = new RepeatInfo.Builder()
                    .withUnit("month")
                    .withFrequency(1)
                    .build();
        }
        intent.putExtra(REPEAT_INFO, Parcels.wrap(repeat));
        // The DateTime goes in as a Serializable extra and is cast back in onCreate.
        intent.putExtra(START_DATE, startDate);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.repeat_detail_activity);
        RepeatInfo repeat = Parcels.unwrap(getIntent().getParcelableExtra(REPEAT_INFO));
        // When the rule has no end date, RepeatViewModel uses this start date to set a default end
        // one month later.
        binding.setViewModel(new RepeatViewModel(repeat, (DateTime) getIntent().getSerializableExtra(START_DATE), this));
        // Falls back to charcoalPrimary when the intent carries no color extra.
        int appbarColor = getIntent().getIntExtra(APPBAR_COLOR, ContextCompat.getColor(this, R.color.charcoalPrimary));
        binding.appBar.setBackgroundColor(appbarColor);
        binding.toolbar.setBackgroundColor(appbarColor);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(VectorDrawableCompat.create(getResources(), R.drawable.ic_close_white_24, getTheme()));

        // Both count fields get the zero guard, so a typed "0" becomes "1".
        binding.frequency.addTextChangedListener(new NonZeroStartDigitWatcher(binding.frequency));

        ArrayAdapter<String> frequencyTypeAdapter = new ArrayAdapter<>(this, R.layout.operation_repeat_item, getResources().getStringArray(R.array.repeat_frequency));
        frequencyTypeAdapter.setDropDownViewResource(R.layout.operation_repeat_item_drop_down);
        binding.frequencyType.setAdapter(frequencyTypeAdapter);

        ArrayAdapter<String> endingTypeAdapter = new ArrayAdapter<>(this, R.layout.operation_repeat_item, getResources().getStringArray(R.array.repeat_end_types));
        endingTypeAdapter.setDropDownViewResource(R.layout.operation_repeat_item_drop_down);
        binding.endingType.setAdapter(endingTypeAdapter);

        binding.endingCount.addTextChangedListener(new NonZeroStartDigitWatcher(binding.endingCount));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save item is consumed even when a check fails: a snackbar names the empty field and
        // the user stays on the form. The occurrence count is checked only when the rule ends
        // after a number of times.
        if (item.getItemId() == R.id.action_save) {
            if (TextUtils.isEmpty(binding.frequency.getText().toString())) {
                Snackbar.make(binding.root, getString(R.string.repeat_frequency) + " " + getString(R.string.repeat_error_integer), Snackbar.LENGTH_LONG).show();
            } else if (binding.getViewModel().getEndType() == RepeatViewModel.Ending.AFTER && TextUtils.isEmpty(binding.endingCount.getText().toString())) {
                Snackbar.make(binding.root, getString(R.string.repeat_number_of_occasions) + " " + getString(R.string.repeat_error_integer), Snackbar.LENGTH_LONG).show();
            } else {
                // The same REPEAT_INFO key carries the edited rule back to the caller.
                setResult(Activity.RESULT_OK, new Intent().putExtra(REPEAT_INFO, Parcels.wrap(binding.getViewModel().repeat)));
                close();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        setResult(Activity.RESULT_CANCELED);
        close();
        return true;
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        close();
    }

    @Override
    public void onOpenRepeatEndDatePicker(MonthAdapter.CalendarDay minDate, int startYear, int startMonthOfYear, int startDayOfMonth) {
        // The keyboard is hidden so it does not cover the date dialog.
        hideSoftKeyboard();
        // Dates before minDate cannot be picked, and there is no upper bound. The chosen date goes
        // to resetEndDate, which expects the picker's zero-based month.
        CalendarDatePickerDialogFragment datePicker = new CalendarDatePickerDialogFragment()
                .setDateRange(minDate, null)
                .setOnDateSetListener((dialog, year, monthOfYear, dayOfMonth) -> binding.getViewModel().resetEndDate(year, monthOfYear, dayOfMonth))
                .setPreselectedDate(startYear, startMonthOfYear, startDayOfMonth)
                .setThemeCustom(R.style.DatePickerDialog);
        datePicker.show(getSupportFragmentManager(), "REPEAT_END_DIALOG");
    }

    @Override
    public void onRepeatAfterSelected() {
        // Opens the keyboard on the occurrence field after a 300 ms delay.
        KeyboardHelper.delayShow(binding.endingCount, 300);
    }

    private void close() {
        hideSoftKeyboard();
        supportFinishAfterTransition();
    }

    private void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        // When no view has focus, endingCount's window token is used instead. Any view in this
        // window supplies the token needed to hide the keyboard.
        if (focus == null) {
            focus = binding.endingCount;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

}
