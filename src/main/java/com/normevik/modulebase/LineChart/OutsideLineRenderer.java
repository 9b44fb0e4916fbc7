/*
 * Draws a smoothed line chart from an axis's values: a stroked curve with a gradient fill under
 * it, marker circles with text labels at each point, and a timed reveal animation. drawCubicPath
 * and drawPoints both map a value to the screen as x = pointX + offsetX and y = bottomY - value *
 * scale, and both stop at the first value of -1, so the curve and the markers cover the same
 * points. linePaint, labelPaint, coordPaint and the view sizes are inherited from AbsRenderer,
 * while fillPaint is set up in initPaint. showWithAnimation drives the phase property, whose
 * setter redraws the chart view, and createPathEffect turns a phase into a dash that shows the
 * leading part of a path.
 */
package com.normevik.modulebase.LineChart;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.view.View;

import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.LeafUtil;

import java.util.List;

public class OutsideLineRenderer extends AbsRenderer {

    /**
     * isShow becomes true once an animation is started, and isAnimateEnd becomes true only when
     * that animation finishes.
     */
    private boolean isAnimateEnd, isShow;

    /**
     * Measures the stroked curve built by the last drawCubicPath call, before the fill edges are
     * appended to it.
     */
    private PathMeasure measure;
    // 曲线平滑度
    private static final float LINE_SMOOTHNESS = 0.1f;
    /**
     * Built on the first fill and then reused, so it keeps the mHeight that was in effect at that
     * moment.
     */
    private LinearGradient fillShader;
    private Paint fillPaint;

    public OutsideLineRenderer(Context context, View view) {
        super(context, view);
    }

    @Override
    protected void initPaint() {
        super.initPaint();
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void drawCubicPath(Canvas canvas, Axis mAxis, int offsetX, float bottomY, float scale) {
        if (mAxis == null) return;
        //渐变色（底部颜色）
        int alphaColor = mContext.getResources().getColor(R.color.public_white_t_50);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5.0f);
        Path path = new Path();
        List<AxisValue> axisValues = mAxis.getValues();
        // Three points slide along together: x,y is the current point, lastX,lastY the previous
        // one and firstX,firstY the one before that. NaN marks a point that has not been set yet.
        float x = Float.NaN, y = Float.NaN, lastX = Float.NaN, lastY = Float.NaN, firstX = Float.NaN, firstY = Float.NaN;
        int size = axisValues.size();
        int k = 0;
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // -1 表示没有数据，曲线到此结束
                if (axisValues.get(i).getValue() == -1) {
                    break;
                }
                // This is only NaN on the first pass. After that, x and y come from the previous
                // pass's next point.
                if (Float.isNaN(x)) {
                    AxisValue value = axisValues.get(i);
                    x = value.getPointX() + offsetX;
                    y = bottomY - value.getValue() * scale;
                }
                // 上一个点
                if (Float.isNaN(lastX)) {
                    // At the start of the series there is no previous point, so the current point
                    // stands in for it and the first tangent is flat.
                    if (i > 0) {
                        AxisValue value = axisValues.get(i - 1);
                        lastX = value.getPointX() + offsetX;
                        lastY = bottomY - value.getValue() * scale;
                    } else {
                        lastX = x;
                        lastY = y;
                    }
                }
                // 上上个点
                if (Float.isNaN(firstX)) {
                    if (i > 1) {
                        AxisValue value = axisValues.get(i - 2);
                        firstX = value.getPointX() + offsetX;
                        firstY = bottomY - value.getValue() * scale;
                    } else {
                        firstX = lastX;
                        firstY = lastY;
                    }
                }
                // 下一个点
                float nextX = x, nextY = y;
                // On the last point, next stays equal to the current point, so the second tangent
                // becomes x - lastX.
                if (i < size - 1) {
                    AxisValue value = axisValues.get(i + 1);
                    nextX = value.getPointX() + offsetX;
                    nextY = bottomY - value.getValue() * scale;
                }

                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    // The control points follow Catmull-Rom style tangents scaled by
                    // LINE_SMOOTHNESS. For example, with firstX=0, lastX=100, x=200 and nextX=300,
                    // control X values are 100+0.1*200=120 and 200-0.1*200=180.
                    final float firstDiffX = (x - firstX);
                    final float firstDiffY = (y - firstY);
                    final float secondDiffX = (nextX - lastX);
                    final float secondDiffY = (nextY - lastY);
                    final float firstControlPointX = lastX + (LINE_SMOOTHNESS * firstDiffX);
                    final float firstControlPointY = lastY + (LINE_SMOOTHNESS * firstDiffY);
                    final float secondControlPointX = x - (LINE_SMOOTHNESS * secondDiffX);
                    final float secondControlPointY = y - (LINE_SMOOTHNESS * secondDiffY);
                    // When two points share the same height, a straight segment is drawn instead
                    // of a curve.
                    if (y != lastY) {
                        path.cubicTo(firstControlPointX, firstControlPointY, secondControlPointX, secondControlPointY, x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                // k keeps the index of the last point drawn, so the fill's right edge lines up
                // with where the curve stopped.
                k = i;
                firstX = lastX;
                firstY = lastY;
                lastX = x;
                lastY = y;
                x = nextX;
                y = nextY;
            }

            // The curve is stroked before the closing edges are added, so only the line itself
            // gets the white stroke.
            measure = new PathMeasure(path, false);
            canvas.drawPath(path, linePaint);

            // The path is extended down to the view bottom under the last point and back under the
            // first, making a closed shape for the gradient fill.
            path.lineTo(axisValues.get(k).getPointX() + offsetX, mHeight);
            path.lineTo(axisValues.get(0).getPointX() + offsetX, mHeight);
            path.lineTo(axisValues.get(0).getPointX() + offsetX, axisValues.get(0).getValue() * scale);

            //渐变色
            if (fillShader == null) {
                // The gradient runs vertically from the translucent white at the top to
                // transparent at mHeight, so the fill fades toward the bottom.
                fillShader = new LinearGradient(0, 0, 0, mHeight, alphaColor, Color.TRANSPARENT, Shader.TileMode.CLAMP);
                fillPaint.setShader(fillShader);
            }

            canvas.drawPath(path, fillPaint);
            canvas.save();

        }
    }

