/*
 * Couples a RecyclerView to the calendar header inside a CoordinatorLayout. Vertical nested
 * scrolls from the list move the header's translationY between 0 and a limit of minus its height
 * plus the collapsed header height. Each header move repositions the list through
 * onDependentViewChanged. When a drag or fling ends, onUserStopDragging picks the nearer or
 * flung-toward end and animates there with a Scroller stepped by flingRunnable on a Handler.
 * isScrolling keeps the stop callback from starting a second snap after a fling has started one.
 */
package zalvotia.net.modulebroadcastscale.View;

import zalvotia.net.modulebroadcastscale.R;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Behavior of the bottom list
 */

public class BottomViewBehavior extends CoordinatorLayout.Behavior<RecyclerView> {
    /**
     * depenent view
     */
    private WeakReference<View> dependentView;
    /**
     * Handler
     */
    private Handler handler;
    /**
     * Scroller
     */
    private Scroller scroller;
    /**
     * Whether the list is expanded
     */
    private boolean isExpanded = false;
    /**
     * Whether the list is scrolling
     */
    private boolean isScrolling = false;

    /**
     * Bottom pull-up or drop-down
     */
    private Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                getDependentView().setTranslationY(scroller.getCurrY());
                // Reposts itself until the scroller finishes, moving the header one step per
                // message.
                handler.post(this);
            } else {
                // The flag is re-derived from where the header actually stopped: any non-zero
                // offset counts as expanded.
                isExpanded = getDependentView().getTranslationY() != 0;
                isScrolling = false;
            }
        }
    };

    public boolean isExpanded() {
        return isExpanded;
    }

    public BottomViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        // The no-argument Handler binds to the constructing thread's looper.
        handler = new Handler();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int axes) {
        // Accepts any nested scroll with a vertical component; purely horizontal ones are ignored.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // Stores the header in a weak reference. Every other callback reads it through
        // getDependentView, which returns null if nothing has matched yet or the view is gone.
        if (dependency != null && dependency.getId() == R.id.history_calendar) {
            dependentView = new WeakReference<>(dependency);
            return true;
        }
        return false;
    }


    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, RecyclerView child, int layoutDirection) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        if (layoutParams.height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            // A match_parent list is laid out from the top with the height left after the
            // collapsed header; its vertical position comes from the translation set in
            // onDependentViewChanged.
            child.layout(0, 0, parent.getWidth(), (int) (parent.getHeight() - getDependentViewCollapsedHeight()));
            return true;
        } else {
            return super.onLayoutChild(parent, child, layoutDirection);
        }
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        Resources resources = getDependentView().getResources();

        // fraction measures how far the header has travelled toward its limit, flipped so 1 means
        // untranslated. range reduces to the header height, so yPos runs from offset + height at
        // rest down to offset at the limit. Example: height 600, collapsed 100 and translation
        // -250 give 0.5 and yPos = offset + 300.
        float fraction = Math.abs(dependency.getTranslationY() / (dependency.getHeight() - resources.getDimension(R.dimen.collapsed_header_height)));
        fraction = 1.f - fraction;

        float distanceOffset = resources.getDimension(R.dimen.Scrolling_float_offset_y_1);
        float range = dependency.getHeight() + resources.getDimension(R.dimen.Scrolling_float_offset_y_1) - distanceOffset;
        float yPos = distanceOffset + range * fraction;

        child.setTranslationY(yPos);
        return true;
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        // A new touch stops any snap in progress so the finger takes over from the current offset.
        scroller.abortAnimation();
        isScrolling = false;
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull RecyclerView child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // Upward swipes (dy ≥ 0) move the header up first and consume all of dy until a step would
        // reach the limit; then nothing is consumed and the list scrolls itself.
        if (dy >= 0) {
            View dependentView = getDependentView();
            float aimsDesTy = dependentView.getTranslationY() - dy;
            if (aimsDesTy > -(dependentView.getHeight() - getDependentViewCollapsedHeight())) {
                dependentView.setTranslationY(aimsDesTy);
                consumed[1] = dy;
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Downward scroll the list could not use, at its top, pulls the header back down, but only
        // while the result stays below 0.
        if (dyUnconsumed <= 0) {
            View dependentView = getDependentView();
            float aimsDesTy = dependentView.getTranslationY() - dyUnconsumed;
            if (aimsDesTy < 0) {
                dependentView.setTranslationY(aimsDesTy);
            }
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, float velocityX, float velocityY) {
        // Returning true when a snap starts consumes the fling, so the list does not fling too.
        return onUserStopDragging(velocityY);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target) {
        // Snaps at the minimum speed unless a fling has already started a snap.
        if (!isScrolling) {
            onUserStopDragging(800);
        }
    }

    /**
     * Scroll to reach the next position after dragging
     */
    private boolean onUserStopDragging(float dy) {
        View dependentView = getDependentView();
        float desTy = dependentView.getTranslationY();
        float expandedTranslationY = -(dependentView.getHeight() - getDependentViewCollapsedHeight());
        // Acts only between the ends: an offset of exactly 0 or within 1 px of the limit is left
        // alone. At speed ≤ 800 the nearer end wins, with ties going to the limit; for limit -500
        // and offset -300, 300 ≥ 200, so the target is -500. Faster upward flings (dy > 0) go to
        // the limit, faster downward ones to 0.
        if (desTy != 0 && Math.abs(desTy - expandedTranslationY) >= 1) {
            float vel = dy;
            boolean collapsd = false;
            if (Math.abs(vel) <= 800) {
                vel = 800;
                if (Math.abs(desTy) >= Math.abs(desTy - expandedTranslationY)) {
                    collapsd = true;
                }
            } else if (dy > 0) {
                collapsd = true;
            }
            float aimTranslationY = collapsd ? expandedTranslationY : 0;
            // The duration works out to 1,000,000 / |vel| ms, so 800 gives 1250 ms and 2000 gives
            // 500 ms.
            scroller.startScroll(0, (int) desTy, 0, (int) (aimTranslationY - desTy), (int) (1000f / 1000f / Math.abs(vel) * 1000f * 1000));
            handler.post(flingRunnable);
            isScrolling = true;
            return true;
        }
        return false;
    }

    /**
     * Obtain the collapsed height of dependentview
     */
    private float getDependentViewCollapsedHeight() {
        View dependentView = getDependentView();
        return dependentView.getResources().getDimension(R.dimen.collapsed_header_height);
    }


    /**
     * Obtain the collapsed top of dependentview
     */
    private float getDependentViewCollapsedtop() {
        View dependentView = getDependentView();
        return dependentView.getResources().getDimension(R.dimen.init_Scrolling_offset_y);
    }

    /**
     * Obtain dependentVIewRef
     */
    private View getDependentView() {
        return dependentView == null ? null : dependentView.get();
    }

    /**
     * Expand RecyclerView
     */
    public void expandBottomView() {
        // The flag flips before the animation runs, so repeated calls return early meanwhile;
        // flingRunnable then sets it from the final offset. startScroll without a duration uses
        // Scroller's default.
        if (isExpanded || getDependentView() == null)
            return;
        View dependentView = getDependentView();
        float expandedTranslationY = -(dependentView.getHeight() - getDependentViewCollapsedHeight());
        scroller.startScroll(0, (int) dependentView.getTranslationY(), 0, (int) (expandedTranslationY - dependentView.getTranslationY()));
        handler.post(flingRunnable);
        isScrolling = true;
        isExpanded = true;
    }

    /**
     * packed up
     */
    public void collapseBottomView() {
        // Animates the header back to offset 0.
        if (!isExpanded || getDependentView() == null)
            return;
        View dependentView = getDependentView();
        scroller.startScroll(0, (int) dependentView.getTranslationY(), 0, (int) (0 - dependentView.getTranslationY()));
        handler.post(flingRunnable);
        isScrolling = true;
        isExpanded = false;
    }

}
