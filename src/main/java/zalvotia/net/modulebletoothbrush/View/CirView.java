/*
 * Draws a ring of six 60-degree segments, each shown in a teal highlight once marked and otherwise
 * in the light grey base. setPart marks one segment and clearPart unmarks all six; both request a
 * redraw. draw paints the base circle first and then overlays each marked arc. The ring's size
 * comes only from the view's width, which is recomputed whenever the view is measured, laid out or
 * resized.
 */
package zalvotia.net.modulebletoothbrush.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CirView extends View {

    private Paint paint;
    private int color, colorU;
    private int mValidWidth, mValidHeight;
    private int padding;
    private int radius;
    private Context mContext;
    private float value;
    private int direction;
    /**
     * Holds one flag per 60-degree segment, where 1 means highlighted and 0 means not.
     */
    private int[] drawList = new int[6];

    public CirView(Context context) {
        this(context, null);
    }

    public CirView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // The 10dp value serves as both the stroke width and the inset, so the stroke, centred on
        // the circle's path, stays inside the view.
        padding = dp2px(10);
        paint.setStrokeWidth(padding);

        color = Color.rgb(11, 202, 196);
        colorU = Color.rgb(242, 242, 242);
        paint.setColor(colorU);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The width minus the inset on both sides gives the ring's diameter; it is refreshed in
        // onLayout, onMeasure and onSizeChanged so draw always sees the current size.
        mValidWidth = getWidth() - padding - padding;
        mValidHeight = getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mValidWidth = getMeasuredWidth() - padding - padding;
        mValidHeight = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mValidWidth = w - padding - padding;
        mValidHeight = h;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        paint.setColor(colorU);
        // The radius is half the inner width and the centre sits at (radius+padding,
        // radius+padding), so the ring only fits fully when the height is at least the width. A
        // 120px-wide view with 20px padding gives radius 40 centred at (60, 60).
        int radius = (mValidWidth) >> 1;
        this.radius=radius;
        canvas.drawCircle(radius+padding, radius+padding, radius, paint);
        paint.setColor(color);
        // 每个已标记的分区画一段60度的圆弧
        for (int i = 0; i < drawList.length; i++) {
            if (drawList[i] == 1) {
                // Canvas angles start at 3 o'clock and run clockwise, so segment i covers i*60 to
                // i*60+60 degrees; useCenter false draws only the arc stroke, not a wedge.
                canvas.drawArc(padding, padding, mValidWidth + padding, mValidWidth + padding, i * 60, 60, false, paint);
            }
        }
    }

    public void setPart(int part) {
        // part must be 0 to 5 or the array access throws. Marking an already marked segment
        // changes nothing, and marks stay until clearPart.
        this.drawList[part] = 1;
        invalidate();
    }

    public void clearPart() {
        this.drawList[0] = 0;
        this.drawList[1] = 0;
        this.drawList[2] = 0;
        this.drawList[3] = 0;
        this.drawList[4] = 0;
        this.drawList[5] = 0;

        invalidate();
    }


    private int dp2px(float dpVal) {
        // Converts dp to pixels using the display density, truncating the result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                mContext.getResources().getDisplayMetrics());
    }


}
