/*
 * Handles the choices in a bookmark row's popup menu, reading the row's adapter, item, position
 * and state snapshot from the BookmarkMenuListener that opened it. Detail opens the verb screen,
 * and remember toggles the remembered value both in memory and through VerbDatabaseHelper.
 * Bookmark writes the flag through VerbRepository and drops the row, and copy puts the verb and
 * its translation on the clipboard.
 */
package app.verb.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.bratedex.app.verb.french.Activity.ShowVerbDetailsActivity;
import com.bratedex.app.verb.french.Activity.YourWordActivity;
import com.bratedex.app.verb.french.R;

import app.verbs.VerbDatabaseHelper;
import app.verbs.VerbRepository;

class BookmarkMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final BookmarkMenuListener listener;

    BookmarkMenuItemListener(BookmarkMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.id_detail:
                // The context must be a YourWordActivity, since it is cast to one to start the
                // details screen for a result with request code 100; the extras carry the verb id,
                // translation and French form.
                Intent intent = new Intent(listener.adapter.context, ShowVerbDetailsActivity.class);
                Bundle extras = new Bundle();
                extras.putInt("VERB_ID", listener.item.getVerbId());
                extras.putString("VERB_EN", listener.item.getTranslation());
                extras.putString("VERB_French", listener.item.getFrench());
                intent.putExtras(extras);

                ((YourWordActivity) listener.adapter.context).startActivityForResult(intent, 100);

                return true;

            case R.id.id_remember:
                boolean remember = false;
                // Decided from the remembered value captured when the menu opened: 0 becomes 1 and
                // writes true, and 1 becomes 0 and writes false.
                if (listener.remembered != 1) {
                    listener.item.setRemembered(1);
                    remember = true;
                } else {
                    listener.item.setRemembered(0);
                }
                VerbDatabaseHelper verbDatabaseHelper = VerbDatabaseHelper.getInstance();
                verbDatabaseHelper.updateRemembered(listener.item.getVerbId(), remember);

                listener.adapter.notifyDataSetChanged();
                return true;

            case R.id.id_bookmark:
                boolean bookmarked = true;
                // A flagged value of 1 writes false through setFlag and any other value writes
                // true; either way the row at the captured position is then removed from the
                // adapter's list.
                if (listener.flagged == 1) {
                    bookmarked = false;
                }
                VerbRepository.setFlag(listener.item.getVerbId(), bookmarked, listener.adapter.context);
                listener.adapter.items.remove(listener.position);
                listener.adapter.notifyDataSetChanged();
                return true;

            case R.id.id_copy:
                listener.adapter.clipboardManager = (ClipboardManager) listener.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the French form, a newline, " - " and the translation, e.g.
                // "aller\n - to go".
                String text = listener.item.getFrench() + "\n - " + listener.item.getTranslation();
                listener.adapter.clipData = ClipData.newPlainText("text", text);
                listener.adapter.clipboardManager.setPrimaryClip(listener.adapter.clipData);
                Toast.makeText(listener.adapter.context, "Text Copied", Toast.LENGTH_SHORT).show();
                return true;
        }
        // Ids not matched above are still reported as handled.
        return true;
    }
}
