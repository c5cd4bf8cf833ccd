package co.meltato.feature.operation.autofill;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Diff of two suggestion lists for AutofillAdapter. A note is identified by its text.
 */
class NoteDiffCallback extends DiffUtil.Callback {

    private final List<String> oldNotes;
    private final List<String> newNotes;

    NoteDiffCallback(List<String> oldNotes, List<String> newNotes) {
        this.oldNotes = oldNotes;
        this.newNotes = newNotes;
    }

    @Override
    public int getOldListSize() {
        return oldNotes.size();
    }

    @Override
    public int getNewListSize() {
        return newNotes.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldNotes.get(oldItemPosition).equals(newNotes.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // The highlighted part of a chip follows the filter, which these lists do not carry, so a
        // kept note is always rebound.
        return false;
    }
}
