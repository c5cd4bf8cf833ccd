/*
 * Lets the user edit one free-text description on a full screen and hands the text back to the
 * caller. Callers build the launch intent with getStarter, passing an app bar color and the
 * current text. onCreate tints the app bar, puts any text in with the cursor at its end, or shows
 * the keyboard when the text is empty. The save action returns the edited text with RESULT_OK. The
 * close button finishes without setting a result.
 */
package co.meltato.feature.operation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import co.meltato.R;
import co.meltato.databinding.OperationDescriptionActivityBinding;
import co.meltato.util.KeyboardHelper;

public class DescriptionActivity extends AppCompatActivity {

    /**
     * Key for both the incoming text extra and the returned result extra, so callers read the
     * result with this same constant.
     */
    public static final String DESCRIPTION = "description";

    private static final String APPBAR_COLOR = "appbarColor";

    private OperationDescriptionActivityBinding binding;

    public static Intent getStarter(Context context, int appbarColor, String description) {
        Intent intent = new Intent(context, DescriptionActivity.class);
        intent.putExtra(APPBAR_COLOR, appbarColor);
        intent.putExtra(DESCRIPTION, description);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.operation_description_activity);

        // Falls back to charcoalPrimary when the intent carries no color extra, for example when
        // it was not built by getStarter.
        int appbarColor =
                getIntent().getIntExtra(APPBAR_COLOR, ContextCompat.getColor(this, R.color.charcoalPrimary));

        binding.appBar.setBackgroundColor(appbarColor);

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was called on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(
                VectorDrawableCompat.create(getResources(), R.drawable.ic_close_white_24, getTheme()));

        String description = getIntent().getStringExtra(DESCRIPTION);

        if (!TextUtils.isEmpty(description)) {
            binding.description.setText(description);
            // Puts the cursor after the last character so typing appends; for "abc" the selection
            // is at 3.
            binding.description.setSelection(description.length());
        } else {
            // A null or empty description opens the keyboard after a 500 millisecond delay
            // instead.
            KeyboardHelper.delayShow(binding.description, 500);
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_save) {
            // getText().toString() gives an empty string rather than null when the field is
            // cleared.
            setResult(RESULT_OK, new Intent().putExtra(DESCRIPTION,
                    binding.description.getText().toString()));
            KeyboardHelper.hide(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public boolean onSupportNavigateUp() {
        // No setResult call on this path, so the caller receives Android's default
        // RESULT_CANCELED.
        KeyboardHelper.hide(this);
        finish();
        return true;
    }
}
