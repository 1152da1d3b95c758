package com.syvalix.cincagent;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.syvalix.stubserver.ApiServer;
import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.regex.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command's runner: runs the app under Robolectric against the API stand-in
 * (ApiServer) and follows it screen by screen as a person would, carrying out the steps in
 * -Dapp.actions, separated by ';':
 *   type:ID=TEXT (or type:HINT=TEXT for a field without id, type:=TEXT for the only field shown)
 *   click:ID or click:TEXT (a list row without its own click listener gets a tap; a switch's row
 *   or caption toggles the switch)
 *   (ID#N, TEXT#N: the N-th shown match)   longclick:ID or longclick:TEXT   menu:ID or menu:TITLE
 *   tab:TITLE   back   allow (grants the asked permissions, as tapping Allow)   scroll:ID (a list
 *   to its end)   pull:ID (pull to refresh)   swipe:ID or swipe:ID=back (a pager's next or previous
 *   page)   pick:ID=TEXT (the item in a spinner's, text field's or button's dropdown; pick:CAPTION=TEXT,
 *   in the first spinner after the caption)
 *   search:TEXT (the search intent a submitted SearchView sends)   result:FILE (answers the last
 *   request for a result outside the app with the file's content uri)
 *   wait:MS   dump   shot:FILE.png (a bare name goes into target/screenshots/)
 * Started activities and services, shown dialogs and Up navigation (NavUtils.navigateUpTo) are
 * followed as the host does; as the phone's camera, microphone and player, a recorded clip holds
 * frames, a stopped recording holds sound and a VideoView given its path is prepared.
 * With no steps it dumps the first screen and saves target/screenshots/start.png. Its name is
 * outside surefire's default includes, so plain `mvn test` skips it; run it with
 *   mvn -q test -Dtest=RunApp -Dapp.actions='type:ID=TEXT;click:ID;dump'
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {RunApp.UpShadow.class, RunApp.Microphone.class})
public class RunApp {
    private static final long SETTLE_MS = 2000;
    private static final ApiServer server;

    // The app reads cinc.api.base when it starts, so it must be set before Robolectric creates
    // the Application. Robolectric runs @BeforeClass methods (and so this initializer) first.
    static {
        try {
            server = ApiServer.start();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("cinc.api.base", server.baseUrl());
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // spinners report picks after layout, as on a device
        System.out.println("[app] api stand-in at " + server.baseUrl());
    }

    @BeforeClass public static void startServer() { /* the static initializer has run by now */ }

    @AfterClass public static void stopServer() { server.stop(); }

    /** A step that can't be done: printed as "[app] error: ..." without a stack trace. */
    private static final class StepError extends RuntimeException {
        StepError(String message) { super(message); }
    }

    private static Intent up;
    private static Activity upFrom;

    /** Activity.navigateUpTo, which Robolectric leaves undone: follow() finishes back to the parent as the host does. */
    @Implements(Activity.class)
    public static class UpShadow extends ShadowActivity {
        @RealObject private Activity self;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            up = upIntent;
            upFrom = self;
            return true;
        }
    }

    /** As the phone's microphone (a device): a recording, once stopped, holds what was heard. */
    @Implements(android.media.MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Override @Implementation
        protected void stop() {
            super.stop();
            try {
                Files.write(new File(getOutputPath()).toPath(), new byte[]{'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E'});
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static final class Screen {
        final ActivityController<? extends Activity> ctl;
        final Intent intent;
        boolean resumed = true;
        Screen(ActivityController<? extends Activity> ctl, Intent intent) { this.ctl = ctl; this.intent = intent; }
        Activity act() { return ctl.get(); }
        String name() { return act().getClass().getSimpleName(); }
    }

    private Application app;
    private final Deque<Screen> stack = new ArrayDeque<>();
    private Dialog lastDialog;
    private Toast lastToast;
    private int lastHandled = -1;
    private final Set<VideoView> prepared = new HashSet<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Intent asked; // the last request for a result that went outside the app
    private Activity askedBy;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null || activityClass(launch) == null) throw new IllegalStateException("no launcher activity in the manifest");
        launch(activityClass(launch), launch);
        settle();
        String actions = System.getProperty("app.actions", "").trim();
        if (actions.isEmpty()) actions = "dump;shot:target/screenshots/start.png";
        for (String raw : actions.split(";")) {
            String step = raw.trim();
            if (step.isEmpty()) continue;
            System.out.println("[app] > " + step);
            try {
                doStep(step);
                settle();
            } catch (StepError e) {
                System.out.println("[app] error: " + step + ": " + e.getMessage());
            } catch (Throwable t) {
                System.out.println("[app] error: " + step + ": the app threw " + t);
                t.printStackTrace(System.out);
            }
        }
    }

    private void doStep(String step) throws Exception {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon), arg = colon < 0 ? "" : step.substring(colon + 1).trim();
        switch (verb) {
            case "type" -> {
                int eq = arg.indexOf('=');
                if (eq < 0) throw new StepError("type needs <idName or hint>=<text>");
                List<View> fields = shown(f -> f instanceof EditText); // type:=TEXT: the only field shown, as in a dialog's field without id or hint
                View v = eq > 0 ? target(arg.substring(0, eq).trim(), HINT) : fields.size() == 1 ? fields.get(0) : null;
                if (v instanceof TextInputLayout l) v = l.getEditText();
                if (!(v instanceof TextView tv)) throw new StepError(v == null ? "no such view" : "not a text field");
                tv.requestFocus();
                if (!(tv instanceof EditText field)) tv.setText(arg.substring(eq + 1));
                else field.getText().replace(0, field.length(), arg.substring(eq + 1)); // into the field's own text, as a keyboard types
            }
            case "click" -> click(arg, false);
            case "longclick" -> click(arg, true);
            case "allow" -> allow();
            case "scroll" -> scroll(arg);
            case "pull" -> pull(arg);
            case "swipe" -> swipe(arg);
            case "pick" -> pick(arg);
            case "search" -> {
                if (stack.isEmpty()) throw new StepError("no activity is shown");
                stack.peek().ctl.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, arg));
            }
            case "result" -> result(arg);
            case "menu" -> menu(arg);
            case "tab" -> tab(arg);
            case "back" -> back();
            case "wait" -> waitFor(arg.matches("\\d+") ? Long.parseLong(arg) : -1);
            case "dump" -> dump();
            case "shot" -> shot(arg.contains("/") ? arg : "target/screenshots/" + arg);
            default -> throw new StepError("unknown step (use type, click, longclick, menu, tab, back, allow, scroll, pull, swipe, pick, search, result, wait, dump or shot)");
        }
    }

    // ---- following the app ----

    private void launch(Class<? extends Activity> cls, Intent intent) {
        pauseTop();
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(cls, intent);
        shadowOf(ctl.get()).setIsTaskRoot(stack.isEmpty());
        ctl.setup();
        stack.push(new Screen(ctl, intent));
        System.out.println("[app] started " + cls.getSimpleName());
    }

    /** Idles the main looper until the app is quiet: nothing due, no request in flight, nothing new shown. */
    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + SETTLE_MS;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            main.idle();
            int handled = server.handled();
            boolean busy = follow() | server.inFlight() > 0 | handled != lastHandled | !main.isIdle();
            lastHandled = handled;
            quiet = busy ? 0 : quiet + 1;
        }
    }

    /** Takes up started and finished activities and services, Up navigation, new dialogs and toasts. True if anything changed. */
    private boolean follow() {
        boolean changed = false;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
            Class<? extends Activity> cls = activityClass(next);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                System.out.println("[app] permissions asked (allow grants them): " + String.join(", ", next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
            } else if (cls == null) {
                System.out.println("[app] intent not followed (not an activity of the app): " + next);
                asked = next;
                askedBy = current();
            } else start(cls, next);
        }
        if (up != null) { // as the host: back to the parent below, else only this screen finishes
            Class<? extends Activity> cls = activityClass(up);
            if (stack.stream().anyMatch(s -> s.act().getClass() == cls)) start(cls, new Intent(up).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            else upFrom.finish();
            up = null;
            changed = true;
        }
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; changed = true) {
            Class<?> cls = next.getComponent() == null ? null : loaded(next.getComponent().getClassName());
            if (cls == null || !Service.class.isAssignableFrom(cls)) { System.out.println("[app] service not followed: " + next); continue; }
            ServiceController<? extends Service> s = services.get(cls.getName());
            if (s == null) {
                services.put(cls.getName(), s = Robolectric.buildService(cls.asSubclass(Service.class), next).create());
                System.out.println("[app] started service " + cls.getSimpleName());
            }
            s.withIntent(next).startCommand(0, 1);
        }
        for (Intent gone; (gone = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> s = services.remove(gone.getComponent().getClassName());
            if (s != null) { s.destroy(); System.out.println("[app] stopped service " + s.get().getClass().getSimpleName()); changed = true; }
        }
        while (!stack.isEmpty() && stack.peek().act().isFinishing()) {
            Screen done = stack.pop();
            close(done);
            if (!stack.isEmpty()) deliverResult(stack.peek(), done);
            changed = true;
        }
        for (Screen s : new ArrayList<>(stack)) if (s.act().isFinishing()) { stack.remove(s); close(s); changed = true; }
        Screen top = stack.peek();
        if (top != null && !top.resumed) {
            top.ctl.restart().resume();
            top.resumed = true;
            System.out.println("[app] back to " + top.name());
        } else if (top == null && changed) System.out.println("[app] no activity left: the app has closed");
        if (top != null) find(top.act().getWindow().getDecorView(), v -> v instanceof VideoView vv && play(vv));
        Dialog d = dialog();
        if (d != null && d != lastDialog) { System.out.println("[app] dialog shown " + d.getClass().getSimpleName()); changed = true; }
        lastDialog = d;
        Toast t = ShadowToast.getLatestToast();
        if (t != null && t != lastToast) { // a toast with its own view shows the text of that view
            View own = t.getView() == null ? null : find(t.getView(), v -> v instanceof TextView tv && tv.length() > 0);
            System.out.println("[app] toast \"" + (own != null ? ((TextView) own).getText() : ShadowToast.getTextOfLatestToast()) + "\"");
        }
        lastToast = t;
        return changed;
    }

    /** As the phone's camera and player: the clip recorded to a path holds frames, and a VideoView given it is prepared. */
    private boolean play(VideoView v) {
        ShadowVideoView sv = shadowOf(v);
        if (sv.getVideoPath() == null || sv.getOnPreparedListener() == null || !prepared.add(v)) return false;
        try {
            File clip = new File(sv.getVideoPath());
            if (!clip.exists()) Files.write(clip.toPath(), "recorded frames".getBytes());
            ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(20000, 0));
            android.media.MediaPlayer player = new android.media.MediaPlayer();
            player.setDataSource(clip.getPath());
            player.prepare();
            sv.getOnPreparedListener().onPrepared(player);
            System.out.println("[app] video ready " + clip);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return false;
    }

    private void start(Class<? extends Activity> cls, Intent next) {
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) while (!stack.isEmpty()) close(stack.pop());
        else if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(s -> s.act().getClass() == cls)) {
            while (stack.peek().act().getClass() != cls) close(stack.pop());
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) { stack.peek().ctl.newIntent(next); return; }
            close(stack.pop());
        }
        launch(cls, next);
    }

    private void pauseTop() {
        Screen top = stack.peek();
        if (top != null && top.resumed) { top.ctl.pause().stop(); top.resumed = false; }
    }

    private void close(Screen s) {
        if (s.resumed) s.ctl.pause().stop();
        s.resumed = false;
        s.ctl.destroy();
        System.out.println("[app] finished " + s.name());
    }

    private static void deliverResult(Screen to, Screen done) {
        ShadowActivity finished = shadowOf(done.act());
        try {
            shadowOf(to.act()).receiveResult(done.intent, finished.getResultCode(), finished.getResultIntent());
        } catch (NullPointerException e) { // not started for a result
            if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) throw e;
        }
    }

    private Class<? extends Activity> activityClass(Intent intent) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && ri.activityInfo != null) c = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        if (c == null || !app.getPackageName().equals(c.getPackageName())) return null;
        Class<?> k = loaded(c.getClassName());
        return k != null && Activity.class.isAssignableFrom(k) ? k.asSubclass(Activity.class) : null;
    }

    private static Class<?> loaded(String className) {
        try {
            return Class.forName(className, false, RunApp.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The latest dialog, while it shows over the current activity. */
    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        Context c = d.getContext(); // a dialog's context wraps the activity that showed it
        while (!(c instanceof Activity) && c instanceof ContextWrapper w) c = w.getBaseContext();
        return !(c instanceof Activity) || c == current() ? d : null;
    }

    private Activity current() { return stack.isEmpty() ? null : stack.peek().act(); }

    /** The window the steps work on: the shown dialog, else the current activity. */
    private View root() {
        Dialog d = dialog();
        if (d != null) return d.getWindow().getDecorView();
        if (current() == null) throw new StepError("no activity is shown");
        return current().getWindow().getDecorView();
    }

    // ---- steps ----

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    private static final Pattern NTH = Pattern.compile("(.+)#(\\d+)");
    private static final BiPredicate<View, String> TEXT = (v, t) -> (v instanceof TextView tv && same(tv.getText(), t)) || same(v.getContentDescription(), t);
    private static final BiPredicate<View, String> HINT = (v, t) -> (v instanceof TextView tv && same(tv.getHint(), t)) || (v instanceof TextInputLayout l && same(l.getHint(), t));

    /** The view a step names: by id, else by what it shows; NAME#N is the N-th shown match (rows repeat ids). */
    private View target(String arg, BiPredicate<View, String> shows) {
        Matcher m = NTH.matcher(arg);
        String name = m.matches() ? m.group(1) : arg;
        int n = m.matches() ? Integer.parseInt(m.group(2)) : 1, id = id(name);
        List<View> hits = shown(v -> id != 0 && v.getId() == id);
        if (hits.isEmpty() && id != 0 && n == 1 && root().findViewById(id) != null) return root().findViewById(id);
        if (hits.isEmpty()) hits = shown(v -> shows.test(v, name));
        return hits.size() < n ? null : hits.get(n - 1);
    }

    private List<View> shown(Predicate<View> test) {
        List<View> hits = new ArrayList<>();
        find(root(), v -> v.isShown() && test.test(v) && !hits.add(v));
        return hits;
    }

    private static View find(View v, Predicate<View> test) {
        if (test.test(v)) return v;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) {
            View hit = find(g.getChildAt(i), test);
            if (hit != null) return hit;
        }
        return null;
    }

    private static boolean same(CharSequence a, String b) { return a != null && a.toString().trim().equalsIgnoreCase(b); }

    private static void press(View v, boolean longPress) {
        if (!v.isEnabled()) throw new StepError("the view is disabled");
        if (longPress) v.performLongClick();
        else v.performClick();
    }

    private void click(String arg, boolean longPress) {
        View hit = target(arg, TEXT);
        if (hit == null) throw new StepError("no view with that id or text");
        for (View cur = hit; ; cur = (View) cur.getParent()) {
            if (longPress ? cur.isLongClickable() : cur.isClickable()) { press(cur, longPress); return; }
            if (cur.getParent() instanceof AdapterView<?> list) {
                int pos = list.getPositionForView(cur);
                if (!longPress) list.performItemClick(cur, pos, list.getItemIdAtPosition(pos));
                else if (list.getOnItemLongClickListener() != null) list.getOnItemLongClickListener().onItemLongClick(list, cur, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (!longPress && cur.getParent() instanceof RecyclerView list) { tap(list, cur); return; } // a row with no click listener: the list reads the touch
            if (!(cur.getParent() instanceof View)) break;
        }
        View toggle = longPress ? null : find(hit instanceof ViewGroup ? hit : (View) hit.getParent(), v -> v instanceof CompoundButton);
        press(toggle != null ? toggle : hit, longPress); // a tap on a switch's row or caption toggles the switch
    }

    /** A finger's tap on the middle of a row, handed to its list as touch events. */
    private static void tap(RecyclerView list, View row) {
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Grants what the app last asked for, as tapping Allow, and hands the result to the activity (which passes it to the asking fragment). */
    private void allow() {
        Activity a = current();
        ShadowActivity.PermissionsRequest r = a == null ? null : shadowOf(a).getLastRequestedPermission();
        if (r == null) throw new StepError("no permission was asked for");
        shadowOf(app).grantPermissions(r.requestedPermissions);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]); // all PERMISSION_GRANTED
    }

    private void scroll(String arg) {
        View v = target(arg, TEXT);
        if (v instanceof AbsListView list) list.setSelection(list.getCount() - 1);
        else if (v instanceof RecyclerView list && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        else throw new StepError("not a list");
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()); // the rows at the end are laid out, as on the next frame
    }

    private void pull(String arg) {
        if (!(target(arg, TEXT) instanceof SwipeRefreshLayout layout)) throw new StepError("not a pull-to-refresh layout");
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh(); // where a pull ends
    }

    private void swipe(String arg) {
        String[] parts = arg.split("=", 2);
        int by = parts.length > 1 && parts[1].trim().equals("back") ? -1 : 1;
        View v = target(parts[0].trim(), TEXT);
        if (v instanceof ViewPager pager) pager.setCurrentItem(pager.getCurrentItem() + by);
        else if (v instanceof ViewPager2 pager) pager.setCurrentItem(pager.getCurrentItem() + by);
        else throw new StepError("not a pager");
        System.out.println("[app] page " + ((v instanceof ViewPager p ? p.getCurrentItem() : ((ViewPager2) v).getCurrentItem()) + 1) + " shown");
    }

    /** Opens the dropdown of a spinner, a text field's suggestions or a button's list, and taps the item with that text. */
    private void pick(String arg) {
        int eq = arg.indexOf('=');
        if (eq < 0) throw new StepError("pick needs <idName or caption>=<text>");
        String text = arg.substring(eq + 1).trim();
        View at = target(arg.substring(0, eq).trim(), TEXT);
        if (at == null) throw new StepError("no such view");
        View field = find(at, v -> v instanceof Spinner || v instanceof AutoCompleteTextView);
        if (field == null && !at.isClickable() && at.getParent() instanceof ViewGroup row) // a caption: the first spinner after it
            for (int i = row.indexOfChild(at) + 1; field == null && i < row.getChildCount(); i++) field = find(row.getChildAt(i), v -> v instanceof Spinner);
        if (field instanceof AutoCompleteTextView suggestions) suggestions.showDropDown();
        else press(field != null ? field : at, false);
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        AdapterView<?> list = (AdapterView<?>) find(windows.get(windows.size() - 1), v -> v instanceof AdapterView && v.isShown());
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (same(String.valueOf(list.getItemAtPosition(i)), text) || find(list.getAdapter().getView(i, null, list), v -> TEXT.test(v, text)) != null) {
                list.performItemClick(null, i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new StepError("no item with that text in the dropdown");
    }

    private void result(String path) throws IOException {
        File file = new File(path).getAbsoluteFile();
        if (asked == null) throw new StepError("nothing outside the app was asked for a result");
        if (!file.isFile()) throw new StepError("no such file");
        byte[] bytes = Files.readAllBytes(file.toPath());
        Uri uri = Uri.parse("content://media" + file.getPath()); // a content uri, as a gallery or file picker answers
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        shadowOf(askedBy).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
        asked = null;
    }

    private void menu(String arg) {
        Activity a = current();
        if (a == null) throw new StepError("no activity is shown");
        int id = id(arg);
        List<Menu> menus = new ArrayList<>();
        if (shadowOf(a).getOptionsMenu() != null) menus.add(shadowOf(a).getOptionsMenu());
        find(a.getWindow().getDecorView(), v -> {
            if (v instanceof androidx.appcompat.widget.Toolbar tb) menus.add(tb.getMenu());
            else if (v instanceof android.widget.Toolbar tb) menus.add(tb.getMenu());
            return false;
        });
        for (Menu m : menus) if (invokeItem(a, m, id, arg)) return;
        if (id == 0 || !shadowOf(a).clickMenuItem(id)) throw new StepError("no such menu item");
    }

    private static boolean invokeItem(Activity a, Menu menu, int id, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && (id != 0 ? item.getItemId() == id : same(item.getTitle(), title))) {
                if (!item.isEnabled()) throw new StepError("the menu item is disabled");
                if (item.getItemId() != 0) menu.performIdentifierAction(item.getItemId(), 0);
                else a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item); // no id to look it up by
                return true;
            }
            if (item.hasSubMenu() && invokeItem(a, item.getSubMenu(), id, title)) return true;
        }
        return false;
    }

    private void tab(String title) {
        View done = find(root(), v -> {
            if (v.isShown() && v instanceof TabLayout tabs) for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                if (tab != null && same(tab.getText(), title)) { tab.select(); return true; }
            }
            if (v.isShown() && v instanceof BottomNavigationView nav) for (int i = 0; i < nav.getMenu().size(); i++) {
                MenuItem item = nav.getMenu().getItem(i);
                if (same(item.getTitle(), title)) { nav.setSelectedItemId(item.getItemId()); return true; }
            }
            return false;
        });
        if (done == null) throw new StepError("no tab with that title");
    }

    private void back() {
        Dialog d = dialog();
        if (d != null) d.cancel();
        else if (current() != null) {
            Activity a = current();
            a.onBackPressed();
            // Robolectric's Activity.onBackPressed marks the activity finished without calling its finish(); Android calls it
            if (a.isFinishing()) { shadowOf(a).resetIsFinishing(); a.finish(); }
        } else throw new StepError("no activity is shown");
    }

    private void waitFor(long ms) throws InterruptedException {
        if (ms < 0) throw new StepError("wait needs a number of milliseconds");
        for (long t = 0; t < ms; t += 50) {
            long slice = Math.min(50, ms - t);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice));
            follow();
            Thread.sleep(slice);
        }
    }

    // ---- looking at the screen ----

    private void dump() {
        Dialog d = dialog();
        Activity a = current();
        if (d != null) System.out.println("[app] dialog " + d.getClass().getSimpleName() + (a != null ? " over " + a.getClass().getSimpleName() : ""));
        else if (a != null) System.out.println("[app] screen " + a.getClass().getSimpleName());
        else throw new StepError("no activity is shown");
        dumpView(root(), 0);
    }

    private void dumpView(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        String id = idName(v);
        if (v instanceof TextView tv) {
            if (tv.getText().length() > 0) line.append(" \"").append(tv.getText().toString().replace("\n", "\\n")).append('"');
            else if (tv.getHint() != null && tv.getHint().length() > 0) line.append(" [").append(tv.getHint()).append(']');
        }
        boolean print = line.length() > 0 || (id != null && !id.startsWith("android:")) || v instanceof Checkable;
        if (print) {
            if (v instanceof Checkable c) line.append(c.isChecked() ? " (checked)" : " (unchecked)");
            if (!v.isEnabled()) line.append(" (disabled)");
            System.out.println("  ".repeat(depth + 1) + v.getClass().getSimpleName() + (id != null ? " #" + id : "") + line);
        }
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) dumpView(g.getChildAt(i), print ? depth + 1 : depth);
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null; // generated at run time
        try {
            Resources r = v.getResources();
            String name = r.getResourceEntryName(v.getId());
            return "android".equals(r.getResourcePackageName(v.getId())) ? "android:" + name : name;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private void shot(String path) throws IOException {
        Activity a = current();
        Dialog d = dialog();
        if (a == null && d == null) throw new StepError("nothing is shown");
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        View base = (a != null ? a.getWindow() : d.getWindow()).getDecorView();
        laidOut(base, dm.widthPixels, dm.heightPixels, View.MeasureSpec.EXACTLY);
        Bitmap bmp = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        base.draw(canvas);
        if (a != null && d != null) { // the dialog over the dimmed activity, centred
            View dv = laidOut(d.getWindow().getDecorView(), base.getWidth(), base.getHeight(), View.MeasureSpec.AT_MOST);
            canvas.drawColor(0x99000000);
            canvas.translate((base.getWidth() - dv.getWidth()) / 2f, (base.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        File file = new File(path).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[app] shot " + file);
    }

    private static View laidOut(View v, int w, int h, int mode) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(w, mode), View.MeasureSpec.makeMeasureSpec(h, mode));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        return v;
    }
}
