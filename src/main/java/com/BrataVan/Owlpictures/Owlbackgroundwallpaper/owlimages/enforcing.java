package com.BrataVan.Owlpictures.Owlbackgroundwallpaper.owlimages;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Countdown shown before an interstitial. It shows "recruit" and, after "revealed" seconds,
 * returns RESULT_OK and closes. Leaving it sooner closes it with no result, so no ad follows.
 */
public class enforcing extends Activity {
    private final Handler timer = new Handler(Looper.getMainLooper());
    private final Runnable done = new Runnable() {
        @Override
        public void run() {
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getIntent().getStringExtra("recruit"));
        setContentView(text);
        timer.postDelayed(done, getIntent().getLongExtra("revealed", 0) * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        timer.removeCallbacks(done);
        finish();
    }
}
