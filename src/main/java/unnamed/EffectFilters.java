/*
 * Applies colour effects to an ImageView by setting a ColorMatrixColorFilter, so the bitmap itself
 * is left unchanged, and applyOriginal removes the filter. Each effect builds its matrix from
 * three helpers. saturation adjusts colourfulness, tone scales and offsets the channels, and
 * tinted does a saturation step followed by a tone step. Setting a new filter replaces the
 * previous one, so effects never stack.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects for an ImageView, each a ColorMatrix filter of its own; applyOriginal removes
 * the effect.
 */
public class EffectFilters {

    public static void applyOriginal(ImageView view) {
        // Only the filter is removed. The drawable stays as it was.
        view.clearColorFilter();
    }

    private static void apply(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static ColorMatrix saturation(float amount) {
        ColorMatrix matrix = new ColorMatrix();
        // 0 gives grey, 1 leaves the colour unchanged, and values above 1 strengthen it.
        matrix.setSaturation(amount);
        return matrix;
    }

    /** Scales each channel and adds an offset to each, on the 0..255 scale. */
    private static ColorMatrix tone(float r, float g, float b, float offset) {
        // Each output channel is scale times input plus offset, clamped to 0..255, and alpha
        // passes through. With r=1 and offset 50, red 200 becomes 250.
        return new ColorMatrix(new float[]{
                r, 0, 0, 0, offset,
                0, g, 0, 0, offset,
                0, 0, b, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix tinted(float amount, float r, float g, float b) {
        ColorMatrix matrix = saturation(amount);
        // postConcat applies the tone step after the saturation step. With amount 0, grey 100
        // becomes 107, 74, 43 in the sepia effect.
        matrix.postConcat(tone(r, g, b, 0));
        return matrix;
    }

    /** Grey. */
    public static void applyEffect1(ImageView view) {
        // Zero saturation weights the three channels into one luminance value.
        apply(view, saturation(0f));
    }

    /** Sepia. */
    public static void applyEffect2(ImageView view) {
        apply(view, tinted(0f, 1.07f, 0.74f, 0.43f));
    }

    /** Negative. */
    public static void applyEffect4(ImageView view) {
        // Each channel becomes 255 minus itself, so 30 becomes 225.
        apply(view, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
    }

    /** Vivid: doubled saturation. */
    public static void applyEffect5(ImageView view) {
        apply(view, saturation(2f));
    }

    /** Brighter. */
    public static void applyEffect6(ImageView view) {
        // Adds 50 to every channel, so white stays at the 255 ceiling.
        apply(view, tone(1f, 1f, 1f, 50f));
    }

    /** Darker. */
    public static void applyEffect7(ImageView view) {
        apply(view, tone(0.7f, 0.7f, 0.7f, 0f));
    }

    /** Warm. */
    public static void applyEffect9(ImageView view) {
        apply(view, tone(1.2f, 1f, 0.8f, 0f));
    }

    /** Cool. */
    public static void applyEffect10(ImageView view) {
        apply(view, tone(0.8f, 1f, 1.2f, 0f));
    }

    /** High contrast. */
    public static void applyEffect11(ImageView view) {
        // Scaling by 1.5 and subtracting 64 keeps 128 at 128, while 200 becomes 236 and 40 becomes
        // -4, which clamps to 0.
        apply(view, tone(1.5f, 1.5f, 1.5f, -64f));
    }

    /** Faded: low contrast, lifted blacks. */
    public static void applyEffect12(ImageView view) {
        // Black becomes 60 and white becomes 0.7 × 255 + 60 = 238.5, which narrows the range.
        apply(view, tone(0.7f, 0.7f, 0.7f, 60f));
    }

    /** Red and blue channels swapped. */
    public static void applyEffect14(ImageView view) {
        // The red output takes its value from the blue input and the blue output from the red
        // input. Green and alpha are unchanged.
        apply(view, new ColorMatrix(new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Green tint over grey. */
    public static void applyEffect15(ImageView view) {
        apply(view, tinted(0f, 0.6f, 1.1f, 0.6f));
    }

    /** Rose. */
    public static void applyEffect16(ImageView view) {
        apply(view, tone(1.2f, 0.85f, 1f, 10f));
    }

    /** Muted: half saturation. */
    public static void applyEffect17(ImageView view) {
        apply(view, saturation(0.5f));
    }

    /** Blue tint over grey. */
    public static void applyEffect18(ImageView view) {
        apply(view, tinted(0f, 0.6f, 0.8f, 1.2f));
    }

    /** Golden. */
    public static void applyEffect19(ImageView view) {
        apply(view, tone(1.15f, 1.05f, 0.6f, 15f));
    }

    /** Purple. */
    public static void applyEffect20(ImageView view) {
        apply(view, tone(1.1f, 0.7f, 1.2f, 0f));
    }

    /** Cyan. */
    public static void applyEffect21(ImageView view) {
        apply(view, tone(0.6f, 1.1f, 1.1f, 0f));
    }

    /** Night: dark and blue. */
    public static void applyEffect22(ImageView view) {
        apply(view, tone(0.5f, 0.6f, 0.9f, -10f));
    }
}
