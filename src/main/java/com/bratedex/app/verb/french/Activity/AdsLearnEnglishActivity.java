/*
 * Shows a fixed list of four related apps built from string and drawable resources, and a tap on a
 * row hands that entry's package id to launchOrStoreApp. That method asks the package manager for
 * a launch intent. When there is none, it falls back to a store link, first through the market
 * scheme and then through a web page. Each step goes through tryStartActivity, so a missing
 * handler gives false instead of an exception. On a configuration change, the activity
 * re-registers with the shared interstitial ad manager and loads an ad.
 */
package com.bratedex.app.verb.french.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.bratedex.app.verb.french.R;

import app.verb.ui.AdApplicationAdapter;
import androidx.appcompat.app.AppCompatActivity;
import app.verbs.InterstitialAdManager;
import app.verbs.LocaleHelper;
import model.AppInfo;

import java.util.ArrayList;

public class AdsLearnEnglishActivity extends AppCompatActivity implements View.OnClickListener{

    ListView appList;
    AdApplicationAdapter appAdapter;
    ArrayList<AppInfo> appItems;
    ImageButton returnButton;

    /**
     * Catches only ActivityNotFoundException and turns it into false, so callers can chain a
     * fallback intent on the result.
     */
    private boolean tryStartActivity(Intent intent ) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException ex) {
            return false;
        }
    }
    // launch the app if it is installed, otherwise open its store page
    void launchOrStoreApp(String package_id ) {
        PackageManager manager = getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage(package_id);
            // getLaunchIntentForPackage returns null when the package has no launch entry, for
            // example when it is not installed; throwing here sends that case into the same store
            // fallback.
            if (i == null) {
                throw new PackageManager.NameNotFoundException();
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Intent intent = new Intent( Intent.ACTION_VIEW );
            intent.setData(Uri.parse("market://details?id=" + package_id));
            // Try Google play
            if (!tryStartActivity(intent)) {
                 // Market (Google play) app seems not installed, let's try to open a webbrowser
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + package_id));
                // The result is ignored, so if neither a store app nor a browser can handle the
                // link, the tap does nothing.
                tryStartActivity(intent);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before the activity uses it, so every resource lookup below
        // resolves in the locale LocaleHelper supplies.
        super.attachBaseContext(LocaleHelper.wrapWithCurrentLocale(newBase));
    }

    @Override
    public void onClick(View v) {
        // Only the return button is registered with this listener; any other id falls through
        // without effect.
        switch (v.getId()){
            case R.id.btnReturn:
                finish();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The current activity is set before loadAd, so the singleton manager points at this
        // screen when the ad loads.
        InterstitialAdManager.getInstance().setCurrentActivity(this);
        InterstitialAdManager.getInstance().loadAd(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ads_learn_english);
        ((TextView)findViewById(R.id.txtTitle)).setText("Learn French");

        returnButton = findViewById(R.id.btnReturn);
        returnButton.setOnClickListener(this);

        appList = findViewById(R.id.listApps);

        //region APP LIST
        appItems = new ArrayList<>();
        // The order of these adds fixes both the row order and the position that the item click
        // handler uses to index this list.
        appItems.add(new AppInfo(getString(R.string.FrenchPhrases), getString(R.string.FrenchPhrasesDes), getString(R.string.FrenchPhrasesPkg), R.drawable.icon_frenchphrases));
        appItems.add(new AppInfo(getString(R.string.FrenchGrammar), getString(R.string.FrenchGrammarDes), getString(R.string.FrenchGrammarPkg), R.drawable.icon_frenchgrammar));
        appItems.add(new AppInfo(getString(R.string.FrenchProverb), getString(R.string.FrenchProverbDes), getString(R.string.FrenchProverbPkg), R.drawable.icon_frenchproverbs));
        appItems.add(new AppInfo(getString(R.string.FrenchSlang), getString(R.string.FrenchSlangDes), getString(R.string.FrenchSlangPkg), R.drawable.icon_frenchslangs));

        //endregion
        appAdapter = new AdApplicationAdapter(this,R.layout.layout_ads_application, appItems);
        appList.setAdapter(appAdapter);
        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes appItems directly, which lines up because the adapter was built
                // from this same list.
                launchOrStoreApp(appItems.get(position).getPackageId());
            }
        });
    }
}
