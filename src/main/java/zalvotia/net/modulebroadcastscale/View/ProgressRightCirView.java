/*
 * Draws a horizontal bar across the vertical middle of the view, filled in proportion to
 * currentValue out of maxValue, with a rounded right tip. setColor replaces the color and both
 * values, then redraws. The defaults are green and 98.8 out of 100.
 */
package zalvotia.net.modulebroadcastscale.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressRightCirView extends View {
    private Context mContext;
    private Paint paint;
    private int width;
    private int height;
    private int color;

    private float maxValue;
    private float currentValue;
    public ProgressRightCirView(Context context,AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.maxValue=100;
        this.currentValue=98.8f;
        this.mContext=context;
        this.paint=new Paint();
        this.color=Color.GREEN;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public ProgressRightCirView(Context context) {
        this(context,null);
    }

    public ProgressRightCirView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The raw spec sizes are used as the bar's span and its centre line.
        width=MeasureSpec.getSize(widthMeasureSpec);
        height=MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero value draws nothing at all.
        if (currentValue==0f){
            return;
        }
        // A square-capped stroke runs from 0 to x, then a round-capped 20px piece runs from x to
        // x+20. Example: width 520, max 100, current 50 gives x = 5 × 50 - 20 = 230, so the bar
        // ends at 250, plus the round cap.
        int x=(int) ((width-20)*1.0f/maxValue *currentValue-20);

        paint.setColor(color);
        paint.setStrokeWidth(30);
        paint.setStrokeCap(Paint.Cap.BUTT);
        canvas.drawLine(0,height>>1,x,height>>1,paint);
        paint.setStrokeCap(Paint.Cap.ROUND);

        canvas.drawLine(x,height>>1,x+20,height>>1,paint);
    }

    public void setColor(int color, float maxValue, float currentValue ) {
        this.color=color;
        this.maxValue=maxValue;
        this.currentValue=currentValue;

        invalidate();
    }
}
