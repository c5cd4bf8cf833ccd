/*
 * Two-way data binding for an AppCompatSpinner's selected position. The setter installs or removes
 * a selection listener and moves the spinner to the bound position. When the user picks an item,
 * the listener tells data binding, which then reads the new value back through
 * getSelectedPosition.
 */
package co.meltato.feature.common;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

public class SpinnerBindings {
    @BindingAdapter(value = {"selectedItemPosition", "selectedItemPositionAttrChanged"}, requireAll = false)
    public static void setSelectedItemPositionListener(
            final AppCompatSpinner spinner,
            int position,
            final InverseBindingListener bindingListener
    ) {
        if (bindingListener == null) {
            // With no binding listener, any earlier selection listener is removed, so selections
            // are no longer reported.
            spinner.setOnItemSelectedListener(null);
        } else {
            spinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(
                                AdapterView<?> adapterView,
                                View view,
                                int i,
                                long l
                        ) {
                            // onChange makes data binding call getSelectedPosition and write the
                            // result into the bound field.
                            bindingListener.onChange();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    }
            );
        }

        // Runs on every binding pass, after the listener is set up.
        // Only a different position is set: setting the same one again re-lays the spinner out,
        // whose selection report rebinds and sets it again, without end.
        if (spinner.getSelectedItemPosition() != position) {
            spinner.setSelection(position);
        }
    }

    @InverseBindingAdapter(attribute = "selectedItemPosition", event = "selectedItemPositionAttrChanged")
    public static int getSelectedPosition(AdapterView adapterView) {
        // Returns the index of the current selection.
        return adapterView.getSelectedItemPosition();
    }
}
