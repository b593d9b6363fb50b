/*
 * Resolves the package's launch intent and starts the class it names, so a change to the launcher
 * entry shows up here. The test waits for one fragment, the Create page, and for every grid tile's
 * icon before drawing, so the saved picture is complete. Tapping the History label must then add
 * HistoryFragment as a second fragment.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sheet.callback.CreateFragment;
import app.sheet.callback.HistoryFragment;

import com.rahulgaur.qrscanner.MainActivity;
import com.rahulgaur.qrscanner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, from the manifest's launcher intent, and leaves the first screen
 * as target/start-screen.png with its visible texts in target/start-screen.txt.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {
    @Test
    public void launcherStartsMainActivityWithBothPages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The activity is built from the class the intent names and is given the intent itself.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        // Only the Create page exists before any tab is tapped.
        idleUntil(() -> fragments.getFragments().size() == 1);
        assertTrue(fragments.getFragments().get(0) instanceof CreateFragment);
        // The tiles' icons arrive through Glide.
        RecyclerView grid = activity.findViewById(R.id.createRecyclerView);
        // Drawing before the drawables are set would leave blank tiles in the picture.
        idleUntil(() -> grid.getChildCount() > 0 && iconsLoaded(grid));

        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; GraphicsMode NATIVE makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create parent directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream(new File("target/start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        shownTexts(root).stream().filter(view -> view.getText().length() > 0).forEach(view -> texts.add(view.getText().toString()));
        Files.write(new File("target/start-screen.txt").toPath(), texts);
        assertTrue(texts.contains("Create"));
        assertTrue(texts.contains("History"));

        // The History page is made when its tab label is tapped.
        activity.findViewById(R.id.textView2).performClick();
        idleUntil(() -> fragments.getFragments().size() == 2);
        assertTrue(fragments.getFragments().get(1) instanceof HistoryFragment);
    }

    /**
     * Returns true only when every attached tile has a drawable. An empty grid also returns true,
     * which is why the caller checks the child count first.
     */
    private static boolean iconsLoaded(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.itemCreateQRImageView)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }
}
