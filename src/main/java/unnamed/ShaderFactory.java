package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/**
 * Three gradient shaders for the text, sized to the text's width and height.
 */
public class ShaderFactory {
    private static final int[] COLORS = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};
    private final Point size;

    public ShaderFactory(Context context, Point size) {
        this.size = size;
    }

    /** Colours running left to right across the text. */
    public Shader firstShader() {
        return new LinearGradient(0, 0, size.x, 0, COLORS, null, Shader.TileMode.MIRROR);
    }

    /** Rings of colour from the text's centre. */
    public Shader secondShader() {
        // A radius of 0 is refused, so an unmeasured text still gets a 1 px one.
        float radius = Math.max(1f, Math.max(size.x, size.y) / 2f);
        return new RadialGradient(size.x / 2f, size.y / 2f, radius, COLORS, null, Shader.TileMode.MIRROR);
    }

    /** Colours swept around the text's centre. */
    public Shader thirdShader() {
        return new SweepGradient(size.x / 2f, size.y / 2f, COLORS, null);
    }
}
