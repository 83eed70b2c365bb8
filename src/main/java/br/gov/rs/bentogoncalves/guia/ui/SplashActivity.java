/*
 * Runs a two-step splash. onCreate logs a launch event and shows the first intro, and startLayout1
 * schedules startLayout2 on the handler. startLayout2 swaps in the second intro and schedules
 * startMainActivity, which opens MainActivity or LanguageActivity based on app.getLanguage() and
 * finishes the splash.
 */
package br.gov.rs.bentogoncalves.guia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import br.gov.rs.bentogoncalves.guia.BentoApplication;
import br.gov.rs.bentogoncalves.guia.R;

import butterknife.ButterKnife;
import butterknife.InjectView;

public class SplashActivity extends BaseActivity {

    /**
     * Created while the activity is built on the main thread, so posted runnables update views on
     * that thread.
     */
    private Handler handler = new Handler();
    private long startTime;
    private static final long MIN_SPLASH_TIME = 2000;
    private BentoApplication app;

    @InjectView(R.id.intro1)
    LinearLayout intro1;
    @InjectView(R.id.intro2)
    LinearLayout intro2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.inject(this);

        startTime = System.currentTimeMillis();

        app = (BentoApplication) getApplication();
        app.sendEvent("Launch","Android");

        startLayout1();
    }

    @Override
    protected void onDestroy() {
        // A splash left before its delays must not start the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startLayout1() {
        // startTime is reset just before the check, so the condition holds and the delay equals
        // MIN_SPLASH_TIME minus the few milliseconds between the clock reads, about 2000 ms per
        // step and 4000 ms in total.
        startTime = System.currentTimeMillis();
        long delaySplash = 0;
        if(System.currentTimeMillis() < startTime + MIN_SPLASH_TIME){
            delaySplash = ( startTime + MIN_SPLASH_TIME ) - System.currentTimeMillis();
        }
        handler.postDelayed(new Runnable() {
            public void run() {
                startLayout2();
            }
        }, delaySplash);
    }

    private void startLayout2(){

        intro1.setVisibility(View.GONE);
        intro2.setVisibility(View.VISIBLE);

        // The timing matches startLayout1, so the second intro also stays for about 2000 ms.
        startTime = System.currentTimeMillis();
        long delaySplash = 0;
        if(System.currentTimeMillis() < startTime + MIN_SPLASH_TIME){
           delaySplash = ( startTime + MIN_SPLASH_TIME ) - System.currentTimeMillis();
        }

        handler.postDelayed(new Runnable() {
            public void run() {
                startMainActivity();
            }
        }, delaySplash);
    }

    private void startMainActivity(){

        Intent intent;

        if(app.getLanguage() != ""){
            intent = new Intent(this,MainActivity.class);
        }else{
            intent = new Intent(this,LanguageActivity.class);
        }

        startActivity(intent);
        finish();
        // Called right after startActivity and finish so the fade animations replace the default
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }
}
