/*
 * Keeps points in insertion order, spreads them evenly across the width and scales them between
 * their own minimum and maximum. Stored values are plotted unchanged. Only the min and max axis
 * labels go through inUnit, and each point's label is drawn as given. Every change to the list or
 * the unit calls invalidate.
 */
package zalvotia.net.moduleinfraredtemp.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 温度曲线: 按加入的先后画出各点(摄氏), 标出单位和最新读数
 */
public class LinecharView extends View {
    private final List<LineCharBean> mList = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mUnitStr = "";
    private int mUnit;

    public LinecharView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
        mLinePaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(12 * density);
    }

    /**
     * @param unitStr 纵轴的单位文字
     * @param unit    0 摄氏 1 华氏
     */
    public void setUnitStr(String unitStr, int unit) {
        mUnitStr = unitStr;
        mUnit = unit;
        invalidate();
    }

    /**
     * 加一个点
     */
    public void setLineCharBean(LineCharBean bean) {
        mList.add(bean);
        invalidate();
    }

    /**
     * 最新的点, 没有时为 null
     */
    public LineCharBean getLineCharBean() {
        return mList.isEmpty() ? null : mList.get(mList.size() - 1);
    }

    public void clear() {
        mList.clear();
        invalidate();
    }

    private float inUnit(float celsius) {
        // Converts with F = C × 9/5 + 32 when unit is 1, so 25 gives 77.0; any other unit returns
        // the value as it is.
        return mUnit == 1 ? celsius * 9f / 5f + 32f : celsius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Leaves two text heights free above and below the plot for the max and min labels. With
        // 12sp text at density 1, top is 24 and a 200px view plots in 152px.
        float top = mTextPaint.getTextSize() * 2;
        float height = getHeight() - top * 2;
        canvas.drawText(mUnitStr, 0, mTextPaint.getTextSize(), mTextPaint);
        if (mList.isEmpty() || height <= 0) {
            return;
        }
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineCharBean bean : mList) {
            min = Math.min(min, bean.getValue());
            max = Math.max(max, bean.getValue());
        }
        // Equal min and max would divide by zero, so a range of 1 is used and a flat series sits
        // on the bottom edge.
        float range = max - min == 0 ? 1 : max - min;
        // A single point gets step 0 and its path is only a moveTo, so no line shows, though its
        // label is still drawn.
        float step = mList.size() > 1 ? (float) getWidth() / (mList.size() - 1) : 0;
        Path path = new Path();
        float x = 0, y = 0;
        for (int i = 0; i < mList.size(); i++) {
            x = i * step;
            // Higher values go up: with min 20, max 30, top 24 and height 152, a value of 25 lands
            // at y = 24 + 152 − 76 = 100.
            y = top + height - (mList.get(i).getValue() - min) / range * height;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, mLinePaint);
        // 纵轴的最高、最低值, 用设备当前的单位
        canvas.drawText(String.format(java.util.Locale.US, "%.1f", inUnit(max)), 0, top, mTextPaint);
        canvas.drawText(String.format(java.util.Locale.US, "%.1f", inUnit(min)), 0, top + height + mTextPaint.getTextSize(), mTextPaint);
        String last = mList.get(mList.size() - 1).getLabel();
        // After the loop, x and y still hold the last point. The label is shifted left so it ends
        // inside the view, and it sits 4px above the point.
        canvas.drawText(last, Math.max(0, Math.min(x, getWidth() - mTextPaint.measureText(last))), y - 4, mTextPaint);
    }
}
