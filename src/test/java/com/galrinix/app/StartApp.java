package com.galrinix.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its users start it, with Robolectric as the device: the stand-in backend on a
 * free loopback port behind the JVM proxy, a location fix, the manifest's launcher activity; then
 * prints the screen's visible texts (indented by layout) and saves the window as
 * target/start-screen.png. Not a test: run it with
 * {@code mvn -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * Add {@code -Damap.location=lat,lng[,address]} to that command for another fix.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xxhdpi")
public class StartApp {

    /** How long the screen may keep changing (answers from the backend, images) before printing. */
    private static final long SETTLE_MS = 8000;

    private static int port;

    /** Before the application is made, so that the HTTP client it builds trusts the backend. */
    @BeforeClass
    public static void startBackend() {
        AppTestCase.startBackend();
        port = Integer.getInteger("https.proxyPort");
    }

    @Test
    public void start() throws Exception {
        if (System.getProperty("amap.location") == null) {
            System.setProperty("amap.location", "36.6171,101.7782,青海省西宁市城中区南大街");
        }

        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // The permissions the manifest asks for, granted as a user allowing them all would.
        String[] requested = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (requested != null) {
            shadowOf(app).grantPermissions(requested);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = pm.resolveActivity(launch, 0);
        if (launcher == null) {
            throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        }
        launch.setClassName(app, launcher.activityInfo.name);
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

        View root = activity.getWindow().getDecorView();
        settle(root);

        StringBuilder out = new StringBuilder();
        out.append("== ").append(launcher.activityInfo.name).append(" (backend on 127.0.0.1:").append(port).append(")\n");
        out.append(unindent(root));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("== dialog\n").append(unindent(dialog.getWindow().getDecorView()));
            }
        }
        System.out.print(out);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("== screen saved to " + png.getPath());
    }

    /** Runs the main looper until the screen's text has stayed the same for a second. */
    private static void settle(View root) throws InterruptedException {
        long end = System.currentTimeMillis() + SETTLE_MS;
        String last = null;
        long sameSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder now = new StringBuilder();
            print(root, 0, now);
            if (!now.toString().equals(last)) {
                last = now.toString();
                sameSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - sameSince > 1000) {
                return;
            }
            Thread.sleep(50);
        }
    }

    /** Visible texts (and image descriptions) in layout order; a group with several of them indents. */
    private static void print(View view, int depth, StringBuilder out) {
        if (!isOnScreen(view)) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (text != null && text.length() > 0) {
            line(depth, text.toString(), out);
        } else if (view.getContentDescription() != null && !(view instanceof ViewGroup)) {
            line(depth, "[" + view.getContentDescription() + "]", out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<StringBuilder> parts = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                StringBuilder part = new StringBuilder();
                print(group.getChildAt(i), 0, part);
                if (part.length() > 0) {
                    parts.add(part);
                }
            }
            int indent = parts.size() > 1 ? depth + 1 : depth;
            for (StringBuilder part : parts) {
                for (String l : part.toString().split("\n")) {
                    line(indent, l, out);
                }
            }
        }
    }

    /** The screen's texts, shifted left so that the outermost ones start the line. */
    private static String unindent(View root) {
        StringBuilder all = new StringBuilder();
        print(root, 0, all);
        int least = Integer.MAX_VALUE;
        for (String l : all.toString().split("\n")) {
            least = Math.min(least, l.length() - l.replaceAll("^ +", "").length());
        }
        return all.length() == 0 ? "" : all.toString().replaceAll("(?m)^ {" + least + "}", "");
    }

    private static void line(int depth, String text, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(text.replace('\n', ' ')).append('\n');
    }

    private static boolean isOnScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
