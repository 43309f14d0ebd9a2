package model;

import android.widget.TextView;

public class SearchViewHolder {
    public TextView german;
    public TextView translate;
}
