/*
 * Shows a splash layout for 3000 ms, then opens PromotionActivity when AppPrefs reports promotion
 * enabled, or MainActivity otherwise.
 */
package com.jalradex.guitarringtone.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.core.common.util.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import com.jalradex.guitarringtone.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppPrefs.isPromotionEnabled(SplashActivity.this))
                        startActivity(new Intent(SplashActivity.this, PromotionActivity.class));
                    else
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    // Finishing the splash keeps Back in the next screen from returning to it.
                    finish();
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
