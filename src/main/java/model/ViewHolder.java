/*
 * Holds a verb row's two text views and its bookmark and threeDot images.
 */
package model;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    public TextView text;
    public TextView translation;
    public ImageView bookmark;
    public ImageView threeDot;
}
