package belriza.couplephotosuit.SplashExit7;

import android.os.Bundle;
import android.view.View;

import belriza.couplephotosuit.R;

import unnamed.BaseActivity;

/**
 * The exit screen: leave the app, or stay on the start screen.
 */
public class BackActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        findViewById(R.id.btn_exit).setOnClickListener(this);
        findViewById(R.id.btn_stay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_exit) {
            // Closes this screen and the start screen under it.
            finishAffinity();
        } else {
            finish();
        }
    }
}
