package com.solvivo.chaoshihotel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solvivo.chaoshihotel.comm.Constant;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Helpers of the rooms tests (RoomTest, RoomInfoTest): starting screens as their callers do,
 * tapping, date pickers and reading lists.
 */
public abstract class RoomTestCase extends AppTestCase {

    /** Starts a screen as its caller does, with the "data" extra. */
    protected static <T extends Activity> T open(Class<T> cls, Serializable data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra(Constant.KEY, data);
        return launch(intent);
    }

    /** Taps a view as a user would: the screens let one tap a second through. */
    protected static void tap(View view) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    protected static LocalDate day(int plus) {
        return LocalDate.now().plusDays(plus);
    }

    protected static String day(int plus, String pattern) {
        return day(plus).format(DateTimeFormatter.ofPattern(pattern));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a text view under root to show the text, and returns it. */
    protected static TextView find(View root, String text) {
        TextView[] found = new TextView[1];
        waitUntil(() -> {
            for (TextView view : all(root, TextView.class)) {
                if (view.isShown() && text.equals(view.getText().toString())) {
                    found[0] = view;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static <V extends View> List<V> all(View view, Class<V> type) {
        List<V> out = new ArrayList<>();
        collect(view, type, out);
        return out;
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** The texts of one view id in every row a list shows, in order. */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                out.add(view.getText().toString());
            }
        }
        return out;
    }

    /** The row of a list whose view id shows the text. */
    protected static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + column(list, id));
    }

    /** Turns the shown date picker's wheels to the day and taps 确定. */
    protected static void pickDate(FragmentActivity activity, LocalDate date) throws Exception {
        Fragment[] picker = new Fragment[1];
        waitUntil(() -> (picker[0] = activity.getSupportFragmentManager().findFragmentByTag("all")) != null
                && picker[0].getView() != null);
        List<NumberPicker> wheels = all(picker[0].getView(), NumberPicker.class);
        // What scrolling a wheel to a value does: it reports the change, and the wheels after it
        // take their new range.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        int[] values = {date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
        for (int i = 0; i < 3; i++) {
            turn.invoke(wheels.get(i), values[i], true);
        }
        find(picker[0].getView(), "确定").performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("all") == null);
    }

    /** Empties a table of the backend replacement, as for a hotel that has none yet. */
    protected void clearTable(String name) throws Exception {
        Field field = BackendServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(server);
        Method table = store.getClass().getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        synchronized (store) {
            ((List<?>) table.invoke(store, name)).clear();
        }
    }
}
