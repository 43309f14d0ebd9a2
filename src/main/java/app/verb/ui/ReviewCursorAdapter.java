/*
 * Binds each cursor row to a review list entry whose title names a block of ten verbs and whose
 * circle icon marks the row's flag. newView reads the theme preference, inflates the dark or light
 * row layout and caches its views in a ReviewViewHolder. bindView then fills those views from the
 * cursor's "_id" and "flag" columns. bindView depends on the themeMode set in newView, and
 * CursorAdapter creates a view with newView before it binds that view.
 */
package app.verb.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.bratedex.app.verb.french.R;

public class ReviewCursorAdapter extends CursorAdapter {
    Context context;
    String themeMode;

    public ReviewCursorAdapter(Context context, Cursor cursor, int flags) {
        // Passing 0 registers no content observer on the cursor.
        super(context, cursor, 0);
        this.context =context;
    }



    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // Find fields to populate in inflated template
        ReviewViewHolder holder = (ReviewViewHolder) view.getTag();

        // An _id of 0 stands for the bookmark group. Any other id n names verbs 10(n-1)+1 to 10n,
        // so id 3 gives "Verbs 21 to 30".
        int itemord = cursor.getInt(cursor.getColumnIndex("_id"));

        if(itemord == 0)
        {
            holder.titleView.setText("Bookmark Verbs ");
        }else
        {
            holder.titleView.setText("Verbs " + (((10 * (itemord - 1)) + 1)) + " to " + (((10 * itemord))));
        }

        // Populate fields with extracted properties
        int flag = cursor.getInt(cursor.getColumnIndex("flag"));
        // A flag of 1 shows the green circle; otherwise the circle follows the theme, grey for
        // dark ("2") and the plain one for light.
        if(flag==1)
        {
            holder.gradeIconView.setBackgroundResource(R.drawable.circle_green);
        }else
        {
            if(themeMode.equals("2"))
            {
                holder.gradeIconView.setBackgroundResource(R.drawable.circle_grey);
            }else
            {
                holder.gradeIconView.setBackgroundResource(R.drawable.circle);
            }

        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        ReviewViewHolder holder = new ReviewViewHolder();

        // Read again each time a row view is created, so newly created rows follow the current
        // preference.
        themeMode = PreferenceManager.getDefaultSharedPreferences(this.context).getString("theme_preference_updated", "1");

        View view;
        if(themeMode.equals("2"))
        {
            view = LayoutInflater.from(context).inflate(R.layout.theme_dark_listview_review_row_layout, parent, false);
        }
        else
        {
            view = LayoutInflater.from(context).inflate(R.layout.listview_review_row_layout, parent, false);
        }

        holder.titleView = view.findViewById(R.id.tv_item_name);
        holder.gradeIconView = view.findViewById(R.id.grammar_image);
        view.setTag(holder);

        return view;
    }

    public static class ReviewViewHolder {
        public TextView titleView;
        public ImageView gradeIconView;
    }

}