    /**
     * opensOnIndex selects the one point drawn as highlighted. An index outside the drawn range
     * highlights nothing.
     */
    public void drawPoints(Canvas canvas, Axis mAxis, int offsetX, float bottomY, float scale, int pointColor, int opensOnIndex) {
        if (mAxis == null) return;
        List<AxisValue> axisValues = mAxis.getValues();
        int color = mContext.getResources().getColor(R.color.public_white);
        float strokeWidth = LeafUtil.dp2px(mContext, 2);
        labelPaint.setStrokeWidth(strokeWidth);

        float radius = LeafUtil.dp2px(mContext, 3);

        canvas.save();
        // Markers and labels to the left of the axis start are clipped off.
        canvas.clipRect(mAxis.getStartX(), 0, mWidth, mHeight);
        int size = axisValues.size();
        for (int i = 0; i < size; i++) {
            AxisValue value = axisValues.get(i);
            float mRadius = radius;

            if (value.getValue() == -1) {
                break;
            }

            // The highlighted point gets a dashed vertical guide from topPadding down to the
            // bottom, plus a translucent halo 10 px wider than the dot.
            if (i == opensOnIndex) {
                labelPaint.setColor(mContext.getResources().getColor(R.color.public_white_t_50));
                labelPaint.setStrokeWidth(1);
                labelPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
                canvas.drawLine(value.getPointX() + offsetX, topPadding, value.getPointX() + offsetX, mHeight, labelPaint);
                labelPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(value.getPointX() + offsetX, bottomY - value.getValue() * scale, mRadius + 10, labelPaint);
                canvas.drawCircle(value.getPointX() + offsetX, bottomY - value.getValue() * scale, mRadius, labelPaint);
            } else {
                // The dash effect set for a highlighted point stays on labelPaint, so it is
                // cleared here before normal markers are drawn.
                labelPaint.setPathEffect(null);
                labelPaint.setColor(color);
                labelPaint.setStrokeWidth(strokeWidth);
                // A normal marker is a white ring drawn with a stroke, with a pointColor dot
                // filled on top of it.
                labelPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(value.getPointX() + offsetX, bottomY - value.getValue() * scale, LeafUtil.dp2px(mContext, 3), labelPaint);
                labelPaint.setStyle(Paint.Style.FILL);
                labelPaint.setColor(pointColor);
                canvas.drawCircle(value.getPointX() + offsetX, bottomY - value.getValue() * scale, mRadius, labelPaint);
            }
            labelPaint.setStyle(Paint.Style.STROKE);
            labelPaint.setColor(color);
            String mValue = value.getValue_1();
            coordPaint.setColor(mAxis.getTextColor());
            coordPaint.setTextSize(LeafUtil.sp2px(mContext, 10));
            coordPaint.setStyle(Paint.Style.FILL);
            Paint.FontMetrics fontMetrics = coordPaint.getFontMetrics();
            // The label baseline sits half a text height above the point, which keeps the text
            // clear of the marker.
            float fontHeight = fontMetrics.descent - fontMetrics.ascent;

            float bodyWidth = coordPaint.measureText(mValue);
            // The first label starts at its point instead of being centred on it.
            if (i == 0) {
                canvas.drawText(value.getValue_1(), value.getPointX() + offsetX, bottomY - value.getValue() * scale - fontHeight / 2, coordPaint);
            } else {
                canvas.drawText(value.getValue_1(), value.getPointX() + offsetX - bodyWidth / 2, bottomY - value.getValue() * scale - fontHeight / 2, coordPaint);
            }

        }
        canvas.restore();
    }


    public void showWithAnimation(int duration) {
        isAnimateEnd = false;
        // ObjectAnimator calls setPhase for each frame through the "phase" property name, and that
        // call redraws the view. The update listener below is what actually stores the animated
        // value in phase.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase", 0,1);
        animator.setDuration(duration);
        animator.start();
        isShow = true;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimateEnd = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }


    private float phase;

    /**
     * The argument is ignored here; this setter only asks chartView to redraw.
     */
    public void setPhase(float valueAnimator) {
        chartView.invalidate();
    }

    private PathEffect createPathEffect(float pathLength, float phase, float offset) {
        // The pattern is a dash of phase*pathLength followed by a gap of pathLength, so only the
        // leading fraction of the path is visible. For example, with pathLength 400 and phase
        // 0.25, the first 100 px show.
        return new DashPathEffect(new float[]{phase * pathLength, pathLength}, 0);
    }
}
