/*
 * Renders the label list as rows with a colour swatch, a name and a mode icon, and handles taps in
 * one of two modes picked by whether a lead was passed in. Without a lead, each label's filter
 * mode is stored on the Realm label object and changed inside write transactions. With a lead, the
 * checked state is membership of the label's ldid in the shared SearchResults ids list, which the
 * constructor seeds from the lead's labels. getView reads that list or the label's mode, so every
 * handler ends with notifyDataSetChanged to redraw.
 */
package com.syvalix.cincagent.leads.details.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.details.EditLabelActivity;
import com.syvalix.cincagent.leads.details.LabelsActivity;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.model.label.Label;
import com.syvalix.cincagent.model.label.LabelFilterMode;
import com.syvalix.cincagent.model.label.LabelRepository;
import com.syvalix.cincagent.model.cache.SearchResults;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;

public class LabelRowAdapter extends ArrayAdapter<Label> {
    /**
     * Icon markup for the mode button; in lead mode a row only ever shows one of these two.
     */
    private final String CHECKED = "{fa-check-circle-o}";
    private final String UNCHECKED = "{fa-circle-o}";
    private Context context;
    /**
     * Row positions index straight into this result set, and getCount returns its size because the
     * base adapter's own list is never filled.
     */
    private RealmResults<Label> labels;
    private int layoutResourceId;
    /**
     * Null means filter mode and non-null means assigning labels to this lead; every handler and
     * getView branch on it.
     */
    private Lead currLead;

    public LabelRowAdapter(Context context, int layoutResourceId, Lead currLead) {
        super(context, layoutResourceId);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.labels = LabelRepository.findAllLabels();

        if (currLead != null) {
            this.currLead = currLead;
            // Replaces the shared ids list with the lead's current labels; later toggles edit this
            // list and getView reads it, so it must be set before any row is drawn.
            SearchResults.getInstance().ids = new ArrayList<>(Arrays.asList(this.currLead.labels));
        }
    }

    private void onModeClick(RowHolder holder, View view) {
        toggleLabelMode(holder);
    }

    /**
     * In filter mode a row tap goes through selectLabelFilter (Include to Selected, Exclude or
     * Selected to Unset, Unset to Selected), while with a lead it toggles membership just like the
     * mode button.
     */
    private void onRowClick(RowHolder holder, View view) {
        if (currLead == null) {
            selectLabelExclusively(holder);
        } else {
            toggleLabelMode(holder);
        }
    }

