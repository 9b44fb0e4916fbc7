/*
 * Draws a single arrow with a colour gradient, either horizontal (left to right) or vertical
 * (bottom to top), chosen by a layout attribute. The size comes from onMeasure and is used by
 * onDraw, which first strokes the gradient shaft through the view's centre and then fills a solid
 * arrowhead at its end.
 */
package zalvotia.net.modulebroadcastscale.View;

import zalvotia.net.modulebroadcastscale.R;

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

    private Context mContext;

    private Paint paint;
    private LinearGradient linearGradient;
    /**
     * Four gradient colours, paired in order with the stop positions in intervalColor.
     */
    private int[] color;
    private float[] intervalColor;
    private int width;// 宽度
    private int height;// 高度

    /**
     * 0 means horizontal; any other value draws a vertical arrow.
     */
    private int orientation ;//方向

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

        paint.setStrokeWidth(3);//设置线宽
        paint.setStyle(Paint.Style.FILL_AND_STROKE);//设置填充
        paint.setColor(Color.rgb(255, 0, 0));

        color = new int[]{Color.rgb(46,190,250), Color.rgb(37, 208, 130), Color.rgb(250, 137, 39), Color.rgb(255, 0, 0)};
        intervalColor = new float[]{0.25f, 0.5f, 0.75f, 1f};

        path = new Path ();

        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XYView);
        // The attribute defaults to 0, so the arrow is horizontal when it is not set.
        orientation = typedArray.getInt(R.styleable.XYView_orientationXy, 0);
        typedArray.recycle();//用来使TypeArray的值回收并为下次调用做准备
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Taken from the measure specs, so these are the sizes the parent offered.
        width = MeasureSpec.getSize(widthMeasureSpec);// 获取布局上的宽
        height = MeasureSpec.getSize(heightMeasureSpec);// 获取布局上的高
    }

    private Path path;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientation == 0) {
            // The gradient runs across the full width, so the colours stay fixed to view positions
            // rather than to the length of the line.
            linearGradient = new LinearGradient(0, 0, width, 0, color, intervalColor, Shader.TileMode.CLAMP);//渐变
            paint.setShader(linearGradient);
            // Example: a height of 40 puts the shaft at y = 19 and the arrow tip at y = 20.
            canvas.drawLine(0, (height >> 1) - 1, width, (height >> 1) - 1, paint);

            path.reset();
            // Arrowhead outline: the tip is at the right edge, the two barbs are 20 px back and 10
            // px above and below, and the notch is 15 px back; the path returns to the tip to
            // close it.
            path.moveTo(width, (height >> 1));
            path.lineTo(width - 20, (height >> 1) - 10);
            path.lineTo(width - 15, (height >> 1));
            path.lineTo(width - 20, (height >> 1) + 10);
            path.lineTo(width, (height >> 1));
        } else {
            // The gradient goes from bottom to top, so the first colour is at the bottom.
            linearGradient = new LinearGradient(width, height, width, 0, color, intervalColor, Shader.TileMode.CLAMP);//渐变
            paint.setShader(linearGradient);
            canvas.drawLine((width >> 1) - 1, height, (width >> 1) - 1, 0, paint);

            path.reset();
            path.moveTo((width >> 1), 0);
            path.lineTo((width >> 1) + 10, 20);
            path.lineTo((width >> 1), 15);
            path.lineTo((width >> 1) - 10, 20);
            path.lineTo((width >> 1), 0);
        }
        // Removing the shader makes the arrowhead use the paint's plain red colour instead of the
        // gradient.
        paint.setShader(null);//消除对填充的影响
        canvas.drawPath(path, paint);//用给定的paint画path
    }
}
