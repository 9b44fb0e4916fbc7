/*
 * Draws the upper half of a circle as a coloured stroke in the colour given to setColor, with a
 * stroke width that grows with the view width.
 */
package zalvotia.net.eightscale.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A half-circle gauge drawn in the colour of the shown status.
 */
public class MeterView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int color = Color.GRAY;

    public MeterView(Context context) {
        this(context, null);
    }

    public MeterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke style draws the arc as a line, not a filled shape.
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        this.color = color;
        // Asks for a redraw so onDraw paints with the new colour.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A twentieth of the width, at least 4: width 200 gives 10, and width 60 gives 3, which is
        // raised to 4.
        float stroke = Math.max(4f, getWidth() / 20f);
        paint.setStrokeWidth(stroke);
        paint.setColor(color);
        // The square is inset by the stroke width so the thick line is not clipped at the left,
        // right and top edges.
        rect.set(stroke, stroke, getWidth() - stroke, getWidth() - stroke);
        // Starts at 180° (left) and sweeps 180° over the top to the right, with no lines to the
        // centre.
        canvas.drawArc(rect, 180, 180, false, paint);
    }
}
