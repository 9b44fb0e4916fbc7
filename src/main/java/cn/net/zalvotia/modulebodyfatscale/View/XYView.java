/*
 * Draws a gradient arrow, either horizontal and pointing right (orientation 0) or vertical and
 * pointing up (any other value). The orientationXy XML attribute is read once at construction.
 * onMeasure caches the spec sizes, and onDraw uses them to place the shaft and a four-point
 * arrowhead.
 */
package cn.net.zalvotia.modulebodyfatscale.View;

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

import cn.net.zalvotia.modulebodyfatscale.R;

public class XYView extends View {
    private Path path;
    private Paint paint;
    private int width;
    private int height;
    private int orientation;
    private LinearGradient linearGradient;
    private int[] color;
    private float[] intervalColor;
    private Context mContext;

    public XYView(Context context) {
        this(context, null);
    }

    public XYView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XYView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        paint = new Paint();
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.rgb(255, 0, 0));
        // Gradient runs blue, green, orange, red; with the stops below and CLAMP tiling, the first
        // quarter of the shaft stays solid blue before the blending starts.
        color = new int[]{
                Color.rgb(0x2e, 0xbe, 0xfa),
                Color.rgb(0x25, 0xd0, 0x82),
                Color.rgb(0xfa, 0x89, 0x27),
                Color.rgb(0xff, 0x00, 0x00)
        };
        intervalColor = new float[]{
                0.25f,
                0.5f,
                0.75f,
                1f
        };
        path = new Path();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XYView);
        orientation = typedArray.getInt(R.styleable.XYView_orientationXy, 0);
        typedArray.recycle();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the raw spec sizes, not the measured dimensions, so a WRAP_CONTENT spec still
        // gives the parent's available size here.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientation == 0) {
            linearGradient = new LinearGradient(0, 0, width, 0, color, intervalColor, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            // Shaft sits one pixel above the vertical center: for height 40 the line runs at y =
            // 19 while the arrow tip is at y = 20.
            canvas.drawLine(0, (height >> 1) - 1, width, (height >> 1) - 1, paint);
            path.reset();
            // Arrowhead for width 200 and height 40: tip (200,20), upper corner (180,10), inner
            // notch (185,20), lower corner (180,30), and back to the tip.
            path.moveTo(width, height >> 1);
            path.lineTo(width - 20, (height >> 1) - 10);
            path.lineTo(width - 15, height >> 1);
            path.lineTo(width - 20, (height >> 1) + 10);
            path.lineTo(width, height >> 1);
        } else {
            // Gradient goes from the bottom edge (blue) to the top edge (red), matching the upward
            // arrow.
            linearGradient = new LinearGradient(width, height, width, 0, color, intervalColor, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawLine((width >> 1) - 1, height, (width >> 1) - 1, 0, paint);
            path.reset();
            // Tip at the top center; the corners sit 20 px down and 10 px to each side, and the
            // notch is 15 px down on the center line.
            path.moveTo(width >> 1, 0);
            path.lineTo((width >> 1) + 10, 20);
            path.lineTo(width >> 1, 15);
            path.lineTo((width >> 1) - 10, 20);
            path.lineTo(width >> 1, 0);
        }

        // Clearing the shader makes the arrowhead fill with the paint's plain red instead of the
        // gradient.
        paint.setShader(null);
        canvas.drawPath(path, paint);
    }
}
