/*
 * Static helpers for the app's views: parsing and formatting timestamp strings, density
 * conversion, image URL normalisation, copying picked content to a cache file, and showing dialogs
 * and toasts. Timestamp strings use the yyyy-MM-dd'T'HH:mm:ss pattern and are read in US/Central
 * when isCentral is set, otherwise in the device zone; output is always in the device zone.
 * formatDateTime, formatTime and formatServerDateWithPattern catch every exception and return an
 * empty string. parseServerDate falls back to the current time, and parseDate lets ParseException
 * reach the caller.
 */
package com.syvalix.nucleus.utils;

import com.syvalix.cincagent.R;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fullstory.instrumentation.InstrumentInjector;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AppUtils {

    /**
     * Parsing in Central means that, with includeTime, 14:30 Central prints as 3:30PM after the
     * MM/dd/yy date on a device set to Eastern time. Any exception, such as one from malformed
     * input, yields "".
     */
    public static String formatDateTime(String formatDate, boolean includeTime, boolean isCentral) {
        String dateTime = "";
        try {

            SimpleDateFormat fromServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            if (isCentral)
                fromServer.setTimeZone(TimeZone.getTimeZone("US/Central"));

            Date theDate = fromServer.parse(formatDate);
            TimeZone tz = TimeZone.getDefault();

            String pattern = "MM/dd/yy";
            if (includeTime) {
                pattern += " h:mma";
            }

            SimpleDateFormat destDf = new SimpleDateFormat(pattern, Locale.getDefault());
            destDf.setTimeZone(tz);
            dateTime = destDf.format(theDate);

        } catch (Exception e) {
            e.printStackTrace();
            dateTime = "";
        }
        return dateTime;
    }

    /**
     * Format a date object into string representation as MM/dd/yy, optionally followed by h:mma
     */
    public static String formatDateShort(Date date, boolean includeTime) {
        // Uses the device's default time zone; the optional time part reads like 3:30PM, with no
        // space before the marker.
        if (date == null) return "";

        String pattern = "MM/dd/yy";
        if (includeTime) {
            pattern += " h:mma";
        }

        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        return df.format(date);
    }

    /**
     * Format a date object into string representation
     *
     * @param date   Date
     * @param format String
     * @return String
     */
    public static String formatDate(Date date, String format) {
        if (date == null) return "";
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * Returns a phrase such as "5 minutes ago" from the platform's relative-time helper, with
     * minutes as the smallest unit. isCentral changes only how the string is parsed, because
     * now.getMillis() is an instant whatever its zone. If parsing fails, the same string is passed
     * to formatDateTime with time included.
     */
    public static String getRelativeTime(String dateTime, boolean isCentral) {
        SimpleDateFormat fromServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        DateTime now;
        if (isCentral) {
            fromServer.setTimeZone(TimeZone.getTimeZone("US/Central"));
            now = new DateTime(System.currentTimeMillis(), DateTimeZone.forID("US/Central"));
        } else {
            now = new DateTime();
        }

        try {
            Date date = fromServer.parse(dateTime);
            return String.valueOf(DateUtils.getRelativeTimeSpanString(date.getTime(), now.getMillis(), DateUtils.MINUTE_IN_MILLIS));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatDateTime(dateTime, true, true);
    }

    /**
     * Format server time string to User's timezone
     *
     * @param time      String
     * @param isCentral boolean
     * @return String
     */
    public static String formatTime(String time, boolean isCentral) {
        String retVal = "";
        try {
            // The output pattern "h:mm a" prints 15:30 device time as 3:30 PM, with a space,
            // unlike formatTimeAmPm.
            SimpleDateFormat fromServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            if (isCentral)
                fromServer.setTimeZone(TimeZone.getTimeZone("US/Central"));

            Date theDate = fromServer.parse(time);
            TimeZone tz = TimeZone.getDefault();

            SimpleDateFormat destDf = new SimpleDateFormat("h:mm a", Locale.getDefault());
            destDf.setTimeZone(tz);

            retVal = destDf.format(theDate);
        } catch (Exception e) {
            e.printStackTrace();
            retVal = "";
        }
        return retVal;
    }

    /**
     * Get formatted time with AM/PM
     *
     * @param date Date
     * @return String
     */
    public static String formatTimeAmPm(Date date) {
        // "h:mma" gives 3:30PM; a null date gives "".
        if (date == null) return "";
        return new SimpleDateFormat("h:mma", Locale.getDefault()).format(date);
    }

    /**
     * Get full formatted date as "MMM dd, yyyy 'at' hh:mm:ss aa"
     *
     * @param date Date
     * @return String
     */
    public static String formatFullDate(Date date) {
        // hh pads the hour, so half past three in the afternoon prints as 03:30:00 PM after the
        // date.
        return formatDate(date, "MMM dd, yyyy 'at' hh:mm:ss aa");
    }

    public static int dpToPx(int dp, Context context) {
        // Truncates toward zero: 10dp at density 1.5 gives 15px, while 11dp gives 16.5, which
        // becomes 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static String normalizeUrl(String facebookImageUrl) {
        Pattern pattern = Pattern.compile("\\/\\/");
        Matcher matcher;
        if (facebookImageUrl == null) {
            facebookImageUrl = "";
        } else if (facebookImageUrl.contains("graph.facebook")) {
            facebookImageUrl = facebookImageUrl.replace("http:", "https:");
        }  else if (facebookImageUrl.contains("https://")) {
            // Don't need to set it
        }  else if (facebookImageUrl.contains("http://")) {
            // Don't need to set it
        } else {
            matcher = pattern.matcher(facebookImageUrl);
            if (matcher.find()) {
                facebookImageUrl = facebookImageUrl.replace("//", "");
            }

            facebookImageUrl = facebookImageUrl.replace( "http:", "");
            facebookImageUrl = "https://" + facebookImageUrl;
        }

        return facebookImageUrl;
    }

    public static String formatServerDate(String dateToFormat) {
        return formatServerDateWithPattern(dateToFormat, "yyyy-MM-dd'T'hh:mm:ss");
    }

    /**
     * pattern is the parse pattern. Dates before the fixed threshold show "Just now"; later
     * ones show "MMM dd, yyyy". Parse errors return "".
     */
    public static String formatServerDateWithPattern(String formatDate, String pattern) {
        String formattedDate;
        try {
            SimpleDateFormat fromServer = new SimpleDateFormat(pattern, Locale.getDefault());

            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

            Date theDate = fromServer.parse(formatDate);

            // The threshold is parsed in Locale.US so its month name parses whatever the device
            // language is.
            Date minDate = new SimpleDateFormat("MMM dd, yyyy", Locale.US).parse("Dec 31, 2001");

            if (theDate.before(minDate)) {
                formattedDate = "Just now";
            } else {
                formattedDate = formatter.format(theDate);
            }

        } catch (Exception e) {
            e.printStackTrace();
            formattedDate = "";
        }
        return formattedDate;
    }

    /**
     * Copies the content behind the Uri into the fixed cache file and returns that file's path.
     * Returns null when the Uri has no authority or when opening or copying throws. The input
     * stream is closed here whether or not the copy succeeded.
     */
    public static String getFilePathFromUri(Uri selectedImage, Context appContext) {

        String path = null;

        String authority = selectedImage.getAuthority();
        if (authority != null) {
            InputStream is = null;
            try {
                is = appContext.getContentResolver().openInputStream(selectedImage);
                path = saveStreamToTempFile(is, appContext).getPath();
            } catch (FileNotFoundException e) {
                InstrumentInjector.log_v("CINCHELPER", "File not found");
            } catch (IOException io) {
                InstrumentInjector.log_v("CINCHELPER", "Unable to load the file");
                io.printStackTrace();
            } finally {
                try {
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return path;
    }

    private static File getTempFile(Context context) {
        // The name is fixed, so each copy overwrites the file an earlier call produced; a returned
        // path must be used before the next copy.
        return new File(context.getExternalCacheDir(), "cincTempFile.jpg");
    }

    /**
     * Copies in 8 KB chunks and closes the output even when a read or write throws, letting that
     * IOException reach the caller. A null source returns null. The source stream is left open for
     * the caller to close.
     */
    private static File saveStreamToTempFile(InputStream source , Context context) throws IOException {
        if (source != null) {

            byte[] buf = new byte[8192];
            int len;
            File temp = getTempFile(context);
            OutputStream os = new FileOutputStream(temp);

            try {
                while( (len = source.read(buf)) != -1){
                    os.write(buf, 0, len);
                }
                os.flush();
            } finally {
                try {
                    os.close();
                } catch( IOException ex){
                    ex.printStackTrace();
                }
            }

            return temp;
        }
        return null;
    }

    public static int getTimezoneOffsetHours() {
        TimeZone tz = TimeZone.getDefault();
        // The conversion truncates toward zero, so +5:30 gives 5 and -3:30 gives -3. It uses the
        // offset in effect now, so daylight saving time is included.
        return (int) TimeUnit.HOURS.convert(tz.getOffset(System.currentTimeMillis()), TimeUnit.MILLISECONDS);
    }


    public static Date parseDate(String lastSyncDateRaw, String format) throws ParseException {
        // Unlike parseServerDate, this uses the device zone and lets failures propagate as
        // ParseException.
        return new SimpleDateFormat(format, Locale.getDefault()).parse(lastSyncDateRaw);
    }

    public static Date parseServerDate(String dateStringRaw) {
        return parseServerDate(dateStringRaw, false);
    }

    public static Date parseServerDate(String dateStringRaw, boolean isCentral) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        if (isCentral) {
            format.setTimeZone(TimeZone.getTimeZone("US/Central"));
        }

        try {
            return format.parse(dateStringRaw);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A malformed string yields the current time rather than null, so callers cannot tell a
        // failed parse from a fresh timestamp.
        return new Date();
    }

    public static void showAlertDialog(String title, String body, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);

        builder.setMessage(body);
        // The single Ok button only cancels the dialog.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static void showCustomToast(String str, Context context, int backgroundColour) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View toastView = inflater.inflate(R.layout.custom_toast, null);

        // backgroundColour is a colour value applied directly, not a resource id.
        toastView.setBackgroundColor(backgroundColour);

        TextView textView = toastView.findViewById(R.id.toastMessage);
        textView.setText(str);

        final Toast toast = new Toast(context);
        // Tapping the toast view cancels it early; the toast is pinned to the top of the screen
        // across its full width.
        toastView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast.cancel();
            }
        });
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    public static void showToast(String val, final Context context) {
        showToast(val, context, false);
    }

    public static void showToast(String val, final Context context, boolean longToast) {
        // Returns silently when either the context or the text is null.
        if (context == null || val == null) return;

        Toast toast = Toast.makeText(context, val, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /** A top toast in the given colour value (not a resource id). */
    public static void showColoredMessage(String str, Context context, int color) {
        showCustomToast(str, context, color);
    }

    /** A warning toast; longToast keeps it up longer. */
    public static void showWarning(String str, Activity activity, boolean longToast) {
        showToast(str, activity, longToast);
    }

    public static void showMessage(String str, Activity activity) {
        showToast(str, activity);
    }

    public static boolean isValidEmail(String val) {
        // Null or empty input is false; otherwise the whole string must match the platform's email
        // pattern.
        return !TextUtils.isEmpty(val) && android.util.Patterns.EMAIL_ADDRESS.matcher(val).matches();
    }

}
