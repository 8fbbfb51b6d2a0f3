/*
 * Robolectric tests for the launch route and the song list. They check splash to promotion on a
 * first run, splash to list once the promotion has been passed, the list rows and the intent a tap
 * sends, and that only one loading indicator shows. Robolectric gives each test method a fresh
 * application and preferences. Within the first test, though, the flag written by the promotion
 * screen carries over to the second splash run.
 */
package com.jalradex.guitarringtone.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import app.core.common.util.AppPrefs;

import com.jalradex.guitarringtone.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndListTest {
    /**
     * Its shadow records every activity started from this process; getNextStartedActivity hands
     * them out one at a time, in start order.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Checks that SplashActivity starts nothing at 2999 ms after onCreate and finishes at 3000 ms,
     * then returns what it started. The clock is read before setup to fix the start point: if
     * setup used 16 ms, the first idle runs 2983 ms and leaves exactly 1 ms.
     */
    private Intent splashOpensAfter3000ms() {
        long opened = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Showing the screen takes a few frames of the clock; the 3000 ms count from onCreate
        ShadowLooper.idleMainLooper(opened + 2999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        // A start that fires a millisecond early fails here.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsPromotionAndOncePassedSplashOpensList() {
        // The flag defaults to true, so a first run routes to PromotionActivity.
        assertEquals(PromotionActivity.class.getName(), splashOpensAfter3000ms().getComponent().getClassName());

        PromotionActivity promotion = Robolectric.setupActivity(PromotionActivity.class);
        // The click writes the flag false in the same Application that the second splash run below
        // reads.
        promotion.findViewById(R.id.btn_continue).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(promotion.isFinishing());
        assertFalse(AppPrefs.isPromotionEnabled(app));

        // The same helper, now with the flag off, must route to MainActivity.
        assertEquals(MainActivity.class.getName(), splashOpensAfter3000ms().getComponent().getClassName());
    }

    @Test
    public void listHasOneRowPerSongAndTapOpensSongScreenAtThatPosition() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.list_songs);
        // The adapter must hold one row per song; populateItems then lays the rows out so
        // getChildAt returns real views.
        assertEquals(AppPrefs.songs.length, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        // Row index 2 is the third song, so its title ends in 3.
        assertEquals("Guitar Ringtone 3", ((TextView) list.getChildAt(2)).getText().toString());

        shadowOf(list).performItemClick(2);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SongPlayActivity.class.getName(), opened.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from a real index 0.
        assertEquals(2, opened.getIntExtra("Position", -1));
    }

    @Test
    public void loadingShowsOneIndicatorAndHidesIt() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The second show finds the dialog still showing, so it must not add one.
        AppPrefs.setLoading(main, true);
        AppPrefs.setLoading(main, true);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AppPrefs.setLoading(main, false);
        // The latest dialog is that same one, now dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
