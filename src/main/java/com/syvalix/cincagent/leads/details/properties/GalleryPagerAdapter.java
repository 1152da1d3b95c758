/*
 * Supplies the swipeable photo pages for one property. Each page is an inflated gallery item whose
 * network image view loads the image URL at that page's index, and tapping a page reports the
 * property and the index to the listener. The owner replaces the public property field and then
 * calls notifyDataSetChanged. Because every page reports POSITION_NONE, the pager then drops and
 * rebuilds all pages for the new property.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.cincnetworking.RequestManager;

class GalleryPagerAdapter extends PagerAdapter {
    private Context context;
    private GalleryItemListener listener;

    public PropertyModel property = new PropertyModel();

    GalleryPagerAdapter(Context context, GalleryItemListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as gone, so notifyDataSetChanged after a property swap
        // rebuilds all pages instead of keeping images from the previous model.
        return POSITION_NONE;
    }

    private void onImageClicked(int position, View view)
    {
        listener.galleryItemSelected(property, position);
    }

    @Override
    public int getCount() {
        int size = 0;

        // Any exception here, such as a null property or image list, yields zero pages; an empty
        // list also gives 0.
        try
        {
            if (property.getImages().size() > 0)
            {
                size = property.getImages().size();
            }
        }
        catch (Exception ignored) {}

        return size;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_gallery, container, false);

        NetworkImageView imageView = view.findViewById(R.id.galleryImageView);

        imageView.setOnClickListener(v -> onImageClicked(position, v));

        try
        {
            // The placeholder is set first, so it still shows if the image lookup below throws;
            // the page is added to the container either way.
            imageView.setDefaultImageResId(R.drawable.placeholder);
            if (property.getImages().size() > 0)
            {
                imageView.setImageUrl(FormatUtils.normalizeUrl(property.getImages().get(position)), RequestManager.getInstance(context).getImageLoader());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    interface GalleryItemListener
    {
        void galleryItemSelected(PropertyModel property, int position);
    }
}
