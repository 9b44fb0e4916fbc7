/*
 * Draws a horizontal progress bar 30 px thick across the vertical middle of the view, with a
 * rounded right end; setColor sets the color, maximum and current value together and redraws.
 */
package zalvotia.net.eightscale.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressRightCirView extends View {
    private Context mContext;
    private Paint paint;
    private float maxValue=100;
    private float currentValue=0;
    private int width;
    private int height;
    private int color;

    public ProgressRightCirView(Context context) {
        this(context, null);
    }

    public ProgressRightCirView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressRightCirView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        paint=new Paint();
        color = Color.GREEN;
       paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come straight from the measure specs, not from the measured dimensions.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // A value of 0 draws nothing, not even the rounded cap.
        if (currentValue==0){
            return;
        }
        // End of the flat part: for example, width 220, max 100 and current 50 give 200/100*50 -
        // 20 = 80, so the flat part runs from 0 to 80 and the round piece from 80 to 100.
        int x= (int) ((width-20)*1.0f/maxValue*currentValue-20);

        //绘制直线

        //第一条直线
        paint.setColor(color);
        paint.setStrokeWidth(30);
        paint.setStrokeCap(Paint.Cap.BUTT);
        canvas.drawLine(0,height>>1,x, (float) (height>>1), paint);
        // Round caps reach 15 px, half the stroke width, past each end of this 20 px segment,
        // which rounds off the bar's right end.
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(x, (float) (height>>1),x+20, (float) (height>>1), paint);
    }


    public void setColor(int color,float maxValue,float currentValue) {
        this.color = color;
        this.maxValue=maxValue;
        this.currentValue=currentValue;
        invalidate();
    }
}
