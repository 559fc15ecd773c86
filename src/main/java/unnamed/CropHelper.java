package unnamed;

import android.content.Context;

/**
 * Kept by CropImgActivity for its crop screen; it does no work of its own.
 */
public class CropHelper {
    private final Context context;

    public CropHelper(Context context) {
        this.context = context;
    }
}
