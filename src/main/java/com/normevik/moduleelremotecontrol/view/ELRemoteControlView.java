/*
 * Draws a round four-way pad: four quarter sectors of an oval, each with an arrow icon, plus a
 * central circle. The pressed sector is shaded, and its number goes to a listener when the finger
 * lifts. onSizeChanged builds the oval and icon bounds that onDraw uses, so drawing relies on a
 * size pass having run first. onTouchEvent writes the shared mArea on press, onDraw reads it to
 * pick the shaded sector, and release or cancel sets it back to 0, meaning no sector.
 */
package com.normevik.moduleelremotecontrol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.normevik.moduleelremotecontrol.R;

public class ELRemoteControlView extends View {

    private Context mContext;
    /**
     * Bounds of the sector oval; stays null until the first onSizeChanged.
     */
    private RectF mRectF;
    private Paint mPaint;

    private int mColorWhite;
    private int mColorGray;
    private int mColorBackground;
    private int mColorLine;

    private Drawable mDrawableRight;
    private Drawable mDrawableBottom;
    private Drawable mDrawableLeft;
    private Drawable mDrawableTop;

    /**
     * 区域
     * 1：右
     * 2：下
     * 3：左
     * 4：上
     */
    private int mArea;

    private OnClickListener mOnClickListener;


    /**
     * Nested type that shadows View.OnClickListener inside this class; onClick receives the sector
     * number 1 to 4.
     */
    public interface OnClickListener {
        void onClick(int area);
    }

    public ELRemoteControlView(Context context) {
        this(context, null);
    }

    public ELRemoteControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ELRemoteControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mColorWhite = context.getResources().getColor(R.color.colorELRemoteWhite);
        mColorGray = mContext.getResources().getColor(R.color.colorELRemoteGray);
        mColorBackground = mContext.getResources().getColor(R.color.colorELRemoteBackground);
        mColorLine = mContext.getResources().getColor(R.color.colorELRemoteLine);
        mDrawableRight = mContext.getResources().getDrawable(R.drawable.control_vision_bt_right);
        mDrawableBottom = mContext.getResources().getDrawable(R.drawable.control_vision_bt_down);
        mDrawableLeft = mContext.getResources().getDrawable(R.drawable.control_vision_bt_left);
        mDrawableTop = mContext.getResources().getDrawable(R.drawable.control_vision_bt_up);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 100dp is used only under AT_MOST, as with wrap_content; EXACTLY and UNSPECIFIED take the
        // size the spec carries.
        int width = dp2px(100f);
        int height = dp2px(100f);

        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.AT_MOST) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Inset by 0.75dp, half of the 1.5dp outline width, so the outer half of the stroke still
        // lands inside the view.
        mRectF = new RectF(dp2px(0.75f), dp2px(0.75f), w - dp2px(0.75f), h - dp2px(0.75f));

        //右
        int rl = (int) (w * 0.80f);
        int rt = (int) (h * 0.5f - w * 0.04f);
        int rr = (int) (w * 0.80f + w * 0.08f);
        int rb = (int) (h * 0.5f + w * 0.04f);
        // Each icon is a square of side 0.08 times the width, sized from width only; in a 200x200
        // view the right icon spans (160, 92) to (176, 108), vertically centred.
        mDrawableRight.setBounds(rl, rt, rr, rb);

        //左
        int ll = (int) (w * 0.20f - w * 0.08f);
        int lt = (int) (h * 0.5f - w * 0.04f);
        int lr = (int) (w * 0.20f);
        int lb = (int) (h * 0.5f + w * 0.04f);
        mDrawableLeft.setBounds(ll, lt, lr, lb);

        //下
        int dl = (int) (w * 0.5f - w * 0.04f);
        int dt = (int) (h * 0.80f);
        int dr = (int) (w * 0.5f + w * 0.04f);
        int db = (int) (h * 0.80f + w * 0.08f);
        mDrawableBottom.setBounds(dl, dt, dr, db);

        //上
        int ul = (int) (w * 0.5f - w * 0.04f);
        int ut = (int) (h * 0.20f - w * 0.08f);
        int ur = (int) (w * 0.5f + w * 0.04f);
        int ub = (int) (h * 0.20f);
        mDrawableTop.setBounds(ul, ut, ur, ub);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //扇形区域
        for (int i = 0; i < 4; i++) {
            // Colour and style are reset each pass because the fill step changes them. Start 45 +
            // 90i with sweep -90 gives, with y pointing down, right for i=0, bottom for 1, left
            // for 2 and top for 3, so i + 1 matches the mArea numbers.
            mPaint.setColor(mColorLine);
            mPaint.setStrokeWidth(dp2px(1.5f));
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(mRectF, 45 + 90 * i, -90, true, mPaint);

            if (i + 1 == mArea) {
                mPaint.setColor(mColorGray);
            } else {
                mPaint.setColor(mColorWhite);
            }
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawArc(mRectF, 45 + 90 * i, -90, true, mPaint);
        }

        //标识图标
        mDrawableRight.draw(canvas);
        mDrawableBottom.draw(canvas);
        mDrawableLeft.draw(canvas);
        mDrawableTop.draw(canvas);

        //中间圆
        mPaint.setColor(mColorLine);
        mPaint.setStyle(Paint.Style.STROKE);
        // Radius 0.20 of the width matches the inner dead zone in onTouchEvent, and drawing this
        // last covers the sector tips at the centre.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 0.20f, mPaint);
        mPaint.setColor(mColorBackground);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() * 0.20f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mArea = 0;
                // Splits by the diagonals y = x and y = height - x; in a 200x200 view a touch at
                // (150, 120) is in the right half, 120 is neither below 50 nor above 150, so it
                // gives sector 1 (right).
                if (event.getX() < getWidth() / 2) {
                    if (event.getY() < event.getX()) {
                        mArea = 4;
                    } else if (event.getY() > getHeight() - event.getX()) {
                        mArea = 2;
                    } else {
                        mArea = 3;
                    }
                } else {
                    if (event.getY() < getHeight() - event.getX()) {
                        mArea = 4;
                    } else if (event.getY() > event.getX()) {
                        mArea = 2;
                    } else {
                        mArea = 1;
                    }
                }

                // Keeps the sector only within a ring from 0.2 to 0.5 of the width from the
                // centre; for (50, 20) in a 200x200 view, dx 50 and dy 80 give about 94.3, inside
                // 40 to 100, so sector 4 stays.
                float x = Math.abs(getWidth() * 0.5f - event.getX());
                float y = Math.abs(getHeight() * 0.5f - event.getY());
                double distance = (float) Math.sqrt(x * x + y * y);
                if (distance > getWidth() * 0.5) {
                    mArea = 0;
                } else if (distance < getWidth() * 0.2) {
                    mArea = 0;
                }

                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                if (mOnClickListener != null && mArea != 0) {
                    mOnClickListener.onClick(mArea);
                }
            // Up has no break and falls through here, so after reporting it shares the reset and
            // redraw with cancel.
            case MotionEvent.ACTION_CANCEL:
                mArea = 0;
                invalidate();
                return false;
            default:
                break;
        }
        // Down and other actions return true so the rest of the gesture reaches this view; up and
        // cancel return false above.
        return true;
    }

    /**
     * An overload taking the nested listener type, leaving View's own setOnClickListener
     * untouched; passing null stops the reports.
     */
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    private int dp2px(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel; at density 2.0, 0.75dp gives
        // 1.5 + 0.5 = 2 pixels.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

}
