/*
 * Builds a fade-and-shrink countdown animation and reports each tick to a caller-supplied
 * listener. The constructor stores the tick count and prepares the AnimationSet once. getAnimation
 * resets the remaining count and hands out the set, so it should be called before each run for the
 * counter to start from startTime. The listener on the scale animation lowers the counter on each
 * repeat and forwards it through onRepeat.
 */
package com.normevik.moduleropeskipping.Utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * @class describe 倒计时动画
 */
public class CountdownAnim {
    private int startTime = 0;
    /**
     * Remaining ticks, set from startTime in getAnimation and lowered in onAnimationRepeat.
     */
    private int CountTime = 0;
    private AnimationSet animationSet = null;

    private AnimationListen animationListen;

    public interface AnimationListen {
        void onEnd();

        void onStart();

        void onRepeat(int time);
    }

    /**
     * 构造
     *
     * @param startTime 倒计时次数；如3，就为3 2 1，动画共播放3次
     */
    public CountdownAnim(int startTime, AnimationListen animationListen) {
        this.startTime = startTime;
        this.animationListen = animationListen;
        initAnim();
    }


    /**
     * 初始化动画
     */
    private void initAnim() {
        // The first pass is not a repeat, so startTime 3 gives 2 repeats and three passes of 910
        // ms each.
        int repeatCount = startTime - 1;
        //透显
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(910);//动画时间
        alphaAnimation.setRepeatMode(Animation.RESTART);//设置重复模式
        alphaAnimation.setRepeatCount(repeatCount);//设置重复次数
        alphaAnimation.setInterpolator(new LinearInterpolator());
        //缩小
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.5f, 1.0f, 0.5f,   //X轴、Y轴
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);  //中间缩放
        scaleAnimation.setDuration(910);//动画时间
        scaleAnimation.setRepeatMode(Animation.RESTART);//设置重复模式
        scaleAnimation.setRepeatCount(repeatCount);//设置重复次数
        scaleAnimation.setInterpolator(new LinearInterpolator());

        // Passing true makes the set share one interpolator across both child animations.
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // The listener sits on the scale animation only; it has the same duration and repeat count
        // as the alpha one, so one listener is enough to track ticks.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animationListen.onStart();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With startTime 3, the two repeats take CountTime from 3 to 2 and then 1, so
                // onEnd fires at the end; if the counter is not 1 at that point, onEnd is not
                // called.
                if (CountTime == 1) {
                    animationListen.onEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                CountTime--;
                animationListen.onRepeat(CountTime);

            }
        });
    }

    public AnimationSet getAnimation() {
        // Resetting the counter here lets the same set be reused for another countdown.
        CountTime = startTime;
        return animationSet;
    }


}
