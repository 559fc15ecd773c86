/*
 * Feeds a grid with one 48 dp swatch per texture asset path. Each call to getView opens and
 * decodes the asset on the calling thread and stretches it to fill the square.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The text textures: one swatch per asset path.
 */
public class TextureAdapter extends BaseAdapter {
    private final ArrayList<String> paths;
    private final Context context;

    public TextureAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            // At density 1.5 this gives 72 px. The cast truncates, so 48 × 1.33 gives 63, not 64.
            int size = (int) (48 * context.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            view.setPadding(4, 4, 4, 4);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // Decodes again on every call, even when the same view and position come back, and
        // try-with-resources closes the stream.
        try (InputStream in = context.getAssets().open(paths.get(position))) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }
}
