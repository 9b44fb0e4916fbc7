/*
 * Draws a horizontal bar 30 px thick across the vertical middle of the view, with a length set by
 * currentValue's share of maxValue and a rounded tip; setColor sets the color and both values in
 * one call and requests a redraw.
 */
package cn.net.zalvotia.modulebodyfatscale.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressRightCirView extends View {

    private Paint paint;
    private int color;
    // 控件宽高
    private int width, height;

    private float maxValue = 100f;
    private float currentValue = 98.8f;

    private Context mContext;

    public ProgressRightCirView(Context context) {
        this(context, null);
    }

    public ProgressRightCirView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressRightCirView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        paint = new Paint();
        color = Color.GREEN;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Stores the sizes from the measure specs for onDraw.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A value of exactly 0 draws nothing.
        if (currentValue == 0f) {
            return;
        }
        int halfCircle = 10;
        int viewWidth = width - halfCircle * 2;
        // The bar is scaled over the width less 20 px, then 20 px are taken off so a short
        // round-capped segment can follow. For example, width 220, maxValue 100 and currentValue
        // 50 give 200 / 100 × 50 − 20 = 80: a flat-ended line from 0 to 80, then a round one from
        // 80 to 100.
        int actualValue = (int) ((viewWidth * 1.0f / maxValue) * currentValue - halfCircle * 2);
        paint.setColor(color);// 这里设置paint颜色

        paint.setStrokeWidth(30);
        paint.setStrokeCap(Paint.Cap.BUTT);
        canvas.drawLine(0, height >> 1, actualValue, height >> 1, paint);

        // A round cap adds a half circle of radius 15 px, half the stroke width, at each end of
        // this last segment, rounding the tip.
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(actualValue, height >> 1, actualValue + halfCircle * 2, height >> 1, paint);
    }

    /**
     * @param colorRes     状态颜色
     * @param maxValue     最大值
     * @param currentValue 当前值
     */
    public void setColor(int colorRes, float maxValue, float currentValue) {
        this.color = colorRes;
        this.maxValue = maxValue;
        this.currentValue = currentValue;
        invalidate();
    }
}
