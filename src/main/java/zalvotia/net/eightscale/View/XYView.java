/*
 * Draws a straight axis line shaded with a four-colour gradient and finished with a small
 * arrowhead. The line is horizontal with the arrow at the right edge, or vertical with the arrow
 * at the top, chosen by the orientationXy attribute. onMeasure stores the sizes that onDraw later
 * uses for every coordinate, so drawing depends on a measure pass having run first. The shared
 * Paint draws the line through the gradient shader, then the shader is cleared so the arrowhead
 * path is filled in the paint's plain red.
 */
package zalvotia.net.eightscale.View;

import zalvotia.net.eightscale.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class XYView extends View {
    private Path path;
    private Paint paint;
    private LinearGradient linearGradient;
    private Context mContext;
    /**
     * Hold the size part of the last width and height specs, whatever their mode; all drawing
     * coordinates derive from them.
     */
    private int width1, height1;
    private int orientation;//0横 1竖
    //颜色值 对应曲线上的各点对应颜色
    private   int[] color ={
            0xFF2EBEFA,
            0xFF25D082,
            0xFFFA8927,
            0xffff0000,
    };

    /**
     * Gradient stop positions, paired one-to-one with the colours above, so both arrays must keep
     * the same length. With CLAMP the span before 0.25 stays the first colour.
     */
    private   float[] intervalColor ={
            0.25f,
            0.50f,
            0.75f,
            1f,
    };

    public XYView(Context context) {
        this(context, null);
    }

    public XYView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XYView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        paint = new Paint();
        // Width 3 with FILL_AND_STROKE applies to both the line and the filled arrowhead.
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Only shows where no shader is set, which is the arrowhead.
        paint.setColor(Color.rgb(255, 0, 0));
        path = new Path();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XYView);
        // Falls back to 0, the horizontal layout, when the attribute is not set.
        orientation = typedArray.getInt(R.styleable.XYView_orientationXy, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width1 = MeasureSpec.getSize(widthMeasureSpec);
        height1 = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientation == 0) {
            //创建线性渐变类，传入起始坐标、结束坐标、颜色数组、颜色位置以及渐变模式
            // clamp 边界颜色不定义将被填充
            linearGradient = new LinearGradient(0, 0, width1, 0, color, intervalColor, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            // The line sits one pixel above mid-height; for height 40, height1 >> 1 is 20, so y is
            // 19.
            canvas.drawLine(0, (height1 >> 1) - 1, width1, (height1 >> 1) - 1, paint);

            path.reset();
            // Tip, upper barb, inner notch, lower barb, back to tip. For width 200 and height 40
            // this gives (200,20), (180,10), (185,20), (180,30): a head 20 px long and 20 px tall.
            path.moveTo(width1, height1 >> 1);//目标坐标点
            path.lineTo(width1 - 20, (height1 >> 1) - 10);
            path.lineTo(width1 - 15, height1 >> 1);
            path.lineTo(width1 - 20, (height1 >> 1) + 10);
            path.lineTo(width1, height1 >> 1);
        } else {
            // Runs from bottom to top, so the first colour sits at the bottom and red at the arrow
            // end.
            linearGradient = new LinearGradient(width1, height1, width1, 0, color, intervalColor, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawLine((width1 >> 1) - 1, height1, (width1 >> 1) - 1, 0, paint);

            path.reset();
            // Same arrowhead turned upward, with the tip at the top centre, for example (50,0),
            // (60,20), (50,15), (40,20) for width 100.
            path.moveTo((width1 >> 1), 0);//目标坐标点
            path.lineTo((width1 >> 1) + 10, 20);
            path.lineTo(width1 >> 1, 15);
            path.lineTo((width1 >> 1) - 10, 20);
            path.lineTo(width1 >> 1, 0);
        }
        // Without clearing, the arrowhead would take whatever gradient colour lies under it rather
        // than solid red.
        paint.setShader(null);
        canvas.drawPath(path, paint);


    }
}
