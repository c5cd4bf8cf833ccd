/*
 * Shows a single layout whose update button opens the app's store entry through NavigationUtil and
 * then closes this activity.
 */
package co.meltato.feature.update;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.ForceUpdateActivityBinding;
import co.meltato.util.NavigationUtil;

public class ForceUpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ForceUpdateActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.force_update_activity);
        binding.update.setOnClickListener(view -> {
            NavigationUtil.openStoreEntry(ForceUpdateActivity.this);
            // Finishing right after the store is launched removes this screen from the task.
            finish();
        });
    }
}
