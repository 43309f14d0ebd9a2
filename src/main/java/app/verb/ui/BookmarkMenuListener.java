/*
 * Opens a row's popup menu when its three-dot view is tapped. The menu shows the remembered state
 * as the check on its first item and takes the third item's title from the flagged state. Both
 * values are copies taken when the row was bound, and they are passed on to the
 * BookmarkMenuItemListener that handles the choice.
 */
package app.verb.ui;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.bratedex.app.verb.french.R;

import model.NoteItem;

class BookmarkMenuListener implements View.OnClickListener {
    final BookmarkWordAdapter adapter;
    final int remembered;
    final int flagged;
    final NoteItem item;
    final int position;

    BookmarkMenuListener(BookmarkWordAdapter adapter, int remembered, int flagged, NoteItem item, int position) {
        this.adapter = adapter;
        this.remembered = remembered;
        this.flagged = flagged;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(adapter.context, v);
        popup.inflate(R.menu.popup_checkable_menu);

        // Menu positions 0 and 2 must match the order of the items in popup_checkable_menu.
        if (remembered == 1) {
            popup.getMenu().getItem(0).setChecked(true);
        } else {
            popup.getMenu().getItem(0).setChecked(false);
        }
        if (flagged == 1) {
            popup.getMenu().getItem(2).setTitle("Remove bookmark");
        } else {
            popup.getMenu().getItem(2).setTitle("Bookmark");
        }
        popup.show();
        // Setting the listener after show still catches every choice, since a selection needs a
        // later tap.
        popup.setOnMenuItemClickListener(new BookmarkMenuItemListener(this));
    }
}
