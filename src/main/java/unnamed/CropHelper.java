package unnamed;

import android.content.Context;

/**
 * Kept by CropImgActivity for its crop screen; it does no work of its own.
 */
public class CropHelper {
    public CropHelper(Context context) {
    }
}
