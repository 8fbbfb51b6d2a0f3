/*
 * A manual run that starts the launcher activity named in the manifest, idles the main looper for
 * 3000 ms, then sets up the first activity started after that. It prints that activity's class and
 * the visible texts, and renders its decor view into a PNG. Native graphics mode makes draw
 * produce real pixels rather than empty bitmaps.
 */
package com.jalradex.guitarringtone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher would, on Robolectric's device: the manifest's launcher
 * activity, then 3000 ms, then prints the screen showing and its texts and saves it as
 * target/start-screen.png. Not in the default test run; the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest as a home screen would. It is null when no launcher activity
        // is declared, and getComponent then fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Built with the launch intent itself so the activity sees what a launcher sends; setup
        // runs it through to resumed.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // Runs all posted work due within 3000 ms, which covers a start delayed by exactly that
        // much.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);

        // Only the first started activity is followed; if none started, next is null and the test
        // fails on the next line.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity showing = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Showing: " + showing.getClass().getSimpleName());
        View screen = showing.getWindow().getDecorView();
        printTexts(screen);

        // Sized from the laid-out decor view; a width or height of 0 would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream can't be opened.
        try (FileOutputStream png = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Saved target/start-screen.png");
    }

    /**
     * Depth-first walk that prints each shown TextView, buttons included, in child order. isShown
     * also checks ancestors, so text under a hidden parent is skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
