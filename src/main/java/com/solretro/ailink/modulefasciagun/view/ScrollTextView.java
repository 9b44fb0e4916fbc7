/*
 * Draws a number with thousands separators in which each digit rolls vertically like an odometer
 * until a deadline passes, then snaps to its true value. scrollNumTo sets the text, the deadline
 * and the direction, and onDraw advances mOffset by 6dp per frame and keeps invalidating itself
 * until that time runs out. scrollNumTo does not call invalidate itself, so the roll begins on the
 * next draw, for example after refresh().
 */
package com.solretro.ailink.modulefasciagun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class ScrollTextView extends View {

    private Paint mPaint;
    /**
     * Holds Integer.MIN_VALUE as a marker meaning no number has been set yet.
     */
    private long mOldNum = Integer.MIN_VALUE;
    private long mMaxMills;
    private float mOffset;
    private int mColorBlack;
    private float mWeightPx;
    private boolean mIsAdd = false;
    private String mNumStr;
    private Context mContext;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        // The paint color is Android's white, even though the field is named mColorBlack.
        mColorBlack = ContextCompat.getColor(context, android.R.color.white);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTypeface(Typeface.MONOSPACE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mColorBlack);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wc = dp2px(50);//自定义View的默认宽度
        int hc = dp2px(50);//自定义View的默认高度
        // Under an AT_MOST spec (wrap_content) the view uses the 50dp default; under EXACTLY or
        // UNSPECIFIED it uses the spec's size.
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? wc : MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? hc : MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNumStr!=null) {
            // Splits the width evenly among characters, so a comma gets as much room as a digit;
            // for example, "1,234" across 100px gives 20px per character.
            mWeightPx = getWidth() * 1.0f / mNumStr.length();
            for (int i = 0; i < mNumStr.length(); i++) {
                float centerX = i * mWeightPx + mWeightPx / 2;
                String fontStr = "" + mNumStr.charAt(i);
                if (isNumeric(fontStr)) {
                    int offset = Integer.parseInt(fontStr);
                    // Shifts each digit by the number of whole view heights scrolled; with height
                    // 100, mOffset 250 and digit 3, slot is 2 and the glyphs drawn are 5 and 6.
                    int slot = (int) Math.floor(mOffset / getHeight());
                    int textNumCal = ((slot + offset) % 10 + 10) % 10;
                    int nextTextNumCal = ((slot + offset + 1) % 10 + 10) % 10;
                    // The doubled modulo keeps the in-slot offset in the range 0 up to the height
                    // even when mOffset is negative during a downward roll.
                    float offsetInSlot = (mOffset % getHeight() + getHeight()) % getHeight();
                    // Positions the current glyph so it is centered at offsetInSlot minus half the
                    // height, with the next glyph one full height below it.
                    float baselineYCal = offsetInSlot - getHeight() / 2.0f
                            + (mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent) / 2
                            - mPaint.getFontMetrics().descent;
                    float nextBaselineYCal = offsetInSlot + getHeight() / 2.0f
                            + (mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent) / 2
                            - mPaint.getFontMetrics().descent;
                    canvas.drawText("" + textNumCal, centerX, baselineYCal, mPaint);
                    canvas.drawText("" + nextTextNumCal, centerX, nextBaselineYCal, mPaint);
                } else {
                    float baselineY = getHeight() / 2.0f + (mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent) / 2 - mPaint.getFontMetrics().descent;
                    canvas.drawText(fontStr, centerX, baselineY, mPaint);
                }
            }

            // Until the deadline passes, each frame moves by 6dp, up when the value grew and down
            // otherwise, and then requests another frame.
            if (System.currentTimeMillis() < mMaxMills) {
                if (mIsAdd) {
                    mOffset -= dp2px(6);
                } else {
                    mOffset += dp2px(6);
                }
                invalidate();
            } else if (mOffset != 9 * getHeight()) {//收尾
                // At 9 heights, offsetInSlot is 0 and the lower glyph, (9 + d + 1) mod 10 = d,
                // sits centered, so every digit comes to rest on its real value.
                mOffset = 9 * getHeight();
                invalidate();
            }
        }
    }


    public void scrollNumTo(long num, long durationMills) {
        mNumStr = getNumCommaStr(num);// 每三位数字加,
        mMaxMills = System.currentTimeMillis() + durationMills;
        // Text size comes from the current height, so calling this before layout, when the height
        // is 0, gives zero-size text.
        mPaint.setTextSize(getHeight() * 0.9f);
        // This cast throws unless the view's parent is a ConstraintLayout; the width is then set
        // to the measured text width.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
        layoutParams.width = (int) (mPaint.measureText(mNumStr));
        setLayoutParams(layoutParams);
        // On the first call the old value equals the new one, so mIsAdd becomes false and the roll
        // moves downward.
        if (mOldNum == Integer.MIN_VALUE) {//初始化数字不处理
            mOldNum = num;
        }
        mIsAdd = num > mOldNum;
        mOldNum = num;
    }

    /**
     * A zero duration puts the deadline at the current time, so the next draw skips the roll and
     * snaps straight to the value.
     */
    private void setNumTo(long num) {
        scrollNumTo(num, 0);
    }

    public void refresh() {
        invalidate();
    }


    private int dp2px(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 6dp at a
        // density of 2.75 gives 16.5 + 0.5, which becomes 17.
        return (int) (dp * scale + 0.5f);
    }

    private boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        // Each call receives a single character, so a comma or minus sign fails the match and is
        // drawn as static, centered text.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    //每3位分割 并每三位加,
    private String getNumCommaStr(long num) {
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(num);
    }
}
