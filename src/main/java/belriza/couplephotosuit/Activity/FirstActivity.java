package belriza.couplephotosuit.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import belriza.couplephotosuit.R;

import unnamed.BaseActivity;

/**
 * Chooses the kind of frame, then starts EditActivity: frames that carry their own background
 * (asset folder with_bg), or frames over a chosen background (folders frame and bg).
 */
public class FirstActivity extends BaseActivity implements View.OnClickListener {
    /** Read by EditActivity: true for the with_bg frames. */
    public static boolean useBackground = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        findViewById(R.id.btn_with_bg).setOnClickListener(this);
        findViewById(R.id.btn_frame_bg).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        useBackground = v.getId() == R.id.btn_with_bg;
        startActivity(new Intent(this, EditActivity.class));
    }
}
