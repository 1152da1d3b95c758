/*
 * Maps the app's two binding layouts to their binding classes. getDataBinder builds a binding for
 * a layout id, and getLayoutId turns a root view's tag back into that id. Any other layout gets
 * null or 0.
 */
package androidx.databinding;

import android.view.View;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.databinding.ActivityPropertyDetailBinding;
import com.syvalix.cincagent.databinding.ItemSnapshotBinding;

/**
 * The app's data binding layouts, by layout id and by root tag (what the data binding compiler
 * would generate; DataBindingUtil loads this class by name).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_property_detail) {
            return new ActivityPropertyDetailBinding(component, view);
        }
        if (layoutId == R.layout.item_snapshot) {
            return new ItemSnapshotBinding(component, view);
        }
        // An unknown layout id gives no binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only single-root layouts are bound: an array of any other length gives null, even for a
        // known layout id.
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags are the layout name with a "layout/" prefix and a "_0" suffix. Any other tag, null
        // included, falls through to 0.
        if ("layout/activity_property_detail_0".equals(tag)) {
            return R.layout.activity_property_detail;
        }
        if ("layout/item_snapshot_0".equals(tag)) {
            return R.layout.item_snapshot;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR ids are mapped, so every id gives null.
        return null;
    }
}
