/*
 * Lists the verbs whose flag column is 1, reading them from the SQLite verb table twelve rows at a
 * time in ascending _id order, and starting each later page after the last loaded id. onCreate
 * picks the themed layout, wires the buttons and the list, then posts loadFirstPage through the
 * handler. The scroll listener posts loadNextPage near the end of the list. The loading field
 * keeps it from posting another page until the current one finishes, and hasMore stops paging once
 * a page comes back short. Tapping a row opens the details screen and records its position and id,
 * and onResume drops that row if it is no longer flagged. The clear button asks for confirmation,
 * then clears all flags through VerbRepository and empties the list.
 */
package com.bratedex.app.verb.french.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.bratedex.app.verb.french.R;

import java.util.ArrayList;

import app.verb.ui.BookmarkWordAdapter;
import app.verbs.InterstitialAdManager;
import app.verbs.LocaleHelper;
import app.verbs.VerbDatabaseHelper;
import app.verbs.VerbRepository;
import model.NoteItem;

public class YourWordActivity extends Activity implements View.OnClickListener {

    ListView listView;
    BookmarkWordAdapter adapter;
    ArrayList<NoteItem> words;
    ImageButton backButton;
    ImageButton clearButton;
    Context context;
    private Handler handler;
    /**
     * onCreate sets this to true before the first page is posted, so scroll events during layout
     * cannot queue loadNextPage ahead of loadFirstPage.
     */
    boolean loading = false;
    /**
     * Becomes false when a page returns fewer than 12 rows or none, and the footer is removed at
     * the same time.
     */
    boolean hasMore = true;
    /**
     * With 0, the next page is requested only when the last visible position reaches
     * totalItemCount, which counts the footer row.
     */
    int scrollThreshold = 0;
    /**
     * Name of the verb table column read as each row's translation, filled from the language
     * preference in onCreate.
     */
    String languageColumn = "";
    private View footerView;

    // position and id of the item opened in the details screen
    int selectedPosition = -1;
    /**
     * -1 means no details screen is pending, and onResume only acts when it is 0 or more.
     */
    int pendingVerbId = -1;


