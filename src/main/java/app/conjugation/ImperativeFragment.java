/*
 * Shows one verb's conjugations for types 12, 13 and 14 as a sectioned list. onCreate reads the
 * verb id from the arguments, onCreateView inflates the list and shows a progress bar, and
 * onActivityCreated attaches a VerbDetailAdapter over an empty list. It then fills that adapter
 * through three loadConjugations calls. Each call queries the conjugation table and adds a header
 * item plus one item per row with its pronoun and decoded verb. The progress bar is hidden only
 * after all three calls return on the same thread.
 */
package app.conjugation;

import android.content.Context;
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

public class ImperativeFragment extends Fragment {
    VerbDetailAdapter adapter;
    private ProgressBar progressBar;
    ArrayList<ConjugationItem> items;
    ListView listView;
    /**
     * Verb id put into every query; it stays 0 when the fragment has no arguments.
     */
    int sectionId =0;

    /**
     * Stores the id under "section_ID", the key onCreate reads back, so the value is kept in the
     * fragment's arguments bundle when the system recreates it.
     */
    public static ImperativeFragment newInstance(int sectionId) {
        ImperativeFragment imperativeFragment = new ImperativeFragment();
        Bundle args = new Bundle();
        args.putInt("section_ID", sectionId);
        imperativeFragment.setArguments(args);
        return imperativeFragment;
    }

    /**
     * Appends one section to adapter: a header titled typeString, then one row item for each
     * conjugation row whose verbid is sectionId and whose type is type. With no matching rows,
     * count is 0 and the loop never runs, so the section is a lone header. If any step throws, the
     * exception is dropped and items already added stay in the adapter.
     */
    void loadConjugations(VerbDetailAdapter adapter, String type, String typeString){
        try
        {
            Context context= getActivity();

            VerbDatabaseHelper mInstance = VerbDatabaseHelper.getInstance();
            SQLiteDatabase database = mInstance.getDatabase(context);
            String table = "conjugation";
            String query = "SELECT verb, pronoun, type " + " FROM " + " " + table + " where verbid = " + sectionId + " and type =  '" + type + "'";
            Cursor cursor = database.rawQuery(query, null);

            if (cursor != null) {
                // count bounds the loop, so each row is read exactly once after moveToFirst puts
                // the cursor on row 0.
                int count = cursor.getCount();

                cursor.moveToFirst();
                ConjugationItem header = new ConjugationItem();
                header.setHeader(true);
                header.setTitle(typeString);
                // The header is added before any row, so in the list it sits above its own
                // section.
                adapter.add(header);

                for(int i=0;i<count;i++)
                {
                    DesDecryptor des = DesDecryptor.getInstance();
                    MyJNIService JNI = MyJNIService.getInstance();

                    // The verb blob goes through MyJNIService.run, and the result goes through
                    // DesDecryptor.decrypt to give the displayed text, while the pronoun column is
                    // read as plain text.
                    byte[] encrypt = JNI.run(cursor.getBlob(cursor.getColumnIndex("verb")));
                    String verb = des.decrypt(encrypt);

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
            }
            // Refreshes the ListView once per section, after all of its rows are added.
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
        // A new empty list on each call, so sections come only from the calls below.
        items = new ArrayList<>();
        adapter = new VerbDetailAdapter(getActivity(), R.layout.item_word_verb, items);
        listView.setAdapter(adapter);

        // Codes are strings because they are quoted into the SQL, e.g. "12" gives the clause type
        // = '12'.
        loadConjugations(adapter, "12", getString(R.string.str_Imperative_12));
        loadConjugations(adapter, "13", getString(R.string.str_Infinitive_13));
        // The third title is a literal, not a string resource.
        loadConjugations(adapter, "14", "Participle");

        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // onCreate runs before onActivityCreated, so sectionId is set before any query reads
            // it.
            sectionId = args.getInt("section_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.indicate_fragment_layout, container, false);
        progressBar = rootView.findViewById(R.id.progressBar1);
        // Stays visible until onActivityCreated has added all three sections.
        progressBar.setVisibility(View.VISIBLE);
        listView = rootView.findViewById(R.id.list);
        return rootView;
    }
}
