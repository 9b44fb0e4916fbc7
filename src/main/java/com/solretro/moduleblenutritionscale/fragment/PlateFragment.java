/*
 * Sums the current member's food records for today and shows their count and total energy, then
 * passes the count to PlateView. refresh runs when the view is created and again each time the tab
 * is shown through onHiddenChanged, so records added while the tab was hidden appear on return.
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
import com.solretro.moduleblenutritionscale.util.DateUtil;
import com.solretro.moduleblenutritionscale.util.SpBleNutritionScale;
import com.solretro.moduleblenutritionscale.view.PlateView;
import com.normevik.greendaolib.bean.BlensRecord;
import com.normevik.greendaolib.db.DBHelper;

import java.util.List;
import java.util.Locale;

/**
 * The plate tab: today's plate, the foods recorded today and their energy.
 */
public class PlateFragment extends Fragment {
    private TextView tv_plate;
    private PlateView plate_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blens_fragment_plate, container, false);
        tv_plate = view.findViewById(R.id.tv_plate);
        plate_view = view.findViewById(R.id.plate_view);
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

    private void refresh() {
        long start = DateUtil.getDayStart(System.currentTimeMillis());
        // Adding 36 hours to midnight and then taking that day's start always lands on the next
        // midnight, even on 23- or 25-hour days. For example, midnight on a 23-hour day plus 36h
        // is 13:00 the next day, which gives the next day's 00:00.
        long end = DateUtil.getDayStart(start + 36L * 60 * 60 * 1000);
        List<BlensRecord> records = DBHelper.getInstance().getBlensRecordHelper()
                .getRecords(SpBleNutritionScale.getSubUserId(), start, end);
        float total = 0;
        for (BlensRecord record : records) {
            // A record with no energy counts as 0.
            total += record.getCal() == null ? 0 : record.getCal();
        }
        tv_plate.setText(String.format(Locale.US, "%d · %.1f%s", records.size(), total, getString(R.string.blens_unit_kcal)));
        // The maximum is at least 1, so a day with no records gives (0, 1) instead of a zero
        // maximum; otherwise the value and the maximum are equal.
        plate_view.setValue(records.size(), Math.max(records.size(), 1));
    }
}
