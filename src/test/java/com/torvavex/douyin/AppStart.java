/*
 * Starts the launcher activity against the test server, waits for its start-up data, prints its
 * tab labels and draws the whole window into a PNG. Robolectric's native graphics mode makes the
 * drawing produce real pixels.
 */
package com.torvavex.douyin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.torvavex.douyin.main.CuckooMainActivity;
import com.torvavex.douyin.utils.SharedPerferenceUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README: mvn -B test -Dtest=AppStart): the server stand-in, the launcher activity, its
 * tab labels and a screenshot in target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // start-up request goes out here.
        CuckooMainActivity activity = Robolectric.buildActivity(CuckooMainActivity.class).setup().get();
        // start-up request: api/init saves the daily VIP target
        waitFor(() -> !"0".equals(SharedPerferenceUtil.getvipNeedWatchvideoNumber()));
        // settle gives further start-up requests time to finish before the tabs and the window are
        // read.
        settle();
        TabWidget tabs = activity.findViewById(android.R.id.tabs);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab indicator holds its label in tv_wenzi; the labels print as "[a][b]".
            labels.append('[').append(((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tv_wenzi)).getText()).append(']');
        }
        System.out.println("Tabs: " + labels);
        View decor = activity.getWindow().getDecorView();
        // The window is measured and laid out by hand at 1080x1920, the bitmap's size, so draw has
        // a fixed frame to paint.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/main.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
