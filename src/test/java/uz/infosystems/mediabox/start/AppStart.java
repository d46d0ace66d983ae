/*
 * Helpers for the start tests: they print every visible text in the view tree and draw the decor
 * view into a PNG under target/. NATIVE graphics mode makes Robolectric draw real pixels into the
 * bitmap.
 */
package uz.infosystems.mediabox.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import uz.infosystems.mediabox.ServerTest;

/**
 * What the start commands share: after the first screen's data is in, print the texts on screen
 * and write a PNG of the screen under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppStart extends ServerTest {

    static void show(Activity activity, String png) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("---- " + activity.getClass().getSimpleName() + ": texts on screen ----");
        printTexts(root);
        // Sizes the bitmap to the laid-out decor view. createBitmap throws when the width or
        // height is zero, so call this only after layout.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screen written to target/" + png + " ----");
    }

    private static void printTexts(View view) {
        // A hidden view returns here, so none of its descendants are printed either.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
