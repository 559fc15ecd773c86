/*
 * Feeds a grid with one square ImageView per drawable resource id from the list it was given.
 * Views are reused when the grid passes one back, and only the image is changed for each position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The sticker grid: one image per drawable resource id.
 */
public class StickerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> resIds;

    public StickerAdapter(Context context, ArrayList<Integer> resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public Object getItem(int position) {
        return resIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            // Converts 72 dp to pixels; at density 2.0 the cell is 144 px square. The padding
            // below is in raw pixels and is not scaled.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            view.setPadding(6, 6, 6, 6);
        }
        view.setImageResource(resIds.get(position));
        return view;
    }
}
