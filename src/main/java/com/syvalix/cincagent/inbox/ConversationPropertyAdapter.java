/*
 * Supplies the conversation fragment with property attachments backed by the default Realm:
 * incoming JSON property lists are upserted as PropertyModel rows, and each attachment is later
 * rendered as a card by looking its pdid up again. Every method opens its own Realm and closes it
 * before returning, so no managed object outlives the call. A tap on a card hands a detached copy
 * to the OnPropertyClickListener.
 */
package com.syvalix.cincagent.inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincnetworking.RequestManager;
import com.syvalix.inbox.controllers.ConversationFragment;

import data.common.listing.model.PropertyListing;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConversationPropertyAdapter implements ConversationFragment.PropertyAttachmentCallback {

    /**
     * Implemented by the hosting activities to open the detail screen for a tapped property.
     */
    interface OnPropertyClickListener {
        void onPropertyClick(PropertyListing featuredProperty);
    }

    Context context;
    OnPropertyClickListener listener;

    public ConversationPropertyAdapter(Context context, OnPropertyClickListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public String getPropertyTitle(String pdid) {

        // Returns the stored photo URL of the PropertyModel with this pdid, or the empty string
        // when no row matches.
        String title = "";
        Realm realm = Realm.getDefaultInstance();
        PropertyModel property = realm.where(PropertyModel.class).equalTo("pdid", pdid).findFirst();
        if (property != null)
            title = property.getPhotoUrl();
        realm.close();
        return title;
    }

    @Override
    public View createPropertyView(ViewGroup parent, String pdid) {

        // attachToRoot is false, so the caller decides where the returned card is added.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.partial_shared_property, parent, false);
        NetworkImageView image = (NetworkImageView) convertView.findViewById(R.id.property_attachment_image);
        image.setClipToOutline(true);
        TextView title = (TextView) convertView.findViewById(R.id.property_attachment_name);
        TextView beds = (TextView) convertView.findViewById(R.id.property_attachment_beds_baths);
        TextView price = (TextView) convertView.findViewById(R.id.property_attachment_price);
        Realm realm = Realm.getDefaultInstance();
        final PropertyModel property = realm.where(PropertyModel.class).equalTo("pdid", pdid).findFirst();
        // Without a cached property the card is returned with its fields unset and no click
        // listener.
        if (property != null) {
            image.setImageUrl(FormatUtils.normalizeUrl(property.getPhotoUrl()), RequestManager.getInstance(context).getImageLoader());
            title.setText(property.getStreetAddress());
            beds.setText(String.format("%s beds, %s baths", property.getBeds(), property.getBaths()));
            price.setText(property.getPriceFriendly());
            // The copy is taken before realm.close below, because the managed object would be
            // invalid by the time the click fires.
            final PropertyModel detached = realm.copyFromRealm(property);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPropertyClick(detached);
                }
            });
        }
        realm.close();
        return convertView;
    }

    @Override
    public void attachProperties(JSONArray propertyModels) {
        Realm realm = Realm.getDefaultInstance();
        for (int i = 0; i < propertyModels.length(); i++) {
            JSONObject wrapper = propertyModels.optJSONObject(i);
            JSONObject modelJson = wrapper.optJSONObject("property");
            if (modelJson != null) {
                realm.createOrUpdateObjectFromJson(PropertyModel.class, modelJson);
            }
        }
        realm.close();
    }
}
