/*
 * Backs a search view: typing runs a prefix query on the verb table that matches either the French
 * column or the user's language column. Each result row shows both texts, with every occurrence of
 * the typed text highlighted. The query provider and bindView share the language and query fields:
 * runQuery sets them and bindView reads them. Rows bound before the first query therefore use the
 * constructor's language and an empty query, which means no highlighting.
 */
package app.verb.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FilterQueryProvider;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.preference.PreferenceManager;

import app.verbs.VerbDatabaseHelper;

import com.bratedex.app.verb.french.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.SearchViewHolder;

public class SearchResultAdapter extends CursorAdapter {

    /**
     * Column name for the translation, lower-cased by runQuery before use.
     */
    String language = "";
    String query = "";
    SharedPreferences preferences;

    public SearchResultAdapter(Context context, Cursor cursor, String languageSource) {
        super(context, cursor, false);
        language = languageSource;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Field initializers run before this constructor body, so queryProvider is already built
        // here.
        setFilterQueryProvider(queryProvider);
    }

    FilterQueryProvider queryProvider = new FilterQueryProvider() {
        @Override
        public Cursor runQuery(CharSequence constraint) {

            // Re-read on each query. A French preference is mapped to the english column because
            // the French column is selected as well.
            language = preferences.getString("language_preference", "English").toLowerCase();

            if (language.toLowerCase().equals("french".toLowerCase())) {
                language = "English".toLowerCase();
            }

            // A null constraint returns a null cursor without querying.
            if (constraint == null) {
                return null;
            } else {
                Cursor cursor = null;
                query = constraint.toString();
                try {
                    // Both parameters get a trailing %, so typing "al" matches rows whose French
                    // or translation starts with "al". The query field keeps the raw text for
                    // highlighting even if the query fails.
                    cursor = VerbDatabaseHelper.getInstance().getDatabase(mContext).rawQuery("SELECT _id, " + language + ", french  FROM  verb" +
                                    " where french like ? or " + language + " like ? "
                            , new String[]{constraint.toString() + "%", constraint.toString() + "%"});
                } catch (Exception ex) {
                    // On failure the null cursor is returned.
                    ex.printStackTrace();
                }
                return cursor;
            }
        }
    };


    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        try {


            final SearchViewHolder holder = (SearchViewHolder) view.getTag();

            // Throws if the language column is missing from the cursor; the catch below then
            // leaves the row as it was.
            String searchQueryTranslation = cursor.getString(cursor.getColumnIndexOrThrow(language));
            String searchQueryFrench = cursor.getString(cursor.getColumnIndexOrThrow("french"));

            SpannableString finalString = null;
            SpannableString translationFinal = null;
            if (query != null && !query.isEmpty()) {
                finalString = new SpannableString(searchQueryFrench);
                // Pattern.quote makes characters such as . or * match literally, and matching
                // ignores case, e.g. "ER" finds the span 4–6 in "parler".
                Pattern pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);

                //hilight the word in French
                Matcher matcher = pattern.matcher(searchQueryFrench);
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.TRANSPARENT);
                finalString.setSpan(backgroundColorSpan, 0, finalString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Each match gets its own span, so repeated occurrences are all highlighted.
                while (matcher.find()) {
                    finalString.setSpan(new BackgroundColorSpan(Color.parseColor("#0288D1")), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if (finalString != null)
                holder.french.setText(finalString);
            else
                holder.french.setText(searchQueryFrench);

//hilight the word in transalation

            if (query != null && !query.isEmpty()) {
                translationFinal = new SpannableString(searchQueryTranslation);
                Pattern pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(searchQueryTranslation);


                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.TRANSPARENT);
                translationFinal.setSpan(backgroundColorSpan, 0, translationFinal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                while (matcher.find()) {
                    translationFinal.setSpan(new BackgroundColorSpan(Color.parseColor("#0288D1")), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }


            }

            if (translationFinal != null)
                holder.translate.setText(translationFinal);
            else
                holder.translate.setText(searchQueryTranslation);
        } catch (Exception e) {


        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Only "2" selects the dark layout; "1" or any other value gives the light one.
        String themeVersion = this.preferences.getString("theme_preference_updated", "1");
        int layout = themeVersion.equals("2") ? R.layout.theme_dark_searchview_layout_items : R.layout.searchview_layout_items;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(layout, parent, false);
        SearchViewHolder holder = new SearchViewHolder();
        // The view with id german holds the French text that bindView sets.
        holder.french = v.findViewById(R.id.german);
        holder.translate = v.findViewById(R.id.translate);

        v.setTag(holder);
        return v;
    }
}
