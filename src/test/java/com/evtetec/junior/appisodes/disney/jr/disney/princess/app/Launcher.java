/*
 * Runs MainActivity through its lifecycle under Robolectric and drains the queued main-looper
 * work. It then walks the window's view tree depth-first, printing the text of every TextView.
 * Last, it draws the decor view into a bitmap and writes that bitmap as a PNG.
 */
package com.evtetec.junior.appisodes.disney.jr.disney.princess.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric: launches MainActivity, prints the texts its screen shows and
 * saves a picture of it as target/main.png. Not part of the test suite; the README runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets posted work, such as the fragment commit from onCreate, run before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        print(screen);
        // createBitmap throws when the width or height is zero, so the decor view must already be
        // measured and laid out by this point.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            // The quality value 100 has no effect on PNG, which is lossless; the target folder
            // must already exist, or opening the stream throws.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main.png");
    }

    private static void print(View view) {
        // TextView is checked before ViewGroup; Buttons are TextViews, so their labels print too,
        // and leaf views of other types are skipped.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
