package com.solvivo.chaoshihotel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.solvivo.chaoshihotel.api.LoginApi;
import com.solvivo.chaoshihotel.bean.LoginBean;
import com.solvivo.chaoshihotel.comm.Constant;
import com.solvivo.chaoshihotel.http.HttpResult;
import com.solvivo.chaoshihotel.http.PackagePostData;
import com.solvivo.chaoshihotel.http.RetrofitManager;
import com.solvivo.chaoshihotel.ui.activity.main.MainAct;
import com.solvivo.chaoshihotel.utils.AccountHelper;
import com.solvivo.chaoshihotel.utils.EncryptUtils;
import com.solvivo.chaoshihotel.widget.dialog.MProgressDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend replacement on this machine, and helps to wait for the
 * app's requests, which come back on the main looper. Also holds the helpers the test classes
 * share: starting screens, tapping, dialogs, lists, texts and date pickers.
 */
public abstract class AppTestCase {

    /** How long after a tap the screens take the next tap on the same view (RxView's throttleFirst). */
    private static final long TAP_INTERVAL_MILLIS = 1500;

    /** The screens launch started, ended after each test. */
    private static final List<ActivityController<?>> LAUNCHED = new ArrayList<>();

    protected BackendServer server;

    /** When each view was last tapped through tap, in this test. */
    private final Map<View, Long> lastTaps = new HashMap<>();

