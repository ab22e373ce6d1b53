package com.cf.jgpdf.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start command: Robolectric has created the manifest's Application (as
 * TestMainApplication, which binds the worker's services in this one process and starts the server); this
 * starts the launcher activity and then follows steps, one a line, printing the screen after each.
 * Steps: start CLASS [key=value ...] | click ID-NAME-or-"TEXT" | swipe PAGER-ID | type ID-NAME TEXT | back | grant |
 * wait MS | dump | shot FILE.png. The steps come from the file named by -Dsteps, else stdin.
 * camera FILE: the phone's camera sees that image from then on (a mid-grey scene before).
 * It is not a test: StartApp runs it, surefire does not.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Permission requests the user has answered. */
    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    @Test
    public void drive() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        }
        print("boot " + app.getClass().getName());
        try {
            open(launch);
            settle();
            screen();
        } catch (Throwable t) {
            print("launch failed: " + t);
        }
        String stepsFile = System.getProperty("steps", "");
        BufferedReader in = stepsFile.isEmpty() ? new BufferedReader(new InputStreamReader(System.in))
                : new BufferedReader(new FileReader(stepsFile));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            print("> " + line);
            try {
                step(line);
            } catch (Throwable t) {
                print("step failed: " + t);
            }
            settle();
            screen();
        }
    }

    private void step(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1].trim() : "";
        switch (parts[0]) {
            case "start": {
                String[] words = arg.split("\\s+");
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), words[0]);
                for (int i = 1; i < words.length; i++) {
                    String[] kv = words[i].split("=", 2);
                    putExtra(intent, kv[0], kv.length > 1 ? kv[1] : "");
                }
                open(intent);
                break;
            }
            case "click": {
                View v = find(arg);
                if (v == null) {
                    throw new IllegalArgumentException("no view " + arg);
                }
                v.performClick();
                break;
            }
            case "swipe": {
                View v = find(arg);
                if (!(v instanceof androidx.viewpager2.widget.ViewPager2)) {
                    throw new IllegalArgumentException("no pager " + arg);
                }
                androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) v;
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                break;
            }
            case "type": {
                String[] words = arg.split("\\s+", 2);
                View v = find(words[0]);
                if (!(v instanceof EditText)) {
                    throw new IllegalArgumentException("no text field " + words[0]);
                }
                ((EditText) v).setText(words.length > 1 ? words[1] : "");
                break;
            }
            case "back": {
                Dialog dialog = activeDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else if (!stack.isEmpty()) {
                    stack.peek().get().onBackPressed();
                }
                break;
            }
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                break;
            case "grant": {
                // the user allows what the top activity asked for in the system permission dialog
                Activity top = stack.peek().get();
                org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
                if (asked == null || answered.contains(asked)) {
                    throw new IllegalStateException("no permission request");
                }
                shadowOf(top.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] results = new int[asked.requestedPermissions.length];
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                answered.add(asked);
                break;
            }
            case "dump":
                break;
            case "shot":
                shot(arg);
                break;
            case "camera":
                ShadowHostCamera.setScene(new File(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + parts[0]);
        }
    }

    private static void putExtra(Intent intent, String key, String value) {
        if (value.matches("-?\\d+")) {
            intent.putExtra(key, Integer.parseInt(value));
        } else if (value.equals("true") || value.equals("false")) {
            intent.putExtra(key, Boolean.parseBoolean(value));
        } else {
            intent.putExtra(key, value);
        }
    }

    /** Starts the activity an intent names, on top of the stack. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("no activity for " + intent);
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty()) {
            stack.peek().pause();
        }
        stack.push(controller);
        print("open " + cls.getSimpleName());
        controller.setup();
        if (!controller.get().isFinishing()) {
            controller.visible();
        }
    }

    /** Runs what is posted, starts what was asked for and drops what finished, until nothing moves. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = false;
            Intent next = null;
            for (ActivityController<? extends Activity> c : stack) {
                Intent started = shadowOf(c.get()).getNextStartedActivity();
                if (started != null) {
                    next = started;
                    break;
                }
            }
            if (next == null) {
                Intent fromApp = shadowOf(RuntimeEnvironment.getApplication())
                        .getNextStartedActivity();
                next = fromApp;
            }
            if (next != null && next.getComponent() != null) {
                open(next);
                moved = true;
            }
            List<ActivityController<? extends Activity>> finished = new ArrayList<>();
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().isFinishing()) {
                    finished.add(c);
                }
            }
            for (ActivityController<? extends Activity> c : finished) {
                boolean top = stack.peek() == c;
                stack.remove(c);
                c.pause().stop().destroy();
                if (top && !stack.isEmpty()) {
                    stack.peek().resume();
                }
                moved = true;
            }
            if (!moved) {
                return;
            }
        }
    }

    private View find(String what) {
        View root = rootView();
        if (root == null) {
            return null;
        }
        if (what.startsWith("\"") && what.endsWith("\"") && what.length() >= 2) {
            return findText(root, what.substring(1, what.length() - 1));
        }
        Context app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(what, "id", app.getPackageName());
        View v = id == 0 ? null : root.findViewById(id);
        return v != null ? v : findText(root, what);
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return clickable(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View v) {
        View c = v;
        while (c != null && !c.isClickable() && c.getParent() instanceof View) {
            c = (View) c.getParent();
        }
        return c != null && c.isClickable() ? c : v;
    }

    /** The latest dialog while it shows over the top activity (one left by a finished activity is gone). */
    private Dialog activeDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || stack.isEmpty()) {
            return null;
        }
        Context c = dialog.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c == stack.peek().get() ? dialog : null;
    }

    private View rootView() {
        Dialog dialog = activeDialog();
        if (dialog != null && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return stack.isEmpty() ? null : stack.peek().get().getWindow().getDecorView();
    }

    private void screen() {
        if (stack.isEmpty()) {
            print("[no activity]");
            return;
        }
        print("[" + stack.peek().get().getClass().getSimpleName() + "]");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(stack.peek().get()).getLastRequestedPermission();
        if (asked != null && !answered.contains(asked)) {
            print("  (permission request) " + String.join(", ", asked.requestedPermissions));
        }
        Dialog dialog = activeDialog();
        if (dialog != null && dialog.getWindow() != null) {
            print("  (dialog)");
            texts(dialog.getWindow().getDecorView(), "  ");
        }
        texts(stack.peek().get().getWindow().getDecorView(), "  ");
        if (ShadowToast.getTextOfLatestToast() != null) {
            print("  (toast) " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    private void texts(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            String name = v.getId() > 0 ? idName(v) : "";
            if (t != null && t.length() > 0) {
                print(indent + (name.isEmpty() ? "" : name + ": ") + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), indent);
            }
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void shot(String file) throws Exception {
        View root = rootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(file);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        print("saved " + out.getAbsolutePath());
    }

    private static void print(String s) {
        System.out.println(s);
        System.out.flush();
    }
}
