/*
 * Lists every verb that has a non-empty note, twelve rows at a time, in ascending _id order.
 * onCreate picks the themed layout, chooses the translation column from the language preference
 * and posts loadLatestNotes on a Handler. The scroll listener posts loadMoreNotes when the list
 * end comes into view, and each page starts after the last loaded id. isLoading and hasMore gate
 * paging, and the footer is removed once a page returns fewer than twelve rows. Tapping a row
 * opens ShowVerbDetailsActivity for a result, and onResume drops that row if its note was removed
 * there.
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

import app.verb.ui.NoteListAdapter;

import model.NoteItem;

import app.verbs.InterstitialAdManager;
import app.verbs.VerbRepository;
import app.verbs.VerbDatabaseHelper;
import app.verbs.LocaleHelper;

public class YourNotesActivity extends Activity implements View.OnClickListener {

    ListView listWord;
    ArrayList<NoteItem> notes;
    NoteListAdapter notesAdapter;


    Context context;
    /**
     * Starts false, but onCreate sets it true before the first load, so onScroll cannot post
     * loadMoreNotes until loadLatestNotes has finished.
     */
    boolean isLoading = false;
    /**
     * Cleared when a page returns fewer than 12 rows or none, and never set back to true, so
     * paging stays off for the rest of this activity.
     */
    boolean hasMore = true;
    /**
     * At zero, a load fires only when the last visible position reaches totalItemCount.
     */
    int scrollThreshold = 0;
    /**
     * The name of the verb table column read as each row's translation.
     */
    String translationColumn = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapWithCurrentLocale(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the row click; an OK result from the detail screen also closes
        // this screen with OK.
        if (requestCode == 100 && resultCode == RESULT_OK) {

            Intent intent = new Intent();

            this.setResult(Activity.RESULT_OK, intent);
            finish();

        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId())
        {

            case R.id.btnClear:
                clearAllNotes();
                break;

            case R.id.btnReturn:
                finish();
                break;
        }

    }


    private View loadMoreFooter;
    ImageButton btnReturn;
    ImageButton btnClear;
    /**
     * Both are set on a row tap and read in onResume; a pendingVerbId of -1 means there is nothing
     * to check.
     */
    int selectedPosition = -1;
    int pendingVerbId = -1;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change, the interstitial manager gets this activity again and
        // reloads an ad.
        InterstitialAdManager.getInstance().setCurrentActivity(this);
        InterstitialAdManager.getInstance().loadAd(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        String temp_theme = prefs.getString("theme_preference_updated", "1");
        if (temp_theme.equals("2")) {
            setTheme(R.style.AppThemeDark);
            setContentView(R.layout.theme_dark_layout_yournotes_activity);
        } else {
            setTheme(R.style.AppTheme);
            setContentView(R.layout.layout_yournotes_activity);
        }


        context = this;


        ImageButton btnFavorite = findViewById(R.id.btnFavorite);
        ImageButton btnEditNote = findViewById(R.id.btnEditNote);


        btnClear = findViewById(R.id.btnClear);
        btnReturn = findViewById(R.id.btnReturn);
        btnReturn.setOnClickListener(this);
        btnClear.setOnClickListener(this);

        btnEditNote.setVisibility(View.GONE);
        btnFavorite.setVisibility(View.GONE);
        btnClear.setVisibility(View.VISIBLE);
        TextView txtTitle = findViewById(R.id.txtTitle);

        txtTitle.setText(getString(R.string.str_note));


        // The language preference, lowercased, names the translation column, and "french" maps to
        // "english"; for example, "French" becomes "french" and then "english". The default is
        // "english".
        translationColumn = prefs.getString("language_preference", "English".toLowerCase());
        translationColumn = translationColumn.toLowerCase();
        if (translationColumn.toLowerCase().equals("french".toLowerCase())) {
            translationColumn = "English".toLowerCase();
        }


        handler = new Handler();
        listWord = findViewById(R.id.listWord);
        loadMoreFooter = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_load_more_items, null);

        notes = new ArrayList<NoteItem>();
        notesAdapter = new NoteListAdapter(YourNotesActivity.this, R.layout.layout_notes_bookmark, notes);


        // The footer is added before setAdapter, which older ListView versions require. It is not
        // selectable, so a tap on it reaches no row.
        listWord.addFooterView(loadMoreFooter, null, false);
        listWord.setAdapter(notesAdapter);
        View emptyText = findViewById(R.id.empty);
        listWord.setEmptyView(emptyText);
        // Set before the first load is posted, so scroll callbacks fired during the first layout
        // cannot start a second load.
        isLoading = true;

        listWord.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> a, View v, int i, long id)
            {
                // i indexes notes directly; the footer sits after all rows and cannot be selected,
                // so i stays within the list.
                int verbId = notes.get(i).getVerbId();
                String verbEn = notes.get(i).getTranslation();
                String verbFrench = notes.get(i).getFrench();


                Intent intent = new Intent(context, ShowVerbDetailsActivity.class);

                Bundle extras = new Bundle();
                extras.putInt("VERB_ID", verbId);
                extras.putString("VERB_EN", verbEn);
                extras.putString("VERB_French", verbFrench);

                intent.putExtras(extras);
                // Stored so that onResume can check whether the verb still has a note after the
                // detail screen returns.
                pendingVerbId = verbId;
                selectedPosition = i;
                startActivityForResult(intent, 100);
            }
        });

        listWord.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // totalItemCount includes the footer. For example, with 12 rows plus the footer
                // the total is 13, and firstVisibleItem 5 with 8 visible gives position 13, which
                // triggers a load.
                int position = firstVisibleItem + visibleItemCount;
                if (position + scrollThreshold >= totalItemCount && !isLoading) {
                    if (hasMore) {
                        isLoading = true;
                        // Clearing pending callbacks first keeps at most one load queued on the
                        // handler.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(loadMoreNotes, 200);
                    }
                }

            }
        });

        handler.removeCallbacksAndMessages(null);
        // The Handler is created on the main thread in onCreate, so the runnables run there after
        // a 200 ms delay.
        handler.postDelayed(loadLatestNotes, 200);

    }

    private void clearAllNotes() {

        new AlertDialog.Builder(this)
                .setTitle("Delete Recent Words")
                .setMessage("Are you sure you want to delete ALL recently note?")

                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {


                            // Storage is cleared before the in-memory list; if the repository call
                            // throws, the list and adapter are left unchanged.
                            VerbRepository.clearAllNotes( context );
                            notes.clear();
                            notesAdapter.notifyDataSetChanged();

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Does Nothing
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    private Runnable loadLatestNotes = new Runnable() {
        @Override
        public void run() {
            try {

                // The list is emptied and the adapter notified before the query, so the first page
                // replaces any earlier rows.
                notes.clear();
                notesAdapter.notifyDataSetChanged();

                SQLiteDatabase db = VerbDatabaseHelper.getInstance().getDatabase( context);

                // The first page holds up to 12 rows with a non-empty note, lowest ids first; this
                // LIMIT must match the 12 checked below.
                String sqlCommand = "SELECT * FROM verb  WHERE LENGTH(note)> 0 ORDER BY _id ASC LIMIT  12";
                Cursor c = db.rawQuery(sqlCommand, null);

                // moveToFirst comes before the do-while so that its first pass reads row one; the
                // count check keeps the loop from reading an empty cursor.
                c.moveToFirst();

                if (c.getCount()>0)
                {
                    do {

                        NoteItem m = new NoteItem();

                        m.setId(c.getInt(c.getColumnIndex("_id")));
                        // Both the id and the verb id come from _id, and the verb id later serves
                        // as the paging key.
                        m.setVerbId(c.getInt(c.getColumnIndex("_id")));
                        m.setNote(c.getString(c.getColumnIndex("note")));
                        m.setFrench(c.getString(c.getColumnIndex("french")));
                        m.setTranslation(c.getString(c.getColumnIndex(translationColumn)));
                        notes.add(m);

                    } while (c.moveToNext());

                    // A short page means there are no more rows, so the footer is removed and
                    // hasMore is cleared; for example, 7 rows end paging.
                    if (c.getCount() != 12) {

                        listWord.removeFooterView(loadMoreFooter);
                        hasMore = false;
                    }

                }else{

                    listWord.removeFooterView(loadMoreFooter);
                    hasMore = false;


                }
                c.close();


                // This is reached only when nothing throws; otherwise isLoading stays true and
                // onScroll posts no further loads.
                isLoading = false;
                notesAdapter.notifyDataSetChanged();

            }catch(Exception ex){

                ex.printStackTrace();

            }

        }
    };

    private Runnable loadMoreNotes = new Runnable() {
        @Override
        public void run() {
            try {

                SQLiteDatabase db = VerbDatabaseHelper.getInstance().getDatabase( context);
                if(notes.size()>0){

                    // Each page begins after the last loaded verb id; for example, if the last row
                    // has id 40, the query asks for _ID > 40. This relies on the list being in
                    // ascending id order.
                    String sqlCommand = "SELECT  * FROM verb where  LENGTH(note)> 0 and _ID  > " + notes.get(notes.size() - 1).getVerbId() + "  ORDER by _ID ASC  LIMIT  12";
                    Cursor c = db.rawQuery(sqlCommand, null);

                    c.moveToFirst();
                    if (c.getCount() > 0) {
                        do {

                            NoteItem m = new NoteItem();

                            m.setId(c.getInt(c.getColumnIndex("_id")));
                            m.setVerbId(c.getInt(c.getColumnIndex("_id")));
                            m.setNote(c.getString(c.getColumnIndex("note")));
                            m.setFrench(c.getString(c.getColumnIndex("french")));
                            m.setTranslation(c.getString(c.getColumnIndex(translationColumn)));
                            notes.add(m);

                        } while (c.moveToNext());


                        if (c.getCount() != 12) {
                            listWord.removeFooterView(loadMoreFooter);
                            hasMore = false;
                        }
                    } else {

                        listWord.removeFooterView(loadMoreFooter);
                        hasMore = false;

                    }
                    c.close();

                    notesAdapter.notifyDataSetChanged();
                }else{

                    // With an empty list there is no last id to page from, so paging stops.
                    listWord.removeFooterView(loadMoreFooter);
                    hasMore = false;

                }

                // Cleared after a page, or after an empty list, so the next scroll check can run.
                isLoading = false;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    };

    private Handler handler;
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the verb opened from this list no longer has a note, its row is removed by the stored
        // position; for example, if the row tapped at position 3 lost its note, notes.remove(3) is
        // called.
        if (pendingVerbId >= 0) {
            boolean hasNote = VerbRepository.hasNote(pendingVerbId, context);
            if (!hasNote) {
                notes.remove(selectedPosition);
                notesAdapter.notifyDataSetChanged();
            }
            // Reset so that later resumes without a row tap skip the check.
            pendingVerbId = -1;
        }
    }
}
