/*
 * Holds one ad row's logo and narrowView images and its app name and description texts.
 */
package viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class AdViewHolder {
    public ImageView logoView;
    public TextView appNameView;
    public TextView appDesView;
    public ImageView narrowView;
}
