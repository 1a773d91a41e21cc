/*
 * Launches MainActivity under Robolectric with native graphics and waits up to 10 s for a dialog
 * to be created. It then draws the window's decor view into a PNG and walks the view tree,
 * printing each shown, non-empty text. The local backend starts only when the server property is
 * unset, and TestBackend.start() sets that property, so the printed server line shows the URL in
 * use either way.
 */
package com.tg.zhenxiangle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tg.zhenxiangle.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app (not a test; see README): the backend stand-in in-process unless
 * zhenxiangle.server is given, a device with a camera and the permissions granted, MainActivity
 * from the manifest's app; once the server has answered, saves target/start-screen.png and prints
 * the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("zhenxiangle.server") == null) {
            TestBackend.start();
        }
        // Camera info at index 0 and the permissions in Constant.permsPermission are set before
        // the activity is built, so its setup already sees them.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.permsPermission);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The waitFor result is ignored: if no dialog appears within 10 s, the screenshot is taken
        // anyway of whatever is shown.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        View screen = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws IllegalArgumentException if either size is zero, so this
        // relies on setup() having laid out the decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target directory does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target", "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[app] 服务器: " + System.getProperty("zhenxiangle.server"));
        System.out.println("[app] 屏幕截图: " + png.getAbsolutePath());
        printTexts("[app] 主页面: ", screen);
        // A dialog has its own window outside the activity's decor view, so its texts are printed
        // in a second pass.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            printTexts("[app] 对话框: ", dialog.getWindow().getDecorView());
        }
    }

    /**
     * Walks depth-first in child order; isShown() is false when the view or any ancestor is not
     * visible, so a hidden subtree is skipped whole, and newlines become spaces so each text fits
     * on one output line.
     */
    private static void printTexts(String prefix, View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(prefix + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(prefix, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
