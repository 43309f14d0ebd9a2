/*
 * Shows one verb opened from a notification and lets the user mark it as a favorite, mark it as
 * studied or jump to its note. onCreate picks the layout from the saved theme, sets the shared
 * decryptor key, starts ads and reads the verb's id and labels from the intent extras. It then
 * loads the verb's stored state through VerbRepository and builds a five-tab pager whose last tab
 * holds the note. onClick keeps the favorite and studied flags in fields and writes each toggle to
 * storage. The ad callbacks set isAdHidden, which decides whether leaving goes through
 * ActivityUtils.handleReturn or a plain finish.
 */
package com.bratedex.app.verb.french.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.bratedex.app.verb.french.R;

import java.util.ArrayList;

import app.verb.ui.VerbPagerAdapter;

import app.verbs.VerbDatabaseHelper;
import app.verbs.VerbRepository;
import app.verbs.ActivityUtils;
import app.verbs.VerbInfo;
import app.verbs.DesDecryptor;

public class ShowVerbDetailsFromNotificationActivity extends v4.BaseActivity  implements View.OnClickListener {


    /**
     * Taken from the VERB_ID extra, and used as the key for every repository and database write in
     * onClick.
     */
    int verbId;
    ImageButton btnReturn;
    ImageButton btnEditNote;
    ImageButton   btnFavorite;
    TextView txtTitle;
    /**
     * Mirrors the stored flag so onClick knows which way to toggle it; it starts false and
     * onCreate sets it true only when the stored verb is flagged.
     */
    boolean isFavorite;
    FragmentManager fragmentManager;
    Context context;
    /**
     * Set true by onAdHidden and false by onAdShown; the back and return paths read it and set it
     * back to false after calling handleReturn.
     */
    boolean isAdHidden = false;


    @Override
    protected void onAdHidden() {
        super.onAdHidden();

        // The null check lets this callback run on a layout that has no adView, and the flag is
        // updated either way.
        AdView adView = findViewById(R.id.adView);
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
        this.isAdHidden = true;
    }

    @Override
    protected void onAdShown(int type) {
        super.onAdShown(type);

        AdView adView = findViewById(R.id.adView);
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
        this.isAdHidden = false;
    }

    /**
     * Back and the return button choose the exit the same way: handleReturn when ads were hidden,
     * otherwise finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (this.isAdHidden) {
            ActivityUtils.handleReturn(this);
            this.isAdHidden = false;
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        String txt;
        boolean isAdded;
        switch(view.getId())
        {
            // The field is flipped first, then the icon and then the stored flag, so the icon and
            // storage both follow the new state; for example, when isFavorite is true it becomes
            // false, the border star is shown and setFlag(verbId, false) is called.
            case R.id.btnFavorite:


                if (isFavorite) {
                    isFavorite = false;
                    btnFavorite.setImageResource(R.drawable.ic_star_border_white_36dp);
                    VerbRepository.setFlag(verbId, false,context);

                } else {
                    isFavorite = true;
                    btnFavorite.setImageResource(R.drawable.ic_star_white_36dp);
                    VerbRepository.setFlag(verbId, true,context);
                }

                break;
            case R.id.btnEditNote:

                // Jumps to the last page, which is the note tab because the note entry is added
                // last to both tab lists; with five tabs, getCount() - 1 is 4.
                viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
                break;

            case R.id.btnReturn:
                if (this.isAdHidden) {
                    ActivityUtils.handleReturn(this);
                    this.isAdHidden = false;
                } else {
                    finish();
                }
                break;

            case R.id.btnremember:

                // The studied toggle writes through VerbDatabaseHelper, not VerbRepository, and
                // then shows a toast that quotes the current title text followed by the new state.
                if(isRemembered){
                    btnRemember.setImageResource(R.drawable.ic_not_remember_white);
                    isRemembered = false;
                    txt = "\"" + txtTitle.getText() + "\" is set NOT STUDIED!";
                    isAdded = false;
                    VerbDatabaseHelper.getInstance().updateRemembered(verbId,isAdded);
                }else{
                    btnRemember.setImageResource(R.drawable.ic_rememberd_white);
                    isRemembered = true;
                    txt = "\"" + txtTitle.getText() + "\" is set STUDIED!";
                    isAdded = true;
                    VerbDatabaseHelper.getInstance().updateRemembered(verbId,isAdded);

                }

                Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();

                break;
        }

    }


    ImageButton btnRemember;
    /**
     * onCreate overwrites this from the stored record, so the default only holds before that.
     */
    boolean isRemembered = false;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The theme is set before setContentView so the inflated layout uses it; "2" selects the
        // dark theme and layout, and any other value, including the default "1", selects the light
        // ones.
        String temp_theme = prefs.getString("theme_preference_updated", "1");
        if (temp_theme.equals("2"))
        {

            setTheme(R.style.AppThemeDark);
            setContentView(R.layout.theme_dark_activity_show_learn_layout);
        }else{

            setTheme(R.style.AppTheme);
            setContentView(R.layout.activity_show_learn_layout);
        }
        ArrayList<Integer> keyCodes = new ArrayList<Integer>();
        keyCodes.add(234);
        keyCodes.add(43);
        keyCodes.add(67);
        keyCodes.add(7872);
        keyCodes.add(74);
        keyCodes.add(934);
        keyCodes.add(894);
        keyCodes.add(754);
        keyCodes.add(854);
        keyCodes.add(7658);
        keyCodes.add(876);
        keyCodes.add(278);
        keyCodes.add(1478);
        keyCodes.add(325);
        keyCodes.add(756);

