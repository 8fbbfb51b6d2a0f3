/*
 * Builds the song list screen: one row per entry in AppPrefs.songs, each titled with the app name
 * and its 1-based number. A tap starts SongPlayActivity with the 0-based row index as the int
 * extra "Position".
 */
package com.jalradex.guitarringtone.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.core.common.util.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import com.jalradex.guitarringtone.R;

/**
 * Lists the bundled songs, titled as the song screen titles them. A tap opens SongPlayActivity
 * with the row's index as the "Position" extra.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // With three songs the rows read "<app name> 1" to "<app name> 3"; the title number is
        // index + 1, while the extra sent on a tap stays the index.
        String[] titles = new String[AppPrefs.songs.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(R.string.app_name) + " " + (i + 1);
        }
        ListView list = findViewById(R.id.list_songs);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the 0-based row, which equals the index into AppPrefs.songs because the rows
        // are built in that order; the third row sends 2.
        startActivity(new Intent(this, SongPlayActivity.class).putExtra("Position", position));
    }
}
