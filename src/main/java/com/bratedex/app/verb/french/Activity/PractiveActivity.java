/*
 * Lists the rows of the Practice table through a ReviewCursorAdapter. A tap opens
 * Activity_Select_Game with that row's _id as "group" and its flag. The theme and layout are
 * chosen from the "theme_preference_updated" preference before the content is set. onCreate runs
 * the first query and binds the adapter. onResume queries again each time the screen becomes
 * visible, swaps the fresh cursor into the adapter and closes the old one, so the list shows the
 * table as it stands on every return. onDestroy closes the current cursor.
 */
package com.bratedex.app.verb.french.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.bratedex.app.verb.french.R;

import app.verb.ui.ReviewCursorAdapter;

import app.verbs.ActivityUtils;
import app.verbs.LocaleHelper;
import app.verbs.VerbDatabaseHelper;

public class PractiveActivity extends Activity implements android.view.View.OnClickListener{
    TextView titleText;
    ImageButton returnButton, editNoteButton, favoriteButton;
    ListView listView;
    ReviewCursorAdapter adapter;
    /**
     * Shared by onCreate, the item click handler, onResume and onDestroy; it holds the cursor the
     * adapter reads.
     */
    Cursor cursor;

    SQLiteDatabase database = null;
    /**
     * The same query runs in onCreate and in every onResume.
     */
    String sqlQuery = "SELECT * FROM  Practice ";
    Context context;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrapWithCurrentLocale(newBase));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnReturn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int theme = R.style.AppTheme;
        int layoutId=  R.layout.activity_review;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Only "2" selects the dark theme and layout; a missing preference defaults to "1", and
        // any other value keeps the light ones.
        String themePref = prefs.getString("theme_preference_updated", "1");
        if (themePref.equals("2")){
            theme = R.style.AppThemeDark;
            layoutId = R.layout.theme_dark_activity_review_dark;
        }
        // setTheme has to come before setContentView, or the inflated views keep the previous
        // theme.
        setTheme(theme);
        setContentView(layoutId);

        context = this;

        favoriteButton = findViewById(R.id.btnFavorite);
        editNoteButton = findViewById(R.id.btnEditNote);
        returnButton = findViewById(R.id.btnReturn);
        titleText = findViewById(R.id.txtTitle);

        // The shared review layout carries edit-note and favorite buttons that this screen does
        // not use, so they are hidden.
        editNoteButton.setVisibility(View.GONE);
        favoriteButton.setVisibility(View.GONE);

        returnButton.setOnClickListener(this);

        titleText.setText(getString(R.string.str_practice));

        listView = findViewById(R.id.listview);
        try {
            if(database == null)
                database =  VerbDatabaseHelper.getInstance().getDatabase(context);

            cursor = database.rawQuery(sqlQuery, null);
            if(cursor != null){
                // moveToFirst runs only when there are rows; with an empty table the cursor is
                // bound unmoved and the list shows nothing.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                }
                // On a fresh instance the adapter is null, so it is built here around the first
                // cursor.
                if(adapter == null)
                    adapter = new ReviewCursorAdapter(PractiveActivity.this, cursor, 0);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                        try {
                            // Get the cursor, positioned to the corresponding row in the result set
                            cursor = (Cursor) a.getItemAtPosition(position);
                            // Columns are looked up by name, so the Practice table must provide
                            // _id and flag; SELECT * returns whatever columns the table has.
                            int _id = cursor.getInt(cursor.getColumnIndex("_id"));
                            int flag = cursor.getInt(cursor.getColumnIndex("flag"));
                            Intent intent = new Intent(context, Activity_Select_Game.class);
                            Bundle bundle = new Bundle();
                            // "group" and "flag" are the extra keys the opened screen receives.
                            bundle.putInt("group",_id);
                            bundle.putInt("flag", flag);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                });
            }
            // Returning false leaves the touch to the list, so scrolling and item clicks still
            // work after the keyboard is hidden.
            listView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ActivityUtils.hideKeyboard((Activity) context);
                    return false;
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Cursor temp = null;
        try {
            // Asked for each time: a details screen opened meanwhile may have closed the shared
            // handle, and getDatabase reopens it.
            database =  VerbDatabaseHelper.getInstance().getDatabase(context);
            // The old cursor is kept until the new one is swapped in, so the adapter never holds a
            // closed cursor; onCreate's first cursor is replaced here right away.
            temp = cursor;
            cursor = database.rawQuery(sqlQuery, null);
            // On an empty result moveToFirst just returns false, and the adapter shows no rows.
            cursor.moveToFirst();
            if(adapter == null)
                adapter = new ReviewCursorAdapter(context, cursor, 0);
            else
                adapter.swapCursor(cursor);

            // swapCursor hands back the old cursor without closing it, so it is closed here; the
            // isClosed check skips one that is already closed.
            if(temp != null && !temp.isClosed())
                temp.close();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list's last cursor is closed with the screen.
        if (cursor != null)
            cursor.close();
    }
}
