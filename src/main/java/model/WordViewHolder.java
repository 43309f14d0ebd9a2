/*
 * Holds a word row's word and note text views with its bookmark and threedot images.
 */
package model;

import android.widget.ImageView;
import android.widget.TextView;

public class WordViewHolder {
    public TextView wordView;
    public TextView noteView;
    public ImageView bookmarkView;
    public ImageView threedotView;
}
