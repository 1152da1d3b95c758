/*
 * Static helpers for parsing and formatting dates, strings, currency and colours, and for showing
 * toasts. Most date parsing funnels into parseDateWithPattern, which uses the device locale and,
 * when asked, shifts the time by the device offset minus LocationService.defaultOffset. Parse
 * failures are logged and turned into null or an empty string rather than thrown, so callers must
 * check for them. The static gsonBuilder is shared state that populateFromJson changes on every
 * call. Time-zone conversions work in whole hours taken from the offsets in force at the moment of
 * the call.
 */
package com.syvalix.cincagent.utilities;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import com.syvalix.cincnetworking.CincApiClient;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.json.JSONObject;

public class FormatUtils {

    /**
     * Reused across calls; populateFromJson registers an instance creator for the destination
     * class on it each time before building a Gson.
     */
    private static GsonBuilder gsonBuilder = new GsonBuilder();

    public static List<NameValuePair> parseQueryParams(String query) {
        try {
            // Spaces become %20 so the URI constructor accepts them; any other illegal character
            // throws and yields an empty list.
            query = query.replace(" ", "%20");

            // The prefix only gives URLEncodedUtils an absolute URI to read; only the query part
            // ends up in the returned pairs.
            URI uri = new URI(CincApiClient.getInstance().appName + "interface.aspx?" + query);
            return URLEncodedUtils.parse(uri, "UTF-8");
        }
        catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static Date parseIsoDate(String str) {
        // The pattern has no zone, so the text is read in the device's default zone; a failure
        // returns null.
        return parseDate(str, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public static void showShortToast(String text, Context context) {
        showToast(text, context, false);
    }

    public static void showToast(String text, Context context, boolean isLong) {
        if (context == null || text == null) {
            return;
        }
        Toast t = Toast.makeText(context, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        t.show();
    }

    public static boolean isValidString(String str) {
        // The literal text "null" is rejected as well, as it can arrive from serialised JSON.
        if (null == str || str.length() == 0 || str.equals("null")) {
            return false;
        }
        return true;
    }

    public static LocalDateTime parseLocalDateTime(String dateString, String format, boolean adjustTimeToLocal) {
        try {
            Date date = parseDateWithPattern(dateString, format, adjustTimeToLocal);
            // A null Date from a failed parse makes fromDateFields throw, and the catch turns that
            // into null, which lets parseAnyDateTime move on to its next pattern.
            return LocalDateTime.fromDateFields(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T extends PostInitializable> void populateFromJson(JSONObject json, T dst) {
        // The instance creator wraps dst and is keyed on its runtime class; postInit runs on the
        // object fromJson returns, after every field has been set.
        gsonBuilder.registerTypeAdapter(dst.getClass(), new SharedInstanceCreator(dst));
        Gson gson = gsonBuilder.create();
        Object src = gson.fromJson(json.toString(), dst.getClass());
        ((T) src).postInit();
    }

    /**
     * Called each time Gson asks SharedInstanceCreator for the target. Nothing is prepared here:
     * postInit must wait until Gson has filled the fields, which populateFromJson does after.
     */
    public static void postInitialize(PostInitializable target, Type type) {
    }

    public static boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    public static boolean isNumeric(String str) {
        // Requires at least one ASCII digit; "", "-5" and "1.5" return false, and null throws.
        return str.matches("^[0-9]+$");
    }

    public static int getContrastColor(int colorIntValue) {

        int red = Color.red(colorIntValue);
        int green = Color.green(colorIntValue);
        int blue = Color.blue(colorIntValue);
        int d = 0;
        // Weighted luma scaled to 0–1. Pure red gives lum 0.299, and 1 − 0.299 = 0.701 is not
        // below 0.5, so the text is white. Grey 128 gives about 0.502, so the text is black.
        double lum = (0.299 * red + 0.587 * green + 0.114 * blue) / 255;

        if (1 - lum < 0.5) {
            d = Color.BLACK; // bright colors - black font
        } else {
            d = Color.WHITE; // dark colors - white font
        }

        return d;
    }

    public static Date adjustDateForTimezone(Date date, float hoursFromUtc) {

        Calendar staticCal = Calendar.getInstance();
        staticCal.setTime(date);

        // The shift is the device offset minus the given offset, in whole hours. For a device at
        // −5 and an hoursFromUtc of −6, the result is +1 hour. A fractional input such as 5.5 on a
        // UTC device gives (int)(−5.5) = −5.
        int hours = (int)(getDefaultZoneOffsetHours() - hoursFromUtc);
        staticCal.add(Calendar.HOUR_OF_DAY, hours);

        return staticCal.getTime();
    }

    public static String formatDate(String dateString, boolean withTime, boolean isCentralTime) {
        return formatTimestamp(dateString, withTime, isCentralTime, false);
    }

    public static String formatTimestamp (String dateString, boolean withTime, boolean isCentralTime, boolean withAt) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // The input is read as US/Central only when isCentralTime is set, otherwise in the
            // device zone; the output is always rendered in the device zone.
            if (isCentralTime) {
                df.setTimeZone(TimeZone.getTimeZone("US/Central"));
            }
            Date date = df.parse(dateString);
            TimeZone tz = TimeZone.getDefault();
            String formatString = "MM/dd/yy";
            if (withTime) {
                if (withAt) {
                    formatString += " 'at' h:mma";
                } else {
                    formatString += " h:mma";
                }
            }
            SimpleDateFormat formatter = new SimpleDateFormat(formatString);
            formatter.setTimeZone(tz);
            return formatter.format(date);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after any parse failure, including null input.
        return "";
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // Uses the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

    public static String formatDateShort(Date date, boolean withTime) {
        if (date == null) return "";

        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy" + (withTime ? " h:mma" : ""));
        return formatter.format(date);
    }

    public static String formatTime(Date date) {
        if (date == null) return "";

        SimpleDateFormat formatter = new SimpleDateFormat("h:mma");
        return formatter.format(date);
    }

    public static String formatLongDate(Date date) {
        // hh is the zero-padded 12-hour clock and aa is the AM/PM marker.
        return formatDateWithPattern(date, "MMM dd, yyyy 'at' hh:mm:ss aa");
    }

    public static String readAssetFile(Context context, String filename) {
        String resultingString = null;

        try {
            InputStream is = context.getAssets().open(filename);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            resultingString = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();

        }

        // Stays null when the asset can't be opened or read.
        return resultingString;
    }

    public static boolean parseBoolean(String str, boolean defaultValue) {
        if (null == str || str.length() == 0 || str.equals("null")) {
            return defaultValue;
        }
        // "1" must match exactly, while true/yes and false/no ignore case. So "TRUE" gives true,
        // and "2" logs a warning and returns defaultValue.
        if (str.equals("1") || str.equalsIgnoreCase("true") || str.equalsIgnoreCase("yes")) {
            return true;
        }
        if (str.equals("0") || str.equalsIgnoreCase("false") || str.equalsIgnoreCase("no")) {
            return false;
        }

        InstrumentInjector.log_w("JSON", "Unknown value " + str + " for boolean field.  Using default value of " + (defaultValue ? "true" : "false"));
        return defaultValue;
    }

    public static int dpToPx(int dp, Context context){
        // Scales by screen density and truncates: 16 dp at density 2.0 is 32 px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, context.getResources().getDisplayMetrics());
    }

    public static DateTime toCentralDateTime(LocalDateTime localDateTime) {
        //To determine what the current offset is for Central, just ask Java for what it is right now for US/Central.
        DateTimeZone centralTimeZone = DateTimeZone.forID("US/Central");
        long millis = System.currentTimeMillis();
        // Both offsets are taken at the current instant, so a time on the other side of a DST
        // change still uses today's offsets.
        int centralOffset = centralTimeZone.toTimeZone().getOffset(millis);
        long centralOffsetLong = TimeUnit.HOURS.convert(centralOffset, TimeUnit.MILLISECONDS);

        // A device at −4 against Central at −5 gives 1, so 3 PM becomes 2 PM.
        long hoursToOffset = getDefaultZoneOffsetHours() - centralOffsetLong;

        // Adjusts LocalDateTime from device timezone to central timezone.
        LocalDateTime centralLocalDateTime = localDateTime.minusHours((int)hoursToOffset);

        // toDateTime attaches the device's default zone, so the result carries Central wall-clock
        // fields under the device zone.
        return centralLocalDateTime.toDateTime();
    }

    public static String normalizeUrl(String url) {
        // Facebook graph URLs are forced to https.
        if (url.contains("graph.facebook")) {
            // Facebook
            return url.replace("http:", "https:");
        } else if (url.contains("https://")) {
            return url;
        } else if (url.contains("http://")) {
            return url;
        }else{
            return "https://" + url.replace("//","").replace("http:", "");
        }
    }

    public static String formatRecentDate(String dateString) {
        String result = "";
        try {
            // Parsed with the device locale; hh is read as a 12-hour field with no AM/PM marker.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault());
            SimpleDateFormat mmmDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

            Date date = sdf.parse(dateString);


            Date cutoff = new SimpleDateFormat("MMM dd, yyyy", Locale.US).parse("Dec 31, 2001");

            // Dates earlier than the fixed cutoff render as "Just now"; later ones are shown as
            // "MMM dd, yyyy".
            if (date.before(cutoff)) {
                return "Just now";
            } else {
                return mmmDateFormat.format(date);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Returned as "" when parsing fails.
        return result;
    }

    public static String toTitleCase(String stringToSet) {
        // Splits on single spaces, so runs of spaces give empty parts that keep their spacing:
        // "hELLO  wORLD" becomes "Hello  World".
        String[] splitString = stringToSet.split(" ");
        StringBuilder sb = new StringBuilder();
        if ( splitString[0].length() > 0 ) {
            sb.append(Character.toUpperCase(splitString[0].charAt(0))).append(splitString[0].subSequence(1, splitString[0].length()).toString().toLowerCase());
            for (int i = 1; i < splitString.length; i++) {
                sb.append(" ");
                if (splitString[i].length() > 0) {
                    sb.append(Character.toUpperCase(splitString[i].charAt(0))).append(splitString[i].subSequence(1, splitString[i].length()).toString().toLowerCase());
                }
            }
        }
        return sb.toString();
    }

    public static String toCentralTimeString(String utcTimeString) {
        try {
            // The input is in "MM/dd/yy h:mma" in the device zone; a null from a failed parse
            // makes format throw, and the catch returns "".
            Date utcTime = parseUsDate(utcTimeString);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("US/Central"));

            return df.format(utcTime);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatCurrencyAbbrev(String amount) {
        if (amount.isEmpty()) {
            return amount;
        } else {
            String dollarsNoCommas;

            if (amount.contains("$")) {
                dollarsNoCommas = amount.replace("$", "");
            } else {
                dollarsNoCommas = amount;
            }

            if (dollarsNoCommas.contains(",")) {
                dollarsNoCommas = dollarsNoCommas.replace(",", "");
            }

            double doubleAmount;
            try {
                // "$1,250,000" becomes 1250000 and then "$1M", since %.0f rounds 1.25 to 1.
                // "$2,500" becomes "$3K", since 2.5 rounds half up. Non-numeric text is returned
                // unchanged.
                doubleAmount = Double.parseDouble(dollarsNoCommas);
            } catch (NumberFormatException e) {
                return amount;
            }

            if (doubleAmount >= 1000000.0) {
                amount = String.format(Locale.getDefault(), "$%.0f", doubleAmount / 1000000.0);
                amount = amount + "M";
            } else if (doubleAmount >= 1000.0) {
                amount = String.format(Locale.getDefault(), "$%.0f", doubleAmount / 1000.0);
                amount = amount + "K";
            } else {
                amount = String.format(Locale.getDefault(), "$%.0f", doubleAmount);
            }
        }

        return amount;
    }

    public static String repeatStars(int numberOfStars) {
        String starIcon = "";

        for (int i = 0; i < numberOfStars; i++) {
            // Three stars give "{fa-star}{fa-star}{fa-star}"; zero or a negative count gives "".
            starIcon = starIcon + "{fa-star}";
        }

        return starIcon;
    }

    public static long getDeviceOffsetHours() {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = TimeZone.getDefault();
        int offset = tz.getOffset(cal.getTimeInMillis());

        // TimeUnit conversion truncates toward zero, so a +5:30 zone reports 5.
        return TimeUnit.HOURS.convert(offset, TimeUnit.MILLISECONDS);
    }

    public static long getDefaultZoneOffsetHours() {
        DateTimeZone timeZone = DateTimeZone.getDefault();
        // Reads Joda's default zone rather than java.util's, and truncates to whole hours in the
        // same way.
        int offset = timeZone.toTimeZone().getOffset(System.currentTimeMillis());

        return TimeUnit.HOURS.convert(offset, TimeUnit.MILLISECONDS);
    }

    public static Date parseDate(String dateString, String format) {
        return parseDateWithPattern(dateString, format, false);
    }

    public static Date parseDateWithPattern(String dateString, String pattern, boolean adjustTimeToLocal) {
        // Built outside the try, so an invalid pattern throws to the caller instead of returning
        // null.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());

        try {
            Date date = sdf.parse(dateString);
            if (adjustTimeToLocal) {
                LocalDateTime localDateTime = LocalDateTime.fromDateFields(date);
                // A device at −4 with a defaultOffset of −5 moves the time forward 1 hour.
                localDateTime = localDateTime.plusHours((int) getDefaultZoneOffsetHours() - LocationService.defaultOffset);
                return localDateTime.toDate();
            }
            return date;
        } catch (Exception e) {
            // Any failure, including null input, is logged and ends in a null return.
            e.printStackTrace();
        }

        return null;
    }

    public static LocalDateTime parseAnyDateTime(String dateString, boolean convertToLocal) {
        LocalDateTime localDateTime;
        // Patterns are tried in order and the first to parse wins. SimpleDateFormat may stop
        // before the end of the text, so a string with a trailing fraction or zone can still match
        // this first pattern.
        if ((localDateTime = parseLocalDateTime(dateString, "yyyy-MM-dd'T'HH:mm:ss", convertToLocal)) != null) {
            return localDateTime;
        } else if ((localDateTime = parseLocalDateTime(dateString, "yyyy-MM-dd'T'HH:mm:ssZ", convertToLocal)) != null) {
            return  localDateTime;
        } else if ((localDateTime = parseLocalDateTime(dateString, "yyyy-MM-dd'T'HH:mm:ss.fff", convertToLocal)) != null) {
            return  localDateTime;
        } else if ((localDateTime = parseLocalDateTime(dateString, "yyyy-MM-dd'T'HH:mm:ss.fffZ", convertToLocal)) != null) {
            return  localDateTime;
        } else if ((localDateTime = parseLocalDateTime(dateString, "MM/dd/yy h:mma", convertToLocal)) != null) {
            return  localDateTime;
        } else if ((localDateTime = parseLocalDateTime(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", convertToLocal)) != null) {
            return  localDateTime;
        }

        return null;
    }

    public static Date parseUsDate(String str) {
        // Parsed in the device zone with the device locale; returns null on failure.
        return parseDate(str, "MM/dd/yy h:mma");
    }

}
