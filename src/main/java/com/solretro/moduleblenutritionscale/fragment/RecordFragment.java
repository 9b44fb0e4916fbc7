/*
 * Lists the current member's food records for the day held by MainActivity's date stamp, one line
 * per record with name, weight and energy, plus the energy total. The arrows shift that shared
 * stamp by a day and redraw, so any other screen reading the stamp sees the same day. The list is
 * also redrawn when the view is created and whenever the tab is shown again.
 */
package com.solretro.moduleblenutritionscale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.activity.MainActivity;
import com.solretro.moduleblenutritionscale.util.DateUtil;
import com.solretro.moduleblenutritionscale.util.SpBleNutritionScale;
import com.normevik.greendaolib.bean.BlensRecord;
import com.normevik.greendaolib.db.DBHelper;

import java.util.List;
import java.util.Locale;

/**
 * The record tab: the member's food records of the day the main screen holds, a day back or on,
 * and their energy in total.
 */
public class RecordFragment extends Fragment {
    private TextView tv_date, tv_records, tv_total;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blens_fragment_record, container, false);
        tv_date = view.findViewById(R.id.tv_date);
        tv_records = view.findViewById(R.id.tv_records);
        tv_total = view.findViewById(R.id.tv_total);
        view.findViewById(R.id.iv_last).setOnClickListener(v -> moveDay(-1));
        view.findViewById(R.id.iv_next).setOnClickListener(v -> moveDay(1));
        refresh();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void moveDay(int days) {
        // The cast only holds while the fragment is hosted by MainActivity, which owns the shown
        // day.
        MainActivity activity = (MainActivity) requireActivity();
        // Each step is days × 86,400,000 ms, so -1 moves back one 24-hour span. refresh then takes
        // the day start of the new stamp.
        activity.setDateStamp(activity.getDateStamp() + days * 24L * 60 * 60 * 1000);
        refresh();
    }

    private void refresh() {
        long start = DateUtil.getDayStart(((MainActivity) requireActivity()).getDateStamp());
        // Taking the day start of midnight plus 36 hours gives the next midnight, so the range is
        // the whole shown day even when it has 23 or 25 hours.
        long end = DateUtil.getDayStart(start + 36L * 60 * 60 * 1000);
        List<BlensRecord> records = DBHelper.getInstance().getBlensRecordHelper()
                .getRecords(SpBleNutritionScale.getSubUserId(), start, end);
        tv_date.setText(DateUtil.getDayStr(start));
        StringBuilder text = new StringBuilder();
        float total = 0;
        for (BlensRecord record : records) {
            float cal = record.getCal() == null ? 0 : record.getCal();
            total += cal;
            // Each record becomes one line, such as "Rice 150.0g 174.0" followed by the kcal
            // string, with a null energy shown as 0.0.
            text.append(String.format(Locale.US, "%s %.1fg %.1f%s\n", record.getName(), record.getWeight(), cal,
                    getString(R.string.blens_unit_kcal)));
        }
        // trim drops the final line break, and an empty day shows the no-record text instead of a
        // blank view.
        tv_records.setText(records.isEmpty() ? getString(R.string.blens_no_record) : text.toString().trim());
        tv_total.setText(String.format(Locale.US, "%.1f%s", total, getString(R.string.blens_unit_kcal)));
    }
}
