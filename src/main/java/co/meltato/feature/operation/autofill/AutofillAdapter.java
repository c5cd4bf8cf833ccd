/*
 * Shows autofill suggestions as clickable chips and highlights, in each note, the part that
 * matches the typed filter. Callers pass a new filter and note list to refresh, which diffs it
 * against the current list with DiffUtil so the RecyclerView animates only the changes. clear
 * empties the list the same way. bindItem reads the filter and notes that refresh stored, and a
 * tap reports that chip's note through the Callback.
 */
package co.meltato.feature.operation.autofill;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import co.meltato.R;
import co.meltato.databinding.OperationAutofillChipBinding;
import co.meltato.feature.common.recycler.BaseDataBoundAdapter;
import co.meltato.feature.common.recycler.DataBoundViewHolder;
import co.meltato.util.spans.ColorStateSpan;
import co.meltato.util.spans.FontSpan;

import java.util.ArrayList;
import java.util.List;

public class AutofillAdapter extends BaseDataBoundAdapter<OperationAutofillChipBinding> {

    private List<String> notes = new ArrayList<>();
    private String filter;
    private Callback callback;

    private FontSpan regularFontSpan;
    private FontSpan boldFontSpan;
    private ColorStateSpan whiteColorSpan;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void refresh(String filter, List<String> notes) {
        // A single suggestion that equals the filter, ignoring case, is hidden: filter "Lunch"
        // with notes ["lunch"] yields a null filter and an empty list. The caller's list is
        // cleared in place. For clear()'s empty list the size check fails first, so the null
        // filter is never lowercased.
        if (notes.size() == 1 && filter.toLowerCase().equals(notes.get(0).toLowerCase())) {
            filter = null;
            notes.clear();
        }
        this.filter = filter;
        // The diff has to run before this.notes is replaced, because it compares the old list with
        // the new one.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new NoteDiffCallback(this.notes, notes), true);
        this.notes = notes;
        result.dispatchUpdatesTo(this);
    }

    public void clear() {
        refresh(null, new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.operation_autofill_chip;
    }

    @Override
    protected void bindItem(DataBoundViewHolder<OperationAutofillChipBinding> holder, int position, List<Object> payloads) {
        String note = notes.get(position);

        // Spans are built from the holder's context when boldFontSpan is unset.
        if (boldFontSpan == null) {
            initializeSpans(holder.binding.getRoot().getContext());
        }

        SpannableString spannable = new SpannableString(note);
        spannable.setSpan(regularFontSpan, 0, note.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each note is expected to contain the filter. For note "Coffee beans" and filter "BEAN",
        // start is 7, so the bold and white spans cover 7 to 11.
        int start = note.toLowerCase().indexOf(filter.toLowerCase());
        spannable.setSpan(boldFontSpan, start, start + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(whiteColorSpan, start, start + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.binding.text.setText(spannable);
        holder.binding.text.setOnClickListener(v -> {
            if (callback != null) {
                callback.onSuggestionSelected(note);
            }
        });
    }

    private void initializeSpans(Context context) {
        whiteColorSpan = new ColorStateSpan(ContextCompat.getColorStateList(context, android.R.color.white));
    }

    public interface Callback {
        void onSuggestionSelected(String note);
    }
}
