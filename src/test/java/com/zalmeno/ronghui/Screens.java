package com.zalmeno.ronghui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Test helper: the texts a screen shows, and a click on the view (or its clickable parent) that shows a text. */
public final class Screens {
    private Screens() {
    }

    /** Builds and shows the screen an intent starts. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        // A null intent means the previous screen started nothing; the message says so instead of
        // failing with a NullPointerException.
        assertNotNull("no screen started", intent);
        try {
            // setup() takes the screen through creation to resumed and visible.
            return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a bad class name into a test failure.
            throw new AssertionError(e);
        }
    }

    /** The texts the screen shows, as one string. */
    public static String shown(Activity activity) {
        // Joined by List.toString, e.g. "[a, b]", so callers match runs of texts separated by ", "
        // in view tree order.
        return texts(activity.getWindow().getDecorView()).toString();
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            // An empty TextView contributes its hint, and "null" when it has none.
            out.add(t.getText().length() > 0 ? t.getText().toString() : String.valueOf(t.getHint()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The TextView that shows exactly this text, or null. */
    public static TextView find(View view, String text) {
        // Whole-text match; the first hit in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of this class, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T find(View view, Class<T> type) {
        // The view itself counts, so a root of the type is returned as is.
        if (type.isInstance(view)) {
            return (T) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the work the screens started on their threads is done, 20 s at most. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Wall-clock deadline of 20 s.
        long end = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            // The last toast is put in the message because it often says why an action was
            // refused.
            assertTrue("timed out; toast " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            // Runs what was posted to the main thread, then sleeps so background threads can get
            // on.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * False when no view shows the text; otherwise clicks its nearest clickable ancestor, or the
     * root when none is clickable.
     */
    public static boolean click(View view, String text) {
        View target = find(view, text);
        if (target == null) {
            return false;
        }
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        // Lets the effects the click posted run before returning.
        ShadowLooper.idleMainLooper();
        return true;
    }

    /** Clicks the button with this text in the dialog shown last. */
    public static boolean clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False when no dialog has been shown.
        return dialog != null && click(dialog.getWindow().getDecorView(), text);
    }
}
