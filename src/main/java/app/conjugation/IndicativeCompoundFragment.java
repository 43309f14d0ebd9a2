/*
 * Lists one verb's conjugations for eight types, codes 4 through 11, each under its own header.
 * onCreate takes the verb id from the arguments and onCreateView inflates the list and progress
 * bar. onActivityCreated then binds a VerbDetailAdapter and calls loadConjugations once per type,
 * in the order they should appear. Each call queries the conjugation table by verb id and type,
 * adds a header, then adds one row item per result with its pronoun and decoded verb. All loading
 * runs synchronously, and the progress bar is hidden when the eighth call returns.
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

public class IndicativeCompoundFragment extends Fragment {

    VerbDetailAdapter adapter;
    private ProgressBar progressBar;
    ArrayList<ConjugationItem> items;
    ListView listView;
    /**
     * Stays 0 unless onCreate finds "section_ID" in the arguments.
     */
    int sectionId =0;

    /**
     * Returns null only if building the fragment or its Bundle throws; otherwise the id is stored
     * under "section_ID" for onCreate.
     */
    public static IndicativeCompoundFragment newInstance(int sectionId) {
        IndicativeCompoundFragment indicativeCompoundFragment = null;
        try{
            indicativeCompoundFragment = new IndicativeCompoundFragment();
            Bundle args = new Bundle();
            args.putInt("section_ID", sectionId);
            indicativeCompoundFragment.setArguments(args);
        }
        catch(Exception ex){
        }
        return indicativeCompoundFragment;
    }

    /**
     * Adds a header titled typeString and then one item for each matching row, so every type gets
     * a header even when it has no rows. Exceptions are caught and discarded, leaving any items
     * added before the failure in place.
     */
    void loadConjugations(VerbDetailAdapter adapter, String type, String typeString){
        try
        {
            VerbDatabaseHelper mInstance = VerbDatabaseHelper.getInstance();
            SQLiteDatabase database = mInstance.getDatabase(getActivity());
            String table = "conjugation";
            // For sectionId 42 and type "5", the filter reads verbid = 42 and type = '5'.
            Cursor cursor = database.rawQuery("SELECT verb, pronoun, type " + " FROM " + " " + table + " where verbid = " + sectionId + " and type =  '" + type + "'", null);

            if (cursor != null) {
                int count = cursor.getCount();

                // Positions the cursor on the first row; with zero rows the loop below is skipped.
                cursor.moveToFirst();
                ConjugationItem header = new ConjugationItem();
                header.setHeader(true);
                header.setTitle(typeString);
                adapter.add(header);

                for(int i=0;i<count;i++)
                {
                    DesDecryptor des = DesDecryptor.getInstance();
                    MyJNIService JNI = MyJNIService.getInstance();

                    // The verb blob is passed through MyJNIService.run and then
                    // DesDecryptor.decrypt to get the displayed text.
                    byte[] encrypt = JNI.run(cursor.getBlob(cursor.getColumnIndex("verb")));
                    String verb = des.decrypt(encrypt);
                    String pronoun = cursor.getString(cursor.getColumnIndex("pronoun"));
                    ConjugationItem verem = new ConjugationItem();
                    verem.setHeader(false);
                    verem.setPronoun(pronoun);
                    verem.setVerb(verb);
                    adapter.add(verem);

                    // Advances one row per pass, so the loop runs once for each of the count rows.
                    cursor.moveToNext();
                }
                cursor.close();
            }
            // One refresh per section, after all of that section's rows are in.
            adapter.notifyDataSetChanged();
        }
        catch (Exception e){}
    }

    /**
     * Needs onCreateView to have run first, because listView and progressBar are assigned there. All eight
     * types load one after another on this thread, and the list shows them in call order.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fresh empty backing list, so each onActivityCreated starts the adapter with no sections.
        items = new ArrayList<>();
        adapter = new VerbDetailAdapter(getActivity(), R.layout.item_word_verb, items);
        listView.setAdapter(adapter);

        // Each call appends, so the list shows Present first and Past Perfect last.
        loadConjugations(adapter, "4", getString(R.string.str_Present_4));
        loadConjugations(adapter, "5", getString(R.string.str_PresentPerfect_5));
        loadConjugations(adapter, "6", getString(R.string.str_Imperfect_6));
        loadConjugations(adapter, "7", getString(R.string.str_Pluperfect_7));
        loadConjugations(adapter, "8", getString(R.string.str_Future_8));
        loadConjugations(adapter, "9", getString(R.string.str_FuturePerfect_9));
        loadConjugations(adapter, "10", getString(R.string.str_SimplePast_10));
        loadConjugations(adapter, "11", getString(R.string.str_PastPerfect_11));

        // Reached only after all eight synchronous loads return.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Read here because onCreate precedes onActivityCreated, where the queries run.
            sectionId = args.getInt("section_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.indicate_fragment_layout, container, false);
        progressBar = rootView.findViewById(R.id.progressBar1);
        // Shown while the sections load; onActivityCreated hides it.
        progressBar.setVisibility(View.VISIBLE);
        listView = rootView.findViewById(R.id.list);
        return rootView;
    }
}
