/*
 * Plays one bundled song and lets the user save it or set it as ringtone, notification or alarm
 * tone. The song is AppPrefs.songs at the index from the "Position" intent extra. onCreate binds
 * the views, runs setupViews, adds a banner ad, then runs setupPlayer, which creates the
 * MediaPlayer and wires the remaining buttons. onClick sends the set-as rows and the download
 * button through checkStoragePermission, and the set-as rows also need system write-settings
 * access on Android M and up. All of them end in downloadSong, which calls saveRawAudio and, for a
 * set-as type, one of the setAs methods. Playback pauses in onPause and the player is released in
 * onDestroy.
 */
package com.jalradex.guitarringtone.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.common.util.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.andremion.music.MusicCoverView;
import com.chibde.visualizer.CircleBarVisualizer;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.jalradex.guitarringtone.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SongPlayActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These view fields are null until ButterKnife.bind in onCreate fills them through
     * SongPlayActivity_ViewBinding, so nothing may touch them before that call.
     */
    public ImageView img_play;
    public ImageView img_download;
    public ImageView img_share_app;
    public ImageView img_back;
    public TextView txt_song_name;

    public RelativeLayout linear_set_phone_ringtone;
    public RelativeLayout linear_set_sms_ringtone;
    public RelativeLayout linear_set_alarm_ringtone;
    public CircleBarVisualizer circleBarVisualizer;

    /**
     * Holds this activity itself; checkStoragePermission casts it back to Activity for the
     * permission calls.
     */
    public Context context;
    /**
     * Index into AppPrefs.songs, 0 when the extra is absent; it also numbers the title, so
     * position 0 is shown as 1.
     */
    public int position;
    /**
     * Set to false by the first startPlayback call.
     */
    public Boolean firstPlay = true;
    public MediaPlayer mediaPlayer;
    public AdView adView;
    public MusicCoverView coverView;
    /**
     * Type tags passed to downloadSong and compared with equals in saveRawAudio; an empty string
     * means a plain save with no set-as step.
     */
    public String ringtoneType = "ring";
    public String alarmType = "alarm";
    public String notificationType = "notification";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_play);

        try {
            // Binding must run before setupViews and setupPlayer, which use the bound fields; if
            // it throws, the outer catch skips all remaining setup.
            ButterKnife.bind(SongPlayActivity.this);
            context = SongPlayActivity.this;

            position = getIntent().getIntExtra("Position", 0);
            setupViews();
            // The ad has its own catch so that an ad failure still lets setupPlayer run.
            try {
                adView = new AdView(this, getString(R.string.FACEBOOK_BANNER_PLACEMENT_ID), AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.fb_banner_play);
                adContainer.addView(adView);
                adView.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setupPlayer();
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {

        // The three set-as cases follow the same steps with different type tags. If storage access
        // is not yet granted, checkStoragePermission requests it and returns false, so the tap
        // saves nothing; a later tap after granting goes on. On M and up, a missing write-settings
        // grant shows the dialog and returns from onClick entirely.
        switch (view.getId()) {
            case R.id.linear_set_phone_ringtone:
                try {
                    boolean permission = checkStoragePermission();
                    if (permission) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.System.canWrite(context)) {
                                showPermissionDialog(context);
                                return;
                            }
                        }
                        downloadSong(ringtoneType);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linear_set_sms_ringtone:
                try {
                    boolean permission = checkStoragePermission();
                    if (permission) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.System.canWrite(context)) {
                                showPermissionDialog(context);
                                return;
                            }
                        }
                        downloadSong(notificationType);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.linear_set_alarm_ringtone:
                try {
                    boolean permission = checkStoragePermission();
                    if (permission) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.System.canWrite(context)) {
                                showPermissionDialog(context);
                                return;
                            }
                        }
                        downloadSong(alarmType);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The plain download counts taps in AppPrefs. With an interval of 3, for example,
            // counts 0, 1 and 2 download at once and raise the count to 3. The fourth tap sees 3,
            // resets the count to 0 and loads an interstitial instead, so the download then runs
            // only from the ad callbacks.
            case R.id.img_download:
                try {
                    boolean permission = checkStoragePermission();
                    if (permission) {

                        // Every few downloads an interstitial is shown before the download starts
                        if (AppPrefs.getDownloadCount(context) == AppPrefs.ADS_INTERVAL) {
                            AppPrefs.setDownloadCount(context, 0);
                            final InterstitialAd interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.FACEBOOK_INTERSTITIAL_PLACEMENT_ID));
                            interstitialAd.loadAd();
                            // The loading flag stays on while the ad loads; onAdLoaded or onError
                            // clears it.
                            AppPrefs.setLoading(context, true);
                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    try {
                                        AppPrefs.setLoading(context, false);
                                        // If the ad fails, the download still proceeds as a plain
                                        // save.
                                        requestDownload(SongPlayActivity.this, "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    AppPrefs.setLoading(context, false);
                                    // The download waits for onInterstitialDismissed, so a shown
                                    // ad always comes before the save.
                                    interstitialAd.show();
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    try {

                                        requestDownload(SongPlayActivity.this, "");

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } else {
                            // Only downloads that skip the ad raise the count; the tap that
                            // triggers the ad leaves it at 0.
                            int index = AppPrefs.getDownloadCount(context);
                            index++;
                            AppPrefs.setDownloadCount(context, index);
                            downloadSong("");
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_share_app:
                try {
                    AppPrefs.shareApp(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_back:
                try {

                    onBackPressed();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_play:
                try {

                    // The cover's running state, not the MediaPlayer's, decides whether a tap
                    // plays or pauses.
                    if (coverView.isRunning()) {
                        stopPlayback();
                    } else {
                        startPlayback();
                    }


                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Static entry point so the anonymous ad listener can call downloadSong on this activity
     * instance.
     */
    public static void requestDownload(SongPlayActivity songPlayActivity, String type) {
        songPlayActivity.downloadSong(type);
    }

    /**
     * Saves the file synchronously. The success message and clearing of the loading flag run 3000
     * ms later on this thread's Handler, once saveRawAudio has written the file. For a set-as type,
     * the setAs method has already shown its own message before this one.
     */
    public final void downloadSong(String type) {
        try {
            AppPrefs.setLoading(context, true);
            // The song is a raw resource id. An out-of-range position, or the RuntimeException
            // that saveRawAudio raises on a write error, lands in the catch below and shows the
            // failure message.
            saveRawAudio(AppPrefs.songs[position], type);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppPrefs.showMessage(context, "Song Downloaded Successfully...");
                    AppPrefs.setLoading(context, false);
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
            AppPrefs.showMessage(context, "Song Download Failed");
            AppPrefs.setLoading(context, false);
        }

    }

    /**
     * Copies the raw resource into a new file under the external storage root. The folder is the
     * app name with a leading dot, and each file is named SNG_ plus the current time in
     * milliseconds with .mp3, so each save makes a new file. After writing, it hands the file to
     * the matching setAs method.
     */
    public final void saveRawAudio(int song, String type) {
        InputStream is;

        byte[] array = null;
        try {

            is = getBaseContext().getResources().openRawResource(song);
            try {
                // The buffer is sized by available() and filled with a single read. If the read
                // throws, the exception is ignored and array may still be null, which then makes
                // the write below throw.
                array = new byte[is.available()];
                is.read(array); //Reads all data and stores in buffer
                is.close();
            } catch (IOException ignored) {
            }

            String path = Environment.getExternalStorageDirectory() + "/." + context.getResources().getString(R.string.app_name) + "/";
            String filename = "SNG_" + System.currentTimeMillis() + ".mp3";

            // mkdirs also creates any missing parent folders.
            if (!new File(path).exists()) {
                new File(path).mkdirs();
            }

            try (FileOutputStream output = new FileOutputStream(path + filename)) {
                output.write(array);
                output.flush();
                output.close();
                // Only the three known tags trigger a setAs method; an empty or unknown type just
                // leaves the saved file.
                if (!TextUtils.isEmpty(type))
                    if (type.equals(ringtoneType))
                        setAsRingtone(new File(path), filename);
                    else if (type.equals(notificationType))
                        setAsNotification(new File(path), filename);
                    else if (type.equals(alarmType))
                        setAsAlarm(new File(path), filename);
            } catch (IOException e) {
                // Wrapping the IOException in an unchecked exception lets it reach downloadSong's
                // catch, which reports "Song Download Failed".
                throw new RuntimeException(e);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the saved file in MediaStore as a ringtone only, then makes it the default phone
     * ringtone. Any row with the same DATA path is deleted first so the insert does not leave a
     * duplicate entry. The loading flag is cleared here, and downloadSong's delayed task clears it
     * again later.
     */
    public final void setAsRingtone(File path, String filename) {
        File file = new File(path, filename);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, filename);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.ARTIST, "");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // getContentUriForPath picks the external or internal audio table depending on whether the
        // path lies on external storage.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + file.getAbsolutePath() + "\"", null);
        Uri newUri = getContentResolver().insert(uri, values);
        // On M and up this needs the write-settings grant that onClick checks with canWrite before
        // it calls downloadSong.
        RingtoneManager.setActualDefaultRingtoneUri(SongPlayActivity.this, RingtoneManager.TYPE_RINGTONE, newUri);
        AppPrefs.showMessage(context, "Set as Ringtone Successfully");
        AppPrefs.setLoading(context, false);
    }

    /**
     * Same steps as setAsRingtone, but it flags the row only as a notification sound and sets the
     * default notification tone.
     */
    public final void setAsNotification(File path, String filename) {
        File file = new File(path, filename);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, filename);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.ARTIST, "");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + file.getAbsolutePath() + "\"", null);
        Uri newUri = getContentResolver().insert(uri, values);
        RingtoneManager.setActualDefaultRingtoneUri(SongPlayActivity.this, RingtoneManager.TYPE_NOTIFICATION, newUri);
        AppPrefs.showMessage(context, "Set as Notification Successfully");
        AppPrefs.setLoading(context, false);
    }

    /**
     * Same steps as setAsRingtone, but it flags the row only as an alarm and sets the default
     * alarm tone.
     */
    public final void setAsAlarm(File path, String filename) {
        File file = new File(path, filename);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, filename);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.ARTIST, "");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + file.getAbsolutePath() + "\"", null);
        Uri newUri = getContentResolver().insert(uri, values);
        RingtoneManager.setActualDefaultRingtoneUri(SongPlayActivity.this, RingtoneManager.TYPE_ALARM, newUri);
        AppPrefs.showMessage(context, "Set as Alarm Tone Successfully");
        AppPrefs.setLoading(context, false);
    }

    @Override
    public void onDestroy() {
        // mediaPlayer stays null when MediaPlayer.create failed in setupPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            // If the player was never created, the exception from stopPlayback is caught here, so
            // pausing the activity still proceeds.
            stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    // Asks for read, then write storage access; true only once both are granted
    public boolean checkStoragePermission() {
        boolean result = false;
        // Runtime permission checks apply only above API 22; below that the manifest grants count,
        // and the method returns true. Both requests use request code 1. When the system says a
        // rationale should be shown, the settings dialog opens instead of a new request.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showSettingsDialog();
                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            1
                    );
                }
            } else if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showSettingsDialog();
                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1
                    );
                }
            } else {
                result = true;
            }
        } else {
            result = true;
        }
        return result;
    }

    public final void setupPlayer() {
        try {
            // The play, download, share and back buttons are wired only after the player and
            // visualizer are set up. If create returns null, the exception stops this method
            // before those listeners are set.
            AppPrefs.setLoading(context, true);
            mediaPlayer = MediaPlayer.create(context, AppPrefs.songs[position]);
            mediaPlayer.setLooping(false);
            circleBarVisualizer.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            // The visualizer draws from the player's audio session, so it must be set after the
            // player exists.
            circleBarVisualizer.setPlayer(mediaPlayer.getAudioSessionId());
            AppPrefs.setLoading(context, false);
            img_play.setOnClickListener(this);
            img_download.setOnClickListener(this);
            img_share_app.setOnClickListener(this);
            img_back.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupViews() {
        try {
            // Shows the app name followed by a one-based number, so position 4 is shown as name
            // plus " 5".
            txt_song_name.setText(context.getResources().getString(R.string.app_name) + " " + (position + 1));
            linear_set_phone_ringtone.setOnClickListener(this);
            linear_set_sms_ringtone.setOnClickListener(this);
            linear_set_alarm_ringtone.setOnClickListener(this);
            // The cover is looked up directly rather than through the binding.
            coverView = findViewById(R.id.cover);
            // Starting the cover again each time a rotation ends keeps it turning until
            // stopPlayback stops it.
            coverView.setCallbacks(new MusicCoverView.Callbacks() {
                @Override
                public void onRotateEnd(MusicCoverView coverView) {
                    coverView.start();
                }
            });
            coverView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system write-settings screen for this package. The dialog cannot be cancelled by
     * tapping outside. Its Cancel button dismisses it and shows the same dialog again, so it only
     * closes by going to settings.
     */
    public static void showPermissionDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("You need to enable permissions to use this feature")
                .setCancelable(false)
                .setPositiveButton("settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        showPermissionDialog(context);
                    }
                }).show();
    }

    /**
     * Opens this app's details page in system settings; Cancel closes the whole activity.
     */
    public void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SongPlayActivity.this);

        builder.setMessage("You need to enable permissions to use this feature")
                .setPositiveButton("Go to settings",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.show();
    }

    /**
     * Starts the cover, the player and the visible visualizer together, then switches the button
     * icon to pause; stopPlayback undoes each step.
     */
    public final void startPlayback() {
        coverView.start();
        mediaPlayer.start();
        circleBarVisualizer.setVisibility(View.VISIBLE);
        if (firstPlay) {
            firstPlay = false;
        }
        img_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause));
    }

    public final void stopPlayback() {
        try {
            coverView.stop();
            // pause throws IllegalStateException in a wrong player state; the catch leaves the
            // remaining UI steps undone.
            mediaPlayer.pause();
            circleBarVisualizer.setVisibility(View.GONE);
            img_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
