package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The overlays, from their asset paths; a tap calls OverlayClickListener.onOverlaySelected with its position.
 */
public class OverlayAdapter extends AssetImageAdapter {
    private final OverlayClickListener listener;

    public OverlayAdapter(Context context, ArrayList<String> paths, OverlayClickListener listener) {
        super(context, paths);
        this.listener = listener;
    }

    @Override
    void onItemClick(int position) {
        listener.onOverlaySelected(position);
    }
}
