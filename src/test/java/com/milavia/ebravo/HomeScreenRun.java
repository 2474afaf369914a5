/*
 * Reports the home screen as text and as a picture. It opens the app through
 * MainActivityTest.launch and prints the action bar title, the slider's banner count, and each
 * row's header texts and shown names. It then waits for the first banner image, draws the whole
 * window into a bitmap and saves it as a PNG.
 */
package com.milavia.ebravo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milavia.ebravo.ui.MainActivity;
import com.milavia.ebravo.ui.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test: the README's run command (mvn -q test -Dtest=HomeScreenRun). Starts the stand-in
 * API server, opens the app from its launcher under Robolectric, prints what the home screen shows
 * and draws it into target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1000dp")
public class HomeScreenRun {

    @Test
    public void run() throws Exception {
        MainActivity home = MainActivityTest.launch();
        System.out.println("Home screen: " + home.getSupportActionBar().getTitle());
        System.out.println("  Slider: " + ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.slider)).getAdapter().getCount() + " banners");
        for (int list : new int[]{R.id.movie_list, R.id.video_list, R.id.channel_list, R.id.music_list}) {
            ViewGroup rows = (ViewGroup) home.findViewById(list).getParent();
            // A row's header is taken to be the view just before the list in its parent, and its
            // first two children must be text views.
            ViewGroup header = (ViewGroup) rows.getChildAt(rows.indexOfChild(home.findViewById(list)) - 1);
            System.out.println("  " + ((TextView) header.getChildAt(0)).getText() + " ("
                    + ((TextView) header.getChildAt(1)).getText() + "): " + String.join(" | ", MainActivityTest.row(home, list)));
        }
        ViewGroup slider = home.findViewById(R.id.slider);
        // Banner images load asynchronously, so the picture waits until the first slide has a
        // drawable.
        StubApi.waitFor(() -> ((android.widget.ImageView) slider.getChildAt(0)).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = home.getWindow().getDecorView();
        // The bitmap takes the window's size, set by the w480dp-h1000dp qualifiers on the class.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Drawn to target/home.png");
    }
}
