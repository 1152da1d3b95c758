// Stand-in for androidx.recyclerview:recyclerview-selection (no version is served): told when an
// item is tapped while nothing is selected.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public interface OnItemActivatedListener<K> {
    boolean onItemActivated(ItemDetailsLookup.ItemDetails<K> item, MotionEvent e);
}
