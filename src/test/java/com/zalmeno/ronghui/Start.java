/*
 * Runs the app's launcher screen under Robolectric with native graphics and prints it for a person
 * to read. start() starts BackOffice, builds the activity the manifest marks as launcher and
 * passes it to show. show prints each visible text through the recursive print and writes a PNG of
 * the window into target. When the system property account is set, start() fills the login fields,
 * using an empty password if none is given, and clicks login. It then shows the started screen or,
 * if none started, prints the latest toast.
 */
package com.zalmeno.ronghui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric, its host here (README, "Start"). Starts the back-office stand-in,
 * opens the launcher activity of the manifest and prints what the screen shows; with -Daccount and -Dpassword
 * it logs in and prints the next screen as well.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        BackOffice.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // n only numbers the picture: screen-1.png for the launcher screen, screen-2.png for the
        // screen reached after login.
        show(activity, 1);
        String account = System.getProperty("account");
        if (account != null) {
            ((EditText) activity.findViewById(R.id.et_account)).setText(account);
            ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
            activity.findViewById(R.id.btn_login).performClick();
            // Runs whatever the click posted to the main looper, so a started intent or toast is
            // present before it is read.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A null intent means login opened no screen; the latest toast is then the only record
            // of why.
            if (next == null) {
                System.out.println("(no new screen; the login screen says: " + ShadowToast.getTextOfLatestToast() + ")");
            } else {
                show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get(), 2);
            }
        }
    }

    private static void show(Activity activity, int n) {
        System.out.println("==== " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root);
        try {
            // Before layout the decor view can measure 0 by 0, and createBitmap rejects a zero
            // size, so each side is at least 1 pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target", "screen-" + n + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(picture: " + png.getAbsolutePath() + ")");
        } catch (Throwable e) {
            System.out.println("(no picture: " + e + ")");
        }
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over hint; a hint is printed in brackets so it reads as a placeholder, a
            // view with neither prints nothing, and EditText lines are prefixed with "field:".
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                System.out.println((view instanceof EditText ? "  field: " : "  ") + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
