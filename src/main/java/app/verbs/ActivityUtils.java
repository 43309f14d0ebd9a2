package app.verbs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.Normalizer;

public class ActivityUtils {

    /**
     * The folder the app keeps its databases in, without a trailing slash.
     */
    public static StringBuilder getDatabaseDir(Context _context) {
        return new StringBuilder(_context.getDatabasePath("frverbs.db").getParent());
    }

    /**
     * Hides the soft keyboard from whichever view of the activity holds it.
     */
    public static void hideKeyboard(Activity _activity) {
        View view = _activity.getCurrentFocus();
        if (view == null) {
            view = _activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Composes accents into single characters (NFC) and trims the ends, so "e" followed by a
     * combining acute accent becomes "é".
     */
    public static String normalizeText(String _text) {
        return Normalizer.normalize(_text, Normalizer.Form.NFC).trim();
    }

    /**
     * Formats a stored text for one list line: runs of white space, line breaks included, become
     * one space, and the ends are trimmed.
     */
    public static String formatText(String _text) {
        return _text.replaceAll("\\s+", " ").trim();
    }

    public static void showMessage(Context _context, String _message) {
        Toast.makeText(_context, _message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Leaves the screen through the interstitial: the ad loaded for it is shown, then the
     * activity finishes.
     */
    public static void handleReturn(Activity _activity) {
        InterstitialAdManager.getInstance().showAd(_activity);
        _activity.finish();
    }
}
