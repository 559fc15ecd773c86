package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The frames, from their asset paths; a tap calls AdapterClickListener.onFrameClick with its position.
 */
public class FrameAdapter extends AssetImageAdapter {
    private final AdapterClickListener listener;

    public FrameAdapter(Context context, ArrayList<String> paths, AdapterClickListener listener) {
        super(context, paths);
        this.listener = listener;
    }

    @Override
    void onItemClick(int position) {
        listener.onFrameClick(position);
    }
}
