/*
 * Shows a verb's conjugations for types 1, 2 and 3 as one list with a header per type. onCreate
 * pulls the verb id from the arguments, onCreateView inflates the layout and shows a progress bar,
 * and onActivityCreated binds a VerbDetailAdapter to the list. It then runs loadConjugations for
 * each type in display order. Each load queries the conjugation table, adds a header, and adds one
 * item per row holding the pronoun and the decoded verb. This loader also closes the database
 * handle after each type it reads.
 */
package app.conjugation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bratedex.app.verb.french.R;
import com.bratedex.app.verb.french.Utils.MyJNIService;

import java.util.ArrayList;

import app.verb.ui.VerbDetailAdapter;
import app.verbs.DesDecryptor;
import app.verbs.VerbDatabaseHelper;
import model.ConjugationItem;

public class IndicativeSimpleFragment extends Fragment {
    VerbDetailAdapter adapter;
    private ProgressBar progressBar;
    ArrayList<ConjugationItem> items;
    /**
     * Verb id matched against verbid in each query; 0 if no arguments were set.
     */
    int sectionId =0;
    ListView listView;

    /**
     * Returns null only when creating the fragment or its arguments throws.
     */
    public static IndicativeSimpleFragment newInstance(int sectionId) {
        IndicativeSimpleFragment indicativeSimpleFragment =null;
        try{
            indicativeSimpleFragment = new IndicativeSimpleFragment();
            Bundle args = new Bundle();
            args.putInt("section_ID", sectionId);
            indicativeSimpleFragment.setArguments(args);
        }
        catch(Exception ex){
        }
        return indicativeSimpleFragment;
    }

    /**
     * Builds one section: a header titled typeString, then items for the rows matching sectionId
     * and type. A type with no rows still yields its header. Any exception is swallowed, so a
     * failing type leaves whatever it had added so far.
     */
    void loadConjugations(VerbDetailAdapter adapter, String type, String typeString){
        try
        {
            VerbDatabaseHelper mInstance = VerbDatabaseHelper.getInstance();
            SQLiteDatabase database = mInstance.getDatabase(getActivity());
            String table = "conjugation";
            // sectionId and type are joined into the SQL text; e.g. sectionId 7 and type "2" give
            // verbid = 7 and type = '2'.
            Cursor cursor = database.rawQuery("SELECT verb, pronoun, type " + " FROM " + " " + table + " where verbid = " + sectionId + " and type =  '" + type + "'", null);

            if (cursor != null) {
                int count = cursor.getCount();

                // The loop is driven by count, not by the return value of moveToFirst or
                // moveToNext.
                cursor.moveToFirst();
                ConjugationItem header = new ConjugationItem();
                header.setHeader(true);
                header.setTitle(typeString);
                adapter.add(header);

                for(int i=0;i<count;i++)
                {
                    DesDecryptor des = DesDecryptor.getInstance();
                    MyJNIService JNI = MyJNIService.getInstance();

                    // The verb column is stored encoded and is decoded in two steps
                    byte[] encrypt = JNI.run(cursor.getBlob(cursor.getColumnIndex("verb")));
                    String verb = des.decrypt(encrypt);

                    // Stored as text and shown beside the verb.
                    String pronoun = cursor.getString(cursor.getColumnIndex("pronoun"));

                    ConjugationItem verem = new ConjugationItem();
                    verem.setHeader(false);
                    verem.setPronoun(pronoun);
                    verem.setVerb(verb);
                    adapter.add(verem);

                    // Move to next row
                    cursor.moveToNext();
                }
                cursor.close();
                // Closes the SQLiteDatabase returned by getDatabase after each type, and the next
                // loadConjugations call asks the helper for it again.
                database.close();
            }
            // Runs even when the cursor is null, so the list refreshes after each call.
            adapter.notifyDataSetChanged();
        }
        catch (Exception e){}
    }

    /**
     * Needs onCreateView to have run first, because listView and progressBar are assigned there. The types
     * load one after another on this thread, in display order.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Empty list backing the adapter; filled only by the loads below.
        items = new ArrayList<>();
        adapter = new VerbDetailAdapter(getActivity(), R.layout.item_word_verb, items);
        listView.setAdapter(adapter);

        // Calls are sequential, so sections appear in this order.
        loadConjugations(adapter, "1", getString(R.string.str_Present_1));
        loadConjugations(adapter, "2", getString(R.string.str_FirstPast_2));
        loadConjugations(adapter, "3", getString(R.string.str_SecondPast_3));
        // Hidden only after the last of the three loads returns.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Set here because onActivityCreated, which runs the queries, comes later.
            sectionId = args.getInt("section_ID");
        }
    }

    /**
     * The progress bar stays visible until onActivityCreated has loaded every type.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.indicate_fragment_layout, container, false);
        progressBar = rootView.findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.VISIBLE);
        listView = rootView.findViewById(R.id.list);
        return rootView;
    }
}
