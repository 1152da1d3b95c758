/*
 * Asks to place a phone call to a number after a confirmation dialog, handling the CALL_PHONE
 * runtime permission along the way. placeCall stores the number, name and listener in fields
 * first, then hasCallPermission either returns true or starts a permission request and returns
 * false. When the user grants that request, onRequestPermissionsResult reads the stored fields and
 * calls placeCall again, so the call resumes without the caller retrying. The fragment shows only
 * an empty TextView, and every dialog, toast and intent goes through getActivity(), so it must be
 * attached to an activity.
 */
package com.syvalix.cincagent.utilities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class CallFragment extends Fragment {

    /**
     * Kept as fields so the permission callback can replay placeCall with the same number, name
     * and listener.
     */
    String phoneNumber = "";
    String displayName = "";
    private DialingListener dialingListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return new TextView(getActivity());
    }

    /**
     * Returns true only when calling can go ahead now. On API 23 and up without the permission, it
     * either shows a rationale dialog or requests at once, and returns false in both cases. Both
     * paths request CALL_PHONE and READ_PHONE_STATE with request code 1, which
     * onRequestPermissionsResult matches.
     */
    private boolean hasCallPermission() {
        // If the permission is not granted, request it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // True when the user has denied before, so the reason is explained first and the
                // request is made only if they tap OK.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
                    AlertDialog alert;

                    alertBuilder.setMessage("Cinc Agent needs to be able to access your phone in order to call leads.");
                    alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @TargetApi(23)
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            //Request phone permission
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE},
                                    1);
                        }
                    });

                    // Actions for "Cancel".
                    alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                        // Cancel only closes the dialog; no request is made, so the pending call
                        // stays stopped.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    alert = alertBuilder.create();
                    alert.show();


                } else {
                    // No explanation needed, we can request the permission.
                    //Request phone permission
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE},
                            1);
                }
            } else {
                //Phone permission has already been granted
                return true;
            }
        } else {
            //This is old android, so no need to request permission
            return true;
        }

        return false;
    }

    public void placeCall(final String phone, final String displayName, DialingListener listener) {
        this.phoneNumber = phone;
        this.displayName = displayName;
        this.dialingListener = listener;

        // Without permission, stop here; if the user grants it, the callback calls placeCall again
        // with the stored fields.
        if (!this.hasCallPermission()) return;

        try {
            // A phone string that fails this check gets the "Phone number is empty" toast instead
            // of a dialog.
            if (FormatUtils.isNumeric(phone)) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setTitle("Call " + displayName + "?");
                // Formatted with US numbering rules for display only; the dial URI below uses the
                // raw string.
                alertDialog.setMessage(PhoneNumberUtils.formatNumber(phone, "US"));
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        final String dialUri = "tel:" + phone;

                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(dialUri));

                        // Permission is checked again at tap time because ACTION_CALL needs
                        // CALL_PHONE when the activity starts, and the grant may have changed
                        // while the dialog was open; without it the tap does nothing.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                            return;
                        }
                        getActivity().startActivity(intent);
                        // Fires only after the dial activity has been started; dialingListener
                        // must be non-null by now.
                        dialingListener.startedDialing();
                    }
                });
                alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = alertDialog.create();
                alert.show();
            } else {
                FormatUtils.showShortToast("Phone number is empty", getActivity());
            }
        } catch (Exception e) {
            // Only exceptions thrown while building or showing the dialog reach this handler; the
            // OK handler runs later, outside this try.
            FormatUtils.showShortToast("Device unable to make calls", getActivity());
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 1) {
            // An empty results array means the request was interrupted; only the first entry,
            // CALL_PHONE, decides whether to retry.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission is granted. Continue the action or workflow
                // in your app.
                this.placeCall(this.phoneNumber, this.displayName, this.dialingListener);
            }
        }
    }

    /**
     * Notified once the dial intent has been started.
     */
    public interface DialingListener {
        public void startedDialing();
    }
}
