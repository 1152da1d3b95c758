// Stand-in for androidx.recyclerview:recyclerview-selection (no version is served): keys are the
// adapter's stable item ids.
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

public final class StableIdKeyProvider extends ItemKeyProvider<Long> {
    private final RecyclerView recyclerView;

    public StableIdKeyProvider(RecyclerView recyclerView) {
        super(SCOPE_CACHED);
        this.recyclerView = recyclerView;
    }

    @Override
    public Long getKey(int position) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return null;
        }
        return adapter.getItemId(position);
    }

    @Override
    public int getPosition(Long key) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || key == null) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(key);
        if (holder != null) {
            return holder.getAdapterPosition();
        }
        // The library maps only rows with attached views; this stub scans every adapter item, and
        // getKey answers any position in range.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemId(i) == key) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