    /**
     * Opens the label editor keyed by the row's ldid; if anything throws it returns false so the
     * long press is not consumed.
     */
    private boolean onRowLongClick(int position, View view) {
        try {
            Intent intent = new Intent(view.getContext(), EditLabelActivity.class);
            intent.putExtra("Label_ldid", labels.get(position).realmGet$ldid());
            getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void resetColor(int position, Realm realm) {
        // Stores white as hex without a leading '#', the form getView prefixes before parsing; the
        // caller must already be inside a write transaction.
        labels.get(position).realmSet$labelColor("ffffff");
    }

    private void setAllModesSelected(Realm realm) {
        for (Label label : labels) {
            label.setMode(LabelFilterMode.Selected);
        }

        notifyDataSetChanged();
    }

    private void selectLabelFilter(Label label, Realm realm) {
        LabelFilterMode labelMode = label.getLabelFilterMode();
        if (labelMode == LabelFilterMode.Include) {
            label.setMode(LabelFilterMode.Selected);
        } else if (labelMode != LabelFilterMode.Unset) {
            label.setMode(LabelFilterMode.Unset);
        } else {
            label.setMode(LabelFilterMode.Selected);
        }

        notifyDataSetChanged();
    }

    private void clearAllModes(Realm realm) {
        for (Label label : labels) {
            label.setMode(LabelFilterMode.Unset);
        }

        notifyDataSetChanged();
    }

    /**
     * The mode button cycles Unset, Selected, Include, Exclude, then back to Unset, so three taps
     * from Unset end on Include.
     */
    private void cycleLabelMode(Label label, Realm realm) {
        switch (label.getLabelFilterMode()) {
            case Include:
                label.setMode(LabelFilterMode.Exclude);
                break;
            case Exclude:
                label.setMode(LabelFilterMode.Unset);
                break;
            case Unset:
                label.setMode(LabelFilterMode.Selected);
                break;
            case Selected:
                label.setMode(LabelFilterMode.Include);
                break;
        }

        notifyDataSetChanged();
    }

    private void selectLabelExclusively(RowHolder holder) {
        if(currLead == null) {
            // no lead: update the label's filter mode
            Label label = labels.get(holder.position);

            // Realm objects may only be changed inside a write transaction, and try-with-resources
            // closes this instance afterwards.
            try (Realm r = Realm.getDefaultInstance()) {
                r.executeTransaction(realm -> {
                    selectLabelFilter(label, realm);
                });
            }
        } else {
            // assigning labels to a lead: keep only this label
            SearchResults.getInstance().ids.clear();
            SearchResults.getInstance().ids.add(labels.get(holder.position).realmGet$ldid());
            notifyDataSetChanged();
        }
    }

    private void toggleLabelMode(RowHolder holder) {
        if (currLead == null) {
            // no lead: cycle the label's filter mode
            Label label = labels.get(holder.position);

            try (Realm r = Realm.getDefaultInstance()) {
                r.executeTransaction(realm -> {
                    cycleLabelMode(label, realm);
                });
            }
        } else {
            // assigning labels to a lead: toggle this label
            if (SearchResults.getInstance().ids.contains(labels.get(holder.position).realmGet$ldid())) {
                SearchResults.getInstance().ids.remove(labels.get(holder.position).realmGet$ldid());
                holder.modeView.setText(UNCHECKED);
                holder.modeView.setTextColor(Color.LTGRAY);
            } else {
                SearchResults.getInstance().ids.add(labels.get(holder.position).realmGet$ldid());
                holder.modeView.setText(CHECKED);
                holder.modeView.setTextColor(Color.GREEN);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            RowHolder holder = new RowHolder();
            if (convertView == null) {
                // The context must be a LabelsActivity because its inflater is used; any other
                // context throws here and is rethrown below as a RuntimeException.
                convertView = ((LabelsActivity) context).getLayoutInflater().inflate(layoutResourceId, parent, false);
                holder.colorView = convertView.findViewById(R.id.labelColorView);
                holder.nameView = (TextView) convertView.findViewById(R.id.labelNameTextView);
                holder.modeView = (TextView) convertView.findViewById(R.id.modeButton);
                holder.position = position;
                holder.modeView.setClickable(false);

                convertView.setTag(holder);
            } else {
                holder = (RowHolder) convertView.getTag();
                // A recycled row keeps its holder but takes the new position, and the click
                // listeners read holder.position at tap time, so they act on the label now shown.
                holder.position = position;
                convertView.setTag(holder);
            }

            RowHolder clickHolder = holder;
            holder.modeView.setOnClickListener((View view) -> onModeClick(clickHolder, view));
            convertView.setOnClickListener((View view) -> onRowClick(clickHolder, view));

            // Unlabeled is our default label and cannot be edited
            if (currLead == null && !labels.get(position).realmGet$ldid().equalsIgnoreCase("unlabeled")) {
                // Editing by long press is only offered in filter mode and never for the
                // "unlabeled" label, matched in any case; otherwise the listener is cleared so a
                // recycled row does not keep a previous one.
                convertView.setOnLongClickListener((View view) -> onRowLongClick(position, view));
            } else {
                convertView.setOnLongClickListener(null);
            }

            // a missing label color defaults to white
            if (labels.get(position).realmGet$labelColor() == null ||
                    labels.get(position).realmGet$labelColor().length() == 0 ||
                    labels.get(position).realmGet$labelColor().equals("null")) {
                // Null, empty or literal "null" colours are saved as "ffffff" before parsing, so
                // the parse below gets "#ffffff" rather than an unparsable string.
                try (Realm r = Realm.getDefaultInstance()) {
                    r.executeTransaction(realm -> {
                        resetColor(position, realm);
                    });
                }
            }

            GradientDrawable shape = new GradientDrawable();
            // Stored colours are hex without '#', so "ff0000" becomes "#ff0000" and a red fill
            // with rounded corners and a dark gray 2px outline.
            shape.setColor(Color.parseColor("#" + labels.get(holder.position).realmGet$labelColor()));
            shape.setCornerRadius(25);
            shape.setStroke(2, Color.DKGRAY);
            holder.colorView.setBackground(shape);

            holder.nameView.setText(labels.get(holder.position).realmGet$labelName());

            LabelFilterMode filterMode;
            // In filter mode the icon shows the label's stored mode; with a lead only Selected or
            // Unset is possible, depending on whether the ldid is in the shared list.
            if (currLead == null) {
                filterMode = labels.get(holder.position).getLabelFilterMode();
            } else {
                if (SearchResults.getInstance().ids.contains(labels.get(holder.position).realmGet$ldid())) {
                    filterMode = LabelFilterMode.Selected;
                } else {
                    filterMode = LabelFilterMode.Unset;
                }
            }

            switch (filterMode) {
                case Include:
                    holder.modeView.setText("{fa-lock}");
                    holder.modeView.setTextColor(Color.DKGRAY);
                    break;
                case Exclude:
                    holder.modeView.setText("{fa-times-circle-o}");
                    holder.modeView.setTextColor(Color.RED);
                    break;
                case Unset:
                    holder.modeView.setText(UNCHECKED);
                    holder.modeView.setTextColor(Color.LTGRAY);
                    break;
                case Selected:
                    holder.modeView.setText(CHECKED);
                    holder.modeView.setTextColor(Color.GREEN);
                    break;
            }

            return convertView;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("extension row adapter failure");
            // A row that fails to bind is logged and rethrown unchecked, so the list fails loudly
            // rather than showing a half-filled row.
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets every label to Selected in one transaction and redraws; this changes the stored filter
     * modes, not the shared ids list used in lead mode.
     */
    public void selectAll() {
        try (Realm r = Realm.getDefaultInstance()) {
            r.executeTransaction(realm -> {
                setAllModesSelected(realm);
            });
        }
    }

    public void selectNone() {
        try (Realm r = Realm.getDefaultInstance()) {
            r.executeTransaction(realm -> {
                clearAllModes(realm);
            });
        }
    }

    /**
     * Per-row view cache kept as the row view's tag; position is rewritten each time the row is
     * rebound.
     */
    private static class RowHolder {
        View colorView;
        TextView nameView;
        TextView modeView;
        int position;
    }
}
