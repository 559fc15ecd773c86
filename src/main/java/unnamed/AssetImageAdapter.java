/*
 * Binds asset image paths to square ImageViews in a RecyclerView, decoding each image from the
 * AssetManager whenever a holder is bound. A tap is passed to the subclass's onItemClick with the
 * item's current adapter position. The path list is kept by reference, not copied.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * A horizontal strip of images read from asset paths; a tap reports the item's position.
 */
abstract class AssetImageAdapter extends RecyclerView.Adapter<AssetImageAdapter.Holder> {
    private final Context context;
    private final ArrayList<String> paths;

    AssetImageAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    /**
     * Subclasses turn the position into a listener call. BgAdapter is one example.
     */
    abstract void onItemClick(int position);

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // Items are 72 dp square, for example 216 pixels on a density-3 screen.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // The margins are raw pixels, not dp.
        params.setMargins(4, 4, 4, 4);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setBackgroundColor(0xFF9E9E9E);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Each bind reopens and fully decodes the asset. If it throws IOException, the view keeps
        // whatever bitmap it showed before it was recycled.
        try (InputStream in = context.getAssets().open(paths.get(position))) {
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time so it stays correct after items move.
                // RecyclerView returns NO_POSITION (-1) while the item is being removed or during
                // a pending layout.
                onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
