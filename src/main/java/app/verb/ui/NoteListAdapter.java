/*
 * Lists verbs that carry a note, with each row showing the French form and its note in the
 * RobotoCondensed typeface. A dark or light row layout is chosen from the theme preference. The
 * row's delete button asks for confirmation in an AlertDialog, and only "yes" clears the note
 * through VerbRepository, removes the row from the shared items list and refreshes the list. Views
 * are cached in a WordViewHolder kept in the row's tag.
 */
package app.verb.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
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

public class NoteListAdapter extends ArrayAdapter<NoteItem> {
    Context context;
    Typeface typeface;
    String themeMode;
    private ArrayList<NoteItem> items;

    public NoteListAdapter(Context context, int layoutResource, ArrayList<NoteItem> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
        // Loaded once and reused by every row, instead of reading the font asset on each bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
        // "2" selects the dark layout; any other value, with "1" as the default, selects the light
        // one. It is read only here, so the choice holds for this adapter's whole life.
        themeMode = PreferenceManager.getDefaultSharedPreferences(this.context).getString("theme_preference_updated", "1");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final WordViewHolder holder;

        // Inflate the view if null
        if (convertView == null) {
            LayoutInflater inflater;
            if (themeMode.equals("2"))
            {
                inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.theme_dark_layout_notes_bookmark, parent, false);
            }
            else
            {
                inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.layout_notes_bookmark, parent, false);
            }

            holder = new WordViewHolder();
            // The note layouts use their own view ids, so the holder fields are filled from
            // txtWord, txtnote and btnbookmark rather than the ids the bookmark adapter looks up.
            holder.wordView = convertView.findViewById(R.id.txtWord);
            holder.noteView = convertView.findViewById(R.id.txtnote);
            holder.bookmarkView = convertView.findViewById(R.id.btnbookmark);

            // Set the holder as a tag for the view, "caching" all of the subviews
            convertView.setTag(holder);
        } else {
            // otherwise fetch from the tag
            holder = (WordViewHolder) convertView.getTag();
        }

        // find the current item to display
        final NoteItem item = items.get(position);

        // Bind the data efficiently with the holder
        if (item != null) {
            // A null entry skips binding and keeps whatever text the recycled row showed before.
            holder.wordView.setTypeface(typeface);
            holder.noteView.setTypeface(typeface);
            holder.wordView.setText(item.getFrench());
            holder.noteView.setText(item.getNote());
        }

        holder.bookmarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built from the adapter's context, which must be able to show a
                // window, such as an Activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are you sure that you want to delete this note?");

                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The note is cleared in storage first. Then the item at the position
                        // captured when this row was bound is removed from the list the
                        // ArrayAdapter shares, and the list is redrawn.
                        VerbRepository.clearNote(item.getVerbId(), context);
                        items.remove(position);
                        notifyDataSetChanged();
                    }
                });

                // Cancel has an empty handler, so the dialog just closes and nothing changes.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();

            }
        });

        return convertView;

    }

}
