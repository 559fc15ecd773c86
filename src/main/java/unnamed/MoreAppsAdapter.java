/*
 * Backs a RecyclerView grid of apps from three parallel lists: links, icon URLs and names. Binding
 * fills the name, clears the icon and starts a background download. The downloaded bitmap is
 * applied only if the cell still shows the same URL. Tapping a cell opens its link with
 * ACTION_VIEW and shows a toast when no app handles it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import belriza.couplephotosuit.R;

/**
 * The "more apps" grid: one cell per app with its icon and name; a tap opens the app's link.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.Holder> {
    private final Context context;
    /**
     * The lists are indexed by the same position, and the item count comes from names, so links
     * and iconUrls must be at least as long as names or binding throws.
     */
    private final ArrayList<String> links, iconUrls, names;

    public MoreAppsAdapter(Context context, ArrayList<String> links, ArrayList<String> iconUrls, ArrayList<String> names) {
        this.context = context;
        // Copies are taken so later changes to the caller's lists do not change what the adapter
        // shows.
        this.links = new ArrayList<>(links);
        this.iconUrls = new ArrayList<>(iconUrls);
        this.names = new ArrayList<>(names);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final String link = links.get(position);
        holder.name.setText(names.get(position));
        // Holders are recycled, so the previous app's icon is cleared before the new one arrives.
        holder.icon.setImageBitmap(null);
        loadIcon(holder.icon, iconUrls.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uri.parse does not check the link, so an unusual scheme only fails here, as
                    // ActivityNotFoundException.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Fetches the icon off the main thread; the cell keeps its plain background if it fails. */
    private void loadIcon(final ImageView view, final String url) {
        // The tag marks which URL this view is waiting for, so when a recycled view is bound
        // again, a download for its old cell is dropped in the check below.
        view.setTag(url);
        // Starts one new thread for each bind, and nothing cancels it when the cell scrolls away.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may only be changed on the main thread, so the bitmap is posted back
                    // to the view.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
