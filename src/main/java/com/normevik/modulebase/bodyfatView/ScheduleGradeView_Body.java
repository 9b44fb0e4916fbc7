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
    private List<ScheduleViewBean> mRawList;//the caller's sections, their labels without the unit

    /**
     * Keeps a copy of the caller's sections and shows them labelled with the current unit, so a
     * list set after the unit, or a unit changed later, labels from the caller's own labels.
     */
    @Override
    public void setList(List<ScheduleViewBean> list) {
        mRawList = new ArrayList<>(list);
        relabel();
    }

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
        if (mRawList == null) {
            return;
        }
        List<ScheduleViewBean> labelled = new ArrayList<>();
        for (ScheduleViewBean b : mRawList) {
            labelled.add(new ScheduleViewBean(b.getColor(), b.getName(), withUnit(b.getShowMin(), unit), b.getValueMin(),
                    withUnit(b.getShowMax(), unit), b.getValueMax()));
        }
        super.setList(labelled);
    }

    private static String withUnit(String label, String unit) {
        return label == null || label.isEmpty() || label.endsWith(unit) ? label : label + unit;
    }
}
