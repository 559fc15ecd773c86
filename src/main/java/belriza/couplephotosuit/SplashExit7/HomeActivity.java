/*
 * Shows the home layout, whose create button opens FirstActivity, where the frame type is chosen
 * before editing.
 */
package belriza.couplephotosuit.SplashExit7;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import belriza.couplephotosuit.Activity.FirstActivity;
import belriza.couplephotosuit.R;

import unnamed.BaseActivity;

/**
 * Opened after the start button; leads into the editor through FirstActivity.
 */
public class HomeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does not finish this screen, so Back from FirstActivity returns here.
                startActivity(new Intent(HomeActivity.this, FirstActivity.class));
            }
        });
    }
}
