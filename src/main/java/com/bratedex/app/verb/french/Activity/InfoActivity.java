/*
 * Info screen offering rate, share and feedback actions plus a return button, all routed through
 * one onClick switch on the view id. Rate opens this app's store page through the market scheme
 * and falls back to the web address. Share and feedback each wrap an ACTION_SEND intent in a
 * chooser. Every launch goes through tryStartActivity, so a device with no matching handler leaves
 * the screen open instead of throwing. The locale is applied in attachBaseContext, and a
 * configuration change reloads an interstitial ad.
 */
package com.bratedex.app.verb.french.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratedex.app.verb.french.R;

import androidx.appcompat.app.AppCompatActivity;
import app.verbs.InterstitialAdManager;
import app.verbs.LocaleHelper;

public class InfoActivity extends AppCompatActivity implements View.OnClickListener{
    TextView versionText;
    ImageButton returnButton;
    LinearLayout rateButton, shareButton, feedbackButton;

    /**
     * Catches only ActivityNotFoundException; true means some handler accepted the intent.
     */
    private boolean tryStartActivity(Intent intent ) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException ex) {
            return false;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapWithCurrentLocale(newBase));
    }

    @Override
    public void onClick(View v) {
        // Both intents start as null and are set only by the branch that needs them; the return
        // branch uses neither.
        Intent intent = null;
        Intent chooser = null;

        switch (v.getId()){
            case R.id.btn5starrate:
                intent = new Intent(Intent.ACTION_VIEW );
                // The package id comes from the app_package string resource, so the market and web
                // links both follow that resource.
                intent.setData(Uri.parse("market://details?id=" + getString(R.string.app_package)));
                // Try Google play
                if (!tryStartActivity(intent)) {
                    // Market (Google play) app seems not installed, let's try to open a webbrowser
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getString(R.string.app_package)));
                    tryStartActivity(intent);
                }
                break;
            case R.id.btnShare:
                // share
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Good application about French verbs");
                intent.putExtra(Intent.EXTRA_TEXT,
                        "\nLet me recommend you this application to study French\n\n" + "https://play.google.com/store/apps/details?id=" + getString(R.string.app_package) +
                                "\n\n");
                // The chooser lets the user pick any app that accepts text/plain, with the given
                // title shown above the list.
                chooser = Intent.createChooser(intent, "choose one");
                tryStartActivity(chooser);

                break;
            case R.id.btnFeedback:
                intent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL expects an array of recipients; here it holds the single address
                // from dev_email.
                intent.setType("text/email");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.dev_email)});
                // The subject is the app name in brackets followed directly by the word, for
                // example "[Verbs]Feedback".
                intent.putExtra(Intent.EXTRA_SUBJECT, "[" + getString(R.string.app_name) + "]Feedback");
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Sample Studio, Below are my feedback: ");
                chooser = Intent.createChooser(intent,"Feedback:");
                tryStartActivity(chooser);
                break;
            case R.id.btnReturn:
                finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        InterstitialAdManager.getInstance().setCurrentActivity(this);
        InterstitialAdManager.getInstance().loadAd(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up only after setContentView, since findViewById returns null before
        // the layout is inflated.
        setContentView(R.layout.activity_info);

        versionText = findViewById(R.id.versionname);
        versionText.setText("Version 1.2.13");

        rateButton = findViewById(R.id.btn5starrate);
        shareButton = findViewById(R.id.btnShare);
        feedbackButton = findViewById(R.id.btnFeedback);


        ((TextView)findViewById(R.id.txtTitle)).setText(getString(R.string.str_setting));
        returnButton = findViewById(R.id.btnReturn);
        returnButton.setOnClickListener(this);

        // These registrations, together with the return button's, are what make the onClick cases
        // reachable; a new button needs both an id case there and a listener here.
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
    }
}
