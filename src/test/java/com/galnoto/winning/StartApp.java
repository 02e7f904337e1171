package com.galnoto.winning;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the launcher with the stand-ins running, logs in with the seeded
 * account, prints the main screen's text and writes it to target/main-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity main = login();
        View home = page(main, 0);
        // A hh:mm:ss time on the home page shows its data has arrived, so the printout and picture
        // are not of an empty page.
        waitFor(() -> texts(home).matches("(?s).*\\d\\d:\\d\\d:\\d\\d.*"));
        View root = main.getWindow().getDecorView();
        System.out.println("Tabs: " + texts(main.findViewById(R.id.tabs)).trim().replace('\n', ' '));
        System.out.println(texts(home).trim());
        // NATIVE graphics mode is needed for draw() to produce real pixels. The size is the
        // laid-out root's, and target/ must already exist.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen written to target/main-screen.png");
    }
}
