/*
 * Backs the repeat spinner. The closed spinner always shows a sentence describing the current
 * RepeatInfo, built by RepeatHelper, while the drop-down lists the default repeat types from the
 * event_repeat_default_types array. update swaps in a new RepeatInfo and redraws, so the closed
 * view follows edits without changing the item list.
 */
package co.meltato.feature.operation.repeat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.OperationRepeatItemBinding;
import co.meltato.databinding.OperationRepeatItemDropDownBinding;
import co.meltato.model.repeat.RepeatInfo;
import co.meltato.util.model.RepeatHelper;

import java.util.Arrays;
import java.util.List;

public class RepeatTemplateAdapter extends ArrayAdapter<String> {

    private final List<String> values;
    private final LayoutInflater inflater;
    private RepeatInfo info;

    public RepeatTemplateAdapter(Context context, RepeatInfo info) {
        // The base adapter is given the same string array, so getCount equals the number of
        // default types.
        super(context, R.layout.operation_repeat_item, Arrays.asList(context.getResources().getStringArray(R.array.event_repeat_default_types)));
        this.info = info;
        this.values = Arrays.asList(context.getResources().getStringArray(R.array.event_repeat_default_types));
        this.inflater = LayoutInflater.from(context);
    }

    public void update(RepeatInfo info) {
        this.info = info;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        OperationRepeatItemBinding binding;
        // A recycled view already carries its binding, so only a fresh view is inflated.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.operation_repeat_item, parent, false);
            view = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(view);
        }
        ((TextView) binding.getRoot()).setText(RepeatHelper.getSentence(getContext(), info));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        OperationRepeatItemDropDownBinding binding;
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.operation_repeat_item_drop_down, parent, false);
            view = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(view);
        }
        ((TextView) binding.getRoot()).setText(values.get(position));
        return view;
    }

}
