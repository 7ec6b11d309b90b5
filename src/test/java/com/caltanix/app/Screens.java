package com.caltanix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.app.im.entity.LogoEntity;
import com.caltanix.app.R;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does, for the tests: the stand-in server with a logged-in
 * user, the main screen's user tab, the screens each click starts and the results they hand back.
 */
public final class Screens {

    /** A screen the app started: the activity, its controller (pause/resume) and the intent that started it. */
    public static final class Screen<T extends Activity> {
        public final T activity;
        public final ActivityController<T> controller;
        public final Intent intent;

        Screen(ActivityController<T> controller, Intent intent) {
            this.activity = controller.get();
            this.controller = controller;
            this.intent = intent;
        }
    }

    private Screens() {
    }

    /** Runs the main looper until the condition holds (answers arrive on it). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Fails after 15 s of real time. Each poll drains the main looper both before and after a
        // 10 ms sleep.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            pause(10);
        }
    }

    /** Lets the requests in flight answer for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            pause(20);
        }
    }

    /** Time passes on the screen: the app's clock runs on by millis frame by frame, what it put off till then
     * runs and its window is drawn each frame (so animations, such as a drawer opening, run their course). */
    public static void later(Activity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        // Runs in 16 ms frames with a shorter last frame: 40 ms runs as 16, 16 and 8.
        for (long frame = 0; frame < millis; frame += 16) {
            ShadowLooper.idleMainLooper(Math.min(16, millis - frame), java.util.concurrent.TimeUnit.MILLISECONDS);
            layout(root);
            // Drawing every frame is what advances animations. Width and height are kept at least
            // 1, since a bitmap cannot be 0 wide.
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                    Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    private static void pause(long millis) {
        // Idling before and after the sleep runs what was already queued and also what other
        // threads posted during the sleep.
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The main screen on its user tab ("我的"). */
    public static MainActivity userTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicked after setup(), once the tab views exist.
        click(main, R.id.tab_user);
        return main;
    }

    /** The main screen as WelcomeActivity starts it: with the current user's id and logo (KEY_ID, KEY_ENTITY). */
    public static MainActivity main() {
        UserInfo user = UserModel.getInstance().getUserInfo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("KEY_ID", user.getId())
                .putExtra("KEY_ENTITY", new LogoEntity(user.getId(), user.getUsername(), user.getIconpath(), user.getMobile()));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps a link (href, relative to the page) in the page the web view shows: its client is asked, as on a tap. */
    public static void tapLink(com.tencent.smtt.sdk.WebView web, String href) {
        android.webkit.WebView view = (android.webkit.WebView) web.getView();
        String url = java.net.URI.create(shadowOf(view).getLastLoadedUrl()).resolve(href).toString();
        // Only the client's decision runs; the view is not told to load the URL.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view and opens the screen that the click starts, which must be of the type. */
    public static <T extends Activity> Screen<T> open(Activity from, int viewId, Class<T> type) {
        click(from, viewId);
        return opened(from, type);
    }

    /** Opens the screen that the activity started last (after a click elsewhere, e.g. in a list row). */
    public static <T extends Activity> Screen<T> opened(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor("a screen started by " + from.getClass().getSimpleName(), () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            // Intents without a component are skipped, until one naming an activity comes.
            while (next[0] != null && next[0].getComponent() == null) {
                next[0] = shadowOf(from).getNextStartedActivity();
            }
            return next[0] != null;
        });
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        // Built from the started intent, so the new screen reads the same extras.
        Screen<T> screen = new Screen<>(Robolectric.buildActivity(type, next[0]), next[0]);
        screen.controller.setup();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** The screen finished with a result: hands it back to the screen that started it (which comes to the front). */
    public static void handBack(Screen<?> child, Activity parent) {
        assertTrue(child.activity.getClass().getSimpleName() + " finished", child.activity.isFinishing());
        // The child's start intent is passed as the request, so its request code reaches the
        // parent's onActivityResult.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child.activity).getResultCode(),
                shadowOf(child.activity).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        View view = activity.findViewById(id);
        assertTrue("no " + activity.getResources().getResourceEntryName(id), view != null);
        // Laid out first so the view has a size, because tap() requires a width and height above
        // zero.
        layout(view);
        tap(view);
    }

    /** Taps a view the way a finger can: it must be on screen and have an area to tap. */
    public static void tap(View view) {
        assertTrue("shown " + name(view), view.isShown());
        assertTrue("an area to tap on " + name(view) + ": " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Taps the shown text under root (a row's button, a dialog's or pop-up's choice …): the touch goes to the
     * text's view or, when that takes no clicks, to the first of its parents that does. */
    public static void tapText(View root, String text) {
        View view = withText(root, text);
        assertTrue("no " + text + " shown", view != null);
        // Climbs to the nearest clickable ancestor, such as a row around a label. If there is
        // none, the top view gets the tap anyway.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tapLaidOut(view);
    }

    /** Taps the view once its window is laid out (a view in a list row, a dialog or a pop-up). */
    public static void tapLaidOut(View view) {
        layout(view);
        tap(view);
    }

    /** The shown view under root that shows the text, or null. */
    public static View withText(View root, String text) {
        // Hidden TextViews never match, and neither does anything inside a hidden group, since
        // isShown checks the parents.
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row showing the text in the view of the id, laid out on screen (scrolled to). */
    public static View row(RecyclerView list, int id, String text) {
        // Rows exist only once scrolled into view, so each position is scrolled to in turn.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = rowAt(list, position);
            if (text.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts that the list's rows show in the view of the id, all of them (scrolling through). */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            texts.add(text(rowAt(list, position), id));
        }
        return texts;
    }

    /** The row at the position, scrolled to and laid out. */
    public static View rowAt(RecyclerView list, int position) {
        // Up to 50 tries, with a 10 ms pause and a layout each time, before failing with the
        // list's state.
        for (int attempt = 0; attempt < 50; attempt++) {
            list.scrollToPosition(position);
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                return holder.itemView;
            }
            pause(10);
        }
        throw new AssertionError("row " + position + " of " + list.getAdapter().getItemCount() + " not laid out: children "
                + list.getChildCount() + ", height " + list.getHeight() + ", shown " + list.isShown());
    }

    static void layout(View view) {
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        // Until the window has a size, it is measured as 480x800; after that, at its own size.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : 800, View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        ShadowLooper.idleMainLooper();
    }
}
