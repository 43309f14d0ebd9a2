/*
 * Holds the French and translation text views of one search suggestion row.
 */
package model;

import android.widget.TextView;

public class SearchViewHolder {
    public TextView french;
    public TextView translate;
}
