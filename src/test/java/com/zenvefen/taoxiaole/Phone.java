package com.zenvefen.taoxiaole;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvefen.base.SharedPreferencesUtils;
import com.zenvefen.base.Url;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.zenvefen.taoxiaole.service.BaseService;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Plays the phone's part under Robolectric for the start launcher and the tests: starts the
 * screens that the app starts, hands results back, and taps, types and reads what is shown.
 */
public class Phone {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The last intent the app started that no screen of the app answers (a browser, another app). */
    public Intent lastOutside;

    /** Points the app at the backend, as SettingIpActivity's custom server setting does. */
    public static void useBackend(String address) {
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "ip_state", 3);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "ip_zdy_url", address);
        Url.getInstance().restore(RuntimeEnvironment.getApplication());
    }

    public <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        stack.add(controller);
        controller.setup();
        settle();
        return controller.get();
    }

    public <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main thread and waits for the answers of the backend, then follows started and finished screens. */
    public void settle() {
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = follow() || requestsInFlight() > 0;
            quiet = busy ? 0 : quiet + 1;
            sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to 10 s) until the condition holds, running the main thread meanwhile. */
    public void until(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            sleep(50);
            settle();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** How many service requests are under way (the services' thread pool). */
    private static int requestsInFlight() {
        try {
            Field executor = BaseService.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            return ((ThreadPoolExecutor) executor.get(null)).getActiveCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean follow() {
        boolean changed = false;
        Activity top = top();
        if (top != null && top.isFinishing()) {
            ShadowActivity shadow = shadowOf(top);
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> previous = stack.get(stack.size() - 1);
                previous.restart().start();
                try {
                    shadowOf(previous.get()).receiveResult(new Intent(top, top.getClass()), shadow.getResultCode(), shadow.getResultIntent());
                } catch (NullPointerException notForResult) {
                    // the closed screen was not started for a result
                }
                previous.resume();
            }
            changed = true;
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            startFromIntent(next);
            changed = true;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void startFromIntent(Intent intent) {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().getClass() == MainTabAcitivity.class && screen == MainTabAcitivity.class) {
                    while (stack.get(stack.size() - 1) != c) stack.remove(stack.size() - 1).pause().stop().destroy();
                    c.newIntent(intent);
                    return;
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent);
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(controller);
            controller.setup();
        } catch (ClassNotFoundException | NullPointerException e) {
            lastOutside = intent;
            System.out.println("(not a screen of this app: " + intent + ")");
        }
    }

    /** What is shown on top: a showing dialog, else the top screen. */
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The shown view whose text equals what, or whose id name is what. */
    public View find(String what) {
        Activity top = top();
        List<View> views = new ArrayList<>();
        collect(root(), views);
        for (View v : views) {
            if (v instanceof TextView && what.equals(((TextView) v).getText().toString())) return v;
        }
        for (View v : views) {
            if (v.getId() != View.NO_ID && v.getId() >>> 24 == 0x7f
                    && what.equals(top.getResources().getResourceEntryName(v.getId()))) return v;
        }
        return null;
    }

    public void tap(String what) {
        View view = find(what);
        if (view == null) throw new IllegalArgumentException("nothing shown is " + what);
        click(view);
    }

    /** A person's tap on the view (a row of a list taps the row). */
    public void click(View view) {
        // A person takes a moment between taps, so the app's fast-click guards let the tap through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
        }
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    public void type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) throw new IllegalArgumentException("no field " + id);
        ((EditText) view).setText(text);
        settle();
    }

    /** The back key: a showing dialog takes it first, as on a phone. */
    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else top().onBackPressed();
        settle();
    }

    private static void collect(View view, List<View> into) {
        if (view.getVisibility() != View.VISIBLE) return;
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The texts shown on the top screen, one a line; fields as [id: text], check boxes as [x] or [ ]. */
    public String screen() {
        Activity top = top();
        StringBuilder out = new StringBuilder("== ").append(top.getClass().getSimpleName()).append('\n');
        List<View> views = new ArrayList<>();
        collect(root(), views);
        for (View v : views) {
            if (!(v instanceof TextView)) continue;
            String text = ((TextView) v).getText().toString();
            if (v instanceof EditText) {
                out.append("[").append(top.getResources().getResourceEntryName(v.getId())).append(": ").append(text).append("]\n");
            } else if (v instanceof CompoundButton) {
                out.append(((CompoundButton) v).isChecked() ? "[x] " : "[ ] ").append(text).append('\n');
            } else if (!text.isEmpty()) {
                out.append(text).append('\n');
            }
        }
        return out.toString();
    }

    /** Draws the top screen into a PNG file. */
    public void shot(String file) throws Exception {
        View root = root();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
