package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The backgrounds, from their asset paths; a tap calls AdapterSelectListener.onBgClick with its position.
 */
public class BgAdapter extends AssetImageAdapter {
    private final AdapterSelectListener listener;

    public BgAdapter(Context context, ArrayList<String> paths, AdapterSelectListener listener) {
        super(context, paths);
        this.listener = listener;
    }

    @Override
    void onItemClick(int position) {
        listener.onBgClick(position);
    }
}
