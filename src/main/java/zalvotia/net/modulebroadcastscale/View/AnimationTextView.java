/*
 * Turns the view's own text into an animated trailing ellipsis. startAnim strips the dots from the
 * current text and keeps the rest as a fixed prefix. A Handler message then repeats once a second,
 * each time showing one more dot and padding the rest with spaces until the count wraps. The field
 * position is shared by all of these: -1 means stopped, and the attach and detach callbacks pause
 * and resume the tick based on it.
 */
package zalvotia.net.modulebroadcastscale.View;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 省略号动画控件
 */
public class AnimationTextView extends TextView {
    private String mText;

    private int mAnimNumber = 3;
    /**
     * -1 marks the animation as stopped; while running it holds how many dots the last frame
     * showed.
     */
    private int position = -1;

    private String poittext;

    private String immobilityText = "";

    private String placeholdertext = "   ";

    /**
     * Bound to the looper of the thread that constructs the view, so every tick and setText runs
     * on that thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // mText is the original text, dots included, as saved by startAnim; if it is not
            // longer than the dot count, the loop ends here without rescheduling.
            if (mText.length() > mAnimNumber) {
                // position cycles 1 to mAnimNumber. With 3 the frames show 1, 2, 3 dots, then it
                // resets to 0 and increments to 1 again. For the prefix "Loading" the first frame
                // is "Loading" + "." + two spaces, so the text width stays the same across frames.
                if (position == mAnimNumber) {
                    position = 0;
                }
                position++;
                setText(immobilityText + poittext.substring(0, position)
                        + placeholdertext.substring(0, mAnimNumber - position));
                mHandler.sendEmptyMessageDelayed(1, 1000);
                invalidate();
            }
        }
    };

    public AnimationTextView(Context context) {
        this(context, null);
    }

    public AnimationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // TextView.setTextSize(float) takes scaled pixels, so this is 12 sp.
        setTextSize(12);
    }

    /**
     * 设置字号
     *
     * @param size SP字号
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
    }

    /**
     * 设置省略号的个数
     *
     * @param mAnimNumber 省略号个数
     */
    public void setAnimNumber(int mAnimNumber) {
        this.mAnimNumber = mAnimNumber;
    }

    /**
     * 开始省略号动画
     */
    public void startAnim() {
        // Splitting on the escaped regex dot and joining the pieces removes every '.', so
        // "Loading..." becomes the prefix "Loading"; split drops the trailing empty pieces.
        mText = getText().toString();
        if (mText.contains(".")) {
            String[] split = mText.split("\\.");
            if (split != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < split.length; i++) {
                    if (!split[i].contains(".")) {
                        stringBuilder.append(split[i]);
                    }
                }
                immobilityText = stringBuilder.toString();
            }
            poittext = "...";
            position = 0;
            // Clearing pending ticks first keeps a repeated startAnim from running a second
            // one-second chain in parallel.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessage(1);
        } else if (mText.contains("。")) {
            String[] split = mText.split("。");
            if (split != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < split.length; i++) {
                    if (!split[i].contains("。")) {
                        stringBuilder.append(split[i]);
                    }
                }
                immobilityText = stringBuilder.toString();
            }
            poittext = "...";
            position = 0;
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessage(1);
        } else {
            // Text with neither kind of dot stops any running animation.
            stopAnim();
        }
    }

    /**
     * 停止省略号点动画
     */
    public void stopAnim() {
        // Already stopped, so there is nothing to cancel; the text keeps whatever frame was last
        // shown.
        if (position == -1) {
            return;
        }
        position = -1;
        immobilityText = "";
        mHandler.removeMessages(1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a running animation after reattach, unless a tick is already queued, which would
        // double the chain.
        if (position != -1 && !mHandler.hasMessages(1)) {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops queued ticks so nothing updates the view while it is detached; position is kept so
        // reattach can resume.
        mHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    /**
     * Converts a value in sp units to pixels using the display metrics, truncating the fraction.
     */
    private int dp2sp(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                dpVal, getResources().getDisplayMetrics());
    }
}
