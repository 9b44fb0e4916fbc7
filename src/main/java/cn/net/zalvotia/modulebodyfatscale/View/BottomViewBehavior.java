/*
 * Keeps a RecyclerView list under a header view (id history_calendar) and moves that header with
 * the list's nested scrolling. The header's translationY runs from 0 down to minus (header height
 * − collapsed_header_height). onNestedPreScroll pushes the header up and onNestedScroll pulls it
 * back down. When a drag or fling ends, onUserStopDragging starts a Scroller animation toward one
 * of the two ends. flingRunnable then re-posts itself through the Handler until the animation
 * finishes. Each header move reaches onDependentViewChanged, which repositions the list by the
 * same fraction. expandBottomView and collapseBottomView start the same animation from code.
 */
package cn.net.zalvotia.modulebodyfatscale.View;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.R;

import java.lang.ref.WeakReference;

/**
 * 底部面板Behavior
 */
public class BottomViewBehavior extends CoordinatorLayout.Behavior<RecyclerView> {

    /**
     * Captured in layoutDependsOn and held weakly; always read through getDependentView, which
     * returns null before capture or after the view is collected.
     */
    private WeakReference<View> dependentView;
    /**
     * Set eagerly by expandBottomView and collapseBottomView, which use it to ignore repeated
     * calls. flingRunnable then recomputes it when an animation ends: any nonzero header
     * translation counts as expanded.
     */
    private boolean isExpanded = false;
    /**
     * True from the moment a snap animation is posted until flingRunnable sees the Scroller
     * finish. onStopNestedScroll checks it so that a fling already started from onNestedPreFling
     * is not replaced by a slow default snap.
     */
    private boolean isScrolling = false;
    private Scroller scroller;
    private Handler handler;


