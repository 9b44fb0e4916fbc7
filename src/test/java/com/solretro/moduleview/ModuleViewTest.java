/*
 * Exercises the shared view widgets under Robolectric, each hosted in an AppCompat-themed
 * HostActivity on the framework Application. The tips dialog and the time picker are shown through
 * the host's fragment manager, and the main looper is idled after each step so fragment
 * transactions complete. The calendar test calls generateDataList on a shown dialog and inspects
 * its month and day beans. The ruler test feeds a down and an up touch and reads what its listener
 * reports. time() puts each date at noon, away from midnight.
 */
package com.solretro.moduleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solretro.moduleview.dialog.NormalTipsDialogFragment;
import com.solretro.moduleview.dialog.TimePickerDialog;
import com.solretro.moduleview.dialog.chooseCalendar.ChooseCalendarDialog;
import com.solretro.moduleview.dialog.chooseCalendar.ElinkDatePickerBean;
import com.solretro.moduleview.dialog.chooseCalendar.ElinkDatePickerItemBean;
import com.solretro.moduleview.ruler.RulerSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleViewTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void tipsDialogShowsItsTextsAndOkReportsAndCloses() {
        AppCompatActivity activity = Robolectric.setupActivity(HostActivity.class);
        boolean[] ok = new boolean[1];
        NormalTipsDialogFragment dialog = NormalTipsDialogFragment.Companion.newInstance()
                .setContent("Delete this record?")
                .setOnDialogListener(new NormalTipsDialogFragment.OnDialogListener() {
                    @Override
                    public void onOk() {
                        ok[0] = true;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = dialog.requireDialog().findViewById(R.id.tv_content);
        assertEquals("Delete this record?", content.getText().toString());

        dialog.requireDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ok[0]);
        // After OK the fragment is no longer attached, so the click both reported and dismissed
        // it.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void timePickerRecreatedWithoutItsListenerClosesItself() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        new TimePickerDialog.Builder("Start").withListener(selectTime -> { }).build()
                .show(controller.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and restores the activity, and the restored picker has no listener.
        // The assert expects it to dismiss itself, and the lookup relies on show() tagging it with
        // the class name.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(TimePickerDialog.class.getName()));
    }

    @Test
    public void calendarListsThreeMonthsAroundTheSelectionWithPaddingAndDataDays() {
        long start = time(2024, Calendar.JANUARY, 10);
        long select = time(2024, Calendar.JUNE, 5);
        long end = time(2024, Calendar.DECEMBER, 1);
        // The data-day list holds only the selected day, so that day alone gets hasData.
        ChooseCalendarDialog dialog = ChooseCalendarDialog.Companion.newInstance(start, Arrays.asList(select), select);
        AppCompatActivity activity = Robolectric.setupActivity(HostActivity.class);
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        // Three months come back: the month before the selection, its own month and the one after,
        // which is why the first is May.
        List<ElinkDatePickerBean> months = dialog.generateDataList(start, select, end);

        assertEquals(3, months.size());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(months.get(0).getTimestamp());
        assertEquals(Calendar.MAY, c.get(Calendar.MONTH));
        // June 2024 starts on a Saturday: six empty cells, then thirty days.
        List<ElinkDatePickerItemBean> june = months.get(1).getList();
        assertEquals(36, june.size());
        // Padding cells carry timestamp -1; index 5 is the last of the six.
        assertEquals(-1, june.get(5).getTimestamp());
        // Day n sits at index 6 + (n - 1), so the fifth day is index 10 and the sixth, which has
        // no data, is 11.
        ElinkDatePickerItemBean fifth = june.get(6 + 4);
        assertTrue(fifth.getHasData());
        assertTrue(fifth.isSelected());
        assertFalse(june.get(6 + 5).getHasData());
    }

    @Test
    public void rulerDragReportsPositionAndValue() {
        AppCompatActivity activity = Robolectric.setupActivity(HostActivity.class);
        RulerSelectView ruler = new RulerSelectView(activity);
        activity.setContentView(ruler);
        // The asserts below fit value = 2 + position × 0.1: position 580 would read 60.0, and 583
        // reads 60.3.
        ruler.setRulerRangeCustom(2f, 180f, 10, 5, 0.1f);
        ruler.setSelectedPosition(580);
        float[] got = new float[2];
        ruler.setRulerSelectChangeListener((view, position, value) -> {
            got[0] = position;
            got[1] = value;
        });
        // One position per 8 dp in pixels. Moving left by three steps takes the position from 580
        // to 583, so a leftward drag increases it.
        float step = 8 * activity.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // No MOVE event is sent; the UP comes 50 ms later at the new x, so the listener result
        // comes from the down-to-up distance alone.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500f, 10f, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 500f - 3 * step, 10f, 0));
        assertEquals(583f, got[0], 0f);
        assertEquals(60.3f, got[1], 0.001f);
    }

    private static long time(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Calendar.set leaves the milliseconds of the current time in place, so values differ
        // below one second between runs; only the day matters here.
        c.set(year, month, day, 12, 0, 0);
        return c.getTimeInMillis();
    }
}
