package com.yh.android.speed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: not a test. Starts the manifest's launcher activity (or the one -Dscreen names),
 * lets the main looper run, follows the activities it starts and writes a PNG of each screen
 * (and of a dialog it shows) to target/screens/. A launcher start runs twice (first and later
 * launch of one install); on each, a first page that starts nothing by itself gets its first
 * button pressed. -Dclick=<id>,<id>... then clicks the views of these ids on the first screen, one
 * after the other, and writes a PNG after each click.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Relative to the working directory the tests run in.
     */
    private final File dir = new File("target/screens");
    /**
     * Numbers the files in save order. "%02d" makes the third save "03-Name.png", and names sort
     * in order up to 99.
     */
    private int count;
    /**
     * getLatestDialog keeps returning the same dialog on later screens. Remembering it saves each
     * dialog once.
     */
    private Dialog savedDialog;
    /**
     * Set by each follow at step 0. The -Dclick ids are looked up on this activity.
     */
    private Activity first;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An empty value means start from the launcher.
        String screen = System.getProperty("screen", "");
        dir.mkdirs();
        if (screen.isEmpty()) {
            // The launcher twice: the first launch of the install, then a later one.
            for (int launch = 0; launch < 2; launch++) {
                // Both launches run in one test, so state stored by the first makes the second a
                // later launch.
                follow(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), true);
            }
        } else {
            follow(app, new Intent().setClassName(app, screen), false);
            // Splitting "" gives one empty element, which the isEmpty check skips.
            for (String id : System.getProperty("click", "").split(",")) {
                if (!id.isEmpty()) {
                    first.findViewById(first.getResources().getIdentifier(id, "id", app.getPackageName())).performClick();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                    save(first.getWindow().getDecorView(), first.getClass().getSimpleName() + "-" + id);
                }
            }
        }
    }

    private void follow(Application app, Intent intent, boolean answerFirstPage) throws Exception {
        // At most eight screens per follow. It stops as soon as no activity is started.
        for (int i = 0; i < 8 && intent != null; i++) {
            // The intent needs an explicit component. asSubclass throws if the class is not an
            // Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            if (i == 0) {
                first = activity;
            }
            // Eight seconds let timed screens such as a splash start their next activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            String name = cls.getSimpleName();
            save(activity.getWindow().getDecorView(), name);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog != savedDialog) {
                savedDialog = dialog;
                save(dialog.getWindow().getDecorView(), name + "-dialog");
            }
            intent = shadowOf(app).getNextStartedActivity();
            // A first page that waits for the user (the consent page) gets its first button pressed.
            Button button = intent == null && i == 0 && answerFirstPage
                    ? firstButton(activity.getWindow().getDecorView()) : null;
            if (button != null) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    /**
     * Depth-first in child order. Only buttons that are shown count.
     */
    private Button firstButton(View view) {
        if (view instanceof Button && view.isShown()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = firstButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    private void save(View view, String name) throws Exception {
        // An unlaid-out view has size 0. The 720 × 1280 fallback equals 360dp × 640dp at xhdpi's
        // factor of 2.
        int w = view.getWidth() > 0 ? view.getWidth() : 720;
        int h = view.getHeight() > 0 ? view.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The first draw starts the view animations; the second, at a later drawing time, shows them settled.
        view.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Animations use the attach info's drawing time. A detached view has none, and then only
        // the first draw shows.
        Object attachInfo = ReflectionHelpers.getField(view, "mAttachInfo");
        if (attachInfo != null) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        }
        // Clearing to transparent keeps the first frame from showing through the second.
        bitmap.eraseColor(0);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
