package com.cf.jgpdf.driver;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cf.jgpdf.main.TestMainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start command: Robolectric has created the manifest's Application (as
 * TestMainApplication, which binds the worker's services in this one process and starts the server); this
 * starts the launcher activity and then follows steps, one a line, printing the screen after each.
 * It plays what the phone and Android do around the app: intents are parcelled on the way, results go back
 * to the screen that asked, clicks are touches, the back key is a key, the launch modes hold, what no screen
 * of the app answers is printed as sent to another app.
 * Steps: start CLASS [key[:s|i|l|b|z]=value ...] | click TARGET | longclick TARGET | swipe PAGER-ID (ViewPager2 or ViewPager) |
 * type ID-NAME TEXT | smscode ID-NAME PHONE | back | grant | wait MS | sleep MS | send MIME FILE... |
 * view MIME FILE | choose NAME | storage FOLDER FILE... | gallery FILE... | js MODULE METHOD [PARAMS] |
 * camera FILE (what the phone's camera sees from then on; a mid-grey scene before) | dump | shot FILE.png. TARGET is an id name, "a text or content description", a view class's simple name
 * (the first shown), or TARGET#N (its Nth child, from 0). The steps come from the file named by -Dsteps, else stdin.
 * It is not a test: StartApp runs it, surefire does not.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {

    /** A screen of the task: its controller, the screen that started it and the intent it was started with. */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent request;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent request) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private static final long FRAME_MS = 17;

    private final Deque<Entry> stack = new ArrayDeque<>();
    /** Permission requests the user has answered. */
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The page callbacks already printed, a WebView each. */
    private final Map<WebView, String> callbacks = new IdentityHashMap<>();
    /** An intent that several screens answer, waiting for the user's choice. */
    private Intent chooser;
    private List<ResolveInfo> choices = new ArrayList<>();

    @Test
    public void drive() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        }
        // frames come with the phone's clock, so an endless animation doesn't keep the looper busy
        ShadowChoreographer.setPaused(true);
        print("boot " + app.getClass().getName());
        try {
            open(launch, null);
        } catch (Throwable t) {
            print("launch failed: " + t);
        }
        show();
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
            show();
        }
    }

    /** Lets the phone settle after a step and prints the screen. */
    private void show() {
        try {
            settle();
        } catch (Throwable t) {
            print("failed: " + t);
        }
        try {
            screen();
        } catch (Throwable t) {
            print("screen failed: " + t);
        }
    }

    private void step(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1].trim() : "";
        String[] words = arg.split("\\s+");
        switch (parts[0]) {
            case "start": {
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), words[0]);
                for (int i = 1; i < words.length; i++) {
                    String[] kv = words[i].split("=", 2);
                    putExtra(intent, kv[0], kv.length > 1 ? kv[1] : "");
                }
                open(intent, null);
                break;
            }
            case "click":
                touch(require(arg), false);
                break;
            case "longclick":
                touch(require(arg), true);
                break;
            case "swipe": {
                View v = find(arg);
                if (v instanceof androidx.viewpager2.widget.ViewPager2) {
                    androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) v;
                    pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                } else if (v instanceof androidx.viewpager.widget.ViewPager) {
                    androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) v;
                    pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                } else {
                    throw new IllegalArgumentException("no pager " + arg);
                }
                break;
            }
            case "type":
                type(words[0], words.length > 1 ? arg.split("\\s+", 2)[1] : "");
                break;
            case "smscode": {
                // the phone received the server's SMS; the user types its code
                String code = TestMainApplication.getServer().smsCode(words[1]);
                if (code == null) {
                    throw new IllegalStateException("no SMS to " + words[1]);
                }
                type(words[0], code);
                break;
            }
            case "back": {
                View root = topWindow();
                long now = SystemClock.uptimeMillis();
                root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                root.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                break;
            }
            case "wait":
                for (long left = Long.parseLong(arg); left > 0; left -= FRAME_MS) {
                    frame(Math.min(left, FRAME_MS));
                    screens();
                }
                break;
            case "sleep": {
                // real time passes, the phone's clock with it, while the background threads work
                long last = System.currentTimeMillis();
                long end = last + Long.parseLong(arg);
                while (last < end) {
                    Thread.sleep(Math.min(FRAME_MS, end - last));
                    long now = Math.min(System.currentTimeMillis(), end);
                    frame(now - last);
                    screens();
                    last = now;
                }
                break;
            }
            case "grant": {
                // the user allows what the top activity asked for in the system permission dialog
                Activity top = stack.peek().activity();
                ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
                if (asked == null || answered.contains(asked)) {
                    throw new IllegalStateException("no permission request");
                }
                shadowOf(top.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] results = new int[asked.requestedPermissions.length];
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                answered.add(asked);
                break;
            }
            case "send":
            case "view": {
                // another app shares files or opens one with this app
                List<File> files = new ArrayList<>();
                for (int i = 1; i < words.length; i++) {
                    File f = new File(words[i]);
                    if (!f.isFile()) {
                        throw new IllegalArgumentException("no file " + words[i]);
                    }
                    files.add(f);
                }
                if (files.isEmpty()) {
                    throw new IllegalArgumentException("no files");
                }
                String action = parts[0].equals("view") ? Intent.ACTION_VIEW : Intent.ACTION_SEND;
                deliver(HostPhone.shareIntent(action, words[0], files), null);
                break;
            }
            case "choose": {
                if (chooser == null) {
                    throw new IllegalStateException("no chooser");
                }
                for (ResolveInfo info : choices) {
                    if (info.activityInfo.name.endsWith(arg)) {
                        Intent intent = chooser.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                        chooser = null;
                        open(intent, null);
                        return;
                    }
                }
                throw new IllegalArgumentException("not offered: " + arg);
            }
            case "storage":
                for (int i = 1; i < words.length; i++) {
                    print("stored " + HostPhone.putInStorage(words[0], new File(words[i])));
                }
                break;
            case "gallery":
                for (String w : words) {
                    print("in gallery " + HostPhone.addToGallery(new File(w)));
                }
                break;
            case "js":
                js(words[0], words[1], words.length > 2 ? arg.split("\\s+", 3)[2] : "{}");
                break;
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

    /** key=value guesses the type from the value; key:s=, :i=, :l=, :b= (byte), :z= (boolean) names it. */
    private static void putExtra(Intent intent, String key, String value) {
        int colon = key.indexOf(':');
        String type = colon < 0 ? "" : key.substring(colon + 1);
        key = colon < 0 ? key : key.substring(0, colon);
        if (type.isEmpty()) {
            type = value.matches("-?\\d+") ? "i" : value.equals("true") || value.equals("false") ? "z" : "s";
        }
        switch (type) {
            case "i": intent.putExtra(key, Integer.parseInt(value)); break;
            case "l": intent.putExtra(key, Long.parseLong(value)); break;
            case "b": intent.putExtra(key, Byte.parseByte(value)); break;
            case "z": intent.putExtra(key, Boolean.parseBoolean(value)); break;
            case "s": intent.putExtra(key, value); break;
            default: throw new IllegalArgumentException("unknown extra type " + type);
        }
    }

    private View require(String what) {
        View v = find(what);
        if (v == null) {
            throw new IllegalArgumentException("no view " + what);
        }
        return v;
    }

    private void type(String field, String text) {
        View v = find(field);
        if (!(v instanceof EditText)) {
            throw new IllegalArgumentException("no text field " + field);
        }
        v.requestFocus();
        ((EditText) v).setText(text);
    }

    /** A finger down and up at the view's centre, held for a long press when asked. */
    private void touch(View v, boolean longPress) {
        View root = v.getRootView();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        frame();
        float[] point = centre(v);
        View hit = hit(root, point[0], point[1]);
        if (hit != null && !related(hit, v)) {
            // covered (e.g. by a bar over a list): the user scrolls the view to the middle of its list first
            for (View p = (View) v.getParent(); p != null && p != root; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.canScrollVertically(1) || p.canScrollVertically(-1)) {
                    p.scrollBy(0, Math.round(point[1] - centre(p)[1]));
                    frame();
                    break;
                }
            }
            point = centre(v);
            hit = hit(root, point[0], point[1]);
        }
        float x = point[0];
        float y = point[1];
        if (v.getWidth() == 0 || v.getHeight() == 0 || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new IllegalStateException("not on the screen: " + describe(v));
        }
        if (hit != null && !related(hit, v)) {
            throw new IllegalStateException(describe(v) + " is covered by " + describe(hit));
        }
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(motion(down, MotionEvent.ACTION_DOWN, x, y));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(longPress ? ViewConfiguration.getLongPressTimeout() + 100 : 50));
        root.dispatchTouchEvent(motion(down, MotionEvent.ACTION_UP, x, y));
    }

    private static float[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[]{at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    /** The topmost view under the point that takes a touch (a clickable one), as the window hands it on. */
    private static View hit(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (!v.isShown() || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = hit(g.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** One is the other, or inside it. */
    private static boolean related(View a, View b) {
        for (View p = a; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == b) {
                return true;
            }
        }
        for (View p = b; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == a) {
                return true;
            }
        }
        return false;
    }

    private static MotionEvent motion(long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        return e;
    }

    /** The page's part: calls the app's JS bridge as the page's script would, on the bridge's thread. */
    private void js(String module, String method, String params) throws Exception {
        WebView web = (WebView) first(topWindow(), c -> c instanceof WebView);
        if (web == null) {
            throw new IllegalStateException("no web page");
        }
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidJSInterface");
        if (bridge == null) {
            throw new IllegalStateException("the page has no AndroidJSInterface");
        }
        Method invoke = bridge.getClass().getMethod("invoke", String.class, String.class, String.class, String.class);
        Object[] answer = new Object[1];
        Thread thread = new Thread(() -> {
            try {
                answer[0] = invoke.invoke(bridge, module, method, params, "pageCallback");
            } catch (Exception e) {
                answer[0] = e;
            }
        }, "JavaBridge");
        thread.start();
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            thread.join(20);
        }
        print("js returned: " + answer[0]);
    }

    /** Starts what an intent asks for: a screen of the app, a choice among several, or another app. */
    private void deliver(Intent intent, Activity caller) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            if (found.size() > 1) {
                chooser = intent;
                choices = found;
                StringBuilder names = new StringBuilder();
                for (ResolveInfo info : found) {
                    names.append(names.length() == 0 ? "" : " | ").append(info.activityInfo.name.substring(info.activityInfo.name.lastIndexOf('.') + 1));
                }
                print("chooser: " + names);
                return;
            }
            if (found.size() == 1) {
                intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            }
        }
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && caller != null) {
            // the phone's camera app: takes a photo of the scene into the asked file and answers OK
            Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream os = app.getContentResolver().openOutputStream(out)) {
                os.write(ShadowHostCamera.photo());
            }
            print("camera app: photo to " + out);
            result(caller, intent, Activity.RESULT_OK, null);
            return;
        }
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            Intent inner = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : null;
            print((inner != null ? "sends (chooser): " + describe(inner) : "sends: " + describe(intent)));
            return;
        }
        open(intent, caller);
    }

    /** Opens the screen an intent names, as its launch mode and flags say. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent, Activity caller) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("no activity for " + intent);
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        ComponentName name = intent.getComponent();
        ActivityInfo info;
        try {
            info = app.getPackageManager().getActivityInfo(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            print("not started, no such activity in the manifest: " + name.getClassName());
            return;
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        Entry existing = null;
        for (Entry e : stack) {
            if (e.activity().getClass().getName().equals(name.getClassName()) && !e.activity().isFinishing()) {
                existing = e;
                break;
            }
        }
        if (existing != null && (clearTop || singleTop && existing == stack.peek())) {
            while (stack.peek() != existing) {
                close(stack.pop());
            }
            print("new intent " + existing.activity().getClass().getSimpleName());
            if (!existing.stopped) {
                existing.controller.pause();
            }
            existing.controller.newIntent(ShadowHostInstrumentation.sent(intent));
            bringBack(existing);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.pop());
            }
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name.getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, ShadowHostInstrumentation.sent(intent));
        Entry below = stack.peek();
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        stack.push(new Entry(controller, caller, intent));
        print("open " + cls.getSimpleName());
        controller.setup();
        if (!controller.get().isFinishing()) {
            controller.visible();
        }
        if (below != null && !below.stopped && !translucent(controller.get())) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private static boolean translucent(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    private void bringBack(Entry e) {
        if (e.stopped) {
            e.controller.restart().start();
            e.stopped = false;
        }
        e.controller.resume();
    }

    private void close(Entry e) {
        if (!e.stopped) {
            e.controller.pause().stop();
        }
        e.controller.destroy();
    }

    /** Runs what is posted, starts what was asked for and drops what finished, frame by frame, until nothing moves. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            frame();
            if (!screens() && round >= 5) {
                // the screen has had a tenth of a second to show what the step did
                return;
            }
        }
    }

    /** Starts the screen that was asked for and drops those that finished, at once as the phone does; true if any did. */
    private boolean screens() throws Exception {
        boolean moved = false;
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            // the system's permission dialog: shown as the screen's permission request, answered by grant
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null) {
            deliver(next, stack.isEmpty() ? null : stack.peek().activity());
            moved = true;
        }
        List<Entry> finished = new ArrayList<>();
        for (Entry e : stack) {
            if (e.activity().isFinishing()) {
                finished.add(e);
            }
        }
        for (Entry e : finished) {
            boolean top = stack.peek() == e;
            stack.remove(e);
            close(e);
            if (e.caller != null && stack.contains(entryOf(e.caller))) {
                result(e);
            }
            if (top && !stack.isEmpty()) {
                bringBack(stack.peek());
            }
            moved = true;
        }
        return moved;
    }

    /** Runs what is due and one frame of the screen. */
    private void frame() {
        frame(FRAME_MS);
    }

    /**
     * Runs what is due in the next milliseconds, then, as the phone does each frame, draws the top screen's windows
     * that something was invalidated in, at the frame's time: only the views invalidated since are drawn again.
     */
    private void frame(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        for (View w : windows()) {
            Object viewRoot = w.getViewRootImpl();
            if (viewRoot == null || w.getWidth() == 0 || w.getHeight() == 0) {
                continue;
            }
            Rect dirty = ReflectionHelpers.getField(viewRoot, "mDirty");
            if (dirty.isEmpty()) {
                continue;
            }
            dirty.setEmpty();
            Object attachInfo = ReflectionHelpers.getField(viewRoot, "mAttachInfo");
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            // the windows are hardware-accelerated: a view's display list is recorded again only when it was invalidated
            Object renderer = ReflectionHelpers.getField(attachInfo, "mThreadedRenderer");
            ReflectionHelpers.callInstanceMethod(renderer, "updateViewTreeDisplayList", ClassParameter.from(View.class, w));
        }
    }

    private Entry entryOf(Activity activity) {
        for (Entry e : stack) {
            if (e.activity() == activity) {
                return e;
            }
        }
        return null;
    }

    /** A screen started for a result hands its result to the screen (or fragment) that asked for it. */
    private void result(Entry finished) throws Exception {
        ShadowActivity done = shadowOf(finished.activity());
        result(finished.caller, finished.request, done.getResultCode(), done.getResultIntent());
    }

    private void result(Activity caller, Intent request, int resultCode, Intent resultData) throws Exception {
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        Method lookup = ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
        lookup.setAccessible(true);
        Object asked;
        try {
            asked = lookup.invoke(instrumentation, request);
        } catch (java.lang.reflect.InvocationTargetException notLogged) {
            return;
        }
        Field target = asked.getClass().getDeclaredField("target");
        Field requestCode = asked.getClass().getDeclaredField("requestCode");
        target.setAccessible(true);
        requestCode.setAccessible(true);
        int code = requestCode.getInt(asked);
        if (code < 0) {
            return;
        }
        Intent data = resultData == null ? null : ShadowHostInstrumentation.sent(resultData);
        print("result " + resultCode + " to " + caller.getClass().getSimpleName());
        shadowOf(caller).internalCallDispatchActivityResult((String) target.get(asked), code, resultCode, data);
    }

    /** The windows of the top screen (its own, then dialogs and pop-ups over it), bottom first. */
    private List<View> windows() {
        List<View> list = new ArrayList<>();
        if (stack.isEmpty()) {
            return list;
        }
        Activity top = stack.peek().activity();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String n : wm.getViewRootNames()) {
            View root = wm.getRootView(n);
            if (root != null && root.isShown() && owner(root) == top) {
                list.add(root);
            }
        }
        View own = top.getWindow().getDecorView();
        if (!list.contains(own)) {
            list.add(0, own);
        }
        return list;
    }

    private static Activity owner(View root) {
        Context c = root.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private View topWindow() {
        List<View> list = windows();
        if (list.isEmpty()) {
            throw new IllegalStateException("no activity");
        }
        return list.get(list.size() - 1);
    }

    private View find(String what) {
        if (stack.isEmpty()) {
            return null;
        }
        View root = topWindow();
        int hash = what.lastIndexOf('#');
        if (hash > 0 && !what.startsWith("\"") && what.substring(hash + 1).matches("\\d+")) {
            View parent = find(what.substring(0, hash));
            int n = Integer.parseInt(what.substring(hash + 1));
            return parent instanceof ViewGroup && n < ((ViewGroup) parent).getChildCount() ? ((ViewGroup) parent).getChildAt(n) : null;
        }
        if (what.startsWith("\"") && what.endsWith("\"") && what.length() >= 2) {
            return findText(root, what.substring(1, what.length() - 1));
        }
        Context app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(what, "id", app.getPackageName());
        View v = id == 0 ? null : first(root, c -> c.getId() == id);
        v = v != null ? v : findText(root, what);
        // a view with neither id nor text, by its class's simple name
        return v != null ? v : first(root, c -> c.getClass().getSimpleName().equals(what));
    }

    /** The first shown view, depth first, that the test picks. */
    private static View first(View v, java.util.function.Predicate<View> test) {
        if (!v.isShown()) {
            return null;
        }
        if (test.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = first(g.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A view showing the text, or described by it. */
    private static View findText(View v, String text) {
        return first(v, c -> c instanceof TextView && text.contentEquals(((TextView) c).getText())
                || c.getContentDescription() != null && text.contentEquals(c.getContentDescription()));
    }

    private void screen() {
        if (stack.isEmpty()) {
            print("[no activity]");
            return;
        }
        Activity top = stack.peek().activity();
        print("[" + top.getClass().getSimpleName() + "]");
        ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
        if (asked != null && !answered.contains(asked)) {
            print("  (permission request) " + String.join(", ", asked.requestedPermissions));
        }
        for (View w : windows()) {
            if (w != top.getWindow().getDecorView()) {
                print(w.getClass().getSimpleName().equals("DecorView") ? "  (dialog)" : "  (pop-up)");
            }
            texts(w, "  ");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            print("  (toast) " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    private void texts(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        String name = v.getId() > 0 ? idName(v) : "";
        String label = name.isEmpty() ? "" : name + ": ";
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (t != null && t.length() > 0) {
                print(indent + label + t);
            } else if (v instanceof EditText && hint != null && hint.length() > 0) {
                print(indent + label + "(" + hint + ")");
            }
        }
        if (v instanceof WebView) {
            WebView web = (WebView) v;
            String loaded = shadowOf(web).getLastLoadedUrl();
            if (loaded != null && loaded.startsWith("javascript:")) {
                if (!loaded.equals(callbacks.get(web))) {
                    callbacks.put(web, loaded);
                    print(indent + "(page callback) " + loaded);
                }
            } else {
                print(indent + "(web page) " + loaded);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), indent);
            }
        }
    }

    private static String describe(View v) {
        String name = v.getId() > 0 ? idName(v) : "";
        return v.getClass().getSimpleName() + (name.isEmpty() ? "" : " " + name);
    }

    /** ACTION type data extras, as another app would get them. */
    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getType() != null) {
            s.append(' ').append(intent.getType());
        }
        if (intent.getData() != null) {
            s.append(' ').append(intent.getData());
        }
        if (intent.getComponent() != null) {
            s.append(' ').append(intent.getComponent().flattenToShortString());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                s.append(' ').append(key).append('=').append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            }
        }
        return s.toString();
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void shot(String file) throws Exception {
        View root = topWindow();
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
