/*
 * Binds a PropertyOption to one snapshot row. The item's id becomes the icon's drawable resource,
 * and its name and value fill the two text views. setItem stores the item, marks the binding dirty
 * and binds at once. executeBindings works once per mark and leaves the views untouched when the
 * item is null.
 */
package com.syvalix.cincagent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.PropertyOption;

/**
 * Binding of item_snapshot (what the data binding compiler would generate): one snapshot row with
 * its icon, name and value.
 */
public class ItemSnapshotBinding extends ViewDataBinding {
    public final ImageView snapshotImageView;
    public final TextView snapshotTitleTextView;
    public final TextView snapshotValueTextView;
    private PropertyOption mItem;
    private boolean dirty = true;

    public ItemSnapshotBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        snapshotImageView = root.findViewById(R.id.snapshotImageView);
        snapshotTitleTextView = root.findViewById(R.id.snapshotTitleTextView);
        snapshotValueTextView = root.findViewById(R.id.snapshotValueTextView);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(PropertyOption item) {
        mItem = item;
        invalidateAll();
        executePendingBindings();
    }

    public PropertyOption getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any PropertyOption is accepted whatever variableId is given; other values return false.
        if (variable instanceof PropertyOption) {
            setItem((PropertyOption) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // A clean binding skips rebinding until invalidateAll marks it dirty again.
        if (!dirty) {
            return;
        }
        dirty = false;
        PropertyOption item = mItem;
        if (item == null) {
            return;
        }
        // The item's id is used directly as a drawable resource id, so it must name one.
        snapshotImageView.setImageResource(item.getId());
        snapshotTitleTextView.setText(item.getName());
        snapshotValueTextView.setText(item.getValue());
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
