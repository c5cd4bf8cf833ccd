package co.meltato.feature.common.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Adapter whose rows are data-binding layouts. The view type of a row is its layout id, so
 * onCreateViewHolder inflates the layout given as viewType.
 */
public abstract class BaseDataBoundAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter<DataBoundViewHolder<T>> {

    @NonNull
    @Override
    public DataBoundViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        T binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new DataBoundViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        bindItem(holder, position, payloads);
        // Applies the new values now rather than on the next frame, so the row is measured with them.
        holder.binding.executePendingBindings();
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<T> holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }

    /**
     * The layout of the row at position; it doubles as the row's view type.
     */
    @LayoutRes
    protected abstract int getItemLayoutId(int position);

    /**
     * Sets the row's variables. An empty payloads list means a full bind.
     */
    protected abstract void bindItem(DataBoundViewHolder<T> holder, int position, List<Object> payloads);
}
