/*
 * Maps history type names to a color and an icon key, and turns a service JSON array into
 * HistoryEvent objects appended to a Lead. The event models call colorForType and iconForType from
 * their getters. Both match exact, case-sensitive names and fall back to a default for unknown
 * types. parseHistoryEvents filters each item by date text and picks the event class from the
 * type. For message types it hands the details array to MessageEvent to parse.
 */
package com.syvalix.cincagent.model.history;

import androidx.core.content.ContextCompat;

import com.syvalix.cincagent.CincAgentApplication;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.leads.model.Lead;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.widget.icons.font.AppIcons;

public class HistoryEventUtils {


    /**
     * Groups types into blue (new member, notes), yellow (property and search activity), green
     * (messaging, alerts and drip campaigns) and red (calls, reminders, labels, assignment,
     * appointments, pipeline). A null type throws NullPointerException in the switch.
     */
    public static int colorForType(String type) {

        int resourceId = R.color.cinc_grey; // default

        switch (type) {
            case "NewMember":
            case "AddNote":
            case "StickyNote":
                resourceId = R.color.cinc_crm_blue;
                break;
            case "AddFavProp":
            case "MapSearch":
            case "ListSearch":
            case "AddSavedSearch":
            case "AddInquiry":
            case "AddSellerProp":
                resourceId = R.color.cinc_yellow;
                break;
            case "SMS":
            case "Reply":
            case "MessageOpen":
            case "MessageClick":
            case "PropAlert":
            case "PropAlertOpen":
            case "DripCampaignStarted":
            case "DripCampaignPaused":
            case "DripCampaignStopped":
            case "DripCampaignReplyStopped":
            case "Message":
            case "DripMessage":
            case "Subscription":
                resourceId = R.color.cinc_consumer_green;
                break;
            case "Call":
            case "AddReminder":
            case "SetFollowup":
            case "AddLabel":
            case "RemoveLabel":
            case "PropView":
            case "LeadStatus":
            case "AssignLead":
            case "AutoReassign":
            case "AddAppointment":
            case "PipelineIncompletePipe":
            case "PipelineCompletePipe":
            case "DeleteLabel":
            case "InvalidEmail":
                resourceId = R.color.cinc_red;
                break;
        }

        // Turns the resource id into an ARGB int using the application context, so that context
        // must already be available when this runs.
        return ContextCompat.getColor(CincAgentApplication.getAppContext(), resourceId);
    }


    /**
     * Icon key for a history event type.
     */
    public static String iconForType (String type) {

        // Several types share one key, for example Reply and DripCampaignStopped both get the
        // reset icon. InvalidEmail gets the note pencil here but red from colorForType.
        String icon = AppIcons.cinc_arrow_right.key(); // default

        switch (type) {
            case "NewMember":
                icon = AppIcons.cinc_rate.key(); //  blue
                break;
            case "AddNote":
            case "InvalidEmail":
            case "StickyNote":
                icon = AppIcons.cinc_pencil.key();
                break;
            case "MapSearch":
                icon = AppIcons.cinc_search.key(); //  yellow
                break;
            case "ListSearch":
                icon = AppIcons.cinc_more.key(); // yellow
                break;
            case "AddSellerProp":
            case "AddFavProp":
                icon = AppIcons.cinc_for_sale.key(); // yellow
                break;
            case "AddSavedSearch":
                icon = AppIcons.cinc_open.key(); // yellow
                break;
            case "AddInquiry":
                icon = AppIcons.cinc_inquiry.key(); // yellow
                break;
            case "PipelineIncompletePipe":
                icon = AppIcons.cinc_filter.key(); // red
                break;
            case "PipelineCompletePipe":
                icon = AppIcons.cinc_filter.key(); // red
                break;
            case "Call":
                icon = AppIcons.cinc_phone.key(); // red
                break;
            case "Subscription":
                icon = AppIcons.cinc_phone.key(); // green
                break;
            case "SMS":
                icon = AppIcons.cinc_sms.key(); // green
                break;
            case "Message":
            case "MessageOpen":
            case "DripMessage":
            case "PropAlertOpen":
            case "PropAlert":
                icon = AppIcons.cinc_communication.key(); // green
                break;
            case "Reply":
                icon = AppIcons.cinc_reset.key(); // green
                break;
            case "DripCampaignStopped":
                icon = AppIcons.cinc_reset.key(); // green
                break;
            case "DripCampaignStarted":
            case "MessageClick":
                icon = AppIcons.cinc_arrow_right.key(); // green
                break;
            case "DripCampaignPaused":
                icon = AppIcons.cinc_arrow_right.key(); // green
                break;
            case "DripCampaignReplyStopped":
                icon = AppIcons.cinc_arrow_right.key(); // green
                break;
            case "SetFollowup":
                icon = AppIcons.cinc_reminder.key(); // red
                break;
            case "AddReminder":
                icon = AppIcons.cinc_reminder.key(); // red
                break;
            case "AddLabel":
            case "RemoveLabel":
            case "DeleteLabel":
                icon = AppIcons.cinc_tag_label.key(); // Red
                break;
            case "PropView":
                icon = AppIcons.cinc_view.key(); // red
                break;
            case "AutoReassign":
                icon = AppIcons.cinc_add_contact.key(); // red
                break;
            case "AssignLead":
                icon = AppIcons.cinc_add_contact.key(); // red
                break;
            case "LeadStatus":
                icon = AppIcons.cinc_check.key(); // red
                break;
            case "AddAppointment":
                icon = AppIcons.cinc_calendar.key(); // red
                break;
        }

        return icon;
    }