    /**
     * Calls a method of the backend replacement's data store, for a test that sets up data the
     * seed lacks before the app asks for it.
     */
    protected Object callStore(String method, ClassParameter<?>... args) {
        Object store = ReflectionHelpers.getField(server, "store");
        synchronized (store) {
            return ReflectionHelpers.callInstanceMethod(store, method, args);
        }
    }

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("chaoshihotel.base_url", server.baseUrl());
    }

    /**
     * Ends the screens the test launched, so they leave EventBus (which outlives a test) as a
     * closed app would, then stops the backend.
     */
    @After
    public void endScreensAndStopServer() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (int i = LAUNCHED.size() - 1; i >= 0; i--) {
            LAUNCHED.get(i).pause().stop().destroy();
        }
        LAUNCHED.clear();
        server.stop();
    }

    // ---- logging in and starting screens ----

    /** Logs in as the login screen does: the server's login reply is kept by AccountHelper. */
    protected static void loginAs(String userName, String password) {
        HttpResult<LoginBean> result = RetrofitManager.create(LoginApi.class)
                .login(PackagePostData.queryLoginForBusiness(userName, EncryptUtils.encryptMD5ToString(password), "jkfbusiness"))
                .blockingFirst();
        AccountHelper.login(result.getDetail());
    }

    /** Logs in as admin and opens the main screen as the login screen does. */
    protected static MainAct openMain() {
        loginAs("admin", "123456");
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainAct.class));
    }

    /** Taps the main screen's bottom tab with this title. */
    protected static void tab(MainAct main, String title) {
        ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (texts(row.getChildAt(i)).contains(title)) {
                row.getChildAt(i).performClick();
                waitUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Starts the activity that an intent names, as the system would; it is ended after the test. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            LAUNCHED.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts a screen with the "data" extra, as room management and the room lists do. */
    protected static <T extends Activity> T openWithData(Class<T> screen, Serializable data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(Constant.KEY, data);
        return launch(intent);
    }

    /** Starts a screen with the order number under "dataString", as the order lists do. */
    protected static <T extends Activity> T openForOrder(Class<T> screen, String orderNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(Constant.KEYSTRING, orderNumber);
        return launch(intent);
    }

    /** Waits for the screen to start the next activity, and returns its intent. */
    protected static Intent nextStarted(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the screen to start the next activity, and returns that activity's class name. */
    protected static String nextStartedClassName(Activity from) {
        return nextStarted(from).getComponent().getClassName();
    }

    // ---- waiting and tapping ----

    /** Runs the main looper until the condition holds, failing after thirty seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a view as a user would. The screens take one tap a second on a view, so a tap on a view
     * tapped less than that ago first waits for the rest of the second.
     */
    protected void tap(View view) {
        Long last = lastTaps.get(view);
        if (last != null) {
            long wait = last + TAP_INTERVAL_MILLIS - System.currentTimeMillis();
            if (wait > 0) {
                sleep(wait);
            }
        }
        lastTaps.put(view, System.currentTimeMillis());
        view.performClick();
    }

    /** Taps the entry of a dialog (action sheet or list row) that shows the text, or its clickable frame. */
    protected void choose(Dialog dialog, String text) {
        TextView label = waitForTextView(dialog.getWindow().getDecorView(), text);
        View entry = label;
        while (!entry.isClickable() && entry.getParent() instanceof View) {
            entry = (View) entry.getParent();
        }
        tap(entry);
    }

    // ---- toasts and texts ----

    protected static String lastToast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says the text. */
    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of the visible text views under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collectTexts(root, out);
        return out;
    }

    protected static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    protected static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    /** The text of a text view. */
    protected static String textOf(View textView) {
        return ((TextView) textView).getText().toString();
    }

    /** The text of the text view with this id under root. */
    protected static String textOf(View root, int id) {
        return textOf(root.findViewById(id));
    }

    protected static String textOf(Activity screen, int id) {
        return textOf(screen.findViewById(id));
    }

    protected static String textOf(Dialog dialog, int id) {
        return textOf(dialog.findViewById(id));
    }

    protected static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Whether the view with this id under root is set visible. */
    protected static boolean isVisible(View root, int id) {
        return isVisible(root.findViewById(id));
    }

    /** The views of a type under root (root included), in layout order. */
    protected static <V extends View> List<V> viewsOfType(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        collectViews(root, type, out);
        return out;
    }

    private static <V extends View> void collectViews(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** The first visible text view under root whose text is exactly the text, or null. */
    protected static TextView findTextView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findTextView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a visible text view under root to show the text, and returns it. */
    protected static TextView waitForTextView(View root, String text) {
        TextView[] found = new TextView[1];
        waitUntil(() -> (found[0] = findTextView(root, text)) != null);
        return found[0];
    }

    // ---- dialogs ----

    /**
     * The newest showing dialog, or null. The loading spinner (MProgressDialog), which can be the
     * newest while a request runs, is left out.
     */
    protected static Dialog shownDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && !isLoadingSpinner(dialog)) {
                return dialog;
            }
        }
        return null;
    }

    /** Waits for a dialog other than the loading spinner to show, and returns the newest. */
    protected static Dialog waitForDialog() {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> (found[0] = shownDialog()) != null);
        return found[0];
    }

    /** The newest showing dialog that holds a view with this id, or null. */
    protected static Dialog shownDialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && !isLoadingSpinner(dialog) && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Waits for a showing dialog that holds a view with this id, and returns the newest. */
    protected static Dialog waitForDialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> (found[0] = shownDialogWith(viewId)) != null);
        return found[0];
    }

    private static boolean isLoadingSpinner(Dialog dialog) {
        return dialog == ReflectionHelpers.getStaticField(MProgressDialog.class, "dialog");
    }

    // ---- lists ----

    /** The row of a list that shows the text, once there is one, scrolling the list through its rows to find it. */
    protected static View rowWith(RecyclerView list, String text) {
        View[] found = new View[1];
        int[] next = new int[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findTextView(list.getChildAt(i), text) != null) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
            }
            return false;
        });
        return found[0];
    }

    /** The row of a list whose view with this id shows the text; fails if no row shown does. */
    protected static View rowWhere(RecyclerView list, int viewId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(viewId);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + columnTexts(list, viewId));
    }

    /** The texts of the view with this id in every row a list shows, in order. */
    protected static List<String> columnTexts(RecyclerView list, int viewId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(viewId);
            if (view != null) {
                out.add(view.getText().toString());
            }
        }
        return out;
    }

    /** The view of a list position (headers counted), scrolled into sight and laid out. */
    protected static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null && !list.isLayoutRequested();
        });
        return holder[0].itemView;
    }

    /** The texts of every row of a list, once it holds that many. */
    protected static List<List<String>> rowTexts(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(texts(rowAt(list, i)));
        }
        return rows;
    }

    protected void tapRowAt(RecyclerView list, int position) {
        tap(rowAt(list, position));
    }

    // ---- dates ----

    /** The day that many days from today (negative: before it). */
    protected static LocalDate dayFromToday(int days) {
        return LocalDate.now().plusDays(days);
    }

    protected static String dayFromToday(int days, String pattern) {
        return dayFromToday(days).format(DateTimeFormatter.ofPattern(pattern));
    }

    /** Waits for the date picker a screen shows (TimePickerDialog, tag "all") and returns its view. */
    protected static View waitForDatePicker(FragmentActivity screen) {
        DialogFragment[] picker = new DialogFragment[1];
        waitUntil(() -> (picker[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("all")) != null
                && picker[0].getDialog() != null && picker[0].getDialog().isShowing() && picker[0].getView() != null);
        return picker[0].getView();
    }

    /**
     * Turns the wheels of the shown date picker to the values (year, month 1-12, day, in the order
     * the picker shows them) and taps 确定.
     */
    protected static void pickDate(FragmentActivity screen, int... values) {
        View picker = waitForDatePicker(screen);
        List<NumberPicker> wheels = viewsOfType(picker, NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            // What scrolling a wheel to a value does: it reports the change, and the wheels after
            // it take their new range.
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ClassParameter.from(int.class, values[i]), ClassParameter.from(boolean.class, true));
        }
        waitForTextView(picker, "确定").performClick();
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("all") == null);
    }

    protected static void pickDate(FragmentActivity screen, LocalDate date) {
        pickDate(screen, date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }
}
