/*
 * Feeds a RecyclerView of property cards, with an optional trailing loading row when
 * showLoadingRow is set. Each card holder builds its own gallery pager adapter once in setupViews.
 * bind then fills the text, points the gallery at the property and sets the selection checkbox.
 * Depending on the PropertyOptions flags, it also shows a reaction icon and a view count looked up
 * in viewHistories by the property's pdid. A checkbox tap flips the model's selected flag and
 * tells the check listener, while gallery taps go to the gallery listener.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.PropertyHistory;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.widget.IconTextView;

import ui.widget.icons.font.AppIcons;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

class PropertyListAdapter extends RecyclerView.Adapter<PropertyListAdapter.BaseViewHolder> {
    private static final int ViewTypeDefault = 0;
    private static final int ViewTypeLoading = 1;

    private ArrayList<PropertyModel> properties;
    private Context context;
    private PropertiesFragment.PropertyOptions options;
    private GalleryPagerAdapter.GalleryItemListener galleryListener;
    private PropertyCheckListener checkListener;

    /**
     * View history per property, keyed by pdid; a null constructor argument keeps this empty
     * table, so lookups in bind simply find nothing.
     */
    Hashtable<String, PropertyHistory> viewHistories = new Hashtable<>();

    boolean showLoadingRow = false;

    PropertyListAdapter(ArrayList<PropertyModel> properties, Hashtable<String, PropertyHistory> viewHistories,
                        PropertiesFragment.PropertyOptions options, GalleryPagerAdapter.GalleryItemListener galleryListener,
                        PropertyCheckListener checkListener)
    {
        this.properties = properties;
        this.options = options;
        this.galleryListener = galleryListener;
        this.checkListener = checkListener;

        if(viewHistories != null)
        {
            this.viewHistories = viewHistories;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When shown, the loading row is always the last position, one past the last property; for
        // example 10 properties give 11 items and position 10 is the loading row.
        if(showLoadingRow && position == getItemCount() - 1) {
            return ViewTypeLoading;
        }
        return ViewTypeDefault;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        context = parent.getContext(); // cached for the view holders' adapters and colors

        if (viewType == ViewTypeLoading) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            holder = new LoadingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house, parent, false);
            // HouseViewHolder's constructor runs setupViews, which passes context to a new
            // GalleryPagerAdapter, so context has to be assigned before this line.
            holder = new HouseViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return properties.size() + (showLoadingRow ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The loading row has no model, and returning here keeps properties.get from being called
        // with an index one past the end.
        if(getItemViewType(position) == ViewTypeLoading) {
            return;
        }

        PropertyModel property = properties.get(position);
        holder.bind(property);
    }

    /**
     * Card for one property. Its view fields are filled by setupViews while the base constructor
     * runs, before this class's own field initializers would run, so giving these fields
     * initializers would overwrite the looked-up views.
     */
    private class HouseViewHolder extends BaseViewHolder
    {
        public PropertyModel property;
        TextView addressView;
        TextView bedsBathsView;
        TextView priceView;
        TextView listedByView;
        TextView activeView;
        TextView viewsView;
        ViewPager imagePager;
        GalleryPagerAdapter galleryAdapter;
        MaterialCheckBox selectCheckBox;
        IconTextView statusIcon;

        HouseViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(PropertyModel item)
        {
            super.bind(item);

            property = item;

            priceView.setText(item.getPriceFriendly());
            bedsBathsView.setText(item.getBeds() + "bd " + item.getBaths() + "ba");

            String address = property.getFullAddress();

            // Falls back to street, city, state and zip, e.g. "12 Oak St, Springfield, IL 62701",
            // when the full address is empty.
            if (address.isEmpty())
            {
                address = String.format(Locale.getDefault(), "%s, %s, %s %s", item.getStreet(), item.getCity(), item.getState(), item.getZip());
            }

            addressView.setText(address);
            listedByView.setText(item.getProvidedBy());
            activeView.setText(item.getMlsStatus().toUpperCase());

            // Recycled holders keep their gallery adapter, so it is repointed at this property;
            // since that adapter reports POSITION_NONE, the previous property's pages are
            // replaced.
            galleryAdapter.property = property;
            galleryAdapter.notifyDataSetChanged();

            selectCheckBox.setChecked(property.getSelected());
            // Because this is a click listener and not a checked-change listener, setting the
            // state from the model above does not run onCheckToggled; only a user tap does.
            selectCheckBox.setOnClickListener(this::onCheckToggled);

            if(options.showStatus)
            {
                statusIcon.setVisibility(View.VISIBLE);

                int reaction = item.getReaction();

                // Reaction codes 1, 2 and 3 show like, dislike and time icons on green, red and
                // grey backgrounds; any other value hides the icon.
                switch (reaction)
                {
                    case 1:
                        statusIcon.setText("{" + AppIcons.cinc_like.key() + "}");
                        statusIcon.setTextColor(ContextCompat.getColor(context, R.color.white));

                        // Background tint lists need API 21, so older devices skip the tint and
                        // only get the white text.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        {
                            statusIcon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cinc_money_green)));
                        }

                        break;
                    case 2:
                        statusIcon.setText("{" + AppIcons.cinc_dislike.key() + "}");
                        statusIcon.setTextColor(ContextCompat.getColor(context, R.color.white));

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        {
                            statusIcon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cinc_red)));
                        }

                        break;
                    case 3:
                        statusIcon.setText("{" + AppIcons.cinc_time.key() + "}");
                        statusIcon.setTextColor(ContextCompat.getColor(context, R.color.white));

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        {
                            statusIcon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.cinc_grey)));
                        }
                        break;
                    default:
                        statusIcon.setVisibility(View.GONE);
                        break;
                }
            }
            else
            {
                statusIcon.setVisibility(View.GONE);
            }

            // Turns the {key} markup set above into the icon glyph; it runs even when the icon is
            // hidden.
            Iconify.addIcons(statusIcon);

            if(options.showViews)
            {
                // Shows e.g. "5 Views" when a history exists for this pdid and clears the text
                // otherwise, so a recycled card does not keep another property's count; with
                // showViews off the text is left alone because setupViews hid the view.
                if(viewHistories.get(item.getPdid()) != null)
                {
                    viewsView.setText(String.format(Locale.getDefault(), "%d Views", viewHistories.get(item.getPdid()).viewCount));
                }
                else
                {
                    viewsView.setText("");
                }
            }
        }

        private void onCheckToggled(View view)
        {
            // Flips the model's flag instead of reading the checkbox, which works because bind set
            // the box from this same model; property is the item from the latest bind.
            property.setSelected(!property.getSelected());

            if (checkListener != null) checkListener.propertyChecked(property);
        }

        @Override
        public void setupViews(View itemView)
        {
            super.setupViews(itemView);

            imagePager = itemView.findViewById(R.id.imagePager);
            galleryAdapter = new GalleryPagerAdapter(context, galleryListener);
            imagePager.setAdapter(galleryAdapter);
            // bind has not run yet, so property is null here and the gallery reports zero pages
            // until bind assigns a model.
            galleryAdapter.property = property;
            galleryAdapter.notifyDataSetChanged();

            RelativeLayout propInfoLayout = itemView.findViewById(R.id.propInfoLayout);
            addressView = itemView.findViewById(R.id.addressTextView);
            bedsBathsView = itemView.findViewById(R.id.bedsBathsTextView);
            priceView = itemView.findViewById(R.id.housePriceTextView);
            listedByView = itemView.findViewById(R.id.listedByTextView);
            activeView = itemView.findViewById(R.id.activeTextView);
            viewsView = itemView.findViewById(R.id.viewsTextView);
            selectCheckBox = itemView.findViewById(R.id.propSelectCheckbox);
            statusIcon = itemView.findViewById(R.id.statusIcon);

            // Initial visibility follows the adapter-wide options once per holder; bind later
            // shows or hides the status icon per reaction.
            viewsView.setVisibility(View.GONE);
            if(options.showViews)
            {
                viewsView.setVisibility(View.VISIBLE);
            }

            statusIcon.setVisibility(View.GONE);
            if(options.showStatus)
            {
                statusIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Common holder for both row types. Its constructor calls the overridable setupViews hook, so
     * subclasses find their views during construction; bind does nothing unless overridden.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
            setupViews(itemView);
        }

        public void setupViews(View itemView) {
        }

        public void bind(PropertyModel item) {
        }
    }

    /**
     * Holder for the trailing loading row; it has no views to find, and onBindViewHolder never
     * binds it.
     */
    private class LoadingViewHolder extends BaseViewHolder
    {
        LoadingViewHolder(View itemView) {
            super(itemView);
            setupViews(itemView);
        }

        public void setupViews(View itemView)
        {
            super.setupViews(itemView);
        }
    }

    /**
     * Called with the model after a checkbox tap has already flipped that model's selected flag.
     */
    interface PropertyCheckListener
    {
        void propertyChecked(PropertyModel property);
    }
}
