/*
 * Binds each verb row of a cursor to a list item showing the French text, its translation in the
 * preferred language, a bookmark star and a three-dot menu. The star and the menu write the new
 * bookmark or remembered state straight to the database through VerbRepository or
 * VerbDatabaseHelper, then send a local BROADCAST_COLOR broadcast. The adapter does not change its
 * own rows, so a new state shows once a fresh cursor arrives through changeCursor. Row values are
 * captured at bind time, so each listener acts on the row it was bound with.
 */
package app.verb.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import app.verbs.ActivityUtils;
import app.verbs.VerbDatabaseHelper;
import app.verbs.VerbRepository;

import com.bratedex.app.verb.french.Activity.MainActivity;
import com.bratedex.app.verb.french.Activity.ShowVerbDetailsActivity;
import com.bratedex.app.verb.french.R;

import model.ViewHolder;

public class VerbCursorAdapter extends CursorAdapter {
    /**
     * Replaced on every bindView from the language preference, so the constructor argument only
     * matters until the first row is bound.
     */
    String language;
    ClipboardManager clipboardManager;
    ClipData clipData;
    Context context;

    public VerbCursorAdapter(Context context, Cursor cursor, int flags, String language) {
        super(context, cursor, 0);
        this.language = language;
        this.context = context;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Defaults to english. A french preference is mapped to english because French is shown
        // from its own column.
        language = preferences.getString("language_preference", "English".toLowerCase());
        language = language.toLowerCase();

        if (language.toLowerCase().equals("french".toLowerCase())) {
            language = "English".toLowerCase();
        }

        String french = cursor.getString(cursor.getColumnIndexOrThrow("french"));
        String ulang = cursor.getString(cursor.getColumnIndexOrThrow(language));

        final ViewHolder holder = (ViewHolder) view.getTag();

        holder.text.setText(ActivityUtils.formatText(french));
        holder.translation.setText(ActivityUtils.formatText(ulang));

        // Read now and captured as finals because the cursor moves to other rows after bindView
        // returns; the listeners would otherwise see the wrong row.
        final int remembered = cursor.getInt(cursor.getColumnIndexOrThrow("isremember"));
        final int bookmarked = cursor.getInt(cursor.getColumnIndexOrThrow("flag"));
        final int verbId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        final String frenchText = french;
        final String englishText = ulang;


        // Only a flag of exactly 1 counts as bookmarked; any other value shows the empty star.
        if (bookmarked == 1) {

            holder.bookmark.setImageResource(R.drawable.ic_star_black_38dp);

        } else {

            holder.bookmark.setImageResource(R.drawable.ic_star_border_black_38dp);

        }
        holder.bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is the opposite of the bound state: a bookmarked row (1) stores
                // false, and any other row stores true.
                boolean flagValue = false;
                if (bookmarked == 1)

                {
                    flagValue = false;
                } else
                {
                    flagValue = true;
                }

                VerbRepository.setFlag(verbId, flagValue, VerbCursorAdapter.this.context);
                 // Sent after the write so receivers can reload from the updated database.
                 sendColorBroadcast();
            }});

        holder.threeDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Uses the context given to the constructor, not bindView's parameter, for the
                // popup, the strings and the activity start.
                PopupMenu popup = new PopupMenu(VerbCursorAdapter.this.context, view);
                popup.inflate(R.menu.popup_checkable_menu);
                // The first menu entry is checked from the remembered value and the third is
                // retitled from the bookmark state; both depend on the entry order in
                // popup_checkable_menu.
                if (remembered == 1) {
                    popup.getMenu().getItem(0).setChecked(true);
                }
                else
                {
                    popup.getMenu().getItem(0).setChecked(false);
                }

                if (bookmarked == 1)
                    popup.getMenu().getItem(2).setTitle(VerbCursorAdapter.this.context.getString(R.string.str_remove_from_bookmark));
                else
                    popup.getMenu().getItem(2).setTitle(VerbCursorAdapter.this.context.getString(R.string.str_add_to_bookmark));

                popup.show();
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        boolean flagValue;
                        switch (menuItem.getItemId()) {

                            case R.id.id_remember:
                                flagValue = false;
                                // Remembered 1 stores false and anything else stores true; the
                                // same broadcast follows.
                                if (remembered == 1)
                                    flagValue = false;
                                else
                                    flagValue = true;

                                VerbDatabaseHelper.getInstance().updateRemembered(verbId, flagValue);
                                sendColorBroadcast();
                                return true;
                            case R.id.id_detail:

                                // The context must be a MainActivity, which receives the result
                                // under request code 100.
                                Intent i = new Intent(VerbCursorAdapter.this.context, ShowVerbDetailsActivity.class);
                                Bundle extras = new Bundle();
                                extras.putInt("VERB_ID", verbId);
                                extras.putString("VERB_EN", englishText);
                                extras.putString("VERB_French", frenchText);
                                i.putExtras(extras);
                                ((MainActivity) VerbCursorAdapter.this.context).startActivityForResult(i, 100);



                                return true;

                            case R.id.id_copy:
                                clipboardManager = (ClipboardManager) VerbCursorAdapter.this.context.getSystemService(Context.CLIPBOARD_SERVICE);

                                // French text, a newline and a dash before the translation, e.g.
                                // "aller" and "to go" give "aller\n - to go".
                                String verbTranslation = frenchText + "\n" + " - " + englishText;
                                clipData = ClipData.newPlainText("text", verbTranslation);
                                clipboardManager.setPrimaryClip(clipData);
                                Toast.makeText(VerbCursorAdapter.this.context, "Text Copied", Toast.LENGTH_SHORT).show();

                                return true;

                            case R.id.id_bookmark:
                                // Same toggle as tapping the star.
                                flagValue = false;
                                if (bookmarked == 1)
                                    flagValue = false;
                                else
                                    flagValue = true;

                                VerbRepository.setFlag(verbId, flagValue, VerbCursorAdapter.this.context);
                                sendColorBroadcast();
                                return true;
                            default:
                                return true;

                        }

                    }
                });

            }
        });
    }

    /**
     * Delegates to CursorAdapter, which swaps in the new cursor and closes the old one.
     */
    @Override
    public void changeCursor(Cursor cursor) {
        super.changeCursor(cursor);
    }

    /**
     * Posts the BROADCAST_COLOR action with a fixed _slangid extra through LocalBroadcastManager,
     * so only receivers registered in this app process get it.
     */
    void sendColorBroadcast() {
        Intent intent = new Intent("BROADCAST_COLOR");
        intent.putExtra("_slangid", "XXX");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Only theme value "2" selects the dark row layout.
        SharedPreferences themePerf = PreferenceManager.getDefaultSharedPreferences(this.context);
        String themeVersion = themePerf.getString("theme_preference_updated", "1");

        View v = LayoutInflater.from(context).inflate(themeVersion.equals("2") ? R.layout.theme_dark_item_word_verb : R.layout.item_word_verb, viewGroup, false);

        ViewHolder holder = new ViewHolder();
        holder.text = v.findViewById(R.id.verb);
        holder.translation = v.findViewById(R.id.verbtranslate);
        holder.bookmark = v.findViewById(R.id.bookmark);
        holder.threeDot = v.findViewById(R.id.threedot);
        v.setTag(holder);
        return v;
    }


}
