package co.meltato.feature.home.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.HomeTransactionsFragmentBinding;
import co.meltato.feature.ActionCallback;
import co.meltato.feature.common.error.ErrorHandlerFragment;
import co.meltato.feature.home.calendar.CalendarDay;
import co.meltato.feature.operation.OperationActivity;
import co.meltato.model.operation.Transaction;

/**
 * The home screen's list of the selected day's transactions. A tap opens the transaction, a swipe
 * deletes or confirms it.
 */
public class HomeTransactionsFragment extends ErrorHandlerFragment implements ActionCallback {

    private HomeTransactionsFragmentBinding binding;
    private TransactionsViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_transactions_fragment, container, false);
        viewModel = new TransactionsViewModel(requireContext(), this, this);
        viewModel.attachTo(binding.list);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    /**
     * Shows the transactions of the given day.
     */
    public void onDateSelected(CalendarDay day) {
        viewModel.onDateSelected(day);
    }

    @Override
    public void onEventClicked(@NonNull Transaction transaction) {
        startActivity(OperationActivity.getLaunchIntent(requireContext(), transaction));
    }

    @Override
    public void onStateChange(boolean empty) {
        binding.empty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
