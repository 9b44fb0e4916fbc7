package com.normevik.modulebase.bodyfatView;

import android.content.Context;
import android.util.AttributeSet;

import com.normevik.elink.views.schedule.ScheduleGradeView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScheduleGradeView under the name the body fat layouts and adapters use; its section boundary
 * labels can carry the value's unit.
 */
public class ScheduleGradeView_Body extends ScheduleGradeView {

    public ScheduleGradeView_Body(Context context) {
        super(context);
    }

    public ScheduleGradeView_Body(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleGradeView_Body(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean mHandlePercent;
    private String mUnitStr = "";

    /**
     * Percent values: each section boundary label ends with "%".
     */
    public void setHandlePercent(boolean handlePercent) {
        mHandlePercent = handlePercent;
        relabel();
    }

    /**
     * The unit each section boundary label ends with (none when empty).
     */
    public void setUnitStr(String unitStr) {
        mUnitStr = unitStr == null ? "" : unitStr;
        relabel();
    }

    private void relabel() {
        String unit = mHandlePercent ? "%" : mUnitStr;
        List<ScheduleViewBean> list = getList();
        if (list == null || unit.isEmpty()) {
            return;
        }
        List<ScheduleViewBean> labelled = new ArrayList<>();
        for (ScheduleViewBean b : list) {
            labelled.add(new ScheduleViewBean(b.getColor(), b.getName(), withUnit(b.getShowMin(), unit), b.getValueMin(),
                    withUnit(b.getShowMax(), unit), b.getValueMax()));
        }
        setList(labelled);
    }

    private static String withUnit(String label, String unit) {
        return label == null || label.isEmpty() || label.endsWith(unit) ? label : label + unit;
    }
}
