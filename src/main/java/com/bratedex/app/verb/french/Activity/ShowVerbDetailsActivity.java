/*
 * Shows one verb's details: onCreate picks the light or dark layout from the stored theme, reads
 * the verb's id and names from the launching intent, loads the verb's stored flags and note, and
 * fills a pager of five tabs whose last tab holds the note. The favorite, studied and bookmark
 * actions flip in-memory flags, swap button icons and write each change back at once. An adHidden
 * flag, set by the ad callbacks, decides whether the return button and the back key go through
 * ActivityUtils.handleReturn or simply finish.
 */
package com.bratedex.app.verb.french.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.bratedex.app.verb.french.R;

import java.util.ArrayList;

import app.verb.ui.VerbPagerAdapter;

import app.verbs.ActivityUtils;
import app.verbs.VerbDatabaseHelper;
import app.verbs.VerbInfo;
import app.verbs.VerbRepository;

public class ShowVerbDetailsActivity extends v4.BaseActivity
        implements View.OnClickListener,
            BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Copied from the verb's remembered state in onCreate and flipped by each press of the
     * remember button, so the icon and the stored value stay in step.
     */
    boolean studied = false;
    TextView titleText;
    int verbId;
    String englishVerb = "";
    String frenchVerb = "";
    ImageButton editNoteButton;
    ImageButton favoriteButton;
    ImageButton returnButton;
    ImageButton rememberButton;
    BottomNavigationView bottomNavigation;
    Context context;
    // create contents
    ArrayList<String> tabTitles;
    ArrayList<String> tabNotes;
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * False unless the stored verb is flagged; the favorite button and the bookmark menu item
     * change it.
     */
    boolean favorite;
    VerbPagerAdapter pagerAdapter;
    private ProgressBar progressBar;
    FragmentManager fragmentManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Only "2" selects the dark theme; the default "1" and any other value give the light one.
        // setTheme runs before setContentView, so the layout is inflated with that theme.
        String themeid =  PreferenceManager.getDefaultSharedPreferences(this).getString("theme_preference_updated", "1");

        if (themeid.equals("2")) {
            setTheme(R.style.AppThemeDark);
            setContentView(R.layout.theme_dark_activity_show_learn_layout);
        }
        else{
             setTheme(R.style.AppTheme);
            setContentView(R.layout.activity_show_learn_layout);
        }

        progressBar = findViewById(R.id.progressBar1);
        context = this;

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        attachActivity(this);

        initAD();
        loadAds();

        editNoteButton = findViewById(R.id.btnEditNote);
        editNoteButton.setOnClickListener(this);

        favoriteButton = findViewById(R.id.btnFavorite);
        favoriteButton.setOnClickListener(this);

        returnButton = findViewById(R.id.btnReturn);
        returnButton.setOnClickListener(this);

        titleText = findViewById(R.id.txtTitle);

        rememberButton = findViewById(R.id.btnremember);
        rememberButton.setOnClickListener(this);
        rememberButton.setVisibility(View.VISIBLE);

        Bundle bun = getIntent().getExtras();
        // get verb id
        verbId = bun.getInt("VERB_ID");
        englishVerb = bun.getString("VERB_EN");
        frenchVerb = bun.getString("VERB_French");

        tabTitles = new ArrayList<String>();
        tabNotes = new ArrayList<String>();
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tablayout);
        fragmentManager = getSupportFragmentManager();
        progressBar.setVisibility(View.VISIBLE);
        // load title
        titleText.setText(frenchVerb+"(" + englishVerb + ")");
         VerbInfo verbInfo = VerbRepository.getVerbInfo(verbId, context);;
        // set favorite
        if( verbInfo.isFlagged()){
            favoriteButton.setImageResource(R.drawable.ic_star_white_36dp);
            favorite = true;
        }
        if( verbInfo.hasNote()){
            editNoteButton.setImageResource(R.drawable.ic_edit_border_color_white_36d);
        }
        if( verbInfo.isRemembered()){
            rememberButton.setImageResource(R.drawable.ic_rememberd_white);
            studied = true;
        }
        else{
            rememberButton.setImageResource(R.drawable.ic_not_remember_white);
            studied = false;
        }
        // add tab titles
        tabTitles.add( getString(R.string.str_Indicate));
        tabTitles.add( getString(R.string.str_Subjunctive));
        tabTitles.add( getString(R.string.str_condizionale));
        tabTitles.add( getString(R.string.str_other));
        tabTitles.add( getString(R.string.str_note));
        // add contents
        tabNotes.add("");
        tabNotes.add("");
        tabNotes.add("");
        tabNotes.add("");
        tabNotes.add(verbInfo.getNote());

        pagerAdapter = new VerbPagerAdapter(fragmentManager,  tabTitles,   tabNotes ,0, verbId );
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Intent resultIntent = new Intent();
                // RESULT_OK lets the calling screen tell this exit apart from Back, which finishes
                // without setting a result.
                setResult( RESULT_OK, resultIntent);
                finish();
                return true;
            case R.id.Back:
                // back
                finish();
                return true;
            case R.id.audio:
                // This item only ever adds the bookmark; the favorite button is what removes it.
                try {
                    // set favorite
                    favorite = true;
                    favoriteButton.setImageResource(R.drawable.ic_star_white_36dp);
                    VerbRepository.setFlag(verbId, true, context);
                    // add toast
                    ActivityUtils.showMessage(context, frenchVerb + " is added to bookmark");

                }catch (Exception ex){
                    ex.printStackTrace();
                }

                return true;
            default:
                return true;
        }
    }

    public void onClick(View v) {
        switch(v.getId()) {

            case R.id.btnEditNote:
                // The note tab is the last one, so with five tabs this moves to index 4.
                viewPager.setCurrentItem(viewPager.getAdapter().getCount()-1
                );
                break;
            case R.id.btnFavorite:
                // Each press flips the flag, the icon and the stored flag together.
                if( favorite ){
                    favorite = false;
                    favoriteButton.setImageResource(R.drawable.ic_star_border_white_36dp);
                    VerbRepository.setFlag(verbId, false, context);

                }else{
                    favorite = true;
                    favoriteButton.setImageResource(R.drawable.ic_star_white_36dp);
                    VerbRepository.setFlag(verbId, true, context);

                }
                break;
            case R.id.btnremember:
                // The toast quotes the current title text, for example "aller(to go)".
                if( studied ){
                    rememberButton.setImageResource(R.drawable.ic_not_remember_white);
                    studied = false;
                    // update
                    VerbDatabaseHelper.getInstance().updateRemembered(verbId, false);
                    // add toast
                    Toast.makeText(this, "\"" + titleText.getText() + "\" is set NOT STUDIED!" , Toast.LENGTH_SHORT).show();
                }else{
                    rememberButton.setImageResource(R.drawable.ic_rememberd_white);
                    studied = true;
                    // update
                    VerbDatabaseHelper.getInstance().updateRemembered(verbId, true);
                    // add toast
                    Toast.makeText(this, "\"" + titleText.getText() + "\" is set STUDIED!" , Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnReturn:

                // After an ad was hidden, the return goes once through ActivityUtils.handleReturn
                // and the flag is cleared, so a later press only finishes.
                if(adHidden){
                    ActivityUtils.handleReturn(this);
                    adHidden = false;
                }else {
                    finish();
                }
                break;
            default:



        }
    }

    boolean adHidden = false;
    @Override
    protected void onAdHidden() {
        super.onAdHidden();
        // The AdView is looked up on each call and may be absent from the layout, hence the null
        // check.
        AdView mAdView = findViewById(R.id.adView);
        if(mAdView!=null)mAdView.setVisibility(View.GONE);
        adHidden = true;

    }

    @Override
    protected void onAdShown(int code) {
        super.onAdShown(code);
        AdView mAdView = findViewById(R.id.adView);
        if(mAdView!=null)mAdView.setVisibility(View.VISIBLE);
        adHidden = false;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the branch below then does the same as the return
        // button.
        super.onBackPressed();
        if(adHidden) {
            ActivityUtils.handleReturn(this);
            adHidden = false;
        }else{
            finish();
        }
    }


}
