package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import analytics.ViewClickHandler;
import com.syvalix.cincnetworking.CincApiClient;
import com.fullstory.instrumentation.InstrumentInjector;

import dagger.android.AndroidInjection;

import org.json.JSONObject;

import javax.inject.Inject;

@SuppressLint("NewApi")
public class MessagePreviewActivity extends AppCompatActivity {

    @Inject
    ViewClickHandler presenter;

    WebView webView;

    String subject = "";
    String body = "";
    String messageType = "";
    String attachedProps = "";
    boolean unbranded = false;

    private void showPreview(final ProgressDialog dialog, JSONObject response){

        // The dialog is dismissed first so it closes on every outcome; a null response, or one
        // without "previewHtml", leaves the WebView blank.
        dialog.dismiss();

        if(response != null){
            try {

                if(response.has("previewHtml")){

                    String data = response.getString("previewHtml");

                    InstrumentInjector.trackWebView(webView);
                    webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

                    InstrumentInjector.setWebViewClient(webView, new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                            final Uri uri = request.getUrl();

                            // Any link whose text contains the app scheme is handed to the system
                            // as an ACTION_VIEW intent, but only if some activity resolves it;
                            // otherwise it falls back to default WebView handling like every other
                            // link.
                            if(uri.toString().contains("cincagent://")){
                                final Intent launcherIntent = new Intent(Intent.ACTION_VIEW);
                                launcherIntent.setData(uri);
                                if(launcherIntent.resolveActivity(getPackageManager()) != null){
                                    startActivity(launcherIntent);
                                    return true;
                                }
                            }

                            return super.shouldOverrideUrlLoading(view, request);
                        }
                    });
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void loadPreview(){

        CincApiClient con = CincApiClient.getInstance();

        final ProgressDialog pd = ProgressDialog.show(this, "", "Loading preview...");

        // The error path only logs the error and closes the dialog; the user sees no message.
        con.getMessagePreview(subject, body, messageType, attachedProps, unbranded, this, response -> showPreview(pd, response), error -> {
            error.printStackTrace();
            pd.dismiss();
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that presenter is set when it is used below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_preview);

        presenter.onViewClicked(findViewById(R.id.message_preview_root));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Message Preview");

        webView = (WebView)this.findViewById(R.id.preview_web_view);
        // Content-provider and file access are turned off, so the page has only the HTML returned
        // by the server.
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);

        Intent i = this.getIntent();

        if(i.hasExtra("subject")){
            subject = i.getStringExtra("subject");
        }

        if(i.hasExtra("body")){
            body = i.getStringExtra("body");
        }

        if(i.hasExtra("messagetype")){
            messageType = i.getStringExtra("messagetype");
        }else{
            // A missing type defaults to "email", while the other extras keep their empty or false
            // defaults.
            messageType = "email";
        }

        if(i.hasExtra("attachedprops")){
            attachedProps = i.getStringExtra("attachedprops");
        }

        if(i.hasExtra("unbranded")){
            unbranded = i.getBooleanExtra("unbranded", false);
        }

        loadPreview();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.message_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home){
            this.onBackPressed();
        }

        // Every item is reported as handled, so no other handler sees menu selections.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //Cancel request
        CincApiClient.getInstance().cancelMessagePreview(this);
    }
}
