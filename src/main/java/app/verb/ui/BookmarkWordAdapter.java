/*
 * Shows bookmarked verbs as rows with the French form and the translation, choosing a dark or
 * light row layout from the theme preference read once at construction. Each bind attaches two
 * listeners that work on the shared items list. The bookmark icon clears the verb's flag through
 * VerbRepository and drops the row, and the three-dot view opens a BookmarkMenuListener popup.
 * That popup and its item listener reach back into this adapter's context, items and clipboard
 * fields, which is why those fields are package-visible.
 */
package app.verb.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.preference.PreferenceManager;

import com.bratedex.app.verb.french.R;

import app.verbs.VerbRepository;

import model.NoteItem;
import model.WordViewHolder;

import java.util.ArrayList;

public class BookmarkWordAdapter extends ArrayAdapter<NoteItem> {
    Context context;
    String themeMode;
    ArrayList<NoteItem> items;
    /**
     * Set by the copy choice in BookmarkMenuItemListener, not by this class.
     */
    ClipboardManager clipboardManager;
    ClipData clipData;

    public BookmarkWordAdapter(Context context, int layoutResource, ArrayList<NoteItem> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
        // Theme value "2" picks the dark layout; any other value, including the default "1", picks
        // the light one. It is read only here, so a preference change shows only in a newly built
        // adapter.
        themeMode =PreferenceManager.getDefaultSharedPreferences(context).getString("theme_preference_updated", "1");

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final WordViewHolder holder;

        // Inflate the view if null
        if (convertView == null) {
            LayoutInflater inflater;
            if (themeMode.equals("2"))
            {
                inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.theme_dark_layout_word_bookmark, parent, false);
            }
            else
            {
                inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.layout_word_bookmark, parent, false);
            }

            holder = new WordViewHolder();
            holder.wordView = convertView.findViewById(R.id.verb);
            holder.noteView = convertView.findViewById(R.id.verbtranslate);
            holder.bookmarkView = convertView.findViewById(R.id.bookmark);
            holder.threedotView = convertView.findViewById(R.id.threedot);
            // Set the holder as a tag for the view, "caching" all of the subviews
            convertView.setTag(holder);
        } else {
            // otherwise fetch from the tag
            holder = (WordViewHolder) convertView.getTag();
        }

        // find the current item to display
        final NoteItem item = items.get(position);

        // Copied at bind time, so the popup shows the state the row was bound with.
        int remembered = item.getRemembered();
        int flagged = item.getFlag();

        // Bind the data with the holder
            holder.wordView.setText(item.getFrench());
            holder.noteView.setText(item.getTranslation());

        holder.bookmarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unflags without asking, then removes the item at the position captured at bind
                // time. ArrayAdapter holds this same list, so the row is gone once
                // notifyDataSetChanged runs.
                VerbRepository.clearFlag(item.getVerbId(), context);
                items.remove(position);
                notifyDataSetChanged();
            }
        });

        // The adapter itself is passed so the menu can reach its context, items and clipboard
        // fields.
        holder.threedotView.setOnClickListener(new BookmarkMenuListener(this, remembered, flagged, item, position));

        return convertView;

    }

}
