/*
 * Drives a RecyclerView list beneath the header view with id test_v. The header's translationY
 * moves between 0 (fully shown) and minus (header height − collapsed_header_height) as the list is
 * scrolled. onDependentViewChanged places the list below a fixed centre band and fades the header
 * with the progress from HeaderFloatBehavior.calcProgress. When a drag or fling ends,
 * onUserStopDragging animates the header with a Scroller through flingRunnable. snapHeaderExactly
 * then fixes the exact end position, alpha and expanded state, and redispatches the header's
 * change so dependent views, including result_time_ll, follow. settleRunnable, posted after every
 * nested scroll, snaps near misses or only resyncs.
 */
package cn.net.zalvotia.modulebodyfatscale.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.R;

import java.lang.ref.WeakReference;

/**
 * 头部Behavior
 */
public class HeaderScrollingBehavior extends CoordinatorLayout.Behavior<RecyclerView> {

    private WeakReference<View> dependentView;
    private boolean isExpanded = false;
    private boolean isScrolling = false;
    /**
     * Height of the band kept between the collapsed header and the list. It is read in both
     * onLayoutChild and onDependentViewChanged.
     */
    private float centerViewHeight = 0f;
    /** 最近一次用户拖拽/惯性触发的吸附目标（translationY），用于惯性结束后精确落位 */
    private float snapTargetTranslateY = Float.NaN;
    /**
     * NaN means no alpha has been applied yet, so the first change always goes through.
     */
    private float lastDependencyAlpha = Float.NaN;
    private static final float SNAP_EPS = 1f;
    private static final float ALPHA_EPS = 0.02f;

    /**
     * Holds the most recently constructed instance so other code can reach it; each new instance
     * overwrites it.
     */
    public static HeaderScrollingBehavior headerScrollingBehavior;
    private final float collapsedHeaderHeight;
    private final Scroller scroller;

