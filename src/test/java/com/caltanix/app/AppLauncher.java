package com.caltanix.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.http.util.SharedPreferencesUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric, its host here, against the stand-in server (in-process, free port).
 * Starts the launcher intent (MAIN/LAUNCHER) of the manifest, follows each activity the app starts and prints each
 * screen reached: the activity and its visible texts. A screen waiting for the user gets the taps named in
 * -Dlaunch.taps (default: 跳过, the guide pages' skip); -Dlaunch.later=true starts as a later launch (the advert).
 * <pre>mvn test -Dtest=AppLauncher [-Dlaunch.later=true]</pre>
 * Not part of the normal test run (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /** How long a screen may stay without starting another before the launcher taps or stops (real time). */
    private static final long STILL_MS = 8000;

    @Rule
    public final TestServer server = TestServer.alone();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without launch.later the app sees a first launch; with it, a later launch.
        SharedPreferencesUtil.setIsFirstLaunch(app, !Boolean.getBoolean("launch.later"));
        // Taps are used in order, one each time a screen stays still long enough.
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("launch.taps", "跳过").split(",")));

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> current = null;
        // Each pass builds the activity the previous one started. The run ends once a screen stays
        // still with no tap left, or with no view matching the next tap.
        while (intent != null) {
            if (current != null) {
                // The previous screen is paused and stopped as when sent behind. It is destroyed
                // only if it finished itself.
                current.pause().stop();
                if (current.get().isFinishing()) {
                    current.destroy();
                }
            }
            current = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            // Cleared so the inner loop waits for this screen to start the next one.
            intent = null;
            String shown = null;
            long still = System.currentTimeMillis() + STILL_MS;
            while (intent == null && System.currentTimeMillis() < still) {
                // the main looper's clock runs on; the server answers on okhttp's threads
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
                shown = screen(current.get(), shown);
                intent = shadowOf(current.get()).getNextStartedActivity();
                // A tap is tried only after STILL_MS of real time without a new screen. A tap that
                // lands restarts the wait.
                if (intent == null && System.currentTimeMillis() >= still && !taps.isEmpty()
                        && tap(current.get().getWindow().getDecorView(), taps.get(0))) {
                    System.out.println("> tap " + taps.remove(0));
                    still = System.currentTimeMillis() + STILL_MS;
                }
            }
        }
    }

    /** Prints the screen when what it shows has changed since it was last printed. */
    private static String screen(Activity activity, String printed) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        String shown = activity.getClass().getName() + "\n    " + String.join(" | ", texts);
        // Printing only on change gives one line per distinct screen state across many polls.
        if (!shown.equals(printed)) {
            System.out.println("SCREEN " + shown);
        }
        return shown;
    }

    /** The texts a person sees: shown TextViews with a part on the screen. */
    private static void texts(View view, List<String> texts) {
        // Hidden views, and views with no part inside the window, are skipped together with their
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Clicks the first shown view whose text is this one. */
    private static boolean tap(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        // performClick returns false when the view has no click listener, so the search goes on to
        // later views.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.performClick()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