        // The decryptor key is set from these codes before the ads and the repository reads below
        // run.
        DesDecryptor decryptor =  DesDecryptor.getInstance();
        decryptor.setKeyFromCodes(keyCodes);


        progressBar = findViewById  (R.id.progressBar1);

        context = this;

        // The base class is given this activity before ads are initialised and loaded.
        attachActivity(this);
        initAD();

        loadAds();

        btnEditNote = findViewById(R.id.btnEditNote);
        btnEditNote.setOnClickListener(this);

        btnFavorite = findViewById(R.id.btnFavorite);
        btnFavorite.setOnClickListener(this);


        btnReturn = findViewById(R.id.btnReturn);
        btnReturn.setOnClickListener(this);
        txtTitle = findViewById(R.id.txtTitle);

        btnRemember = findViewById(R.id.btnremember);
        btnRemember.setOnClickListener(this);
        btnRemember.setVisibility(View.VISIBLE);

        Bundle extras = getIntent().getExtras();

        // The launching intent must carry extras; a missing VERB_ID reads as 0.
        verbId = extras.getInt("VERB_ID");
        String verbEn = extras.getString("VERB_EN");
        String verbFrench = extras.getString("VERB_French");


        tabTitles = new ArrayList<String>();
        tabNotes = new ArrayList<String>();
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tablayout);
        fragmentManager = getSupportFragmentManager();

        progressBar.setVisibility(View.VISIBLE);
        // The title is the French form followed by the translation in parentheses; for example,
        // "aller" and "to go" give "aller(to go)".
        txtTitle.setText(verbFrench + "("+verbEn+")");

        // The stored state sets the first icons: a flag shows the filled star, a note swaps in the
        // edit icon, and the remembered value picks the studied icon. An unflagged verb keeps the
        // layout's star and leaves isFavorite false.
        VerbInfo verbInfo = VerbRepository.getVerbInfo(verbId, context);

        if (verbInfo.isFlagged()) {
            btnFavorite.setImageResource(R.drawable.ic_star_white_36dp);
            isFavorite = true;
        }

        if (verbInfo.hasNote()) {
            btnEditNote.setImageResource(R.drawable.ic_edit_border_color_white_36d);
        }

        if (verbInfo.isRemembered()){
            btnRemember.setImageResource(R.drawable.ic_rememberd_white);
            isRemembered = true;
        }else{
            btnRemember.setImageResource(R.drawable.ic_not_remember_white);
            isRemembered = false;
        }

        // Titles and notes are parallel lists of five entries, and only the last one, the note
        // tab, gets content; the four conjugation tabs get empty strings.
        tabTitles.add(getString(R.string.str_Indicate));
        tabTitles.add(getString(R.string.str_Subjunctive));
        tabTitles.add(getString(R.string.str_condizionale));
        tabTitles.add(getString(R.string.str_other));
        tabTitles.add(getString(R.string.str_note));

        tabNotes.add("");
        tabNotes.add("");
        tabNotes.add("");
        tabNotes.add("");

        tabNotes.add(verbInfo.getNote());

        // The adapter receives both parallel lists and the verb id; setupWithViewPager then takes
        // the tab labels from the pager.
        pagerAdapter = new VerbPagerAdapter(fragmentManager, tabTitles, tabNotes, 0, verbId);


        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // The progress bar is shown and hidden within the same onCreate pass because the
        // repository read runs on the main thread.
        progressBar.setVisibility(View.GONE);
    }



    /**
     * These are filled in onCreate; onClick also reads viewPager to reach the note tab.
     */
    ArrayList<String> tabTitles;
    ArrayList<String> tabNotes;
    VerbPagerAdapter pagerAdapter;
    ViewPager viewPager;
    TabLayout tabLayout;
}
