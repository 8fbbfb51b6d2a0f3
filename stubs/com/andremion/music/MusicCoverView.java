/*
 * Stand-in for the music cover view library (not served under this name): an ImageView showing
 * the cover. start() first turns a square cover round (a still disc); on a round cover it starts
 * one full turn, and when that turn ends without stop() it calls the callback's onRotateEnd(this).
 */
package com.andremion.music;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class MusicCoverView extends ImageView {
    private static final long TURN_MS = 4000;

    /**
     * Only onRotateEnd here; the library's Callbacks also declares onMorphEnd.
     */
    public interface Callbacks {
        void onRotateEnd(MusicCoverView coverView);
    }

    private Callbacks callbacks;
    private ObjectAnimator turn;
    private boolean round;

    public MusicCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void start() {
        // The shape changes at once here, with no morph animation, unlike the library, which
        // animates square to circle.
        if (!round) {
            round = true;
            invalidate();
            return;
        }
        turn = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
        turn.setDuration(TURN_MS);
        turn.setInterpolator(new LinearInterpolator());
        turn.addListener(new AnimatorListenerAdapter() {
            private boolean stopped;

            @Override
            public void onAnimationCancel(Animator animation) {
                stopped = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!stopped && callbacks != null) {
                    callbacks.onRotateEnd(MusicCoverView.this);
                }
            }
        });
        turn.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (round) {
            Path disc = new Path();
            disc.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(disc);
        }
        super.onDraw(canvas);
    }

    public void stop() {
        if (turn != null) {
            turn.cancel();
        }
    }

    public boolean isRunning() {
        return turn != null && turn.isRunning();
    }
}
