/*
 * Shows each lead as one list row and reports taps to a RowActionListener. getView reuses a row's
 * cached ViewHolder or inflates a new row. It then fills the name, counters, icons, pipeline
 * status and up to four colored label circles from the Lead at that position. A "+N" circle counts
 * the colored labels that did not fit. A failure while binding shows an error message in place of
 * the row, so one bad lead does not abort the list. Row taps go to onLeadSelected, and the swipe
 * call and message buttons go to onLeadAction with the strings "call" and "message".
 */
package com.syvalix.cincagent.leads.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.model.Lead;
import com.syvalix.cincagent.model.Pipelines;
import com.syvalix.cincagent.model.label.Label;
import com.syvalix.cincagent.model.label.LabelRepository;
import com.syvalix.cincagent.more.ui.LabelView;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.syvalix.core.account.MyAccount;
import com.daimajia.swipe.SwipeLayout;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LeadListAdapter extends ArrayAdapter<Lead> {

    /**
     * Caches the child views of one inflated row and is stored as the row's tag, so a recycled
     * convertView skips the findViewById lookups.
     */
    static class ViewHolder {

        TextView name;

        TextView leadStatus;

        TextView searchCount;

        TextView favoriteCount;

        TextView inquiryCount;

        TextView viewCount;

        TextView sourceText;

        TextView buyerText;

        TextView sellerText;

        TextView ratingText;

        TextView priceText;

        TextView yesNoText;

        TextView createDateText;

        ImageView ettaIcon;

        ImageView aiIcon;

        ImageView houseIcon;

        ImageView flagIcon;

        ConstraintLayout rowLayout;

        IconTextView emailButton;

        IconTextView callButton;

        LabelView labelOne;

        LabelView labelTwo;

        LabelView labelThree;

        LabelView labelFour;

        LabelView moreLabel;

        /**
         * Holds the four label slots in display order and is filled once, when the row is
         * inflated; the binding loop uses labelCount as the index of the next free slot.
         */
        List<LabelView> labelViews = new ArrayList<>();
    }

    /**
     * Positions are adapter positions captured when the row was last bound; the only action
     * strings this adapter sends are "call" and "message".
     */
    public interface RowActionListener {

        void onLeadSelected(int position);

        void onLeadAction(int position, String action);
    }

    /**
     * A tap is ignored when no listener has been set.
     */
    private void onRowClicked(int position, View view) {

        if (listener != null) {

            listener.onLeadSelected(position);
        }
    }

    private void onCallClicked(int position, View view) {

        dispatchAction(position, "call");
    }

    private void onMessageClicked(int position, View view) {

        dispatchAction(position, "message");
    }

    /**
     * Passes the action string unchanged to the listener's onLeadAction.
     */
    private void dispatchAction(int position, String action) {

        listener.onLeadAction(position, action);
    }

    int layoutResId;

    Context context;

    /**
     * This is the same list handed to the ArrayAdapter superclass; getCount and getView read it
     * directly, so edits to it show up once notifyDataSetChanged runs.
     */
    List<Lead> leads = null;

    protected RowActionListener listener;


    /**
     * The context must be an Activity, because getView casts it to get a LayoutInflater.
     */
    public LeadListAdapter(Context context, int layoutResourceId, List<Lead> leads) {
        super(context, layoutResourceId, leads);

        this.layoutResId = layoutResourceId;
        this.context = context;
        this.leads = leads;

    }

    public void setListener(RowActionListener listener) {

        this.listener = listener;
    }

    /**
     * Reads the size from the stored list.
     */
    @Override
    public int getCount() {

        return leads.size();
    }


    /**
     * A null convertView causes inflation and a new holder; any other convertView reuses the
     * tagged holder. Binding happens only when the list is non-empty. An exception during binding
     * writes error text into the reused row. An exception during inflation or lookup is caught
     * outside, where a fresh row showing the error text is built.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder;

        try {

            if (row == null) {
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);

                holder = new ViewHolder();

                SwipeLayout swipeLayout = row.findViewById(R.id.swipeLayout);
                LinearLayout mlayout = row.findViewById(R.id.swipeItems);

                holder.callButton = row.findViewById(R.id.swipeItemCall);
                holder.emailButton = row.findViewById(R.id.swipeItemEmail);

                holder.name = row.findViewById(R.id.name);
                holder.leadStatus = row.findViewById(R.id.lead_status);
                holder.searchCount = row.findViewById(R.id.search_text);
                holder.favoriteCount = row.findViewById(R.id.favorite_text);
                holder.inquiryCount = row.findViewById(R.id.inquiry_text);
                holder.viewCount = row.findViewById(R.id.views_text);
                holder.sourceText = row.findViewById(R.id.source);
                holder.buyerText = row.findViewById(R.id.buyer);
                holder.sellerText = row.findViewById(R.id.seller);
                holder.ratingText = row.findViewById(R.id.rating);
                holder.priceText = row.findViewById(R.id.price);
                holder.yesNoText = row.findViewById(R.id.yes_no);
                holder.createDateText = row.findViewById(R.id.create_date);
                holder.ettaIcon = row.findViewById(R.id.etta_icon);
                holder.aiIcon = row.findViewById(R.id.ai_icon);
                holder.houseIcon = row.findViewById(R.id.house_icon);
                ImageView ratingIcon = row.findViewById(R.id.rating_icon);
                holder.flagIcon = row.findViewById(R.id.flag_icon);
                holder.rowLayout = row.findViewById(R.id.lead_row);

                holder.labelOne = row.findViewById(R.id.label1);
                holder.labelTwo = row.findViewById(R.id.label2);
                holder.labelThree = row.findViewById(R.id.label3);
                holder.labelFour = row.findViewById(R.id.label4);
                holder.moreLabel = row.findViewById(R.id.labelMore);

                // enforce 4 visible labels max, the moreLabel indicates
                // the number of additional out-of-view labels
                holder.labelViews.clear();
                holder.labelViews.add(holder.labelOne);
                holder.labelViews.add(holder.labelTwo);
                holder.labelViews.add(holder.labelThree);
                holder.labelViews.add(holder.labelFour);

                // Tagging the row lets the else branch below recover this holder when the view
                // comes back as convertView.
                row.setTag(holder);

            } else {

                holder = (ViewHolder) row.getTag();
            }

            // With an empty list nothing is bound, and a recycled row is returned with whatever it
            // showed before.
            if (leads.size() > 0) {
                try {

                    Lead lead = leads.get(position);

                    holder.name.setText(context.getString(R.string.lead_name,
                            lead.firstName, lead.lastName));

                    // A null leadStatus throws here and falls into the catch below, which replaces
                    // the row with the error text.
                    if (lead.leadStatus.equalsIgnoreCase("trash")) {

                        holder.name.setTextColor(ContextCompat.getColor(context, R.color.cinc_red));
                    } else {

                        holder.name.setTextColor(ContextCompat.getColor(context, R.color.cinc_crm_blue));
                    }

                    holder.createDateText.setText(context.getString(R.string.registered_since,
                            lead.registeredSince, context.getString(R.string.hair_space)));

                    holder.sourceText.setText(context.getString(R.string.lead_source,
                            lead.sourceID));

                    holder.priceText.setText(FormatUtils.formatCurrencyAbbrev(lead.med_ListingPrice));


                    // The listener is set again on every bind, so a recycled row reports its
                    // current position and not the one it was first created for.
                    holder.rowLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            onRowClicked(position, view);
                        }
                    });

                    // The flag is shown only for leads that are not marked compliant.
                    if (lead.isTOUPPCompliant) {

                        holder.flagIcon.setVisibility(View.GONE);
                    } else {

                        holder.flagIcon.setVisibility(View.VISIBLE);
                    }

                    // active props
                    holder.searchCount.setText(String.format(Locale.getDefault(), "%02d", lead.ssCount));
                    // %02d pads every counter to at least two digits, so 7 shows as "07" while 123
                    // stays "123".
                    holder.favoriteCount.setText(String.format(Locale.getDefault(), "%02d", lead.favCount));
                    holder.inquiryCount.setText(String.format(Locale.getDefault(), "%02d", lead.inquiryCount));
                    holder.viewCount.setText(String.format(Locale.getDefault(), "%02d", lead.viewCount));

                    // secondary but important right side info
                    holder.ratingText.setText(String.format(Locale.getDefault(), "%02d", lead.qualityScore));

                    // houseToSell is boxed, so null counts as "no"; only the exact value 1 selects
                    // the green "yes" style.
                    if (lead.houseToSell != null && lead.houseToSell == 1) {

                        holder.yesNoText.setTextColor(ContextCompat.getColor(context, R.color.ui_green));
                        holder.yesNoText.setText(R.string.yes_caps);
                        holder.houseIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_306_house_yes));
                        // The one-argument setColorFilter uses the platform's default blend mode,
                        // while the "no" branch passes SRC_IN explicitly.
                        holder.houseIcon.setColorFilter(ContextCompat.getColor(context, R.color.ui_green));
                    } else {

                        holder.yesNoText.setTextColor(ContextCompat.getColor(context, R.color.tran_black));
                        holder.yesNoText.setText(R.string.no_caps);
                        holder.houseIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_022_for_sale));
                        holder.houseIcon.setColorFilter(
                                ContextCompat.getColor(context, R.color.tran_black),
                                PorterDuff.Mode.SRC_IN);
                    }

                    // show IQ/eTTA icon
                    if (MyAccount.getInstance().getSiteInfo().getIsLenderSite()) {

                        // On lender sites the icon stays hidden whatever the lead's
                        // hasHousesDotNet value is.
                        holder.ettaIcon.setVisibility(View.GONE);
                    } else if (lead.hasHousesDotNet) {

                        holder.ettaIcon.setVisibility(View.VISIBLE);
                    } else {

                        holder.ettaIcon.setVisibility(View.GONE);
                    }

                    // show Ai icon
                    if (lead.hasOngoingAIConversation) {

                        holder.aiIcon.setVisibility(View.VISIBLE);
                    } else {

                        holder.aiIcon.setVisibility(View.GONE);
                    }

                    // show lead status with color indicator
                    Pipelines.PipeItem currentPipeline = lead.currentPipeline;
                    // A missing pipeline shows "N/A" in red. Otherwise, an outcomeOrder above zero
                    // is green, and zero or a negative value is red.
                    if (currentPipeline != null) {
                        // toUpperCase with no argument follows the device's default locale.
                        holder.leadStatus.setText(currentPipeline.outcomeName.toUpperCase());
                        if (lead.currentPipeline.outcomeOrder > 0) {
                            holder.leadStatus.setTextColor(ContextCompat.getColor(context, R.color.ui_green));
                        } else {
                            holder.leadStatus.setTextColor(ContextCompat.getColor(context, R.color.cinc_red));
                        }
                    } else {

                        holder.leadStatus.setText("N/A");
                        holder.leadStatus.setTextColor(ContextCompat.getColor(context, R.color.cinc_red));
                    }

                    // show buyer/seller status
                    if (lead.buyerLead) {

                        holder.buyerText.setVisibility(View.VISIBLE);
                    } else {

                        holder.buyerText.setVisibility(View.GONE);
                    }

                    if (lead.sellerLead) {

                        holder.sellerText.setVisibility(View.VISIBLE);
                    } else {

                        holder.sellerText.setVisibility(View.GONE);
                    }

                    // show labels
                    for (LabelView labelView : holder.labelViews) {
                        // Every slot is hidden first, because a recycled row may still show labels
                        // from the lead it displayed before.
                        labelView.setVisibility(View.INVISIBLE);
                    }
                    holder.moreLabel.setVisibility(View.INVISIBLE);

                    // labelCount is the next free slot out of four; idx walks lead.labels. Both
                    // start at zero for every bind.
                    int labelCount = 0;
                    int idx = 0;
                    // For each label id, the loop scans every stored label. The first label with
                    // the same ldid and a non-empty color fills a slot. An id with no match, or
                    // whose label has an empty color, uses no slot. A null labels array throws and
                    // is handled by the inner catch.
                    while (idx < lead.labels.length) {

                        String ldid = lead.labels[idx];

                        for (Label label : LabelRepository.findAllLabels()) {

                            boolean found = (label.realmGet$ldid().equals(ldid));
                            if (!found) {

                                continue;
                            }

                            boolean hasColor = (label.realmGet$labelColor().length() > 0);
                            if (hasColor) {

                                holder.labelViews.get(labelCount).setVisibility(View.VISIBLE);
                                // The stored color has no leading '#'. Color.parseColor accepts
                                // "#RRGGBB" or "#AARRGGBB", and any other text throws into the
                                // catch.
                                holder.labelViews.get(labelCount).setCircleColor(Color.parseColor("#" + label.realmGet$labelColor()));

                                // Only the first character of the label name is drawn in the
                                // circle; an empty name throws into the catch.
                                String firstLetter = "" + label.realmGet$labelName().charAt(0);

                                holder.labelViews.get(labelCount).setLabelText(firstLetter);

                                labelCount++;
                                break;
                            }
                        }
                        // The break comes before idx++, so after the fourth slot fills, idx still
                        // points at the id that filled it.
                        if (labelCount >= holder.labelViews.size()) {

                            break;
                        }
                        idx++;
                    }
                    // This counts only the ids after idx that match a label with a color.
                    // Example: six ids that all match fill four slots, the loop breaks at idx
                    // 3, and remaining is 2, shown as "+2".
                    int remaining = 0;
                    // When the outer loop ends by running out of ids, idx equals the array length,
                    // so this loop does not run and remaining stays zero.
                    for (int i = idx + 1; i < lead.labels.length; i++) {
                        if (hasColoredLabel(lead.labels[i])) {
                            remaining++;
                        }
                    }
                    // If remaining is zero, the more circle keeps the INVISIBLE state set during
                    // the reset above.
                    if (remaining > 0) {

                        // show the more label
                        holder.moreLabel.setVisibility(View.VISIBLE);
                        holder.moreLabel.setCircleColor(ContextCompat.getColor(context, R.color.cinc_grey_light));
                        holder.moreLabel.setLabelText("+" + remaining);
                    }

                    // swipe items
                    holder.callButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            onCallClicked(position, view);
                        }
                    });

                    // emailButton is the SMS/text message button.
                    holder.emailButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            onMessageClicked(position, view);
                        }
                    });

                } catch (Exception ex) {

                    // The swipe listeners are cleared, so a half-bound row cannot send call or
                    // message actions for this position.
                    ex.printStackTrace();
                    holder.callButton.setOnClickListener(null);
                    holder.emailButton.setOnClickListener(null);
                    holder.name.setText(context.getString(R.string.lead_error));
                    holder.createDateText.setText("");
                    holder.priceText.setText("");
                }

            }
        } catch (final Exception ex) {

            // A fresh row is inflated in place of convertView, and a new holder with only the
            // name, date and price views is set as its tag before the error text is written.
            ex.printStackTrace();
            System.out.println("Lead row adapter failure");

            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResId, parent, false);
            holder = new ViewHolder();

            holder.name = row.findViewById(R.id.nameTextView);
            holder.createDateText = row.findViewById(R.id.dateTextView);
            holder.priceText = row.findViewById(R.id.priceTextView);

            row.setTag(holder);


            holder.name.setText(context.getString(R.string.lead_error));
            holder.createDateText.setText("");
            holder.priceText.setText("");
        }

        return row;
    }

    /**
     * Uses the same match rule as the slot loop: the ldid must be equal and the color non-empty.
     * It scans every stored label and returns on the first hit.
     */
    private boolean hasColoredLabel(String ldid) {

        for (Label label : LabelRepository.findAllLabels()) {
            if (label.realmGet$ldid().equals(ldid) && label.realmGet$labelColor().length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only delegates to ArrayAdapter, which tells attached views to rebind from the current list.
     */
    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }

}
