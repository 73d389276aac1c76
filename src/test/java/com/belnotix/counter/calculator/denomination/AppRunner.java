/*
 * Drives the real app through the start-up in AppTestBase and saves a PNG of the whole window at
 * each step, so the screens can be looked at outside the test run.
 */
package com.belnotix.counter.calculator.denomination;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Not a test: starts the app as the launcher does (AdsClass, then MainActivity) and writes a
 * screenshot of the main screen on each tab (the counter also scrolled to its end), and of the
 * calculator after 250 and +18%, to target/. Run it with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner extends AppTestBase {
    @Test
    public void run() throws IOException {
        startMain();
        screenshot("target/main-counter.png");
        // A scroll far past any content height stops at the bottom, which brings the counter's
        // last rows into view.
        counter().requireView().scrollTo(0, 10000);
        screenshot("target/main-counter-end.png");
        calculator();
        screenshot("target/main-calculator.png");
        // The keys 2, 5 and 0 make 250, and the 18% key then applies GST to it.
        for (int key : new int[] {R.id.btn_2, R.id.btn_5, R.id.btn_0, R.id.gst18}) {
            click(main.findViewById(key));
        }
        screenshot("target/main-calculator-gst.png");
    }

    private void screenshot(String path) throws IOException {
        View screen = main.getWindow().getDecorView();
        // The bitmap matches the window's laid-out size, and drawing the decor view paints
        // everything in the window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + path);
    }
}
