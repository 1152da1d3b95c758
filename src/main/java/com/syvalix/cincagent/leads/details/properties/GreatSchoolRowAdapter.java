/*
 * Builds the rows of a school report list from one school's ratings and reviews, with all ratings
 * first and all reviews after them. getCount, getItemViewType and getView share that split: a
 * position below the number of ratings is a rating row, and any later position is a review row
 * offset by that number. Two view types keep recycled rows matched to their layout, and each row
 * caches its child views in a holder stored as the view tag.
 */
package com.syvalix.cincagent.leads.details.properties;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.model.properties.GreatSchool;
import com.syvalix.cincagent.model.properties.GreatSchoolRating;
import com.syvalix.cincagent.model.properties.GreatSchoolReview;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.joanzapata.iconify.Iconify;

import java.util.List;

public class GreatSchoolRowAdapter extends BaseAdapter {

    Context context;
    List<GreatSchoolReview> reviews;
    List<GreatSchoolRating> ratings;

    /**
     * The context must be an Activity, since getView casts it to inflate rows; both lists are read
     * from the school once here and are not refreshed.
     */
    public GreatSchoolRowAdapter(Context ctx, GreatSchool school) {

        context = ctx;
        ratings = school.realmGet$ratings();
        reviews = school.realmGet$reviews();
    }

    @Override
    public int getCount() {
        // With three ratings and two reviews this gives five rows.
        return ratings.size() + reviews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a rating row and type 1 a review row; both values must stay below
        // getViewTypeCount.
        if (position < ratings.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the list pass getView only a convertView of the same type, so the holder
        // cast on the tag matches the inflated layout.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers work with the position only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        try {
            if (position < ratings.size()) {
                // rating cell
                RatingViewHolder viewHolder;
                if (row == null) {
                    row = ((Activity) context).getLayoutInflater().inflate(R.layout.item_great_school_rating, parent, false);
                    viewHolder = new RatingViewHolder();

                    viewHolder.ratingNameView = (TextView) row.findViewById(R.id.ratingTextView);
                    viewHolder.ratingValueView = (TextView) row.findViewById(R.id.editTextView);
                    viewHolder.ratingIcon = (ImageView) row.findViewById(R.id.ratingImageView);

                    row.setTag(viewHolder);
                } else {
                    viewHolder = (RatingViewHolder) row.getTag();
                }

                GreatSchoolRating rating = ratings.get(position);
                viewHolder.ratingNameView.setText(rating.realmGet$ratingName());
                // Iconify.addIcons makes icon tokens in the star text render as glyphs.
                viewHolder.ratingValueView.setText(FormatUtils.repeatStars(rating.realmGet$rating()));
                Iconify.addIcons(viewHolder.ratingValueView);

                // The name is lowercased before comparing, so "Safety" and "safety" get the same
                // icon; a name outside these six leaves whatever icon the recycled row or the
                // layout already had.
                if (rating.realmGet$ratingName().toLowerCase().equals("activities")) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.ic_basketball_hoop_outline);
                } else if (rating.realmGet$ratingName().toLowerCase().equals("parents")) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.ic_human_male_female);
                } else if (rating.realmGet$ratingName().toLowerCase().equals("principal")) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.ic_nametag);
                } else if (rating.realmGet$ratingName().toLowerCase().equals("quality")) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.ic_school);
                } else if (rating.realmGet$ratingName().toLowerCase().equals("safety")) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.ic_shield_check);
                } else if (rating.realmGet$ratingName().toLowerCase().equals("teachers")) {
                    viewHolder.ratingIcon.setImageResource(R.drawable.ic_teacher);
                }

            } else {
                //review cell

                ReviewViewHolder viewHolder;
                if (row == null) {
                    row = ((Activity) context).getLayoutInflater().inflate(R.layout.item_great_school_review, parent, false);
                    viewHolder = new ReviewViewHolder();

                    viewHolder.commentsView = (TextView) row.findViewById(R.id.commentsTextView);
                    viewHolder.submitterView = (TextView) row.findViewById(R.id.submittedByTextView);
                    viewHolder.ratingView = (TextView) row.findViewById(R.id.editTextView);
                    viewHolder.dateView = (TextView) row.findViewById(R.id.dateTextView);

                    row.setTag(viewHolder);
                } else {
                    viewHolder = (ReviewViewHolder) row.getTag();
                }

                // Subtracting the rating count maps the position into the review list: with three
                // ratings, position 4 reads review 1.
                GreatSchoolReview review = reviews.get(position - ratings.size());
                viewHolder.commentsView.setText(review.realmGet$comments());
                viewHolder.dateView.setText(FormatUtils.formatRecentDate(review.realmGet$reviewDt()));
                viewHolder.submitterView.setText("Submitted by " + review.realmGet$reviewerType());
                viewHolder.ratingView.setText(FormatUtils.repeatStars(review.realmGet$rating()));
                Iconify.addIcons(viewHolder.ratingView);
            }

            return row;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the row is returned as far as it was built, so a freshly inflated row is not lost.
            return row;
        }
    }

    /**
     * Holds a rating row's views, found once when the row is inflated.
     */
    static class RatingViewHolder {

        TextView ratingNameView;
        TextView ratingValueView;
        ImageView ratingIcon;
    }

    /**
     * Holds a review row's views, found once when the row is inflated.
     */
    static class ReviewViewHolder {

        TextView submitterView;
        TextView commentsView;
        TextView ratingView;
        TextView dateView;
    }
}
