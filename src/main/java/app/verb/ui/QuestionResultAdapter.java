/*
 * Shows one row per answered question with the question, the correct answer and the user's answer.
 * All three turn red when the answer was wrong and dark blue when it was right. getItem, getCount
 * and getItemId read straight from the items list, with the position used as the id. Row views
 * come from the layout resource given to the constructor and are cached in the inner
 * QuestionViewHolder.
 */
package app.verb.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratedex.app.verb.french.R;

import model.AnswerRecord;

import java.util.ArrayList;

public class QuestionResultAdapter extends ArrayAdapter<AnswerRecord> {
    int layoutResource;
    Context context;
    private ArrayList<AnswerRecord> items;

    public QuestionResultAdapter(Context context, int layoutResource, ArrayList<AnswerRecord> items) {
        super(context, layoutResource, items);
        this.layoutResource = layoutResource;
        this.items = items;
        this.context = context;
    }

    @Override
    public AnswerRecord getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionViewHolder holder = null;

        // Inflate the view if null
        if (convertView == null) {
            // The context is cast to Activity to get its inflater, so this adapter must be built
            // with an Activity context or inflation fails with a ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResource, parent, false);

            // Initialize our view holder
            holder = new QuestionViewHolder();
            // The given layout must contain question, correct_answer and user_answer views, or
            // these fields stay null and binding fails.
            holder.questionView = convertView.findViewById(R.id.question);
            holder.correctAnswerView = convertView.findViewById(R.id.correct_answer);
            holder.userAnswerView = convertView.findViewById(R.id.user_answer);
            // Set the holder as a tag for the view, "caching" all of the subviews
            convertView.setTag(holder);
        } else {
            // otherwise fetch from the tag
            holder = (QuestionViewHolder) convertView.getTag();
        }

        // find the current item to display
        final AnswerRecord item = items.get(position);

        // Bind the data efficiently with the holder
        if (item != null) {
            holder.questionView.setText(item.getQuestion());
            holder.correctAnswerView.setText(item.getCorrectAnswer().replace("\u00A0", " "));
            holder.userAnswerView.setText(item.getUserAnswer().replace("\u00A0", " "));

            // Both branches set the color because a recycled row would otherwise keep the color of
            // the answer it showed before.
            if (!item.isCorrect()) {
                holder.questionView.setTextColor(Color.RED);
                holder.correctAnswerView.setTextColor(Color.RED);
                holder.userAnswerView.setTextColor(Color.RED);
            } else {
                holder.questionView.setTextColor(Color.parseColor("#303F9F"));
                holder.correctAnswerView.setTextColor(Color.parseColor("#303F9F"));
                holder.userAnswerView.setTextColor(Color.parseColor("#303F9F"));
            }
        }

        return convertView;

    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class QuestionViewHolder {
        public TextView questionView;
        public TextView correctAnswerView;
        public TextView userAnswerView;
    }
}
