/*
 * On its continue button, clears the promotion flag, opens the song list and finishes, in that
 * order, so the next start no longer routes here.
 */
package com.jalradex.guitarringtone.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.core.common.util.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import com.jalradex.guitarringtone.R;

/**
 * Shown on the way in until it has been passed once. Its one button turns the promotion off and
 * opens MainActivity.
 */
public class PromotionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Written before leaving. apply() makes the new value readable at once, which the
                // launch test relies on right after the click.
                AppPrefs.setPromotionEnabled(PromotionActivity.this, false);
                startActivity(new Intent(PromotionActivity.this, MainActivity.class));
                // Removes this screen from the back stack, so Back from the list doesn't return
                // here.
                finish();
            }
        });
    }
}
