/*
 * Animates a cycling run of dots after a TextView's fixed text. startAnim captures the text,
 * strips its dots to get the fixed part and posts message 1 to a Handler. Each message shows one
 * more dot plus space padding and reposts itself a second later. position is -1 while idle.
 * stopAnim and detaching drop pending messages, and attaching again resumes the cycle if position
 * shows it was running.
 */
package cn.net.zalvotia.modulebodyfatscale.View;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 文字末尾省略号循环动画
 */
public class AnimationTextView extends TextView {

    /**
     * 文字
     */
    private String mText;
    /**
     * Dots per cycle; keep it between 1 and 3, because each frame takes that many characters from
     * the three-character dot and padding strings.
     */
    private int mAnimNumber = 3;
    private int position = -1;
    private String immobilityText = "";
    /**
     * Pads short frames so the text keeps its width as dots are added, e.g. "Wait.  " then "Wait..
     * ".
     */
    private String placeholdertext = "   ";
    private String poittext;

    public AnimationTextView(Context context) {
        this(context, null);
    }

    public AnimationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
        setTextSize(12);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
    }

    public void setAnimNumber(int mAnimNumber) {
        this.mAnimNumber = mAnimNumber;
    }

    public void startAnim() {

        // Captured once; frames set later through setText leave mText unchanged, so the handler's
        // length test uses this original string.
        mText = getText().toString();

        //..
        if (mText.contains(".")) {
            // Splitting on the escaped dot and joining the pieces removes every dot wherever it
            // sits: "Loading..." gives "Loading", and "a.b." gives "ab".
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
            // Clearing first keeps a repeated call from running two message chains.
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessage(1);
            return;

        }

        //。。。
        if (mText.contains("。")) {
            // The full-width dot is stripped the same way, but frames still append ASCII dots; a
            // text containing both kinds takes the branch above and keeps its "。".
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
            return;
        }

        stopAnim();
    }

    public void stopAnim() {
        if (position == -1) {
            return;
        }
        position = -1;
        immobilityText = "";
        mHandler.removeMessages(1);
    }


    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A text no longer than mAnimNumber posts no new message, so the chain ends here.
            if (mText.length() > mAnimNumber) {
                if (position == mAnimNumber) {
                    position = 0;
                }
                // With mAnimNumber 3, position cycles 1, 2, 3, 1 and so on: frame 1 is the fixed
                // text, one dot and two spaces, and frame 3 is three dots with no padding.
                position++;
                setText(immobilityText + poittext.substring(0, position) + placeholdertext.substring(0, mAnimNumber - position));
                mHandler.sendEmptyMessageDelayed(1, 1000);
                invalidate(); //重新绘制View
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // hasMessages prevents a second chain when the view is attached while ticks are still
        // pending.
        if (position != -1 && !mHandler.hasMessages(1)) {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    private int dp2sp(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                dp,
                getResources().getDisplayMetrics());
    }


}
