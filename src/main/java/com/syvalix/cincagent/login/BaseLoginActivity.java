/*
 * Base for the login screens. Subclasses supply the layout, finish view setup, and handle the
 * login press. onCreate starts networking, then injects dependencies, then inflates the layout.
 * After that it wires the login and forgot-password links, hides the action bar, optionally plays
 * an intro animation, and prefills the saved username. It calls the subclass's setUpViews last.
 * The username is kept in a private SharedPreferences file. restartApp marks leads for refresh and
 * opens the splash screen. Back sends the user to the home screen rather than closing login.
 */
package com.syvalix.cincagent.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvalix.cincagent.CincAgentApplication;
import com.syvalix.cincagent.R;
import com.syvalix.cincagent.SplashActivity;
import com.syvalix.cincagent.leads.model.CincLeads;
import com.syvalix.cincagent.model.session.SessionManager;
import com.syvalix.cincagent.utilities.LocationService;
import com.syvalix.filters_android.filters.repository.FilterRepository;

import analytics.AnalyticsReporter;
import analytics.AnalyticsTracker;
import analytics.ViewClickHandler;

import javax.inject.Inject;

public abstract class BaseLoginActivity extends AppCompatActivity {

    /**
     * The layout must contain every view id looked up in onCreate, or the lookups there return
     * null and the listener setup fails.
     */
    public abstract int getLayoutId();
    public abstract void loginPressed(View view);
    public abstract void setUpViews();

    EditText emailField;
    EditText passwordField;

    Button loginButton;
    ImageView logoImageView;

    TextView forgotPasswordText;
    @Inject
    AnalyticsTracker tracker;
    @Inject
    AnalyticsReporter sessionHelper;

    @Inject
    FilterRepository filterManager;
    @Inject
    ViewClickHandler layoutHelper;

    /**
     * The subclass handles the press first; the analytics event is sent after it returns.
     */
    private void onLoginButtonClicked(View view) {
        loginPressed(view);
        tracker.trackEvent("ui_action", "button_press", "activity_login");
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        final Activity activity = this;
        ((CincAgentApplication) getApplication()).initNetworking();
        // Injection runs before super.onCreate and before tracker and layoutHelper are used a few
        // lines below, so those fields are set when they are first read.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below can find the views.
        setContentView(getLayoutId());
        layoutHelper.onViewClicked(findViewById(R.id.login_layout));

        tracker.trackScreen(this, "Login Activity");

        // Get references to our views
        this.emailField = findViewById(R.id.emailField);
        this.passwordField = findViewById(R.id.passwordField);
        this.logoImageView = findViewById(R.id.logoImageView);
        this.loginButton = findViewById(R.id.loginButton);
        this.forgotPasswordText = findViewById(R.id.forgotPassword);

        this.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginButtonClicked(v);
            }
        });

        // Remove actionbar
        androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        // Animate in the labels
        int smallestDimensionDP = this.getResources().getConfiguration().smallestScreenWidthDp;

        // Only animate on smaller screens in portrait.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && smallestDimensionDP < 480) {
            // The animation runs only in portrait and only when the smallest width is under 480dp;
            // for example, a 360dp phone animates and a 600dp tablet does not.
            animateLoginIn();
        }

        // Populate saved username, if any
        String username = this.getSavedUsername();
        // When nothing has been saved, getSavedUsername returns "", so the field ends up empty.
        this.emailField.setText(username);

        // Handle what happens when user click on "Forgot Password"
        this.forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the captured activity because inside the anonymous listener `this` refers
                // to the listener.
                Intent i = new Intent(activity, ForgotPasswordActivity.class);
                startActivity(i);
            }
        });

        // Runs last, so the subclass sees the fields above already bound and the saved username
        // already filled in.
        setUpViews();
    }

    /**
     * Saved Username Methods
     */
    // Get Saved Username, if any
    protected String getSavedUsername() {
        // getSavedUsername and saveUsername share the file "savedCredentials" and the key
        // "username"; changing one without the other loses the saved value.
        SharedPreferences settings = this.getSharedPreferences("savedCredentials", Context.MODE_PRIVATE);
        return settings.getString("username", "");
    }

    // Save Username
    protected void saveUsername(String username) {
        SharedPreferences settings = this.getSharedPreferences("savedCredentials", Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences right away and writes to disk in the
        // background.
        settings.edit().putString("username", username).apply();
    }

    /**
     * Flags the leads for a refresh, loads the initial data and starts the splash screen.
     */
    protected void restartApp() {
        // The refresh flag is set before the initial data load and the splash launch, so lead
        // lists built afterwards reload.
        CincLeads.getInstance().main.needsLeadRefresh = true;
        SessionManager.getInstance().loadInitialData(this);
        final Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // Back opens the home screen as a new task instead of finishing, so this activity stays in
        // the back stack.
        Intent backFinish = new Intent(Intent.ACTION_MAIN);
        backFinish.addCategory(Intent.CATEGORY_HOME);
        backFinish.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backFinish);
    }

    @Override
    public void onPause() {
        // The location service's login work is cancelled before the superclass pause.
        LocationService.getInstance().cancelLogin(this);
        super.onPause();
    }

    /**
     * Animate in the views
     */

    public void animateLoginIn() {

        // Move logo label off-screen
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // The logo rises by a sixth of the screen height; for example, a 1920-pixel display moves
        // it 320 pixels up.
        int moveInPixels = height / 6;

        // Create animatorSet object
        AnimatorSet animatorSet = new AnimatorSet();

        // Fade in animation for Username
        ObjectAnimator textBoxAnimator = ObjectAnimator.ofFloat(this.emailField, "alpha", 0, 1);

        // Fade in animation for Password
        ObjectAnimator passwordAnimator = ObjectAnimator.ofFloat(this.passwordField, "alpha", 0, 1);

        // Fade in animation for Button
        ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(this.loginButton, "alpha", 0, 1);

        // Fade in animation for link label
        ObjectAnimator referLabelAnimator = ObjectAnimator.ofFloat(this.forgotPasswordText, "alpha", 0, 1);

        // Logo animation
        ValueAnimator logoMoveUpAnimator = ObjectAnimator.ofFloat(this.logoImageView, "translationY", -moveInPixels);
        // An anticipate tension of 2.5 pulls the logo slightly downward before it shoots up.
        logoMoveUpAnimator.setInterpolator(new AnticipateInterpolator(2.5f));

        // Time each element to fade one after the other
        animatorSet.setDuration(1500);
        // The logo moves first. The text box, password, button and forgot-password fades are all
        // tied to each other through with(), so the four fades start together after the logo
        // finishes, about 3000 ms in total.
        animatorSet.play(logoMoveUpAnimator).before(textBoxAnimator);
        animatorSet.play(textBoxAnimator).with(passwordAnimator);
        animatorSet.play(textBoxAnimator).with(buttonAnimator);
        animatorSet.play(referLabelAnimator).with(buttonAnimator);
        animatorSet.start();
    }

}
