/*
 * Binds a PropertyModel to five text views of a property detail layout. The constructor looks the
 * views up by id and marks the binding dirty. setProperty stores the model, marks it dirty and
 * binds at once. executeBindings copies the model's five display strings into the views once per
 * dirty mark. A null model clears the mark without touching the views, so they keep their previous
 * text.
 */
package com.syvalix.cincagent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.PropertyModel;

/**
 * Binding of activity_property_detail (what the data binding compiler would generate): the
 * property's price, city line, beds/baths/sqft, status and MLS number.
 */
public class ActivityPropertyDetailBinding extends ViewDataBinding {
    public final TextView priceTextView;
    public final TextView cityStateZipTextView;
    public final TextView bedsBathsTextView;
    public final TextView statusTextView;
    public final TextView mlsTextView;
    private PropertyModel mProperty;
    private boolean dirty = true;

    public ActivityPropertyDetailBinding(Object bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        priceTextView = root.findViewById(R.id.priceTextView);
        cityStateZipTextView = root.findViewById(R.id.cityStateZipTextView);
        bedsBathsTextView = root.findViewById(R.id.bedsBathsTextView);
        statusTextView = root.findViewById(R.id.statusTextView);
        mlsTextView = root.findViewById(R.id.mlsTextView);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setProperty(PropertyModel property) {
        mProperty = property;
        invalidateAll();
        executePendingBindings();
    }

    public PropertyModel getProperty() {
        return mProperty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any PropertyModel is accepted whatever variableId is given. Other values return false,
        // so the caller knows nothing was set.
        if (variable instanceof PropertyModel) {
            setProperty((PropertyModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Returning when clean makes repeated executePendingBindings calls do nothing until the
        // next invalidateAll.
        if (!dirty) {
            return;
        }
        dirty = false;
        PropertyModel property = mProperty;
        if (property == null) {
            return;
        }
        priceTextView.setText(property.getPriceFriendly());
        cityStateZipTextView.setText(property.getCityStZip());
        bedsBathsTextView.setText(property.getBedBathSqft());
        statusTextView.setText(property.getMlsStatus());
        mlsTextView.setText(property.getMlsNumber());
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
