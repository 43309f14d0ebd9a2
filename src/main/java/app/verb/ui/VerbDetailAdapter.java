/*
 * Lists ConjugationItem entries as two kinds of row: headers showing a title, and conjugation rows
 * showing the verb form with its pronoun. Declaring two view types and mapping headers to 0 lets
 * the list hand getView only a recycled view of the same kind. A reused convertView therefore has
 * the views that the branch below looks up.
 */
package app.verb.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratedex.app.verb.french.R;

import java.util.ArrayList;

import model.ConjugationItem;

public class VerbDetailAdapter extends ArrayAdapter<ConjugationItem> {

    Context context;
    private ArrayList<ConjugationItem> items;

    public VerbDetailAdapter(Context context, int textViewResourceId,ArrayList<ConjugationItem> items) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position){
        return items.get(position).isHeader() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int itemType = getItemViewType(position);

        // Inflates only when no row can be reused; the layout follows the item's type.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate((itemType ==0) ? R.layout.title_word_verb : R.layout.item_word_verb_detail, parent, false);
        }


        ConjugationItem t = items.get(position);


        if(itemType==0) {
            TextView title = convertView.findViewById(R.id.title);
            title.setText(t.getTitle());


        }else
        {

            TextView verb = convertView.findViewById(R.id.verb);
            verb.setText(t.getVerb());
            // A blank or whitespace-only form hides its view. Visibility is set both ways because
            // a recycled row may have been hidden before.
            if (t.getVerb().trim().length() ==0)
                verb.setVisibility(View.GONE);
            else
                verb.setVisibility(View.VISIBLE);



            // The view with id verbtranslate receives the pronoun.
            TextView pronoun = convertView.findViewById(R.id.verbtranslate);
            pronoun.setText(t.getPronoun());

        }
        return convertView;
    }

}
