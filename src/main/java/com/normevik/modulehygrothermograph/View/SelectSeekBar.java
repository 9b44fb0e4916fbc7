/*
 * A two-thumb range slider drawn by hand on a canvas: a horizontal track labelled with min on the
 * left and max on the right, with one circular thumb for minSelectValue and one for
 * maxSelectValue. onMeasure fixes the track's left edge (startDrawWidth), its length (drawWidth)
 * and the pixels per value unit (partValue), then setX turns the two selected values into thumb x
 * positions. onDraw reads those positions and values, and onTouchEvent moves whichever thumb the
 * gesture started on and rewrites its value. Thumb positions are recomputed only by setX, which
 * runs from onMeasure and setSelectValue; on release or cancel the pair is reported to
 * OnSelectListener.
 */
package com.normevik.modulehygrothermograph.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SelectSeekBar extends View {


    private int min = 0;
    private int max = 99;
    private int minSelectValue = 0;
    private int maxSelectValue = 99;
    private int bgHeight;
    private int bgColor;
    private int enablebgColor;
    private int textColor;
    private int selectColor;
    private int cirRadius;
    private Paint paint;
    private Context mContext;
    private int width;
    private int height;
    private int padding;
    private int textWidth;
    private int textHeight;
    private int drawWidth;
    /**
     * Pixels per value unit along the track: drawWidth divided by (max - min). It stays 0 until
     * onMeasure sets drawWidth.
     */
    private float partValue;
    /**
     * Pixel x of each thumb's centre; the touch handler writes them directly while a thumb is
     * dragged.
     */
    float minX = 0, maxX = 0;
    /**
     * These say which thumb the current gesture grabbed on ACTION_DOWN; at most one is set, and
     * both are cleared on up or cancel.
     */
    private boolean isClickMin;
    private boolean isClickMax;

    public SelectSeekBar(Context context) {
        this(context, null);
    }

    public SelectSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        paint = new Paint();
        paint.setTextSize(dp2px(16));
        cirRadius = dp2px(5);
        bgHeight = dp2px(3);
        bgColor = Color.rgb(242, 242, 242);
        enablebgColor = Color.rgb(255, 108, 108);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(bgHeight);
        padding = dp2px(15);
        // "999" stands in for the widest label expected, so the side margins and label offsets are
        // sized for three digits.
        textWidth = getTextWidth(paint, "999");
        textHeight = getTextHeight(paint, "999");
        textColor = Color.rgb(187, 187, 187);
        selectColor = Color.rgb(10, 118, 235);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // The track starts after the left padding, one label width and a quarter of a label width.
        // This is the same offset setX and onTouchEvent add when converting between values and x.
        startDrawWidth = padding + textWidth + (textWidth >> 2);
        drawWidth = width - startDrawWidth - padding - textWidth - textWidth/2;
        middleHeight = height >> 1;
        // For example, with drawWidth 500 and the default 0..99 range, partValue is 500 / 99 ≈
        // 5.05 px per unit.
        partValue = (drawWidth * 1f) / (max - min);
        setX();
    }

    private int startDrawWidth = 0;
    private int middleHeight;
    private boolean isEnable;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A selection that spans the whole range, in either thumb order, counts as "nothing
        // selected". The track is then grey, and the highlighted segment and value labels are
        // skipped.
        if ((max == maxSelectValue && minSelectValue == min) || (min == maxSelectValue && minSelectValue == max)) {
            isEnable = false;
            paint.setColor(bgColor);
        } else {
            isEnable = true;
            paint.setColor(enablebgColor);
        }
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawLine(startDrawWidth, middleHeight, drawWidth + textWidth + padding, middleHeight, paint);

        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // A single-digit 0 label is shifted right by half a label width so it sits nearer the
        // track; any other min starts at the padding.
        canvas.drawText("" + min, min == 0 ? padding + (textWidth >> 1) : padding, middleHeight + textHeight / 3, paint);
        canvas.drawText("" + max, startDrawWidth + drawWidth + dp2px(5), middleHeight + textHeight / 3, paint);
        if (!isEnable){
            paint.setColor(bgColor);
        }else {
            paint.setColor(selectColor);
            canvas.drawLine(minX, middleHeight, maxX, middleHeight, paint);
            // Each value label is centred on its thumb and raised two thumb radii above the track
            // line.
            canvas.drawText("" + minSelectValue, this.minX - getTextWidth(paint, minSelectValue + "") / 2, middleHeight - (cirRadius * 2), paint);
            canvas.drawText("" + maxSelectValue, this.maxX - getTextWidth(paint, maxSelectValue + "") / 2, middleHeight - (cirRadius * 2), paint);
        }

        // Thumbs are drawn last so they cover the line ends, in grey when disabled or in the
        // selection colour otherwise.
        canvas.drawCircle(minX, middleHeight, cirRadius, paint);
        canvas.drawCircle(maxX, middleHeight, cirRadius, paint);
    }

    private int dp2px(float dp) {
        // The cast truncates, so fractional pixel results round down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Each glyph width is rounded up before summing, so the result is never below the measured
     * width; null or empty text gives 0.
     */
    private int getTextWidth(Paint paint, String text) {
        int iRet = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    private int getTextHeight(Paint paint, String text) {
        Rect mBound = new Rect();
        paint.getTextBounds(text, 0, text.length(), mBound);
        return mBound.height();
    }

    /**
     * Only partValue is recomputed here, from the current drawWidth; thumb x positions keep their
     * old values until setX runs again.
     */
    public void setSelectRangValue(int min, int max) {
        this.min = min;
        this.max = max;
        partValue = (drawWidth * 1f) / (max - min);
        invalidate();
    }

    public void setSelectValue(int min, int max) {
        minSelectValue = min;
        maxSelectValue = max;
        setX();
        invalidate();
    }

    private void setX() {
        // Thumb x is offset + partValue * (value - min), with offset equal to startDrawWidth. Both
        // branches use the same formula.
        if (this.min < 0) {
            maxX = partValue * (maxSelectValue - min) + textWidth + padding + (textWidth >> 2);
            minX = partValue * (minSelectValue - min) + textWidth + padding + (textWidth >> 2);
        } else {
            // A non-negative min also uses the value's distance from min along the track. For
            // example, 10 * 8.69 + 65 ≈ 152 px.
            maxX = partValue * (maxSelectValue - min) + textWidth + padding + (textWidth >> 2);
            minX = partValue * (minSelectValue - min) + textWidth + padding + (textWidth >> 2);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float moveX = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press within 50 px of a thumb grabs it. The min thumb is tested first, so
                // where the two overlap the min thumb wins.
                if (moveX <= minX + 50 && moveX >= minX - 50) {
                    isClickMin = true;
                } else if (moveX <= maxX + 50 && moveX >= maxX - 50) {
                    isClickMax = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isClickMin) {
                    isClickMax = false;
                    // Dragging past either end snaps the value to min or max. Inside the track,
                    // the value is (x - offset) / partValue + min, truncated. For example, offset
                    // 60, partValue 5 and x 112 give 52 / 5 = 10.4, so 10 + min.
                    if (moveX <= startDrawWidth) {
                        minSelectValue = min;
                    } else if (moveX >= startDrawWidth + drawWidth) {
                        minSelectValue = max;
                    } else {
                        minX = moveX;
                        if (min < 0) {
                            minSelectValue = (int) ((moveX - (padding + textWidth + (textWidth >> 2))) / partValue) + min;
                        } else {
                            minSelectValue = (int) ((moveX - (padding + textWidth + (textWidth >> 2))) / partValue) + min;
                        }

                    }
                } else if (isClickMax) {
                    isClickMin = false;
                    if (moveX <= startDrawWidth) {
                        maxSelectValue = min;
                    } else if (moveX >= startDrawWidth + drawWidth) {
                        maxSelectValue = max;
                    } else {
                        maxX = moveX;
                        if (min < 0) {
                            maxSelectValue = (int) ((moveX - (padding + textWidth + (textWidth >> 2))) / partValue) + min;
                        } else {
                            maxSelectValue = (int) ((moveX - (padding + textWidth + (textWidth >> 2))) / partValue) + min;
                        }

                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                isClickMin = false;
                isClickMax = false;
                if (onSelectListener != null) {
                    // Thumbs may be dragged past each other, so the values are reordered here so
                    // the larger one always goes first; equal values take the else branch.
                    if (minSelectValue > maxSelectValue) {
                        onSelectListener.onSelect(minSelectValue, maxSelectValue);
                    } else {
                        onSelectListener.onSelect(maxSelectValue, minSelectValue);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isClickMin = false;
                isClickMax = false;
                if (onSelectListener != null) {
                    if (minSelectValue > maxSelectValue) {
                        onSelectListener.onSelect(minSelectValue, maxSelectValue);
                    } else {
                        onSelectListener.onSelect(maxSelectValue, minSelectValue);
                    }
                }
                break;
            default:
                break;
        }
        // Returning true consumes every event, which is what keeps MOVE and UP events arriving
        // after the initial DOWN.
        return true;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * While this is null, selections are still tracked and drawn but never reported.
     */
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        // The larger value is always passed first.
        void onSelect(int maxValue, int minValue);
    }

}
