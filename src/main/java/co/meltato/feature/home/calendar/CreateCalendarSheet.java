/*
 * Shows a bottom sheet banner that either offers to create a calendar or asks the user to upgrade.
 * The choice depends on whether the selected team may add one. That check runs once in
 * onCreateView, and its result picks both the banner type and which Callback method the button
 * calls.
 */
package co.meltato.feature.home.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.meltato.MeltatoApplication;
import co.meltato.R;
import co.meltato.databinding.BannerDialogLayoutBinding;
import co.meltato.storage.repository.team.TeamRepository;
import co.meltato.util.model.PermissionManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

public class CreateCalendarSheet extends BottomSheetDialogFragment {

    public static final String TAG = "create_calendar";

    @Inject
    TeamRepository teamRepository;
    /**
     * Held in a plain field, so a sheet that the framework recreates has no callback until
     * setCallback is called again; without one, the button does nothing.
     */
    private Callback callback;

    public CreateCalendarSheet() {
        // Injection happens in the constructor, so teamRepository is ready before onCreateView
        // reads it.
        MeltatoApplication.getComponent().inject(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        boolean canAdd = PermissionManager.canAddCalendar(teamRepository.getSelectedTeam());
        BannerDialogLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.banner_dialog_layout, container, false);
        binding.setModel(new FtuxDialogModel(canAdd ? FtuxDialogModel.BannerType.CAN_ADD_CALENDAR : FtuxDialogModel.BannerType.NEED_TO_UPGRADE));
        binding.setIsLayoutVisible(true);
        // canAdd is captured when the view is built, so a permission change while the sheet is
        // open does not switch the action.
        binding.handleButton.setOnClickListener(view -> {
            if (callback != null) {
                // The sheet is dismissed before the callback runs, and state loss is allowed, so
                // it closes even if the host has already saved its state.
                dismissAllowingStateLoss();
                if (canAdd) {
                    callback.onCreateCalendar();
                } else {
                    callback.onUpgradePlan();
                }
            }
        });
        return binding.getRoot();
    }

    public interface Callback {
        void onCreateCalendar();
        void onUpgradePlan();
    }
}
