/*
 * Draws a circular gauge for one reading: a 280° ring, tick marks, a needle, the reading as large
 * text with a unit sign beside it, and an evaluation label. Callers push state through the
 * setters, most of which call invalidate, and onDraw rebuilds everything from those fields on each
 * pass. When setColors gives a positive resource id, the ring is one colour and the needle maps
 * linearly over the range from setTempRange. Otherwise the colours and angles follow the bands of
 * TempGunUtil.getStateByTemp. Until setConnectStatus(true), the ring is grey and no needle is
 * drawn.
 */
package com.normevik.moduleforeheadthermometer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.normevik.moduleforeheadthermometer.R;
import com.normevik.moduleforeheadthermometer.util.TempGunUtil;

/**
 * describe :
 * 温枪首页表盘
 */

public class TempGunBoardView extends View {
    /*
    定义
     */
    private final int UNIT_C = 0;
    private final int UNIT_F = 1;
    /*
    View
     */
    private Context mContext;
    private Paint.FontMetrics mMetrics;
    private Paint mPaint, mTextPaint;
    private RectF mRectF;
    /*
    内容
     */
    private float mTemp = 0;
    /**
     * Shown as the reading. Only the String setTemp overloads change it, so setTemp(float, int)
     * moves the needle but keeps this text.
     */
    private String mShowTemp = "00.0";
    /**
     * When true, drawPoint shows a grey 00.0 placeholder with no needle or evaluation.
     */
    private Boolean mCanHand = false;
    private Boolean mDrawEvaluate = true;
    /**
     * 温度单位
     */
    private int mUnit = 0;
    /**
     * 圆环半径
     */
    private static final int mRadius = 110;
    /**
     * 圆环扫过角度
     */
    private static final int mSweepAngle = 280;
    /**
     * 颜色
     */
    private int colors = -1;
    /**
     * mMinTemp and mMaxTemp are read only in single-colour mode, where they bound the linear
     * needle mapping.
     */
    private int mDecimal, mMinTemp, mMaxTemp;


