/*
 * Reuses WeatherCardTest's sample feed and launch helper, serving either the sample or the file
 * named by the feed property. The card's rows are walked depth-first for visible text. The card's
 * parent is then laid out again and drawn into a bitmap.
 */
package com.zallerio.basecode.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callavia.android.Loopback;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app (not part of the suite): mvn -B test -Dtest=AppStart [-Dfeed=path/to/feed.json]
 * It serves the feed on loopback, launches the launcher with its URL, prints each row of the
 * card and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        String feedFile = System.getProperty("feed");
        // Without -Dfeed, the bundled sample_feed.json is used.
        String feed = feedFile != null ? Files.readString(Path.of(feedFile)) : WeatherCardTest.sampleFeed();
        // The server stays open until the screenshot is written, then closes with the try block.
        try (Loopback server = new Loopback(Map.of("/feed.json", feed))) {
            RecyclerView card = WeatherCardTest.launch(server.getBase() + "/feed.json");
            for (int row = 0; row < card.getChildCount(); row++) {
                List<String> texts = new ArrayList<>();
                collectTexts(card.getChildAt(row), texts);
                System.out.println("row " + row + ": " + String.join(" | ", texts));
            }
            View content = (View) card.getParent();
            // The parent is re-measured with exact specs at its current size and laid out, so
            // every child is positioned before drawing.
            content.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(content.getHeight(), View.MeasureSpec.EXACTLY));
            content.layout(0, 0, content.getWidth(), content.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            content.draw(new Canvas(bitmap));
            // The target folder must already exist, which a Maven build provides; quality 100 has
            // no effect on lossless PNG.
            try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/app-start.png");
        }
    }

    /**
     * Depth-first: a view that is not VISIBLE is skipped with its whole subtree, and a TextView
     * with empty text adds nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
