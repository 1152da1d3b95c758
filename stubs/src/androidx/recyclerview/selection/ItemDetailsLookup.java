// Stand-in for androidx.recyclerview:recyclerview-selection (no version is served): finds the
// item under a touch.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDetailsLookup<K> {

    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    boolean overItemWithSelectionKey(MotionEvent e) {
        ItemDetails<K> item = getItemDetails(e);
        return item != null && item.getPosition() != RecyclerView.NO_POSITION
                && item.getSelectionKey() != null;
    }

    /**
     * This keeps Object's equals and hashCode, whereas the library's ItemDetails compares position
     * and selection key.
     */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();

        public boolean inSelectionHotspot(MotionEvent e) {
            return false;
        }

        public boolean inDragRegion(MotionEvent e) {
            return false;
        }
    }
}
