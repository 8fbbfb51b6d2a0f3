/*
 * Fills each view field of SongPlayActivity from the given root view by resource id and checks its
 * type. The description string names the field in the error raised when a required view is
 * missing.
 */
package com.jalradex.guitarringtone.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chibde.visualizer.CircleBarVisualizer;
import com.jalradex.guitarringtone.R;

public class SongPlayActivity_ViewBinding implements Unbinder {
  public SongPlayActivity_ViewBinding(SongPlayActivity target, View source) {
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    target.img_download = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'img_download'", ImageView.class);
    target.img_share_app = Utils.findRequiredViewAsType(source, R.id.img_share_app, "field 'img_share_app'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.txt_song_name = Utils.findRequiredViewAsType(source, R.id.txt_song_name, "field 'txt_song_name'", TextView.class);
    target.linear_set_phone_ringtone = Utils.findRequiredViewAsType(source, R.id.linear_set_phone_ringtone, "field 'linear_set_phone_ringtone'", RelativeLayout.class);
    target.linear_set_sms_ringtone = Utils.findRequiredViewAsType(source, R.id.linear_set_sms_ringtone, "field 'linear_set_sms_ringtone'", RelativeLayout.class);
    target.linear_set_alarm_ringtone = Utils.findRequiredViewAsType(source, R.id.linear_set_alarm_ringtone, "field 'linear_set_alarm_ringtone'", RelativeLayout.class);
    // The visualizer field is filled from the view with id visualizer, not from an id matching the
    // field name.
    target.circleBarVisualizer = Utils.findRequiredViewAsType(source, R.id.visualizer, "field 'circleBarVisualizer'", CircleBarVisualizer.class);
  }

  @Override
  public void unbind() {
    // The bound views stay on the activity; nothing is released here.
  }
}
