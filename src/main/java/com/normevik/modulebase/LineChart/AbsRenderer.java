/*
 * Holds what chart renderers share: the context and view they draw for, three anti-aliased paints,
 * the chart size and two measures from LeafUtil.dp2px. The constructor calls initPaint after
 * mRadius and topPadding are set, so an override may use them. The size stays 0 by 0 until setSize
 * is called.
 */
package com.normevik.modulebase.LineChart;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.normevik.modulebase.utils.LeafUtil;

/**
 * Base of the chart renderers: the paints, the chart's size and the sizes they draw with.
 */
public abstract class AbsRenderer {

    protected Context mContext;
    protected View chartView;
    protected Paint linePaint;
    protected Paint labelPaint;
    protected Paint coordPaint;
    protected int mWidth;
    protected int mHeight;
    protected float mRadius;
    protected float topPadding;

    public AbsRenderer(Context context, View view) {
        mContext = context;
        chartView = view;
        mRadius = LeafUtil.dp2px(context, 4);
        topPadding = LeafUtil.dp2px(context, 20);
        initPaint();
    }

    protected void initPaint() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        coordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}
