/*
 * Shows the same sample text once per typeface in a RecyclerView row and reports the tapped
 * position to FontSelectListener. The list is kept by reference, not copied, so its size and order
 * define the positions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A strip of samples, one per typeface; a tap calls FontSelectListener.onFontSelected.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {
    private final Context context;
    private final ArrayList<Typeface> typefaces;
    private final FontSelectListener listener;

    public FontAdapter(Context context, ArrayList<Typeface> typefaces, FontSelectListener listener) {
        this.context = context;
        this.typefaces = typefaces;
        this.listener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // Each item is as wide as its text and as tall as the strip.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        // The padding is raw pixels, not dp.
        view.setPadding(16, 0, 16, 0);
        // A unitless setTextSize is in sp.
        view.setTextSize(20);
        view.setTextColor(0xFF212121);
        // Every item shows the same text, so only the typeface tells the items apart.
        view.setText("Abc");
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ((TextView) holder.itemView).setTypeface(typefaces.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, and RecyclerView gives NO_POSITION (-1) while
                // the item is being removed or a layout is pending.
                listener.onFontSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return typefaces.size();
    }
}
