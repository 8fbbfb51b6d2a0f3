/*
 * Robolectric tests for the song screen opened at Position 1, the second song. They cover its
 * views and listeners, play and pause with the turning cover and visualizer, saving the clip to a
 * folder on external storage with an interstitial every few downloads, setting it as ringtone,
 * notification or alarm through the MediaStore, the permission paths, and share and back. setUp
 * pauses the Choreographer and registers playable media before building the activity. Tests then
 * move time only through ShadowLooper.idleMainLooper.
 */
package com.jalradex.guitarringtone.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import app.core.common.util.AppPrefs;

import com.facebook.ads.AdView;
import com.jalradex.guitarringtone.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SongPlayActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * savedSongs() lists this folder, so every file count in the tests counts clips the activity
     * wrote here.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), ".Guitar Ringtone");
    /**
     * Kept so tests can drive pause, stop and destroy after setup.
     */
    private ActivityController<SongPlayActivity> controller;
    private SongPlayActivity activity;

    @Before
    public void setUp() {
        // Frames come with the clock, as on a device, so the turning cover lets time be idled
        ShadowChoreographer.setPaused(true);
        // What a device's media framework gives: the bundled clips can be played
        for (int song : AppPrefs.songs) {
            // The key is the same android.resource URI the activity hands the player.
            // MediaInfo(1500, 0) gives a 1500 ms clip that is ready with no delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + song),
                    new ShadowMediaPlayer.MediaInfo(1500, 0));
        }
        // Position 1 selects AppPrefs.songs[1]; setup() runs create, start and resume, so views
        // and the player exist before each test.
        controller = Robolectric.buildActivity(SongPlayActivity.class,
                new Intent(app, SongPlayActivity.class).putExtra("Position", 1)).setup();
        activity = controller.get();
    }

    private void grantStorage() {
        // Robolectric starts with these permissions denied; granting both lets the save paths run.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private File[] savedSongs() {
        File[] files = folder.listFiles();
        // listFiles returns null when the folder is missing or isn't a directory; that counts as
        // no saved clips.
        return files == null ? new File[0] : files;
    }

    private void assertSavedClip(File file) throws Exception {
        // The name must be SNG_, digits and .mp3, and the content must equal raw clip 1, the one
        // picked by Position 1, byte for byte.
        assertTrue(file.getName().matches("SNG_\\d+\\.mp3"));
        try (InputStream clip = app.getResources().openRawResource(AppPrefs.songs[1])) {
            assertArrayEquals(clip.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }

    private int shownIcon() {
        // The resource the play icon was created from, which tells ic_play and ic_pause apart.
        return shadowOf(activity.img_play.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithTitlePlayerBannerAndListeners() {
        // Position 1 gives title number 2, the same numbering as the list.
        assertEquals("Guitar Ringtone 2", activity.txt_song_name.getText().toString());
        ShadowMediaPlayer player = Shadow.extract(activity.mediaPlayer);
        assertEquals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + AppPrefs.songs[1]), player.getDataSource());
        LinearLayout banner = activity.findViewById(R.id.fb_banner_play);
        // The activity's own AdView must be the first child of the banner container.
        assertSame(activity.adView, banner.getChildAt(0));
        assertTrue(banner.getChildAt(0) instanceof AdView);
        for (View button : new View[]{activity.img_play, activity.img_download, activity.img_share_app, activity.img_back}) {
            // The activity itself must be the click listener of each button.
            assertSame(activity, shadowOf(button).getOnClickListener());
        }
        // The cover must not turn before play is tapped.
        assertFalse(activity.coverView.isRunning());
    }

    @Test
    public void playTapPausesOnNextTapAndOnLeaving() {
        ShadowMediaPlayer player = Shadow.extract(activity.mediaPlayer);
        activity.img_play.performClick();
        // One tap must start the player, turn the cover, show the visualizer and swap in the pause
        // icon.
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(activity.coverView.isRunning());
        assertEquals(View.VISIBLE, activity.circleBarVisualizer.getVisibility());
        assertEquals(R.drawable.ic_pause, shownIcon());
        // The cover keeps turning turn after turn while the song plays
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // 10 s spans two full 4000 ms turns of MusicCoverView, so this passes only if a new turn
        // is started each time one ends.
        assertTrue(activity.coverView.isRunning());

        activity.img_play.performClick();
        // A second tap must undo all four.
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertFalse(activity.coverView.isRunning());
        assertEquals(View.GONE, activity.circleBarVisualizer.getVisibility());
        assertEquals(R.drawable.ic_play, shownIcon());

        activity.img_play.performClick();
        // Play again, then leave the activity: onPause must pause the player and stop the cover.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertFalse(activity.coverView.isRunning());
        controller.stop().destroy();
        // END is the state after release(), so destroying the activity must release the player.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void downloadSavesClipAndEveryIntervalAsksForAdFirst() throws Exception {
        grantStorage();
        activity.img_download.performClick();
        assertEquals(1, savedSongs().length);
        assertSavedClip(savedSongs()[0]);
        // From 0, the counter goes to 1 and the file is saved at once, with no ad in between.
        assertEquals(1, AppPrefs.getDownloadCount(app));
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals("Song Downloaded Successfully...", ShadowToast.getTextOfLatestToast());
        // ShadowAlertDialog also tracks the loading ProgressDialog, an AlertDialog subclass; after
        // 3000 ms it must be closed.
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());

        // At ADS_INTERVAL (3) a tap must reset the counter to 0 and hold the save until the
        // interstitial answers, so the count stays at 1.
        AppPrefs.setDownloadCount(app, AppPrefs.ADS_INTERVAL);
        activity.img_download.performClick();
        assertEquals(0, AppPrefs.getDownloadCount(app));
        assertEquals(1, savedSongs().length);
        // The interstitial stand-in reports an error; the save runs then
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The second file proves the held save ran after the ad callback, under a name distinct
        // from the first.
        assertEquals(2, savedSongs().length);
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // One toast per completed download.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadThatCannotBeWrittenIsNotReportedDone() throws Exception {
        grantStorage();
        // A file where the folder goes: the song can't be written
        assertTrue(folder.createNewFile());
        activity.img_download.performClick();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // A failed write must give the failure toast, not the success one, and still close the
        // loading dialog.
        assertEquals("Song Download Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void setAsRowsRegisterTheFileAndMakeItTheDefault() throws Exception {
        grantStorage();
        // Parallel arrays: row i pairs with ringtone type i, MediaStore flag i and toast i.
        View[] rows = {activity.linear_set_phone_ringtone, activity.linear_set_sms_ringtone, activity.linear_set_alarm_ringtone};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM};
        String[] messages = {"Set as Ringtone Successfully", "Set as Notification Successfully", "Set as Alarm Tone Successfully"};
        ShadowContentResolver mediaStore = shadowOf(activity.getContentResolver());
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // Each row saves a fresh copy, so the folder grows by one per row.
            assertEquals(i + 1, savedSongs().length);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // Inserts are recorded in order, so statement i belongs to row i.
            ShadowContentResolver.InsertStatement row = mediaStore.getInsertStatements().get(i);
            // DATA holds the saved file's path, which must sit in the folder and contain the clip.
            File saved = new File(row.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
            assertEquals(folder, saved.getParentFile());
            assertSavedClip(saved);
            for (int f = 0; f < flags.length; f++) {
                // Comparing against a Boolean means a flag left out (null) fails as well, so the
                // other two flags must be stored as false.
                assertEquals(flags[f], f == i, row.getContentValues().getAsBoolean(flags[f]));
            }
            // The resolver answers the i-th insert with the row uri ending in i + 1
            assertEquals(Uri.parse(row.getUri() + "/" + (i + 1)), RingtoneManager.getActualDefaultRingtoneUri(app, types[i]));
        }
    }

    @Test
    public void withoutPermissionsNothingIsSaved() {
        activity.linear_set_phone_ringtone.performClick();
        // Without storage permission, a tap must ask for READ_EXTERNAL_STORAGE only.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        grantStorage();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Storage is granted but the write-settings app op is errored, so the row must show a
        // dialog and write no file before that check passes.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        activity.linear_set_alarm_ringtone.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, savedSongs().length);
    }

    @Test
    public void belowApi23SetAsAsksNoWriteSettings() {
        // Below API 23 there are no runtime permissions and no write-settings grant, so the row
        // must save and set at once without grantStorage().
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        activity.linear_set_alarm_ringtone.performClick();
        assertEquals(1, savedSongs().length);
        assertEquals("Set as Alarm Tone Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsChooserAndBackFinishes() {
        activity.img_share_app.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps ACTION_SEND, and its text must contain the package name from the store
        // link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));

        activity.img_back.performClick();
        // The back button must finish the activity.
        assertTrue(activity.isFinishing());
    }
}
