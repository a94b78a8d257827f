/*
 * Writes the API stub's address and KEY_PP_ACCEPTED into the preferences, then starts MainActivity
 * on a 360x640 dp xhdpi screen. It prints three of the home screen's views and renders the window
 * to a PNG, and the finally block stops the stub even when a step throws.
 */
package com.selbenia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.AppConstants;
import com.Preferences;
import com.selbenia.stub.ApiServer;
import com.selbenia.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The README's start command: boots the app in Robolectric through its own start (the manifest's
// AndroidApplication, then the launcher MainActivity) against the API stand-in on this machine,
// prints what the home screen shows and saves a screenshot to target/home.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(0);
        try {
            // apply() updates the in-memory preferences at once, so the activity built next reads
            // both values even before the disk write finishes.
            new Preferences(RuntimeEnvironment.getApplication(), 1).prefs.edit()
                .putString(AppConstants.KEY_API_BASE_URL, server.url)
                .putBoolean(AppConstants.KEY_PP_ACCEPTED, true).apply();
            // setup() runs the activity through create, start and resume; visible() attaches its
            // window so the decor view gets a size, which the bitmap below needs.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            System.out.println("status:  " + ((TextView) activity.findViewById(R.id.status)).getText());
            System.out.println("version: " + ((TextView) activity.findViewById(R.id.appVersion)).getText());
            System.out.println("power button shown: " + (activity.findViewById(R.id.connectionButton).getVisibility() == View.VISIBLE));
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Under the NATIVE graphics mode set on the class, this draw fills the bitmap with
            // real pixels.
            root.draw(new Canvas(bitmap));
            // FileOutputStream does not create the target folder, so it must already exist or this
            // line throws.
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/home.png");
        } finally {
            server.stop();
        }
    }
}
