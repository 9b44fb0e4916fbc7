package com.normevik.modulebase.bodyfatView;

import android.content.Context;
import android.util.AttributeSet;

import com.normevik.elink.views.schedule.ScheduleGradeView;

/**
 * ScheduleGradeView under the name the body fat layouts and adapters use.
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
}
