/*
 * Shows the review list of NoteItem rows, each with French or translated text chosen by a
 * preference, a star for the bookmark flag and a three-dot menu. Tapping the star or choosing the
 * bookmark entry flips the item's flag in memory and in the database, then redraws. The remember
 * entry flips the remembered state the same way and may drop the row from the list. The list given
 * to the constructor is the one the base adapter also holds, so removing from it changes what the
 * list shows. Each bind attaches fresh listeners that capture that row's item and position.
 */
package app.verb.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.preference.PreferenceManager;

import app.verbs.ActivityUtils;
import app.verbs.FontCache;
import app.verbs.PrefsHelper;
import app.verbs.VerbDatabaseHelper;

import com.bratedex.app.verb.french.Activity.ReviewPhraseActivity;
import com.bratedex.app.verb.french.Activity.ShowVerbDetailsActivity;
import com.bratedex.app.verb.french.R;

import java.util.ArrayList;

import model.NoteItem;
import model.ViewHolder;

public class ReviewPhraseAdapter extends ArrayAdapter<NoteItem> {

    private ArrayList<NoteItem> items;
    Context context;
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    public ReviewPhraseAdapter(Context context, int textViewResourceId, ArrayList<NoteItem> items, ReviewPhraseActivity.ItemListener ll) {
        super(context, textViewResourceId, items);

        this.context = context;
        this.items = items;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View v = convertView;
        ViewHolder holder;
        // Read on every bind; when the preference has never been set, the French text is shown.
        boolean showFrench = PrefsHelper.getBoolean(context, "pref_PREF_DISPLAY_IN_REVIEW", true);//display french or english

        // The theme is read only when a new row is inflated. "1", the default, picks the light
        // layout and any other value picks the dark one, so recycled rows keep the layout they
        // were created with.
        if (v == null) {
            SharedPreferences themePerf = PreferenceManager.getDefaultSharedPreferences(context);
            String themeVersion = themePerf.getString("theme_preference_updated", "1");

            if (themeVersion.equals("1"))
                v = LayoutInflater.from(context).inflate(R.layout.review_pharse_listitem, parent, false);
            else
                v = LayoutInflater.from(context).inflate(R.layout.theme_dark_review_pharse_listitem, parent, false);


            // The holder caches the three views on the row's tag so recycled rows skip the
            // lookups.
            holder = new ViewHolder();
            holder.text = v.findViewById(R.id.your_lang);
            holder.bookmark = v.findViewById(R.id.bookmark);
            holder.threeDot = v.findViewById(R.id.threedot);

            v.setTag(holder);


        } else {


            holder = (ViewHolder) v.getTag();
        }


        final NoteItem item = items.get(position);

        // A null item leaves the text and star from whatever row this view showed before.
        if (item != null) {

            Typeface myTypeface = FontCache.getTypeface(context, "fonts/RobotoCondensed-Regular.ttf");

            holder.text.setTypeface(myTypeface);
            // Non-breaking spaces become plain spaces before ActivityUtils.formatText is applied.
            if (showFrench)
                holder.text.setText(ActivityUtils.formatText(item.getFrench().replace("\u00A0", " ")));
            else
                holder.text.setText(ActivityUtils.formatText(item.getTranslation().replace("\u00A0", " ")));

            if (item.getFlag() == 1) {
                holder.bookmark.setImageResource(R.drawable.ic_star_black_38dp);

            } else {

                holder.bookmark.setImageResource(R.drawable.ic_star_border_black_38dp);
            }


        }

        // Set again on every bind so the click acts on this position's item, not the one the
        // recycled view held earlier.
        holder.bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int bookmark_value = 0;

                // A flag of 1 becomes 0 and any other value becomes 1, e.g. 0 → 1 and 2 → 1; the
                // database receives true only when the new value is 1.
                if (item.getFlag() == 1) {
                    bookmark_value = 0;
                    item.setFlag(bookmark_value);
                } else {
                    bookmark_value = 1;
                    item.setFlag(bookmark_value);
                }
                VerbDatabaseHelper.getInstance().updateFlag(item.getId(), bookmark_value == 0 ? false : true);
                // Redraws all rows so the star icon follows the new flag.
                notifyDataSetChanged();
            }
        });


        holder.threeDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                PopupMenu popup = new PopupMenu(context, view);
                popup.inflate(R.menu.popup_checkable_menu);

                // Menu entries are reached by index: the first gets its checked state from the
                // remembered value and the third gets its title from the flag, so both depend on
                // the entry order in popup_checkable_menu.
                if (item.getRemembered() == 1) {
                    popup.getMenu().getItem(0).setChecked(true);
                } else {
                    popup.getMenu().getItem(0).setChecked(false);
                }

                if (item.getFlag() == 1)
                    popup.getMenu().getItem(2).setTitle("Remove bookmark");
                else
                    popup.getMenu().getItem(2).setTitle("Bookmark");

                popup.show();

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        boolean valueFlag;
                        switch (menuItem.getItemId()) {

                            case R.id.id_remember:

                                int cardstatus_value = 0;
                                // Same toggle as the flag: 1 becomes 0 with false stored, and
                                // anything else becomes 1 with true stored.
                                if (item.getRemembered() == 1) {
                                    cardstatus_value = 0;
                                    item.setRemembered(cardstatus_value);
                                    valueFlag = false;

                                } else {
                                    cardstatus_value = 1;
                                    item.setRemembered(cardstatus_value);
                                    valueFlag = true;
                                }

                                VerbDatabaseHelper.getInstance().updateRemembered(item.getId(), valueFlag);//update current word status

                                // With display type 2, the default, the row stays. With any other
                                // stored value it is removed at the position captured when this
                                // row was bound, e.g. position 3 drops the fourth note.
                                int showcards = PrefsHelper.getInt(context, "pref_display_type_deverb", 2);

                                if (showcards != 2)
                                    items.remove(position);//remove items from the review list

                                notifyDataSetChanged();
                                return true;

                            case R.id.id_detail:

                                // Passes the id, translation and French text under these keys. The
                                // context must be a ReviewPhraseActivity, which receives the
                                // result under request code 100.
                                Intent i = new Intent(context, ShowVerbDetailsActivity.class);
                                Bundle extras = new Bundle();
                                extras.putInt("VERB_ID", item.getId());
                                extras.putString("VERB_EN", item.getTranslation());
                                extras.putString("VERB_French", item.getFrench());
                                i.putExtras(extras);
                                ((ReviewPhraseActivity) context).startActivityForResult(i, 100);


                                return true;
                            case R.id.id_copy:
                                // Copies the French text and the translation, on two lines, as
                                // plain text.
                                clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                String copyVerb = item.getFrench() + "\n" + item.getTranslation();
                                clipData = ClipData.newPlainText("text", copyVerb);
                                clipboardManager.setPrimaryClip(clipData);
                                Toast.makeText(context, "Text Copied", Toast.LENGTH_SHORT).show();

                                return true;
                            case R.id.id_bookmark:


                                // Does the same as tapping the star icon.
                                int flagValue = 0;
                                if (item.getFlag() == 1) {
                                    flagValue = 0;
                                    item.setFlag(flagValue);
                                    valueFlag = false;

                                } else {
                                    flagValue = 1;
                                    item.setFlag(flagValue);
                                    valueFlag = true;
                                }
                                VerbDatabaseHelper.getInstance().updateFlag(item.getId(), valueFlag);//update flag value based on item id


                                notifyDataSetChanged();
                                return true;
                            // Other entries are still reported as handled.
                            default:
                                return true;

                        }

                    }
                });

            }
        });


        return v;
    }

}
