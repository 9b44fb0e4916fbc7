/*
 * Draws a blood-pressure classification chart with diastolic values on X and systolic values on Y.
 * The chart is a set of nested colour bands anchored at the bottom-left corner, plus a white
 * marker for one reading. onSizeChanged turns the view size into the plot edges and a pixel size
 * per weight unit. onDraw combines those with the threshold, weight, label and colour lists to
 * place the bands, tick labels and marker. refresh stores a reading, picks the label set and
 * requests a redraw; until then no marker is drawn.
 */
package zalvotia.net.eightscale.View;

import zalvotia.net.eightscale.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BloodBlockView extends View {

    /**
     * Plot-area edges in pixels, set in onSizeChanged as fixed insets from the view bounds; the
     * axes and every band start at (mLeft, mBottom).
     */
    private int mLeft,mRight,mTop,mBottom;
    /**
     * Pixels per weight unit along X once onSizeChanged has run; mYWeight is the same for Y.
     */
    private int mXWeight;
    private int mYWeight;
    private Context mContext;
    private int mColorLine;
    private int mColorFont;
    private int mColorWhite;
    private String mXText;
    private String mXUnit;
    private String mYText;
    private String mYUnit;
    private List<String> mXshowList;
    private List<String> mYshowList;
    /**
     * Thresholds in mmHg: entry i sits at the sum of the first i weights, so 70 is the origin and
     * 80 lies 3 units out.
     */
    private List<Integer> mXNumList;
    private List<Integer> mYNumList;

    /**
     * Segment widths in weight units, totalling 9; the last unit lies past the outermost band and
     * stays unfilled.
     */
    private List<Integer> mXWeightList;
    private List<Integer> mYWeightList;
    /**
     * Band i fills from the origin out to the sum of weights 0..i, so this list needs one entry
     * fewer than the weight lists.
     */
    private List<Integer> mColorList;
    /**
     * -1 is below the first threshold, so onDraw skips the marker until refresh supplies a
     * reading.
     */
    private int mCurX;
    private int mCurY;
    private Paint mPaint;
    private Path mPath;


    public BloodBlockView(Context context) {
        this(context,null);
    }

    public BloodBlockView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BloodBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Software layer because the marker uses a paint shadow layer, which hardware rendering
        // does not draw for shapes on older platform levels.
        setLayerType(LAYER_TYPE_SOFTWARE,null);

        mContext = context;
        mColorLine = ContextCompat.getColor(context,R.color.lightGrayTextColor);
        mColorFont = ContextCompat.getColor(mContext,R.color.grayTextColor);
        mColorWhite = ContextCompat.getColor(mContext,R.color.public_white);
        mXText = "低压";
        mXUnit = "(mmHg)";
        mYText = "高压";
        mYUnit = "(mmHg)";
        mXNumList = Arrays.asList(70,80,85,90,100,110,150);
        mYNumList = Arrays.asList(100,120,130,140,160,180,230);
        // Entry 0 is never drawn; entry i+1 labels the outer edge of band i.
        mXshowList = Arrays.asList("0","80","85","90","100","110","150");
        mYshowList = Arrays.asList("0","120","130","140","160","180","230");

        //通过血压值计算出背景的分区

        mXWeightList = Arrays.asList(3,1,1,1,1,1,1);
        mYWeightList = Arrays.asList(3,1,1,1,1,1,1);

        mColorList = new ArrayList<Integer>(){
            {
                add(ContextCompat.getColor(mContext,R.color.eightIdealBPColor));//理想血压
                add(ContextCompat.getColor(mContext,R.color.eightNormalBPColor));//正常血压
                add(ContextCompat.getColor(mContext,R.color.eightNormalHighBPColor));//正常高值
                add(ContextCompat.getColor(mContext,R.color.eightMildHighBPColor));//轻度高血压
                add(ContextCompat.getColor(mContext,R.color.eightMezzoHighBPColor));//中度高血压
                add(ContextCompat.getColor(mContext,R.color.eightSevereHighBPColor));//重度高血压
            }
        };

        mCurX = -1;
        mCurY = -1;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(dp2px(10));
        mPath = new Path();
    }

    public void setXYTitle(String x,String y){
        mXText = x;
        mYText = y;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST, as from wrap_content, falls back to 100dp; other modes use the size carried in
        // the spec.
        int width = dp2px(100);
        int height = dp2px(100);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if(widthMode != MeasureSpec.AT_MOST){
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if(heightMode != MeasureSpec.AT_MOST){
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mLeft = dp2px(55);
        mRight = w - dp2px(65);
        mTop = dp2px(20);
        mBottom = h - dp2px(35);
        mXWeight = 0;
        for (int weight : mXWeightList){
            mXWeight += weight;
        }
        // Integer division drops the remainder, so bands can stop short of mRight; at density 1
        // with w=400 the plot is 280 px wide and 280/9 gives 31.
        mXWeight = (w - mLeft - (w - mRight))/mXWeight;
        mYWeight = 0;
        for (int weight : mYWeightList){
            mYWeight += weight;
        }
        mYWeight = (h - mTop - (h - mBottom))/mYWeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mColorLine);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPath.reset();
        mPath.moveTo(mLeft,mTop);
        mPath.lineTo(mLeft, mBottom);
        mPath.lineTo(mRight, mBottom);
        canvas.drawPath(mPath,mPaint);

        mPaint.setColor(mColorFont);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(mXText,mRight+dp2px(2),mBottom+dp2px(10),mPaint);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mYText,mLeft - dp2px(8),mTop+dp2px(10),mPaint);
        //for循环渐渐地倒退着颜色，不用担心显示颜色有误了。
        mPaint.setStyle(Paint.Style.FILL);
        // Bands are drawn from the largest to the smallest and each starts at the origin, so every
        // smaller band paints over the larger ones and leaves an L-shaped strip of each colour.
        for (int i=mColorList.size() - 1;i>=0;i--){
            int totalYWeight = 0;
            int totalXWeight = 0;
            for (int j=0;j<=i;j++){//根据点的位置，迭代到对应的weight值。
                totalYWeight += mYWeightList.get(j);
                totalXWeight += mXWeightList.get(j);
            }

            int top = mBottom - totalYWeight * mYWeight;

            int right = mLeft + totalXWeight * mXWeight;
            mPaint.setColor(mColorList.get(i));
            canvas.drawRect(mLeft, top, right, mBottom, mPaint);

            //刻度文字，最外层的颜色块不画
            if(i< mColorList.size()-1){
                // With 31 px per unit, band 0 ends 93 px out and gets the label "80"; the
                // outermost band's edge gets no label.
                mPaint.setColor(mColorFont);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mXshowList.get(i+1),right,mBottom+dp2px(15),mPaint);

                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mYshowList.get(i+1),mLeft - dp2px(5),top+dp2px(3), mPaint);
            }
        }

        // The marker needs both values at or above the first thresholds, 70 and 100.
        if(mCurX>=mXNumList.get(0)&&mCurY>=mYNumList.get(0)){
            int x = 0;
            for (int i=0;i<mXWeightList.size();i++){
                x+=mXWeightList.get(i);
            }
            int y = 0;
            for (int i=0;i<mYWeightList.size();i++){
                y+=mYWeightList.get(i);
            }
            float pointX = 0;
            if(mCurX==0 || mCurX==mXNumList.get(0)){
                pointX = mLeft;
            }else if(mCurX>mXNumList.get(mXNumList.size()-1)){
                pointX = mLeft + mXWeight * x;
            }else {
                // The first threshold not below mCurX gives i, which is at least 1 because a value
                // equal to the first threshold took the earlier branch; px and px2 end as the
                // offsets of thresholds i-1 and i.
                for (int i=0;i<mXNumList.size();i++){
                    if(mCurX <= mXNumList.get(i)){
                        int px = 0;
                        int px2 = 0;
                        for (int j=0;j<i;j++){
                            px = px2;
                            px2 += mXWeightList.get(j)*mXWeight;
                        }
                        // Linear interpolation: with 31 px per unit and mCurX=87, i=3, px=124 and
                        // px2=155, so pointX=mLeft+124+(2/5)*31=mLeft+136.4.
                        pointX = mLeft + px
                                + 1.0f * (mCurX - mXNumList.get(i - 1)) / (mXNumList.get(i) - mXNumList.get(i - 1)) * (px2+mLeft-(mLeft + px));
                        break;
                    }
                }
            }

            float pointY = 0;
            if(mCurY==0 || mCurY==mYNumList.get(0)){
                pointY = mBottom;
            }else if(mCurY>mYNumList.get(mYNumList.size()-1)){
                pointY = mBottom - mYWeight * y;
            }else {
                for (int i=0;i<mYNumList.size();i++){
                    if(mCurY <= mYNumList.get(i)){
                        int py = 0;
                        int py2 = 0;
                        for (int j=0;j<i;j++){
                            py = py2;
                            py2 += mYWeightList.get(j)*mYWeight;
                        }
                        // Same mapping measured upward: with mCurY=105, i=1, py=0 and py2=93, so
                        // pointY=mBottom-(5/20)*93=mBottom-23.25.
                        pointY = mBottom - py
                                - (1.0f * (mCurY - mYNumList.get(i - 1)) / (mYNumList.get(i) - mYNumList.get(i - 1)) * (mBottom - py - (mBottom - py2)));
                        break;
                    }
                }
            }
            mPaint.setColor(mColorWhite);
            mPaint.setShadowLayer(2,0,0, mColorFont);
            canvas.drawCircle(pointX,pointY,dp2px(5),mPaint);
            // mPaint is shared by every draw, so the shadow is cleared before the next onDraw.
            mPaint.clearShadowLayer();
        }
    }
    /**
     *
     * @param sysbp 高压
     * @param diabp 低压
     */
    public void refresh(int sysbp,int diabp,int unit){
        // Readings below the first thresholds become 105 and 73, just inside the first segment, so
        // a refreshed reading always gets a marker; the comparisons use mmHg whatever unit is
        // passed.
        if(sysbp<mYNumList.get(0)){
            this.mCurY = 105;
        }else {
            this.mCurY = sysbp;
        }
        if(diabp<mXNumList.get(0)){
            this.mCurX = 73;
        }else {
            this.mCurX = diabp;
        }
        setStandard(unit);
        invalidate();
    }

    /**
     * Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives (int)(27.5+0.5)=28.
     */
    private int dp2px(float dp){//dp 转 px
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
    /**
     * Unit 0 selects mmHg labels and any other value kPa labels; marker positions still use the
     * mmHg threshold lists.
     */
    private void setStandard( int unit){
        if(unit==0){
            mXshowList = Arrays.asList("0","80","85","90","100","110","150");
            mYshowList = Arrays.asList("0","120","130","140","160","180","230");
            mXUnit = "(mmHg)";
            mYUnit = "(mmHg)";
        }else{
            mXshowList = Arrays.asList("0","10.6","11.3","12","13.3","14.6","19.9");
            mYshowList = Arrays.asList("0","15.9","17.3","18.6","21.3","23.9","30.6");
            mXUnit = "(Kpa)";
            mYUnit = "(Kpa)";
        }

    }
}
