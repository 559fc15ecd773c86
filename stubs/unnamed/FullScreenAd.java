// Stand-in for the editor's full-screen ad client (not served here). No ad ever loads, so
// isLoaded stays false and the save goes on without one.
package unnamed;

import android.content.Context;

public class FullScreenAd {
    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(FullScreenAdListener listener) {
    }

    public void loadAd(AdLoadRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
