package com.melravex.nazhe.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melravex.communal.library.Wait;
import com.melravex.stubs.lock.Locks;
import com.melravex.stubs.server.BackendServer;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.greenrobot.greendao.AbstractDaoSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the phone for the app under Robolectric, and no more: it starts the backend stand-in
 * (stubs/, on the port of the system property {@value #BASE_URL}, which it sets), starts the launcher
 * activity the manifest declares, follows startActivity / finish / activity results with a back stack,
 * taps, types, presses back, delivers intents and lets time pass. It also plays the phone's GPS, camera and
 * gallery, and the bikes' locks (stubs/, com.melravex.stubs.lock) are around it. Run it inside a Robolectric test;
 * screenshot() draws real pixels only under {@code @GraphicsMode(NATIVE)}. AppStart runs it from the
 * command line; the job tests use it as well.
 */
public class Phone implements AutoCloseable {
    /** The app's backend base URL, e.g. "http://127.0.0.1:8090/". */
    public static final String BASE_URL = "melravex.base.url";
    private static final int RESUMED = 2, PAUSED = 1, STOPPED = 0;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();
    private final BackendServer server;
    private final Locks locks;
    private Toast toastBefore;
    private TextView typed;

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry caller;
        final int request;
        int state = RESUMED;

        Entry(ActivityController<? extends Activity> controller, Entry caller, int request) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /** Starts a fresh backend stand-in (Wait.backend: the one all tests share the port of) and a fresh install. */
    public Phone() throws IOException {
        server = Wait.backend();
        locks = Locks.install();
        Gallery.photos.clear();
        newProcess(); // with the new Application's empty data: a fresh install
    }

    /**
     * Drops the app's process state, as when Android ends the process (stored data stays): the singletons that
     * Robolectric would carry over from the last test, holding its preferences, database, context or BLE link.
     */
    public static void newProcess() {
        String[][] singletons = {{"com.melravex.communal.library.util.LoginCacheStore", "instance"},
                {"com.melravex.nazhe.database.DbManager", "instance"}, {"com.melravex.nazhe.database.DbManager", "appContext"},
                {"com.melravex.nazhe.base.CustomApplication", "daoSession"},
                {"com.melravex.nazhe.map.LocationHelper", "INSTANCE"},
                {"com.melravex.communal.library.module.network.NetworkObserverManager", "instance"},
                {"com.melravex.nazhe.ui.regist_verify_pay.CryptKeyManager", "instance"},
                {"com.melravex.communal.library.module.upload.UploadManager", "instance"},
                {"com.melravex.blelibrary.controller.AiWeiBLEController", "ourInstance"},
                {"com.melravex.blelibrary.controller.NazheBLEController", "ourInstance"},
                {"com.melravex.blelibrary.model.CmdTaskManager", "ourInstance"},
                {"com.melravex.blelibrary.model.CmdTaskManager2", "ourInstance"}};
        try {
            for (String[] singleton : singletons) {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                if (field.get(null) instanceof AbstractDaoSession) {
                    ((AbstractDaoSession) field.get(null)).getDatabase().close();
                }
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        locks.stop();
        server.stop();
    }

    /** The launcher's intent as the home screen sends it: MAIN/LAUNCHER from the manifest, in a new task. */
    public Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        if (launcher == null) throw new IllegalStateException("the manifest declares no MAIN/LAUNCHER activity");
        return main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public Activity launch() {
        return deliver(launcherIntent());
    }

    /** An intent from outside the app: started if an activity takes it, else broadcast. */
    public Activity deliver(Intent intent) {
        mark();
        if (app.getPackageManager().resolveActivity(intent, 0) != null) {
            app.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            app.sendBroadcast(intent);
        }
        return settle();
    }

    /** Drags a finger across the view (by id name or text) from its right to its left edge: the next page. */
    public Activity swipe(String idNameOrText) {
        return drag(idNameOrText, 0.9f, 0.1f);
    }

    /** Drags a finger across the view (by id name or text) from its left end to its right end: a slider to its end. */
    public Activity slide(String idNameOrText) {
        return drag(idNameOrText, 0f, 1f);
    }

    private Activity drag(String idNameOrText, float fromPart, float toPart) {
        mark();
        View view = find(idNameOrText);
        View root = view.getRootView();
        int[] at = new int[2], rootAt = new int[2];
        view.getLocationOnScreen(at);
        root.getLocationOnScreen(rootAt);
        float y = at[1] - rootAt[1] + view.getHeight() / 2f, from = at[0] - rootAt[0] + view.getWidth() * fromPart;
        float to = at[0] - rootAt[0] + view.getWidth() * toPart;
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + step * 10, action, from + (to - from) * Math.min(step, 10) / 10, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        return settle();
    }

    /** Taps the middle of the view (by id name or text) as a finger would; performClick if it is off screen. */
    public Activity tap(String idNameOrText) {
        mark();
        return tap(find(idNameOrText));
    }

    private Activity tap(View view) {
        View root = view.getRootView();
        int[] at = new int[2], rootAt = new int[2];
        view.getLocationOnScreen(at);
        root.getLocationOnScreen(rootAt);
        float x = at[0] - rootAt[0] + view.getWidth() / 2f, y = at[1] - rootAt[1] + view.getHeight() / 2f;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            view.performClick();
        } else {
            long now = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y, 0);
                root.dispatchTouchEvent(event);
                event.recycle();
            }
        }
        return settle();
    }

    /** Focuses the text field (by id name, text or hint) and puts the text in it, in place of what it held. */
    public Activity type(String idNameOrText, String text) {
        mark();
        View view = find(idNameOrText);
        if (!(view instanceof TextView)) throw new IllegalArgumentException(idNameOrText + " is no text field");
        view.requestFocus();
        typed = (TextView) view;
        typed.setText(text);
        if (view instanceof EditText) ((EditText) view).setSelection(((EditText) view).length());
        return settle();
    }

    /** The back key, to the top window that takes keys (a dialog, a focusable popup, or the activity). */
    public Activity back() {
        mark();
        List<View> windows = windows();
        View target = windows.get(0);
        for (View root : windows) {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            if (!(lp instanceof WindowManager.LayoutParams)
                    || (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                target = root;
            }
        }
        long now = SystemClock.uptimeMillis();
        target.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        target.dispatchKeyEvent(new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        return settle();
    }

    /** The keyboard's action key (Done, Go...) on the text field last typed in. */
    public Activity enter() {
        mark();
        typed.onEditorAction(typed.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        return settle();
    }

    /** Lets the time pass: real time for the app's threads and the stand-in, clock time on the main looper. */
    public Activity waitMillis(long millis) {
        mark();
        for (long done = 0; done < millis; ) {
            long slice = Math.min(20, millis - done);
            try {
                Thread.sleep(slice);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(slice, TimeUnit.MILLISECONDS);
            done += slice;
            if (settle() != null && ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) frame();
        }
        return settle();
    }

    /** The phone's GPS reports a fix at (lat, lng), moving at speed m/s; the locks near it are in BLE range. */
    public Activity gps(double lat, double lng, float speed) {
        mark();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        fix.setSpeed(speed);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        return settle();
    }

    /** Holds a QR code with the text before the scanner on the screen: the camera's frame, read by zxing. */
    public Activity scan(String text) {
        mark();
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        Activity front = foreground();
        boolean scanned = false;
        for (Fragment f : front instanceof FragmentActivity ? ((FragmentActivity) front).getSupportFragmentManager().getFragments()
                : Collections.<Fragment>emptyList()) {
            if (f instanceof CaptureFragment && f.isVisible()) {
                ((CaptureFragment) f).decode(frame);
                scanned = true;
            }
        }
        if (!scanned) throw new IllegalStateException("no scanner on " + front.getClass().getSimpleName());
        return settle();
    }

    /** Puts the image file in the phone's gallery as its newest photo: the app's photo chooser lists it first. */
    public Activity photo(File image) {
        mark();
        if (!image.isFile()) throw new IllegalArgumentException("no image file " + image);
        if (Gallery.photos.isEmpty()) Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        Gallery.photos.add(0, image.getAbsolutePath());
        String name = image.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(extension, "image/" + extension.replace("jpg", "jpeg"));
        return settle();
    }

    /** Taps the photo in the app's photo chooser, once the gallery has loaded: the file's, or the newest (null). */
    public Activity pick(File image) {
        mark();
        AbsListView grid = (AbsListView) find("photo_grid");
        int position = -1;
        for (int wait = 0; wait < 250 && position < 0; wait++) {
            for (int i = 0; i < grid.getAdapter().getCount() && position < 0; i++) {
                if (image == null || image.getAbsolutePath().equals(grid.getAdapter().getItem(i))) position = i;
            }
            if (position < 0) waitMillis(20);
        }
        if (position < 0) throw new IllegalArgumentException("the chooser lists no photo " + (image == null ? "" : image));
        grid.setSelection(position);
        settle();
        tap(grid.getChildAt(position - grid.getFirstVisiblePosition()));
        return waitMillis(ViewConfiguration.getPressedStateDuration()); // a list takes the tap once it has shown it pressed
    }

    /** The user switches the phone's Bluetooth on or off. */
    public Activity bluetooth(boolean on) {
        mark();
        if (on) {
            BluetoothAdapter.getDefaultAdapter().enable();
        } else {
            BluetoothAdapter.getDefaultAdapter().disable();
        }
        return settle();
    }

    /** The rider shuts the bike's lock by hand. */
    public Activity shut(String carNo) {
        mark();
        locks.shut(carNo);
        return settle();
    }

    /** The phone's gallery as the media provider answers: the photos put in it, newest first. */
    public static class Gallery extends ContentProvider {
        static final List<String> photos = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            for (String photo : photos) cursor.addRow(new Object[] {photo});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** The last SMS code the stand-in gateway sent to the phone number, waiting up to 5 s for one. */
    public String smsCode(String phone) {
        for (int i = 0; i < 250; i++) {
            String code = BackendServer.smsCode(phone);
            if (code != null) return code;
            waitMillis(20);
        }
        throw new IllegalStateException("no SMS code was sent to " + phone);
    }

    /** The intents the app started for activities outside it (an installer, a camera...), oldest first. */
    public List<Intent> outsideIntents() {
        return outside;
    }

    /** The activity in front, or null when the app has no activity left. */
    public Activity foreground() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).activity().isFinishing()) return stack.get(i).activity();
        }
        return null;
    }

    /** The texts on the screen (a text field's hint while it is empty), then a toast shown since the last step. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) walk(root, texts, false);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != toastBefore) texts.add(ShadowToast.getTextOfLatestToast());
        return texts;
    }

    /** What the screen shows, one line a view: "text" #id_name (views with an id that take taps, too). */
    List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (View root : windows()) walk(root, lines, true);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != toastBefore) lines.add("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        return lines;
    }

    /** Saves a PNG of the screen (the activity with its dialogs and popups) as screen.dir/NAME.png. */
    public File screenshot(String name) throws IOException {
        Bitmap bitmap = frame();
        File out = new File(System.getProperty("screen.dir", "target/screens"), name + ".png");
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    /** Draws the screen, as the phone does for each frame: a fade (an image loaded into its view) runs from its first frame. */
    private Bitmap frame() {
        List<View> windows = windows();
        View decor = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows) {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) lp).dimAmount), 0, 0, 0));
            }
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    // ------------------------------------------------------------------ following the app

    private void mark() {
        toastBefore = ShadowToast.getLatestToast();
    }

    /** Runs what is due on the main looper and follows started and finished activities until all is still. */
    private Activity settle() {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!follow()) break;
        }
        return foreground();
    }

    private boolean follow() {
        ShadowApplication shadow = shadowOf(app);
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            started.add(0, next); // the shadow hands them out last first
        }
        shadow.clearNextStartedActivities();
        for (ShadowActivity.IntentForResult next : started) start(next.intent, next.requestCode);
        return sweep() || !started.isEmpty();
    }

    /** Starts the activity the intent names, honouring CLEAR_TASK, CLEAR_TOP, SINGLE_TOP and the launch mode. */
    private void start(Intent intent, int request) {
        PackageManager pm = app.getPackageManager();
        ComponentName name = intent.resolveActivity(pm);
        ActivityInfo info = null;
        try {
            if (name != null) info = pm.getActivityInfo(name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        if (info == null || !app.getPackageName().equals(info.packageName)) {
            System.out.println("(not in the app's manifest, so not followed: " + intent + ")");
            outside.add(intent);
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : stack) e.activity().finish();
        }
        boolean singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = singleTask || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        Entry same = null;
        for (Entry e : stack) {
            if (!e.activity().isFinishing() && e.activity().getClass().getName().equals(info.name)) same = e;
        }
        if (same != null && (singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            for (Entry e : stack.subList(stack.indexOf(same) + 1, stack.size())) e.activity().finish();
            if (singleTop) {
                sweep();
                newIntent(same, intent);
                return;
            }
            same.activity().finish();
        } else if (same != null && same.activity() == foreground() && singleTop) {
            newIntent(same, intent);
            return;
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && below.state == RESUMED) {
            below.controller.pause();
            below.state = PAUSED;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.name, true, app.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the manifest names a missing class " + info.name, e);
        }
        Entry caller = request >= 0 ? top() : null;
        stack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), caller, request));
        if (below != null && below.state == PAUSED) {
            below.controller.stop();
            below.state = STOPPED;
        }
    }

    private void newIntent(Entry entry, Intent intent) {
        if (entry.state == RESUMED) {
            entry.controller.pause();
            entry.state = PAUSED;
        }
        entry.controller.newIntent(intent);
        bringUp(entry);
    }

    /** Drops finished activities, hands their results to the callers and resumes the one now on top. */
    private boolean sweep() {
        List<Entry> gone = new ArrayList<>();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity().isFinishing()) continue;
            stack.remove(i);
            gone.add(e);
            if (e.state == RESUMED) {
                e.controller.pause();
                e.state = PAUSED;
            }
            if (e.caller != null && e.request >= 0 && stack.contains(e.caller) && !e.caller.activity().isFinishing()) {
                ShadowActivity result = shadowOf(e.activity());
                shadowOf(e.caller.activity()).callOnActivityResult(e.request, result.getResultCode(), result.getResultIntent());
            }
        }
        Entry top = top();
        if (top != null) bringUp(top);
        for (Entry e : gone) {
            if (e.state == PAUSED) e.controller.stop();
            e.controller.destroy();
        }
        return !gone.isEmpty();
    }

    private void bringUp(Entry entry) {
        if (entry.state == STOPPED) entry.controller.restart();
        if (entry.state != RESUMED) entry.controller.resume();
        entry.state = RESUMED;
    }

    private Entry top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).activity().isFinishing()) return stack.get(i);
        }
        return null;
    }

    // ------------------------------------------------------------------ the screen

    /** The foreground activity's window first, then its dialogs and popups in the order they were shown. */
    private List<View> windows() {
        Activity activity = foreground();
        if (activity == null) throw new IllegalStateException("the app has no activity on the screen");
        View decor = activity.getWindow().getDecorView();
        List<View> windows = new ArrayList<>();
        windows.add(decor);
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root != decor && root.getVisibility() == View.VISIBLE && owner(root.getContext()) == activity) {
                windows.add(root);
            }
        }
        return windows;
    }

    private static Context owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** A shown view by id name (app's, then android's), else by text, hint or description; top window first. */
    private View find(String key) {
        Resources res = app.getResources();
        int id = res.getIdentifier(key, "id", app.getPackageName());
        if (id == 0) id = res.getIdentifier(key, "id", "android");
        List<View> windows = windows();
        Collections.reverse(windows);
        for (int pass = 0; pass < 3; pass++) {
            for (View root : windows) {
                View found = find(root, key, id, pass);
                if (found != null) return found;
            }
        }
        throw new IllegalArgumentException("no view \"" + key + "\" on " + foreground().getClass().getSimpleName());
    }

    private static View find(View view, String key, int id, int pass) {
        if (!view.isShown()) return null;
        boolean match;
        if (pass == 0) {
            match = id != 0 && view.getId() == id;
        } else {
            String text = shown(view);
            CharSequence description = view.getContentDescription();
            String said = description == null ? null : description.toString().trim();
            match = pass == 1 ? key.equalsIgnoreCase(text) || key.equalsIgnoreCase(said) : text != null && text.contains(key);
        }
        if (match) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, id, pass);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text a text view shows: its text, or its hint while empty; null for other views. */
    private static String shown(View view) {
        if (!(view instanceof TextView)) return null;
        TextView text = (TextView) view;
        CharSequence shown = TextUtils.isEmpty(text.getText()) ? text.getHint() : text.getText();
        return shown == null ? null : shown.toString().trim();
    }

    private void walk(View view, List<String> out, boolean lines) {
        if (view.getVisibility() != View.VISIBLE) return;
        String text = shown(view);
        String id = null;
        if (lines && view.getId() != View.NO_ID && (text != null || view.isClickable())) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = null;
            }
        }
        if (!TextUtils.isEmpty(text)) {
            out.add(lines ? "\"" + text + "\"" + (id == null ? "" : " " + id) : text);
        } else if (id != null) {
            out.add(id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), out, lines);
        }
    }
}