    /*Wraps the base context with the selected locale*/
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapWithCurrentLocale(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches the startActivityForResult call in the item listener, so a RESULT_OK
        // from the details screen also closes this screen and passes RESULT_OK, with an empty
        // intent, to its caller.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Intent resultData = new Intent();
            setResult(RESULT_OK, resultData);
            finish();
        }
    }
    //Button events
    @Override
    public void onClick(View view) {
        switch(view.getId())
        {
            case R.id.btnReturn:
                finish();
                break;
            case R.id.btnClear:
                new AlertDialog.Builder(this)
                        .setTitle("Delete Recent Words")
                        .setMessage("Are you sure you want to delete ALL bookmark?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // continue with deleting all Bookmark
                                try {
                                    // Flags are cleared in the database before the in-memory list,
                                    // so if clearAllFlags throws, the catch leaves the list as it
                                    // was.
                                    VerbRepository.clearAllFlags(context);
                                    words.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                break;
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the ad manager is pointed at this activity again and asked
        // to load an ad.
        InterstitialAdManager.getInstance().setCurrentActivity(YourWordActivity.this);
        InterstitialAdManager.getInstance().loadAd(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Only "2" selects the dark theme and its layout, and any other value, including the
        // default "1", uses the light one. setTheme runs before setContentView so the layout is
        // inflated with the chosen theme.
        String currentTheme = sharedPref.getString("theme_preference_updated", "1");
        if (currentTheme.equals("2")) {
            setTheme(R.style.AppThemeDark);
            setContentView(R.layout.theme_dark_layout_yourwords_activity);
        } else {
            setTheme(R.style.AppTheme);
            setContentView(R.layout.layout_yourwords_activity);
        }
        context = this;
        //add function listener to view
        ImageButton editButton = findViewById(R.id.btnEditNote);
        ImageButton favoriteButton = findViewById(R.id.btnFavorite);
        clearButton = findViewById(R.id.btnClear);
        backButton = findViewById(R.id.btnReturn);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // The shared header holds edit and favorite buttons that this screen hides, leaving return
        // and clear as the only active ones.
        editButton.setVisibility(View.GONE);
        favoriteButton.setVisibility(View.GONE);
        clearButton.setVisibility(View.VISIBLE);
        TextView title = findViewById(R.id.txtTitle);
        title.setText(getString(R.string.str_your_bookmark));
        // The preference is lowercased to give a column name, for example "English" becomes
        // "english". A value of "french" is replaced by "english".
        String languagePref = sharedPref.getString("language_preference", "English".toLowerCase());
        languageColumn = languagePref.toLowerCase();
        if (languageColumn.toLowerCase().equals("french".toLowerCase())){
            languageColumn = "English".toLowerCase();
        }
        handler = new Handler();
        listView = findViewById(R.id.listWord);
        // Inflate the custom layout for the footer
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_load_more_items, null);
        words = new ArrayList<NoteItem>();
        adapter = new BookmarkWordAdapter(this, R.layout.layout_word_bookmark,words);
        // Add the footer view to the ListView
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        View emptyView = findViewById(R.id.empty);
        listView.setEmptyView(emptyView);
        // Keeps the scroll listener from posting loadNextPage until loadFirstPage clears this
        // flag.
        loading = true;
        //Item click listener for the list
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
            {
                try
                {
                    // pos indexes words directly. A tap on the footer gives pos equal to
                    // words.size(), so get throws and the catch ignores the tap.
                    int verbId = words.get(pos).getVerbId();
                    String verbEn = words.get(pos).getTranslation();
                    String verbFrench = words.get(pos).getFrench();
                    Intent i = new Intent(context, ShowVerbDetailsActivity.class);
                    Bundle verbID = new Bundle();
                    verbID.putInt("VERB_ID", verbId);
                    verbID.putString("VERB_EN",verbEn);
                    verbID.putString("VERB_French",verbFrench);
                    i.putExtras(verbID);
                    // Both values are read in onResume once the details screen returns.
                    pendingVerbId = verbId;
                    selectedPosition = pos;
                    startActivityForResult(i, 100);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //Dynamic listener to listview vertical scroll
        listView.setOnScrollListener(new AbsListView.OnScrollListener(){
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {}
            @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, with 12 words plus the footer totalItemCount is 13, and
                // firstVisibleItem 5 with visibleItemCount 8 gives lastInScreen 13, so 13 - 0 <=
                // 13 and the next page is posted.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                if(!loading && hasMore && totalItemCount - scrollThreshold <= (lastInScreen)){
                    loading = true;
                    // Dropping pending callbacks first means only this delayed load runs, 200 ms
                    // later.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(loadNextPage, 200);
                }
            }
        });
        // load the first page
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(loadFirstPage, 200);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();

        // This check runs on every resume, including the first one, and is skipped while
        // pendingVerbId is -1.
        if (pendingVerbId >= 0) {
            // drop the item if it is no longer bookmarked
            if (!VerbRepository.isFlagged(pendingVerbId, context)) {
                // The row is removed by its stored position, so the list must not have been
                // refilled or reordered between the tap and the return.
                words.remove(selectedPosition);
                adapter.notifyDataSetChanged();
            }
            // Resetting keeps later resumes from repeating the check for the same verb.
            pendingVerbId = -1;
        }
    }
    Runnable loadFirstPage = new Runnable() {

        @Override
        public void run() {
            try{
                // Clears the list and shows it empty before the first 12 flagged rows are read.
                words.clear();
                adapter.notifyDataSetChanged();
                //return the first page
                SQLiteDatabase db = VerbDatabaseHelper.getInstance().getDatabase(context);
                String sql = "SELECT * FROM verb  WHERE flag = 1 ORDER BY _id ASC LIMIT " + " 12";
                Cursor c = db.rawQuery(sql,null);
                // The do-while reads the current row before advancing, so it runs only when
                // getCount shows at least one row.
                c.moveToFirst();
                //nếu có dữ liệu
                if(c.getCount() > 0){
                    do {
                        NoteItem verb = new NoteItem();// custom object
                        verb.setId(c.getInt(c.getColumnIndex("_id")));
                        // id and verbId both take _id, and loadNextPage uses the last item's
                        // verbId as the lower bound of the next query.
                        verb.setVerbId(c.getInt(c.getColumnIndex("_id")));
                        verb.setRemembered(c.getInt(c.getColumnIndex("isremember")));
                        // Set directly to 1 because the query only returns rows with flag = 1.
                        verb.setFlag(1);
                        verb.setFrench(c.getString( c.getColumnIndex("french")));
                        verb.setTranslation(c.getString(c.getColumnIndex(languageColumn)));
                        words.add(verb);
                    } while (c.moveToNext());
                    // Only a full page of 12 keeps the footer. If exactly 12 verbs are flagged,
                    // this page is full, the next query returns none, and the else branch then
                    // removes the footer.
                    if (c.getCount()!= 12){
                        listView.removeFooterView(footerView);
                        hasMore = false;
                    }
                } else {
                    listView.removeFooterView(footerView);
                    hasMore = false;
                }
                c.close();
                // Cleared only after the rows are added, which reopens the scroll listener for the
                // next page.
                loading = false;
                // update UI
                adapter.notifyDataSetChanged();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }

    };

    Runnable loadNextPage = new Runnable() {

        @Override
        public void run() {
            try{
                SQLiteDatabase db = VerbDatabaseHelper.getInstance().getDatabase(context);
                // With an empty list, for example after a clear, there is no last id to page from,
                // so paging stops.
                if(words.size() > 0){
                    NoteItem lastItem = words.get( words.size() - 1);
                    // Pages by id rather than offset. A last verbId of 57 builds a query for flag
                    // = 1 and _id > 57, ordered by _id, limited to 12.
                    String sql = "SELECT "
                            + " * FROM verb where flag = 1 and "
                            + " " + " _id " + " > " + lastItem.getVerbId()
                            + "  ORDER by _id ASC  LIMIT " + " 12";
                    Cursor c = db.rawQuery(sql,null);
                    c.moveToFirst();
                    //nếu có dữ liệu
                    if(c.getCount() > 0){
                        do {
                            NoteItem verb = new NoteItem();// custom object
                            verb.setId(c.getInt(c.getColumnIndex("_id")));
                            verb.setVerbId(c.getInt(c.getColumnIndex("_id")));
                            verb.setRemembered(c.getInt(c.getColumnIndex("isremember")));
                            verb.setFlag(1);
                            verb.setFrench(c.getString( c.getColumnIndex("french")));
                            verb.setTranslation(c.getString(c.getColumnIndex(languageColumn)));
                            words.add(verb);
                        } while (c.moveToNext());
                        if (c.getCount()!= 12){
                            listView.removeFooterView(footerView);
                            hasMore = false;
                        }
                    } else {
                        listView.removeFooterView(footerView);
                        hasMore = false;
                    }
                    c.close();
                    // update UI
                    adapter.notifyDataSetChanged();
                } else {
                    listView.removeFooterView(footerView);
                    hasMore = false;
                }
                // Reached on both branches, letting the scroll listener request again if hasMore
                // is still true.
                loading = false;
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    };
}
