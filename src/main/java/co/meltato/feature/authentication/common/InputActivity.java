package co.meltato.feature.authentication.common;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.InputActivityBinding;
import co.meltato.feature.common.error.ErrorHandlerActivity;
import co.meltato.util.KeyboardHelper;

/**
 * Base of the one-field screens: input_activity bound to the view model that the subclass
 * creates. The toolbar's navigation icon closes the screen.
 */
public abstract class InputActivity<VM extends InputViewModel> extends ErrorHandlerActivity implements InputViewModel.Listener {

    protected InputActivityBinding binding;
    protected VM viewModel;

    /**
     * Called after the content view is set, so the snackbar helper is ready.
     */
    protected abstract VM createViewModel();

    /**
     * Adjusts the input for the screen. The view model's bindings are applied by then, so text set
     * here reaches the view model.
     */
    protected abstract void setupViews(InputActivityBinding binding);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.input_activity);

        viewModel = createViewModel();
        binding.setViewModel(viewModel);
        // Applies the navigation icon before the toolbar becomes the action bar, and attaches the
        // input's watcher before setupViews.
        binding.executePendingBindings();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        setupViews(binding);

        KeyboardHelper.delayShow(binding.input, 500);
    }

    @Override public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override public void onInvalidInput(String error) {
        binding.inputLayout.setError(error);
    }
}
