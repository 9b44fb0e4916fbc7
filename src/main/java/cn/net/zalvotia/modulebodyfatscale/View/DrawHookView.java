/*
 * Draws a green circle with a tick inside it, using the view's current size on every onDraw. The
 * only state is one anti-aliased stroke paint, set up in the constructor.
 */
package cn.net.zalvotia.modulebodyfatscale.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A tick in a circle, shown when the scale has joined the Wi-Fi.
 */
public class DrawHookView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        mPaint.setColor(0xFF3CC48F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The radius is half the shorter side minus 4, so the 6-pixel stroke (3 pixels each side)
        // stays inside the view. For example, a 100×80 view gives r = 36.
        float r = Math.min(w, h) / 2 - 4;
        canvas.drawCircle(w / 2, h / 2, r, mPaint);
        // With r = 36 and centre (50, 40), the tick runs from (32, 40) down to (45.5, 52), then up
        // to (68, 28).
        canvas.drawLine(w / 2 - r / 2, h / 2, w / 2 - r / 8, h / 2 + r / 3, mPaint);
        canvas.drawLine(w / 2 - r / 8, h / 2 + r / 3, w / 2 + r / 2, h / 2 - r / 3, mPaint);
    }
}