    /** 嵌套滚动结束后，距吸附点较近时直接落位 */
    private final Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            // If an animation is running, flingRunnable will snap when it finishes, so settling
            // now would fight it.
            if (isScrolling) {
                return;
            }
            View dependentView = getDependentView();
            if (dependentView == null) {
                return;
            }
            float minTranslate = getMinHeaderTranslate(dependentView);
            float y = dependentView.getTranslationY();
            float toCollapse = Math.abs(y - minTranslate);
            float toExpand = Math.abs(y);
            // The nearer end is chosen, with ties going to the collapsed end. Within 48 px the
            // header snaps straight there.
            float target = toCollapse <= toExpand ? minTranslate : 0f;
            float dist = Math.abs(y - target);
            if (dist < 48f) {
                snapHeaderExactly(dependentView, target);
                return;
            }
            // 距离较远时仅同步悬浮视图，不吸附
            syncDependentFloatViews(dependentView);
        }
    };

    /** 惯性滚动，结束后精确落位 */
    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            View dependentView = getDependentView();
            if (dependentView == null) {
                isScrolling = false;
                return;
            }
            // The animation is stepped once per frame on the header view. Each step writes the
            // Scroller's current Y as the translation and re-posts this runnable.
            if (scroller.computeScrollOffset()) {
                dependentView.setTranslationY(scroller.getCurrY());
                ViewCompat.postOnAnimation(dependentView, this);
            } else {
                isScrolling = false;
                // Scroller positions are whole pixels, so at the end the header is set to the
                // exact stored target. If no target is stored, it is set to wherever it stopped.
                float target = Float.isNaN(snapTargetTranslateY)
                        ? dependentView.getTranslationY()
                        : snapTargetTranslateY;
                snapHeaderExactly(dependentView, target);
            }
        }
    };

    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedHeaderHeight = context.getResources().getDimension(R.dimen.collapsed_header_height);
        centerViewHeight = context.getResources().getDimension(R.dimen.bodyFatBehaviorViewHeight);
        scroller = new Scroller(context);
        headerScrollingBehavior = this;
    }

    public void setCenterViewHeight(float height) {
        // Changes under half a pixel are ignored and negative heights become 0. The new value is
        // used on the next layout and dependent-view change.
        if (Math.abs(centerViewHeight - height) < 0.5f) {
            return;
        }
        centerViewHeight = Math.max(0f, height);
    }

    public float getCenterViewHeight() {
        return centerViewHeight;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull RecyclerView child, @NonNull View dependency) {
        // Storing the header here lets the nested-scroll callbacks, which receive only the list,
        // reach it.
        if (dependency.getId() == R.id.test_v) {
            dependentView = new WeakReference<>(dependency);
            return true;
        }
        return false;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull RecyclerView child, int layoutDirection) {
        if (((CoordinatorLayout.LayoutParams) child.getLayoutParams()).height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // A match_parent list is laid out from the top with its height reduced by the
            // collapsed header and the centre band, and never below 0. Its on-screen offset comes
            // from translation.
            float temp = parent.getHeight() - collapsedHeaderHeight - centerViewHeight;
            int childHeight = (int) (temp < 0 ? 0 : temp);
            child.layout(0, 0, parent.getWidth(), childHeight);
            return true;
        } else {
            return super.onLayoutChild(parent, child, layoutDirection);
        }
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull RecyclerView child, View dependency) {
        float dependencyHeight = dependency.getHeight();
        float percent = HeaderFloatBehavior.calcProgress(dependency.getTranslationY(), dependencyHeight, collapsedHeaderHeight);

        // The +centerViewHeight − centerViewHeight cancels, so the list sits at centre band +
        // header height × progress. Example: band 120, height 600, progress 0.5 gives 420.
        child.setTranslationY(centerViewHeight + (dependencyHeight + centerViewHeight - centerViewHeight) * percent);
        // Header alpha is written only when progress moved by at least ALPHA_EPS, or at either end
        // so that full transparency and full opacity are always reached.
        if (Float.isNaN(lastDependencyAlpha) || Math.abs(percent - lastDependencyAlpha) >= ALPHA_EPS
                || percent <= 0.001f || percent >= 0.999f) {
            dependency.setAlpha(percent);
            lastDependencyAlpha = percent;
        }

        // Hiding the list returns the header to fully shown.
        if (child.getVisibility() == View.INVISIBLE) {
            dependency.setTranslationY(0);
        }
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // A new drag cancels any running snap and pending settle, and clears isScrolling.
        abortFlingAnimation();
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // Only upward content scrolls (positive dy) move the header here.
        if (dy <= 0) {
            return;
        }

        View dependentView = getDependentView();
        if (dependentView != null) {
            float translationY = dependentView.getTranslationY();
            float minTranslate = getMinHeaderTranslate(dependentView);
            // The header moves up by dy but not past its limit, and only the part it actually
            // moved is consumed. Example: limit -500, translation -490, dy 30 gives a new value of
            // -500 and a consumed amount of 10, so the list scrolls the other 20.
            float newTranslationY = Math.max(minTranslate, translationY - dy);
            float consumedY = translationY - newTranslationY;
            if (consumedY > 0) {
                dependentView.setTranslationY(newTranslationY);
                consumed[1] = Math.round(consumedY);
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Only downward movement the list could not use (it is at its top) pulls the header down.
        // It is capped at 0.
        if (dyUnconsumed >= 0) {
            return;
        }

        View dependentView = getDependentView();
        if (dependentView != null) {
            float translationY = dependentView.getTranslationY();
            float newTranslationY = Math.min(0f, translationY - dyUnconsumed);
            if (newTranslationY != translationY) {
                dependentView.setTranslationY(newTranslationY);
            }
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View target, float velocityX, float velocityY) {
        // Returning true consumes the fling. Returning false (no header, or already at an end)
        // lets the list fling.
        return onUserStopDragging(velocityY);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View target) {
        if (!isScrolling) {
            // 800 makes onUserStopDragging snap to the nearer end. It is skipped when a fling from
            // onNestedPreFling is already animating.
            onUserStopDragging(800);
        }
        View dependentView = getDependentView();
        if (dependentView != null) {
            // Posted after the stop handling, so settleRunnable sees whether an animation was
            // started and backs off if so.
            ViewCompat.postOnAnimation(dependentView, settleRunnable);
        }
    }

    private boolean onUserStopDragging(float velocity) {
        View dependentView = getDependentView();
        if (dependentView == null) {
            return false;
        }

        float translationY = dependentView.getTranslationY();
        float minTranslate = getMinHeaderTranslate(dependentView);
        // Within 1 px of an end, the header is snapped exactly to the nearer end with no
        // animation, and false passes the fling to the list.
        if (isAtSnapPoint(translationY, minTranslate)) {
            snapHeaderExactly(dependentView,
                    Math.abs(translationY - minTranslate) <= Math.abs(translationY) ? minTranslate : 0f);
            return false;
        }

        boolean isExpanded;

        float endValue;
        float duration;

        // For slow or no velocity the header goes to the nearer end, and the speed is fixed at
        // 800. For a fast fling, positive velocity collapses the header and negative velocity
        // shows it.
        if (Math.abs(velocity) <= 800) {
            isExpanded = Math.abs(translationY) >= Math.abs(translationY - minTranslate);
            velocity = 800;
        } else {
            isExpanded = velocity > 0;
        }

        endValue = isExpanded ? minTranslate : 0;
        // Remembered so flingRunnable can set the exact target once the whole-pixel animation
        // ends.
        snapTargetTranslateY = endValue;
        duration = Math.abs(velocity);

        // The duration in ms is 1,000,000 / |velocity|, and at least 1. So 800 gives 1250 ms and
        // 4000 gives 250 ms.
        int durationMs = Math.max(1, (int) (1000000f / duration));
        // Clears any earlier animation and pending runnables, and resets isScrolling, before this
        // one starts and sets it back to true.
        abortFlingAnimation();
        int dy = Math.round(endValue - translationY);
        scroller.startScroll(0, Math.round(translationY), 0, dy, durationMs);
        isScrolling = true;
        ViewCompat.postOnAnimation(dependentView, flingRunnable);
        return true;
    }

    private void abortFlingAnimation() {
        scroller.abortAnimation();
        View dependentView = getDependentView();
        if (dependentView != null) {
            dependentView.removeCallbacks(flingRunnable);
            dependentView.removeCallbacks(settleRunnable);
        }
        isScrolling = false;
    }

    /** 直接落位，并按位置设置透明度与展开状态 */
    private void snapHeaderExactly(@NonNull View dependentView, float target) {
        dependentView.setTranslationY(target);
        // Alpha is only fully opaque at 0 and fully transparent anywhere else. isExpanded is true
        // when the header is collapsed, that is, when the list has taken the space.
        float alpha = Math.abs(target) < SNAP_EPS ? 1f : 0f;
        dependentView.setAlpha(alpha);
        lastDependencyAlpha = alpha;
        isExpanded = (alpha < 0.5f);
        snapTargetTranslateY = Float.NaN;
        // 吸附后通知依赖视图同步位置
        syncDependentFloatViews(dependentView);
    }

    /** 同步依赖 translationY，并对齐计算时间的悬浮视图 */
    private void syncDependentFloatViews(@NonNull View dependentView) {
        ViewParent parent = dependentView.getParent();
        if (!(parent instanceof CoordinatorLayout)) {
            return;
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
        // CoordinatorLayout calls onDependentViewChanged on every view that depends on the header.
        // The list and the float view therefore follow a translation that was set directly.
        coordinatorLayout.dispatchDependentViewsChanged(dependentView);
        View resultTimeLl = coordinatorLayout.findViewById(R.id.result_time_ll);
        if (resultTimeLl != null) {
            // result_time_ll is also positioned directly against the header with the same
            // collapsed height.
            HeaderFloatBehavior.syncToHeader(resultTimeLl, dependentView, collapsedHeaderHeight);
        }
    }

    private float getMinHeaderTranslate(@NonNull View dependentView) {
        // Example: header height 600 and collapsed height 100 give a limit of -500.
        return -(dependentView.getHeight() - collapsedHeaderHeight);
    }

    private boolean isAtSnapPoint(float translationY, float minTranslate) {
        // True within SNAP_EPS (1 px) of either 0 or the collapsed limit.
        return Math.abs(translationY) < SNAP_EPS || Math.abs(translationY - minTranslate) < SNAP_EPS;
    }

    private View getDependentView() {
        return dependentView == null ? null : dependentView.get();
    }
}