    /**
     * Parses history events from the json array retrieved from the service
     * and adds them to the lead.
     */
    public static void parseHistoryEvents(Lead lead, JSONArray historyData, String lastHistoryCall) {

        HistoryEvent historyEvent;
        // historyData.length() runs outside the try, so a null array throws to the caller. Each
        // element is handled in its own try, so a bad entry is printed and skipped and the loop
        // goes on.
        for (int i = 0; i < historyData.length(); i++) {
            try {
                JSONObject jsonObject = historyData.getJSONObject(i);

                // getString throws JSONException when any of these five keys is missing, which
                // drops that whole item.
                String type = jsonObject.getString("type");
                String description = jsonObject.getString("description");
                String title = jsonObject.getString("title");
                // This date is compared as plain text in the check below. An empty lastHistoryCall
                // accepts every item. Otherwise lastHistoryCall.compareTo(date) > 0 keeps only
                // dates that sort strictly before it: with lastHistoryCall "B", "A" is added and
                // "B" is dropped. A null lastHistoryCall throws inside the try, so every item is
                // skipped.
                String date = jsonObject.getString("date");
                String rid = jsonObject.getString("id");


                // if this history item older than the most recent we've parsed, go ahead and add it

                if (lastHistoryCall.equals("") || (lastHistoryCall.compareTo(date) > 0)) {

                    // different types of HistoryEvents
                    if (type.toLowerCase().contains("note")) {
                        // The note test is a case-insensitive substring check and runs first, so
                        // both AddNote and StickyNote become NoteEvent.
                        historyEvent = new NoteEvent(type, title, description, date, rid);
                        lead.historyEvents.add(historyEvent);
                    }
                    else if ((type.equalsIgnoreCase("message")) || (type.equalsIgnoreCase("sms")) || (type.equalsIgnoreCase("reply"))) {
                        // Only exact case-insensitive matches of message, sms or reply reach this
                        // branch, so DripMessage falls through to the base class.
                        historyEvent = new MessageEvent(type, title, description, date, rid);

                        // parse out message details
                        if ((jsonObject.optJSONArray("details") != null)) {
                            // optJSONArray returns null when the key is missing or is not an
                            // array, so this getJSONArray only runs when it will succeed.
                            JSONArray detailsArray = jsonObject.getJSONArray("details");
                            ((MessageEvent)historyEvent).parseMessages(detailsArray);
                        }

                        // Events are appended in array order, and this method does no duplicate
                        // check against entries already on the lead.
                        lead.historyEvents.add(historyEvent);
                    }
                    else {
                        // add base history event item
                        historyEvent = new HistoryEvent(type, title, description, date, rid);
                        lead.historyEvents.add(historyEvent);
                    }

                }

            }
            catch (Exception ex) {
                // Any failure, including one thrown from parseMessages, only prints the stack
                // trace and leaves that event off the lead.
                ex.printStackTrace();
            }
        }

    }


}