    public BottomViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // The no-argument Handler binds to the looper of the constructing thread, so flingRunnable
        // runs on that thread.
        handler = new Handler();
    }

    /**判断是否完成，标准的Runable写法*/
    private Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset advances the Scroller by elapsed time. While it is still
            // running, its current Y becomes the header translation and the runnable posts itself
            // again for the next step.
            if (scroller.computeScrollOffset()) {
                getDependentView().setTranslationY(scroller.getCurrY());
                handler.post(this);
            } else {
                isExpanded = getDependentView().getTranslationY() != 0;
                isScrolling = false;
            }
        }
    };

    /**当前是否完全展开*/
    public boolean isExpanded() {
        return isExpanded;
    }

    /**执行，设置ID，添加依赖*/
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull RecyclerView child, @NonNull View dependency) {
        // Only the view with id history_calendar is accepted. Storing it here lets the
        // nested-scroll callbacks, which receive only the list, reach the header.
        if (dependency != null && dependency.getId() == R.id.history_calendar) {
            dependentView = new WeakReference<>(dependency);
            return true;
        }
        return false;
    }

    /**高度为 match_parent 时按折叠高度重新布局*/
    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull RecyclerView child, int layoutDirection) {
        // A match_parent list is laid out from the top and shortened by the collapsed header
        // height. Its on-screen position comes only from the translation set in
        // onDependentViewChanged.
        if (((CoordinatorLayout.LayoutParams) child.getLayoutParams()).height == ViewGroup.LayoutParams.MATCH_PARENT) {
            child.layout(0, 0, parent.getWidth(), (int) (parent.getHeight() - getDependentViewCollapsedHeight()));
            return true;
        } else {
            return super.onLayoutChild(parent, child, layoutDirection);
        }
    }

    /**计算显示，翻译效果，View的显示*/
    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull RecyclerView child, View dependency) {
        if (getDependentView() == null) {
            return true;
        }
        Resources resources = getDependentView().getResources();
        float currentPosition = dependency.getTranslationY();
        // percent is the share of the header's travel already used, flipped so that 1 means fully
        // down. Example: height 600, collapsed 100, translation -250 gives 1 − 250/500 = 0.5.
        float percent = Math.abs(currentPosition / (dependency.getHeight() - resources.getDimension(R.dimen.collapsed_header_height)));
        percent = 1 - percent;

        float borderPosition = resources.getDimension(R.dimen.Scrolling_float_offset_y_1);
        float Scrolling = dependency.getHeight() + resources.getDimension(R.dimen.Scrolling_float_offset_y_1);
        // Scrolling − borderPosition equals the header height, so the list sits at height ×
        // percent + border. With the example above that is 300 + border.
        child.setTranslationY((Scrolling - borderPosition) * percent + borderPosition);
        // While the list is hidden, the header is reset to 0 and the list is parked at height plus
        // twice the border offset.
        if (child.getVisibility() != View.VISIBLE) {
            dependency.setTranslationY(0);
            child.setTranslationY(Scrolling + borderPosition);
        }
        return true;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout parent, @NonNull RecyclerView child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // Stops any running snap so the user's finger takes over from the header's current
        // position.
        scroller.abortAnimation();
        isScrolling = false;
        super.onNestedScrollAccepted(parent, child, directTargetChild, target, axes);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // Only upward content scrolls (positive dy) are taken here. Downward ones go to the list
        // first and reach the header through onNestedScroll.
        if (dy < 0) {
            return;
        }

        View dependentView = getDependentView();
        if (dependentView != null) {
            float translationY = dependentView.getTranslationY() - dy;
            float maxScrolling = -(dependentView.getHeight() - getDependentViewCollapsedHeight());
            // The header moves and the whole dy is consumed only while the result stays above the
            // collapsed limit. A step that would reach or pass it moves nothing and consumes
            // nothing, so the list scrolls instead.
            if (translationY > maxScrolling) {
                dependentView.setTranslationY(translationY);
                consumed[1] = dy;
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Downward movement the list could not use pulls the header back down. A step that would
        // reach or pass 0 is not applied.
        if (dyUnconsumed <= 0) {
            View dependentView = getDependentView();
            if (dependentView != null) {
                float translationY = dependentView.getTranslationY() - dyUnconsumed;
                if (translationY < 0) {
                    dependentView.setTranslationY(translationY);
                }
            }

        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View target, float velocityX, float velocityY) {
        // Returning true consumes the fling so the list does not fling as well. Returning false
        // (header already at an end) passes it on.
        return onUserStopDragging(velocityY);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child, @NonNull View target) {
        if (!isScrolling) {
            // 800 is the slow-snap velocity, which makes onUserStopDragging pick whichever end is
            // nearer.
            onUserStopDragging(800);
        }
    }

    private boolean onUserStopDragging(float velocity) {
        View dependentView = getDependentView();
        if (dependentView == null) {
            return true;
        }

        float translationY = dependentView.getTranslationY();
        float maxScrolling = -(dependentView.getHeight() - getDependentViewCollapsedHeight());
        // At 0 or within 1 px of the collapsed limit there is nothing to animate, and false lets
        // the list take the fling.
        if (translationY == 0 || Math.abs(translationY - maxScrolling) < 1) {
            return false;
        }

        // This local shadows the field. The field itself is only updated when flingRunnable
        // finishes.
        boolean isExpanded;

        float endValue;
        float duration;

        // For slow or no velocity, the header goes to the nearer end. Example: limit -500 and
        // translation -300 give distances 300 and 200, so it heads to -500. The speed is then
        // fixed at 800.
        if (Math.abs(velocity) <= 800) {
            isExpanded = Math.abs(translationY) >= Math.abs(translationY - maxScrolling);
            velocity = 800;
        } else {
            // For a fast fling, positive velocity sends the header to the collapsed limit and
            // negative velocity sends it to 0.
            isExpanded = velocity > 0;
        }

        endValue = isExpanded ? maxScrolling : 0;
        duration = Math.abs(velocity);

        // The duration in ms is 1,000,000 / |velocity|. So 800 gives 1250 ms and 4000 gives 250
        // ms. The start and distance are truncated to whole pixels.
        scroller.startScroll(0, (int) translationY, 0, (int) (endValue - translationY), (int) (1000000f / duration));
        handler.post(flingRunnable);
        isScrolling = true;
        return true;
    }

    /**底部View折叠高度*/
    private float getDependentViewCollapsedHeight() {
        // Requires the header to have been captured by layoutDependsOn, because it reads the
        // dimension through that view's resources.
        return getDependentView().getResources().getDimension(R.dimen.collapsed_header_height);
    }

    /**初始滚动偏移*/
    private float getDependentViewCollapsedtop() {
        return getDependentView().getResources().getDimension(R.dimen.init_Scrolling_offset_y);
    }

    /**获取依赖*/
    private View getDependentView() {
        return dependentView == null ? null : dependentView.get();
    }

    /**完全显示面板*/
    public void expandBottomView() {
        if (isExpanded || getDependentView() == null) {
            return;
        }
        View dependentView = getDependentView();
        float maxScrolling = -(dependentView.getHeight() - getDependentViewCollapsedHeight());
        // This startScroll has no duration argument, so Scroller's default applies. isExpanded is
        // set at once, before the animation runs.
        scroller.startScroll(0, (int) dependentView.getTranslationY(), 0, (int) (maxScrolling - dependentView.getTranslationY()));
        handler.post(flingRunnable);
        isScrolling = true;
        isExpanded = true;
    }

    /**收起面板*/
    public void collapseBottomView() {
        if (!isExpanded || getDependentView() == null) {
            return;
        }
        View dependentView = getDependentView();
        // Animates from the current translation back to 0, using the Scroller's default duration.
        scroller.startScroll(0, (int) dependentView.getTranslationY(), 0, (int) (0 - dependentView.getTranslationY()));
        handler.post(flingRunnable);
        isScrolling = true;
        isExpanded = false;
    }
}
