/*
 * Turns a font number into a Typeface read from the app's assets. Each public method is a fixed
 * entry for one number from 1 to 20, and all of them go through the private load helper, so
 * callers choose a font by which method they call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The text tool's twenty fonts, each read from assets/fonts.
 */
public class FontFactory {

    /**
     * Builds the asset path from the number, so 7 becomes "fonts/font7.ttf". Nothing here checks
     * the range or keeps the result, so each call goes straight to Typeface.createFromAsset and
     * needs a Context whose assets hold that exact file name.
     */
    private static Typeface load(Context context, int number) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/font" + number + ".ttf");
    }

    /**
     * The twenty public methods differ only in the number they pass, so adding a font needs both a
     * new asset file and a new method.
     */
    public static Typeface font1(Context context) {
        return load(context, 1);
    }

    public static Typeface font2(Context context) {
        return load(context, 2);
    }

    public static Typeface font3(Context context) {
        return load(context, 3);
    }

    public static Typeface font4(Context context) {
        return load(context, 4);
    }

    public static Typeface font5(Context context) {
        return load(context, 5);
    }

    public static Typeface font6(Context context) {
        return load(context, 6);
    }

    public static Typeface font7(Context context) {
        return load(context, 7);
    }

    public static Typeface font8(Context context) {
        return load(context, 8);
    }

    public static Typeface font9(Context context) {
        return load(context, 9);
    }

    public static Typeface font10(Context context) {
        return load(context, 10);
    }

    public static Typeface font11(Context context) {
        return load(context, 11);
    }

    public static Typeface font12(Context context) {
        return load(context, 12);
    }

    public static Typeface font13(Context context) {
        return load(context, 13);
    }

    public static Typeface font14(Context context) {
        return load(context, 14);
    }

    public static Typeface font15(Context context) {
        return load(context, 15);
    }

    public static Typeface font16(Context context) {
        return load(context, 16);
    }

    public static Typeface font17(Context context) {
        return load(context, 17);
    }

    public static Typeface font18(Context context) {
        return load(context, 18);
    }

    public static Typeface font19(Context context) {
        return load(context, 19);
    }

    public static Typeface font20(Context context) {
        return load(context, 20);
    }
}
