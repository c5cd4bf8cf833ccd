/*
 * Supplies the overview navigation spinner with the entries of one string-array resource. The
 * closed spinner uses a data-bound overview layout and the open dropdown uses the platform's
 * simple dropdown row. The count and the text of both views come from this class's own String
 * array rather than the base adapter's list, and a recycled convertView is reused when one is
 * given.
 */
package co.meltato.feature.overview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.util.ContextExtensions;

class OverviewSpinnerAdapter extends ArrayAdapter<CharSequence> {

    private final LayoutInflater inflater;
    private final String[] items;

    OverviewSpinnerAdapter(Context context) {
        super(context, R.layout.overview_dropdown_item,
                context.getResources().getTextArray(R.array.overview_navigation_entries));
        inflater = LayoutInflater.from(context);
        items = context.getResources().getStringArray(R.array.overview_navigation_entries);
    }

    @Override
    public int getCount() {
        // The count follows the String array, which is read from the same resource as the list
        // given to the base class.
        return items.length;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent,
                    false);
        }
        // The cast relies on the platform dropdown row being a single TextView.
        TextView tv = (TextView) convertView;
        tv.setText(items[position]);
        // The text colour is resolved from the theme's primary text colour on each bind, using the
        // row's own context.
        tv.setTextColor(ContextExtensions.getThemeColor(convertView.getContext(), android.R.attr.textColorPrimary));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = DataBindingUtil.inflate(inflater, R.layout.overview_dropdown_item, parent,
                    false).getRoot();
        }

        ((TextView) convertView).setText(items[position]);
        return convertView;
    }
}