    public TempGunBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mContext = context;
        //初始化画笔
        initPaint();
        //初始化文字画笔
        initTextPaint();
        //初始化RecordF
        mRectF = new RectF();
    }


    public void setTemp(float temp, int decimal) {
        // An unchanged value returns before mDecimal is stored and before any redraw.
        if (mTemp == temp) {
            return;
        }
        mDecimal = decimal;
        mTemp = temp;

        invalidate();
    }

    public void setTemp(String showTemp, int decimal, int unit) {
        float temp;
        // mTemp is kept in Celsius here so the band limits and needle angles apply, while showTemp
        // is displayed as given. Non-numeric text throws before any field changes.
        if (unit == UNIT_F) {
            temp = TempGunUtil.getCByF(Float.valueOf(showTemp));
        } else {
            temp = Float.valueOf(showTemp);
        }
        mDecimal = decimal;
        mTemp = temp;
        mShowTemp = showTemp;
        mUnit = unit;
        invalidate();
    }

    /**
     * The caller supplies both the display text and the needle value; mUnit and mDecimal stay as
     * they were.
     */
    public void setTemp(String showTemp, float temp) {
        mShowTemp = showTemp;
        mTemp = temp;
        invalidate();
    }


    public void setCanHand(Boolean canHand) {
        mCanHand = canHand;
        invalidate();
    }

    /**
     * No invalidate, so the change shows on the next redraw.
     */
    public void setDrawEvaluate(Boolean drawEvaluate) {
        mDrawEvaluate = drawEvaluate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The requested specs are ignored; the view is always 240 by 230 dp.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //适配wrap
        setMeasuredDimension(dp2px(240), dp2px(230));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //圆弧
        drawArc(canvas);
        //刻度
        drawDegree(canvas);
        //指针
        drawPoint(canvas);
        //温度摄氏度单位
        drawTempSymbol(canvas);
    }

    //初始化画笔
    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    /**
     * mPaint is shared by the ring, ticks and needle, so each step resets width (in dp) and colour
     * here.
     */
    private void setPaint(float strokeWidth, int color) {
        mPaint.setStrokeWidth(dp2px(strokeWidth));
        mPaint.setColor(color);
    }

    //初始化文字画笔
    private void initTextPaint() {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void setTextPaint(int testSize, int color) {
        mTextPaint.setTextSize(dp2px(testSize));
        mTextPaint.setColor(color);
    }

    /**
     * 画圆弧
     *
     * @param canvas
     */
    private void drawArc(Canvas canvas) {
        // Square bounds mRadius dp around the centre. Android angles run clockwise from 3 o'clock,
        // so 130° plus 280° ends at 50° and leaves an 80° gap centred at the bottom.
        mRectF.set(getWidth() / 2f - dp2px(mRadius), getHeight() / 2f - dp2px(mRadius), getWidth() / 2f + dp2px(mRadius), getHeight() / 2f + dp2px(mRadius));
        if (!mConnectStatus) {
            setPaint(10, getResources().getColor(R.color.colorFont3));
            canvas.drawArc(mRectF, 130f, mSweepAngle, false, mPaint);
        } else if (colors > 0) {
            // Clears any shader so the colour resource draws as a solid ring.
            mPaint.setShader(null);
            setPaint(10, getResources().getColor(colors));
            canvas.drawArc(mRectF, 130f, mSweepAngle, false, mPaint);
        } else {
            // Three arcs share one start, each painted over the last: the full ring with a sweep
            // gradient, then solid medium ending near 294.7°, then a low gradient ending near
            // 239.8°. The visible result is low from 130° to 239.8°, medium up to 294.7°, and the
            // first gradient beyond. SweepGradient positions count from 3 o'clock, not from the
            // arc start.
            Shader mShader = new SweepGradient(getWidth() / 2f, getHeight() / 2f, new int[]{
                    getResources().getColor(R.color.colorHigh2),
                    getResources().getColor(R.color.colorVeryHigh),
                    getResources().getColor(R.color.colorWhite),
                    getResources().getColor(R.color.colorHigh2)

            }, new float[]{0f, 0.2f, 0.5f, 1f});
            mPaint.setShader(mShader);
            setPaint(10, getResources().getColor(R.color.colorVeryHigh));
            canvas.drawArc(mRectF, 130f, mSweepAngle, false, mPaint);
            // A set shader overrides the paint colour, so it must be cleared for the solid medium
            // arc.
            mPaint.setShader(null);

            setPaint(10, getResources().getColor(R.color.colorMedium));
            canvas.drawArc(mRectF, 130f, 164.70589f, false, mPaint);

            mShader = new SweepGradient(getWidth() / 2f, getHeight() / 2f, new int[]{
                    getResources().getColor(R.color.colorWhite),
                    getResources().getColor(R.color.colorLow)
            }, null);
            mPaint.setShader(mShader);
            setPaint(10, getResources().getColor(R.color.colorLow));

            canvas.drawArc(mRectF, 130f, 109.803925f, false, mPaint);

            // Cleared again so the ticks and needle drawn next with this paint are solid.
            mPaint.setShader(null);
        }
    }

    /**
     * 画刻度
     *
     * @param canvas
     */
    private void drawDegree(Canvas canvas) {
        canvas.save();
        // The save and restore pair keeps these rotations out of later drawing.
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        // 旋转到起始刻度
        canvas.rotate(52.545456f);
        float DEG = 57f;
        // 57 ticks (index 0 to 56), each turned 5.090909° counter-clockwise from the last. They
        // run from 52.5° over the top of the dial to about 127.5°.
        for (int index = 0; index < DEG; index++) {
            setPaint(1f, getResources().getColor(R.color.colorLine));

            // A radial line from 22 dp to 10 dp inside the ring radius, lifted by half the stroke
            // width.
            canvas.drawLine(dp2px(mRadius) - dp2px(22), -mPaint.getStrokeWidth() / 2, dp2px(mRadius) - dp2px(10), -mPaint.getStrokeWidth() / 2, mPaint);
            canvas.rotate(-5.090909f);

        }
        // 撤销之前的所有的canvas操作
        canvas.restore();
    }

    /**
     * 画指针
     *
     * @param canvas
     */
    private void drawPoint(Canvas canvas) {
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        // 旋转到指针起始位置
        canvas.rotate(50f);
        float degNum = 0f;
        int pointColor = -1;
        String evaluateStr = "";
        // No evaluation text is set in this mode, so the label stays empty.
        if (colors > 0) {
            pointColor = getResources().getColor(colors);
            // At or below mMinTemp the needle parks at 127° (50 + 77), near the ring start; at or
            // above mMaxTemp it parks at 53°. These checks also catch mMinTemp equal to mMaxTemp
            // before the division.
            if (mTemp <= mMinTemp) {
                degNum = 77f;
            } else if (mTemp >= mMaxTemp) {
                degNum = 3f;
            } else {
                // Between the limits, the angle is the fraction of the range times 280, plus 77.
                // For a range of 30 to 40 and a reading of 35: 0.5 × 280 + 77 = 217, so 50 + 217 =
                // 267°, near the top.
                degNum = (mTemp - mMinTemp) / (mMaxTemp - mMinTemp) * mSweepAngle + 360f - mSweepAngle - 3f;
            }
        } else {
            switch (TempGunUtil.getStateByTemp(mTemp)) {
                case -1:
                    // mTemp is 0 before any reading arrives, so it gets grey instead of the low
                    // colour.
                    if (mTemp == 0) {
                        pointColor = getResources().getColor(R.color.colorFont3);
                    } else {
                        pointColor = getResources().getColor(R.color.colorLow);
                    }
                    evaluateStr = getResources().getString(R.string.forehead_thermometer_low_temperature);
                    degNum = 77f;
                    break;
                case 0:
                    pointColor = getResources().getColor(R.color.colorLow);
                    evaluateStr = getResources().getString(R.string.forehead_thermometer_low_temperature);
                    // For 35: 3 / 4 × 112 − 280 = −196, and 50 − 196 is 214°, inside the
                    // low-coloured arc.
                    degNum = (mTemp - 32f) / 4f * mSweepAngle * 0.4f - 280f;
                    break;
                case 1:
                    pointColor = getResources().getColor(R.color.colorMedium);
                    evaluateStr = getResources().getString(R.string.forehead_thermometer_normal_temperature);
                    // 56° per degree here: 36.5 gives 28 − 168 = −140, putting the needle at 270°,
                    // inside the medium arc.
                    degNum = (mTemp - 36f) / 1f * mSweepAngle * 0.2f - 168f;
                    break;
                case 2:
                    pointColor = getResources().getColor(R.color.colorHigh);
                    evaluateStr = getResources().getString(R.string.forehead_thermometer_low_fever);
                    degNum = (mTemp - 37f) / 1f * mSweepAngle * 0.2f - 111.99999f;
                    break;
                case 3:
                    pointColor = getResources().getColor(R.color.colorVeryHigh);
                    evaluateStr = getResources().getString(R.string.forehead_thermometer_hight_fever);
                    // 40 gives about 26.7 − 56 = −29.3, so 20.7°; 42.2 gives 0, the ring end.
                    degNum = (mTemp - 38f) / 4.200001f * mSweepAngle * 0.2f - 55.999996f;
                    break;
                case -2:
                    pointColor = getResources().getColor(R.color.colorVeryHigh);
                    evaluateStr = getResources().getString(R.string.forehead_thermometer_hight_fever);
                    degNum = 3f;
                    break;
            }
        }
        // 撤销之前的所有的canvas操作
        if (!mCanHand) {
            if (mConnectStatus) {
                canvas.rotate(degNum);
                setPaint(5f, getResources().getColor(R.color.colorWhite));
                canvas.drawLine(dp2px(mRadius) - dp2px(35), 0, dp2px(mRadius) + dp2px(6), 0, mPaint);
                setPaint(4, pointColor);
                canvas.drawLine(dp2px(mRadius) - dp2px(34), 0, dp2px(mRadius) + dp2px(5), 0, mPaint);
            }
            // Restoring first lets the text be drawn upright in view coordinates.
            canvas.restore();
            drawTemp(canvas, pointColor, mShowTemp);
            if (mDrawEvaluate) {
                drawTempEvaluate(canvas, pointColor, evaluateStr);
            }
        } else {
            canvas.restore();
            drawTemp(canvas, getResources().getColor(R.color.colorFont3), "00.0");

        }
    }

    /**
     * 画温度数值
     *
     * @param canvas
     * @param color
     * @param temp
     */
    private void drawTemp(Canvas canvas, int color, String temp) {
        setTextPaint(45, color);
        mMetrics = mTextPaint.getFontMetrics();
        // Subtracting half of top plus bottom centres the glyph box on the view centre; the
        // baseline is then raised 10 dp.
        int arc_y = (int) (getHeight() / 2f - mMetrics.top / 2 - mMetrics.bottom / 2 - dp2px(10));
        float arc_x = getWidth() / 2f;
        // Text of three or more characters, such as 36.5, is drawn 12.5 dp left of centre.
        if (temp.length() >= 3) {
            arc_x -= dp2px(12.5f);
        }
        canvas.drawText(temp, arc_x, arc_y, mTextPaint);
    }

    /**
     * 画体温评价
     *
     * @param canvas
     * @param color
     * @param evaluate
     */
    private void drawTempEvaluate(Canvas canvas, int color, String evaluate) {
        setTextPaint(16, color);
        mMetrics = mTextPaint.getFontMetrics();
        int arc_y = (int) (getHeight() / 3f + (mMetrics.top / 2 + mMetrics.bottom / 2));
        float arc_x = getWidth() / 2f;
        canvas.drawText(evaluate, arc_x, arc_y, mTextPaint);
    }

    /**
     * 画温度单位
     *
     * @param canvas
     */
    private void drawTempSymbol(Canvas canvas) {
        //设置字体大小
        setTextPaint(45, getResources().getColor(R.color.colorFont3));
        // Metrics come from the 45 dp reading size before switching to 18 dp, so the sign shares
        // the reading's baseline.
        mMetrics = mTextPaint.getFontMetrics();
        //设置字体大小
        setTextPaint(18, getResources().getColor(R.color.colorFont3));
        //Baseline y坐标
        int arc_y = (int) (getHeight() / 2f - mMetrics.top / 2 - mMetrics.bottom / 2 - dp2px(10));
        //Baseline x坐标
        float arc_x = getWidth() / 2f + dp2px(mRadius) - dp2px(60 - 20);
        // x is 70 dp right of centre (110 − 40). Any unit other than 1 shows the Celsius sign.
        canvas.drawText(mUnit == UNIT_F ? "℉" : "℃", arc_x, arc_y, mTextPaint);

    }

    /**
     * 绘制表盘中央短横线
     *
     * @param canvas
     */
    private void drawTempLine(Canvas canvas) {
        setPaint(0.1f, getResources().getColor(R.color.colorFont3));
        canvas.drawLine(getWidth() / 2f - dp2px(mRadius) + dp2px(60 - 20), getHeight() / 2f + dp2px(60 - 48), getWidth() / 2f + dp2px(mRadius) - dp2px(60 - 20), getHeight() / 2f + dp2px(60 - 48), mPaint);
    }

    /**
     * 画手动输入体温
     *
     * @param canvas
     */
    private void drawTempCanHand(Canvas canvas) {
        setTextPaint(12, getResources().getColor(R.color.colorFont2));
        mMetrics = mTextPaint.getFontMetrics();
        //Baseline y坐标
        int arc_y = (int) (getHeight() / 2f - mMetrics.top / 2 - mMetrics.bottom / 2 + dp2px(25));
        //Baseline x坐标
        float arc_x = getWidth() / 2f;
        canvas.drawText(getResources().getString(R.string.forehead_thermometer_manual_input_tips), arc_x, arc_y, mTextPaint);

    }


    private int dp2px(float dipValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
        // 0.5, so 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Does not redraw by itself.
     */
    public void setUnit(int unit) {
        mUnit = unit;
    }

    /**
     * A value above 0 is used as a colour resource id and selects single-colour mode; 0 or the
     * default -1 keeps the banded mode.
     */
    public void setColors(int colors) {
        this.colors = colors;
        invalidate();
    }

    public void setTempRange(int minTemp, int maxTemp) {
        mMinTemp = minTemp;
        mMaxTemp = maxTemp;
        invalidate();
    }

    private boolean mConnectStatus = false;//连接状态，是否需要更新

    public void setConnectStatus(boolean connectStatus) {
        // Redraws only when the status actually changes.
        if (mConnectStatus != connectStatus) {
            mConnectStatus = connectStatus;
            invalidate();
        }
    }


}
