/*
 * Fills each list row with one AppInfo's icon, name and description, using an AdViewHolder kept in
 * the row's tag so recycled rows skip the findViewById lookups. Every bind resets the description
 * to hidden and the arrow to point down. The arrow's click listener then toggles both together, so
 * a row expands or collapses only when its arrow is tapped.
 */
package app.verb.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bratedex.app.verb.french.R;

import viewholder.AdViewHolder;

import model.AppInfo;

import java.util.ArrayList;

public class AdApplicationAdapter extends ArrayAdapter<AppInfo> {

    Context context;
    /**
     * Same list handed to the ArrayAdapter constructor; getView reads rows from it by position.
     */
    private ArrayList<AppInfo> items;

    public AdApplicationAdapter(Context context, int layoutResource, ArrayList<AppInfo> items) {
        super(context, layoutResource, items);
        this.context = context;
        this.items = items;
        Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-Regular.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AdViewHolder holder;

        // Inflate the view if null
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with the parent but attachToRoot false gives the row the list's layout
            // params while leaving the attaching to the list.
            convertView = inflater.inflate(R.layout.layout_ads_application, parent, false);

            holder = new AdViewHolder();
            holder.logoView = convertView.findViewById(R.id.img_logo);
            holder.appNameView = convertView.findViewById(R.id.appName);
            holder.appDesView = convertView.findViewById(R.id.appDes);
            holder.narrowView = convertView.findViewById(R.id.img_narrow);
            // Set the holder as a tag for the view, "caching" all of the subviews
            convertView.setTag(holder);

        } else {
            // otherwise fetch from the tag
            holder = (AdViewHolder) convertView.getTag();
        }

        // find the current item to display
        AppInfo item = items.get(position);
        // A null entry skips binding, so the recycled row keeps the previous app's text and icon.
        if (item != null) {
            holder.appNameView.setText(item.getAppName());
            holder.appDesView.setText(item.getDescription());
            holder.logoView.setImageResource(item.getIconResId());

        }
        // A recycled row starts collapsed, whatever the app it showed before.
        holder.appDesView.setVisibility(View.GONE);
        holder.narrowView.setImageResource(R.drawable.narrow_down);
        // The listener closes over this bind's holder and reads the description's current
        // visibility, so each tap flips between GONE with narrow_down and VISIBLE with narrow_up.
        holder.narrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.appDesView.getVisibility() == View.GONE) {
                    holder.appDesView.setVisibility(View.VISIBLE);
                    holder.narrowView.setImageResource(R.drawable.narrow_up);
                } else {
                    holder.appDesView.setVisibility(View.GONE);
                    holder.narrowView.setImageResource(R.drawable.narrow_down);
                }
            }
        });

        return convertView;

    }

}
