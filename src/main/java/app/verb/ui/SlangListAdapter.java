/*
 * Shows a list of strings in cards, highlighting the card at selectedPosition and leaving the
 * others transparent. Tapping a card sends a local "BROADCAST_COLOR" broadcast carrying that
 * string under "_slangid". It then moves the selection and rebinds the old and new cards, so only
 * one card stays highlighted.
 */
package app.verb.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.app.verb.french.R;

import java.util.List;

public class SlangListAdapter extends RecyclerView.Adapter<SlangListAdapter.SlangViewHolder> {
    private List<String> slangs;
    private Context context;
    /**
     * Starts at 0, so the first card is highlighted before any tap.
     */
    int selectedPosition = 0;
    public SlangListAdapter(Context context, List<String> slangs) {
        this.context = context;
        this.slangs = slangs;
    }

    @Override
    public SlangViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.custom_view,viewGroup,false);
        return new SlangViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return slangs.size();
    }

    @Override
    public void onBindViewHolder(final SlangViewHolder holder, final int position) {
        final String slang  = slangs.get(position);
        holder.textView.setText(slang);

        if(selectedPosition == position){
            // The color is looked up from resources without a theme.
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.recycle_view_active));
        }
        else {
            holder.cardView.setCardBackgroundColor(Color.TRANSPARENT);
        }

          holder.cardView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Receivers registered with LocalBroadcastManager for this action get the tapped
                  // string, not its position.
                  Intent intent = new Intent("BROADCAST_COLOR");
                  intent.putExtra("_slangid", slang);
                  LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                  // Rebinding the old position first clears its highlight; with card 0 selected
                  // and card 3 tapped, cards 0 and 3 are rebound and only card 3 is colored.
                  notifyItemChanged(selectedPosition);
                  selectedPosition = position;
                  notifyItemChanged(selectedPosition);
              }
          });
    }


    /**
     * Holds the card and its text view, found once for each inflated row.
     */
    public static class SlangViewHolder extends RecyclerView.ViewHolder{
        public TextView textView;
        public CardView cardView;

        public SlangViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            textView = itemView.findViewById(R.id.tv);
        }
    }

}
