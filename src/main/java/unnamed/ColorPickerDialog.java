package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * An AlertDialog for choosing a colour with hue, saturation and value bars, plus an alpha bar
 * when alpha is supported. The preview swatch follows the bars.
 */
public class ColorPickerDialog {

    public interface ColorPickerListener {
        void onColorPicked(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }

    private final AlertDialog dialog;
    private final View swatch;
    // Hue 0..360, saturation and value 0..1. Kept as floats so an untouched colour comes back as given.
    private final float[] hsv = new float[3];
    private int alpha;
    private int currentColor;

    public ColorPickerDialog(Context context, int color, boolean supportsAlpha, ColorPickerListener listener) {
        currentColor = supportsAlpha ? color : color | 0xFF000000;
        alpha = Color.alpha(currentColor);
        Color.colorToHSV(currentColor, hsv);

        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        swatch = new View(context);
        swatch.setBackgroundColor(currentColor);
        root.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * pad));

        addBar(context, root, "Hue", 360, Math.round(hsv[0]), 0);
        addBar(context, root, "Saturation", 100, Math.round(hsv[1] * 100), 1);
        addBar(context, root, "Value", 100, Math.round(hsv[2] * 100), 2);
        if (supportsAlpha) {
            addBar(context, root, "Alpha", 255, alpha, 3);
        }

        dialog = new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton("OK", (d, which) -> listener.onColorPicked(this, currentColor))
                .setNegativeButton("Cancel", (d, which) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    public void show() {
        dialog.show();
    }

    // Adds a labelled bar; index says which component it sets (0..2 for hsv, 3 for alpha).
    private void addBar(Context context, LinearLayout root, String label, int max, int progress, int index) {
        TextView text = new TextView(context);
        text.setText(label);
        root.addView(text);
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (index == 3) {
                    alpha = value;
                } else {
                    hsv[index] = index == 0 ? value : value / 100f;
                }
                currentColor = Color.HSVToColor(alpha, hsv);
                swatch.setBackgroundColor(currentColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        root.addView(bar);
    }
}
