/*
 * Converts JSON payloads from the server into app model objects: reminders, daily task sections,
 * lead history, lead lists, seller properties and appointments, plus tolerant boolean and integer
 * readers. Several parsers wrap their whole loop in one try, so a malformed element ends parsing
 * and the caller gets whatever was gathered before it. parseLeads, parseLightJSON and
 * parseSellerProperties instead catch per element and skip only the bad entry. Many string fields
 * are kept only when non-empty and not the literal "null". Server timestamps go through parseDate,
 * which reads them as US Central time and renders them in the device's zone.
 */
package com.syvalix.cincagent.leads.model;

import android.content.Context;

import com.syvalix.cincagent.calendar.model.AppointmentRequest;
import com.syvalix.cincagent.calendar.model.Appointment;
import com.syvalix.cincagent.model.dripcampaigns.Campaign;
import com.syvalix.cincagent.model.dripcampaigns.Step;
import com.syvalix.cincagent.model.ItemGroup;
import com.syvalix.cincagent.model.GroupItem;
import com.syvalix.cincagent.model.properties.PropertyModel;
import com.syvalix.cincagent.utilities.FormatUtils;
import com.fullstory.instrumentation.InstrumentInjector;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeadData
{
    /**
     * Integers count as true when 1 or more, so 0 gives false and 2 gives true. Other present
     * values go through optBoolean. A missing or JSON-null key yields false.
     */
    public static boolean getBoolean(JSONObject obj, String key)
    {
        boolean val = false;
        if (obj.has(key) && !obj.isNull(key))
        {
            Object o = obj.opt(key);
            if (o == null)
            {
                val = false;
            }
            else if (o instanceof Integer)
            {
                if ((Integer) o >= 1)
                {
                    val = true;
                }
            }
            else
            {
                val = obj.optBoolean(key);
            }
        }

        return val;
    }

    /**
     * getInt accepts numbers and numeric strings, and a fractional number such as 2.7 is truncated
     * to 2. The string fallback maps "true" in any case to 1 and "false" to 0. Anything else,
     * including a missing or JSON-null key, returns null, so callers must handle a null result.
     */
    public static Integer getInteger(JSONObject obj, String key)
    {
        Integer val = null;
        if (obj.has(key) && !obj.isNull(key))
        {
            // try parsing as int
            try
            {
                val = obj.getInt(key);
            }
            catch (JSONException ex)
            {
            }

            if (val == null)
            {
                try
                {
                    String stringVal = obj.getString(key);
                    if (stringVal.equalsIgnoreCase("true"))
                    {
                        val = 1;
                    }

                    if (stringVal.equalsIgnoreCase("false"))
                    {
                        val = 0;
                    }
                }
                catch (JSONException e)
                {
                    InstrumentInjector.log_e("JSONException", "Failed to get parse value for \"" + key + ".\"");
                }
            }
        }

        return val;
    }

    /**
     * Reads each array element into a new NoteOLD and appends it. Fields absent from the element
     * keep the note's defaults. One try covers the whole loop, so a value of the wrong type, such
     * as a non-boolean StaticNote, stops parsing and returns only the notes built before that
     * element.
     */
    public static ArrayList<NoteOLD> parseAgentReminders(JSONArray agentNotesJsonElements)
    {
        ArrayList<NoteOLD> comments = new ArrayList<>();
        try
        {
            for (int j = 0; j < agentNotesJsonElements.length(); j++)
            {
                JSONObject agentNote = agentNotesJsonElements.getJSONObject(j);

                NoteOLD newNote = new NoteOLD();

                String LeadFirstName = "";
                String LeadLastName = "";
                String LeadMDID = "";
                String Date = "";
                String Note = "";
                String LNDID = "";
                String NotifyMDID = "";
                String AgentMDID = "";
                String reminderTime = "";
                boolean staticNote = false;
                boolean dismiss = false;

                if (agentNote.has("LeadFirstName"))
                    LeadFirstName = agentNote.getString("LeadFirstName");
                if (agentNote.has("LeadLastName"))
                    LeadLastName = agentNote.getString("LeadLastName");
                if (agentNote.has("LeadMDID"))
                    LeadMDID = agentNote.getString("LeadMDID");
                if (agentNote.has("Date"))
                    Date = agentNote.getString("Date");
                if (agentNote.has("Note"))
                    Note = agentNote.getString("Note");
                if (agentNote.has("LNDID"))
                    LNDID = agentNote.getString("LNDID");
                if (agentNote.has("NotifyMDID"))
                    NotifyMDID = agentNote.getString("NotifyMDID");
                if (agentNote.has("AgentMDID"))
                    AgentMDID = agentNote.getString("AgentMDID");
                if (agentNote.has("ReminderTime"))
                    reminderTime = agentNote.getString("ReminderTime");
                if (agentNote.has("StaticNote"))
                    staticNote = agentNote.getBoolean("StaticNote");
                if (agentNote.has("Dismiss"))
                    dismiss = agentNote.getBoolean("Dismiss");

                if (agentNote.has("Category"))
                    newNote.Category = agentNote.getString("Category");
                if (agentNote.has("Name"))
                    newNote.Name = agentNote.getString("Name");
                if (agentNote.has("AnyTime"))
                    newNote.AnyTime = agentNote.getBoolean("AnyTime");
                // First and last names are copied together, and only when both are non-empty and
                // not the literal "null". A note therefore never carries just one of them.
                if (LeadFirstName != null && LeadFirstName.length() > 0 && !LeadFirstName.equals

                        ("null") && !LeadLastName.equals("null") && LeadLastName != null &&
                        LeadLastName.length() > 0)
                {
                    newNote.LeadFirstName = LeadFirstName;
                    newNote.LeadLastName = LeadLastName;
                }
                if (FormatUtils.isValidString(LeadMDID))
                {
                    newNote.MDID = LeadMDID;
                }
                if (Date != null && Date.length() > 0 && !Date.equals("null"))
                {

                    // The date is stored already formatted for display with time. If parseDate
                    // cannot read it, the note gets an empty string.
                    newNote.Date = parseDate(Date, true);
                }
                if (Note != null && Note.length() > 0 && !Note.equals("null"))
                {
                    newNote.Note = Note;
                }
                if (LNDID != null && LNDID.length() > 0 && !LNDID.equals("null"))
                {
                    newNote.LNDID = LNDID;
                }
                if (NotifyMDID != null && NotifyMDID.length() > 0 && !NotifyMDID.equals("null"))
                {
                    newNote.NotifyMDID = NotifyMDID;
                }
                if (FormatUtils.isValidString(AgentMDID))
                {
                    newNote.AgentMDID = AgentMDID;
                }
                // Integer.parseInt throws on text such as "15.0" or "abc", which ends the whole
                // reminder parse through the outer catch.
                if (reminderTime != null && reminderTime.length() > 0 && !reminderTime.equals("null"))
                {
                    Integer converted = Integer.parseInt(reminderTime);
                    newNote.ReminderTime = converted;
                }
                newNote.StaticNote = staticNote;
                newNote.Dismiss = dismiss;

                comments.add(newNote);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return comments;
    }

    /**
     * Copies only DisplayName. A missing key or a read error leaves the Step with its defaults.
     */
    private static Step parseStep(JSONObject stepJson)
    {
        Step newStep = new Step();
        try
        {
            if (stepJson.has("DisplayName"))
                newStep.displayName = stepJson.getString("DisplayName");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return newStep;
    }

    /**
     * Keys are read in order, so a failure on a later key leaves the earlier fields set and the
     * rest at their defaults.
     */
    private static Campaign parseCampaign(JSONObject campaignJson)
    {
        Campaign newCampaign = new Campaign();
        try
        {
            if (campaignJson.has("CLCDID"))
                newCampaign.CLCDID = campaignJson.getString("CLCDID");
            if (campaignJson.has("DisplayName"))
                newCampaign.DisplayName = campaignJson.getString("DisplayName");
            if (campaignJson.has("Status"))
                newCampaign.Status = campaignJson.getString("Status");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return newCampaign;
    }

    /**
     * Builds one ItemGroup per section, titled by CategoryName and filtered by the decoded
     * FilterCriteria. One try covers every section, so a section without a TaskItems array ends
     * parsing and returns only the sections before it.
     */
    public static ArrayList<ItemGroup> parseDailyTasks(JSONArray dailyTaskSectionsJsonList)
    {
        ArrayList<ItemGroup> tmpSectionList = new ArrayList<>();
        try
        {
            for (int j = 0; j < dailyTaskSectionsJsonList.length(); j++)
            {
                JSONObject dailyTaskSectionJson = dailyTaskSectionsJsonList.getJSONObject(j);

                // add a task group section
                ArrayList<GroupItem> tmpTaskList = new ArrayList<>();

                ItemGroup taskSection = new ItemGroup();

                String ActionType = "";
                String CategoryDID = "";
                String CategoryName = "";
                String FilterCriteria = "";
                String BackgroundColor = "";
                String IconClass = "";

                if (dailyTaskSectionJson.has("ActionType"))
                    ActionType = dailyTaskSectionJson.getString("ActionType");
                if (dailyTaskSectionJson.has("CategoryDID"))
                    CategoryDID = dailyTaskSectionJson.getString("CategoryDID");
                if (dailyTaskSectionJson.has("CategoryName"))
                    CategoryName = dailyTaskSectionJson.getString("CategoryName");
                // FilterCriteria arrives URL-encoded. Decoding turns both "%20" and "+" into a
                // space.
                if (dailyTaskSectionJson.has("FilterCriteria"))
                    FilterCriteria = URLDecoder.decode(dailyTaskSectionJson.getString("FilterCriteria"), "UTF-8");
                if (dailyTaskSectionJson.has("BackgroundColor"))
                    BackgroundColor = dailyTaskSectionJson.getString("BackgroundColor");
                if (dailyTaskSectionJson.has("IconClass"))
                    IconClass = dailyTaskSectionJson.getString("IconClass");

                FormatUtils.isValidString(ActionType);
                FormatUtils.isValidString(CategoryDID);
                if (FormatUtils.isValidString(CategoryName))
                {
                    taskSection.title = CategoryName;
                }
                if (FormatUtils.isValidString(FilterCriteria))
                {
                    taskSection.filter = FilterCriteria;
                }
                FormatUtils.isValidString(BackgroundColor);
                FormatUtils.isValidString(IconClass);
                JSONArray dailyTaskItemsJsonList = dailyTaskSectionJson.getJSONArray("TaskItems");

                for (int i = 0; i < dailyTaskItemsJsonList.length(); i++)
                {

                    JSONObject taskItemJson = dailyTaskItemsJsonList.getJSONObject(i);

                    GroupItem taskItem = new GroupItem();

                    String AgentMdid = "";
                    String CompletedDt = "";
                    String LeadMdid = "";
                    String LeadName = "";
                    String StatText = "";
                    String TaskDt = "";

                    if (taskItemJson.has("AgentMdid"))
                        AgentMdid = taskItemJson.getString("AgentMdid");
                    if (taskItemJson.has("CompletedDt"))
                        CompletedDt = taskItemJson.getString("CompletedDt");
                    if (taskItemJson.has("LeadMdid"))
                        LeadMdid = taskItemJson.getString("LeadMdid");
                    if (taskItemJson.has("LeadName"))
                        LeadName = taskItemJson.getString("LeadName");
                    if (taskItemJson.has("StatText"))
                        StatText = taskItemJson.getString("StatText");
                    if (taskItemJson.has("TaskDt"))
                        TaskDt = taskItemJson.getString("TaskDt");

                    FormatUtils.isValidString(AgentMdid);
                    FormatUtils.isValidString(CompletedDt);
                    FormatUtils.isValidString(LeadMdid);
                    FormatUtils.isValidString(LeadName);
                    FormatUtils.isValidString(StatText);
                    FormatUtils.isValidString(TaskDt);
                    // One GroupItem is appended per TaskItems entry, so the section's item count
                    // equals that array's length.
                    taskSection.items.add(taskItem);
                }
                tmpSectionList.add(taskSection);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return tmpSectionList;
    }

    /**
     * Replaces lead.history with one display string per event and adds an entry even when both
     * fields are absent. Friendly text with a valid CreateDT gives "text (MM/dd/yy h:mma)" in
     * local time. A date alone gives " (…)" with a leading space, and neither field gives an empty
     * string.
     */
    public static void parseHistoryJSON(Lead lead, JSONArray events)
    {

        try
        {
            lead.history = new ArrayList<>();
            // LEAD HISTORY
            for (int j = 0; j < events.length(); j++)
            {
                JSONObject event = events.getJSONObject(j);

                String Friendly = "";
                String date = "";
                String item = "";
                if (event.has("Friendly"))
                    Friendly = event.getString("Friendly");
                if (event.has("CreateDT"))
                    date = event.getString("CreateDT");
                if (Friendly != null && Friendly.length() > 0 && !Friendly.equals("null"))
                {
                    item = Friendly;
                }

                if (date != null && date.length() > 0 && !date.equals("null"))
                {
                    item += " (" + parseDate(date, true) + ")";
                }

                // add each event in the json result to "history" list
                lead.history.add(item);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Reads dateString as US Central wall-clock time and reformats it in the device's default
     * zone, with or without the time. For instance, 09:30:00 Central shows as 10:30AM on a device
     * set to US Eastern time. Any failure, including a null or differently shaped string, returns
     * an empty string instead of throwing.
     */
    public static String parseDate(String dateString, boolean includeTime)
    {
        String date = "";
        try
        {
            SimpleDateFormat fromUserFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            fromUserFormat.setTimeZone(TimeZone.getTimeZone("US/Central"));
            // parse reads from the start of the text and ignores anything after the seconds. A
            // value with fractional seconds or a zone suffix therefore still parses, but the
            // suffix is not applied.
            Date createDate = fromUserFormat.parse(dateString);
            TimeZone localTimeZone = TimeZone.getDefault();
            SimpleDateFormat myFormat = null;
            if (includeTime)
                myFormat = new SimpleDateFormat("MM/dd/yy h:mma");
            else
                myFormat = new SimpleDateFormat("MM/dd/yy");
            myFormat.setTimeZone(localTimeZone);
            date = myFormat.format(createDate);
        }
        catch (Exception e)
        {

        }
        return date;
    }

    /**
     * Each element is parsed in its own try, so an element that is not an object, or that the Lead
     * constructor rejects, is skipped. The remaining leads are still returned.
     */
    public static ArrayList<Lead> parseLeads(JSONArray leadsJsonList)
    {
        ArrayList<Lead> tmpLeadList = new ArrayList<>();
        for (int j = 0; j < leadsJsonList.length(); j++)
        {
            try
            {
                JSONObject leadJsonObject = leadsJsonList.getJSONObject(j);

                Lead lead = new Lead(leadJsonObject);
                tmpLeadList.add(lead);
            }
            catch (Exception je)
            {
                je.printStackTrace();
            }
        }
        return tmpLeadList;
    }

    /**
     * Rebuilds the shared light bucket from name/mdid pairs, putting the name into firstName with
     * an empty lastName. Leads are appended directly rather than through leadResponse, and
     * needsLeadRefresh stays true after the reset. A later leadResponse on the light bucket would
     * therefore clear these entries first.
     */
    public static void parseLightJSON(JSONArray leads)
    {
        CincLeads.getInstance().light.resetLeads();
        for (int j = 0; j < leads.length(); j++)
        {

            try
            {
                JSONObject leadJsonObject = leads.getJSONObject(j);

                String firstName = "";
                String mdid = "";
                if (leadJsonObject.has("name"))
                    firstName = leadJsonObject.getString("name");
                if (leadJsonObject.has("mdid"))
                    mdid = leadJsonObject.getString("mdid");

                Lead newLead = new Lead();

                if (firstName != null && firstName.length() > 0 && !firstName.equals("null"))
                {
                    newLead.firstName = firstName;
                    newLead.lastName = "";
                }
                if (mdid != null && mdid.length() > 0 && !mdid.equals("null"))
                {
                    newLead.mdid = mdid;
                }

                // add each in the json result to "CincLeads leads" list
                CincLeads.getInstance().light.leads.add(newLead);
            }
            catch (Exception je)
            {
                je.printStackTrace();
            }
        }
    }

    /**
     * Flattens seller property objects into display lines: a 1-based "PROPERTY n" header followed
     * by that property's shown fields as sorted "key: value" lines. It returns the number of
     * headers added. For example, {"beds":3,"baths":2,"rowID":7,"pool":0} yields "PROPERTY 1",
     * "baths: 2" and "beds: 3".
     */
    public static int parseSellerPropJSON(Lead lead, JSONArray sellerProps)
    {

        int count = 0;
        try
        {
            lead.sellerProps = new ArrayList<>();
            List<String> sortedList = new ArrayList<>();
            for (int j = 0; j < sellerProps.length(); j++)
            {
                JSONObject item = sellerProps.getJSONObject(j);

                // Reset for each property, so each group is sorted on its own and appended after
                // its own header.
                sortedList = new ArrayList<>();
                // add property
                lead.sellerProps.add("PROPERTY " + (j + 1));
                count++;
                Iterator<String> keysItr = item.keys();
                while (keysItr.hasNext())
                {
                    String key = keysItr.next();
                    String value = "";
                    try
                    {
                        value = item.get(key).toString();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    boolean showProp = true;
                    // Bookkeeping keys such as ids, timestamps and status are never shown.
                    if (key.equals("createDT") || key.equals("rowID") || key.equals("mdid") || key.equals("modifyDT") || key.equals("spdid") || key.equals("status") || key.equals("domainName"))
                    {
                        showProp = false;
                    }
                    // Zero, empty and JSON-null values are dropped too. JSON null prints as
                    // "null".
                    if (value.equals("0") || value == null || value.length() <= 0 || value.equals("null"))
                    {
                        showProp = false;
                    }

                    if (showProp)
                        sortedList.add(key + ": " + value);
                }
                // String order is case-sensitive, so keys starting with a capital sort before
                // lowercase ones.
                Collections.sort(sortedList);

                lead.sellerProps.addAll(sortedList);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Clears existing details, then adds one PropertyModel per element. A JSONException skips only
     * that element, while other exceptions from createFromJson reach the caller.
     */
    public static void parseSellerProperties(Lead lead, JSONArray properties)
    {

        lead.sellerPropertyDetails.clear();
        for (int i = 0; i < properties.length(); i++)
        {
            try
            {
                JSONObject propObject = properties.getJSONObject(i);
                PropertyModel newProperty = PropertyModel.createFromJson(propObject);
                lead.sellerPropertyDetails.add(newProperty);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both lists are cleared before parsing, so a response lacking either key leaves that list
     * empty. One try covers both arrays, so a failing appointment also prevents the appointment
     * requests from being read.
     */
    public static void parseLeadAppointments(Lead lead, JSONObject json, Context context)
    {
        try
        {
            lead.appointments.clear();
            lead.appointmentRequests.clear();

            if (json.has("appointments"))
            {
                JSONArray appointments = json.getJSONArray("appointments");

                for (int i = 0; i < appointments.length(); i++)
                {
                    JSONObject aptObj = appointments.getJSONObject(i);
                    Appointment apt = new Appointment(aptObj);
                    lead.appointments.add(apt);
                }

            }

            if (json.has("appointmentRequests"))
            {
                JSONArray appointmentRequests = json.getJSONArray("appointmentRequests");

                for (int i = 0; i < appointmentRequests.length(); i++)
                {
                    JSONObject aptReqObj = appointmentRequests.getJSONObject(i);
                    AppointmentRequest apt = new AppointmentRequest(aptReqObj);
                    lead.appointmentRequests.add(apt);
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
