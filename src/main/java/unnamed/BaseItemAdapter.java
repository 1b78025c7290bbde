package unnamed;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter of AdapterItems: each row is inflated bound from its item's layout.
 */
public abstract class BaseItemAdapter extends RecyclerView.Adapter<BaseItemAdapter.BindingHolder> {

    protected final List<AdapterItem<?>> items = new ArrayList<>();

    public void addItems(Collection<? extends AdapterItem<?>> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int getItemType(AdapterItem<?> item) {
        return item.getLayoutRes();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(items.get(position));
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int layoutRes) {
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BindingHolder holder, int position) {
        ((AdapterItem<ViewDataBinding>) items.get(position)).bind(holder.binding);
        holder.binding.executePendingBindings();
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
