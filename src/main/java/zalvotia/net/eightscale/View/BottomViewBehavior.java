/*
 * Links a RecyclerView to the header view it depends on inside a CoordinatorLayout. Vertical
 * nested scrolls from the list move the header's translationY between 0 and minus its height less
 * the collapsed height, and the list follows through onDependentViewChanged. When a drag or fling
 * ends between those limits, a Scroller stepped by reposted Handler runnables settles the header
 * at one end. isExpanded and isScrolling are shared by the scroll callbacks, the settle runnable
 * and the expand and collapse methods. layoutDependsOn must have matched the header before any
 * other callback runs.
 */
package zalvotia.net.eightscale.View;

import zalvotia.net.eightscale.R;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class BottomViewBehavior extends CoordinatorLayout.Behavior<RecyclerView> {
    private Handler handler;
    private Scroller scroller;
    private WeakReference<View> dependentView;

    // flag,for is bottomView expand or collapse
    private boolean isExpanded = false;

    /**
     * Lets onStopNestedScroll skip its own settle when a fling has already started one.
     */
    private boolean isScrolling = false;

    // Exact end of the current settle, since the scroller only works in whole pixels.
    private float settleTarget = 0f;

    public BottomViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        scroller = new Scroller(context);

        handler = new Handler();
    }

    public boolean isExpanded() {
        return this.isExpanded;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        if (dependency != null && dependency.getId() == R.id.history_calendar) {
            dependentView = new WeakReference<>(dependency);
            return true;
        }
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, RecyclerView child, int layoutDirection) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // The height is what the parent leaves once the header is fully collapsed; the list's
        // vertical position comes from the translation set in onDependentViewChanged.
        if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {

            //layout the child below the header height dependent on the layout_anchor property
            //but enforce the max height
            child.layout(0, 0, parent.getWidth(), (int) (parent.getHeight() - getDependentViewCollapsedHeight()));
            return true;
        } else {
            return super.onLayoutChild(parent, child, layoutDirection);
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {

        // Progress is 1 at translation 0 and 0 at full collapse. Example: height 600, collapsed
        // height 150, offset 20 and translation -225 give progress 0.5 and offsetY 320.
        Resources resources = getDependentView().getResources();

        //compute the value from 0-1
        float progress = 1.f - Math.abs(dependency.getTranslationY() / (dependency.getHeight() - resources.getDimension(R.dimen.collapsed_header_height)));

        //map the value to an appropriate range
        float offsetYStart = resources.getDimension(R.dimen.Scrolling_float_offset_y_1);
        float offsetYEnd = dependency.getHeight() + resources.getDimension(R.dimen.Scrolling_float_offset_y_1);
        //compute the offset Y that the float view should hvae based on the progress
        float offsetY = (offsetYEnd - offsetYStart) * progress + offsetYStart;

        child.setTranslationY(offsetY);
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int axes) {
        // A new touch stops any running settle; the pending runnable then only updates isExpanded
        // and clears isScrolling.
        scroller.abortAnimation();
        isScrolling = false;
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dx, int dy, int[] consumed) {
        // Upward scrolls move the header before the list and are consumed while the result stays
        // above the collapsed limit. A step that would reach the limit goes to the list, and the
        // release settle aligns the header.
        if (dy >= 0) {
            View dependentView = getDependentView();
            float translationY = dependentView.getTranslationY() - dy;//实际移动情况为colleapsd减去dy
            if (translationY > -(dependentView.getHeight() - getDependentViewCollapsedHeight())) {
                dependentView.setTranslationY(translationY);
                consumed[1] = dy;
            }

        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Downward scroll the list could not use pulls the header down while it stays below 0.
        if (dyUnconsumed <= 0) {
            View dependentView = getDependentView();
            float translationY = dependentView.getTranslationY() - ((float) dyUnconsumed);
            if (translationY < 0.0f) {
                dependentView.setTranslationY(translationY);
            }
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, float velocityX, float velocityY) {
        // Returning true when a settle starts consumes the fling, so the list does not fling too.
        return this.onUserStopDragging(velocityY);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target) {
        if (!isScrolling) {
            onUserStopDragging(800);
        }
    }

    private boolean onUserStopDragging(float velocityY) {
        View dependentView = getDependentView();
        float currentTranslationY = dependentView.getTranslationY();
        float headerHeight = dependentView.getHeight() - getDependentViewCollapsedHeight();
        if (!((currentTranslationY == 0.0f) || (currentTranslationY == -headerHeight))) {
            float minVelocity = 800.0f;
            boolean flag = false;
            // A fast fling picks the end by direction, with positive velocity collapsing the
            // header; otherwise the nearer end wins. Example: travel 450 at -300 gives 300 >= 150,
            // so the header settles at -450.
            if (Math.abs(velocityY) > minVelocity) {
                if (velocityY > 0.0f) {
                    flag = true;
                }
            } else {
                flag = Math.abs(currentTranslationY) >= Math.abs(currentTranslationY + headerHeight);
                velocityY = minVelocity;
            }

            float offset = flag ? -headerHeight : 0.0f;
            settleTarget = offset;
            // Duration in ms is 1,000,000/|velocity|: 1250 at the 800 minimum and 500 at 2000.
            scroller.startScroll(
                    0,
                    (int) currentTranslationY,
                    0,
                    (int) (offset - currentTranslationY),
                    (int) (1000000.0f / Math.abs(velocityY))
            );
            handler.post(flingRunnable);
            isScrolling = true;
            return true;
        }
        return false;
    }

    private float getDependentViewCollapsedHeight() {
        return this.getDependentView().getResources().getDimension(R.dimen.collapsed_header_height);
    }

    private float getDependentViewCollapsedtop() {
        return this.getDependentView().getResources().getDimension(R.dimen.init_Scrolling_offset_y);
    }

    private View getDependentView() {
        return this.dependentView.get();
    }

    /**
     * On the step where the scroller finishes, settleTarget replaces the whole-pixel position. The
     * following run records isExpanded from the final translation and clears isScrolling.
     */
    private Runnable flingRunnable = new Runnable() {

        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                getDependentView().setTranslationY(scroller.isFinished() ? settleTarget : (float) scroller.getCurrY());
                handler.post(this);
            } else {
                isExpanded = getDependentView().getTranslationY() != 0f;
                isScrolling = false;
            }
        }
    };

    /**
     * Uses the Scroller's default duration; isExpanded is set at once, so repeat calls during the
     * settle are ignored.
     */
    public void expandBottomView() {
        if (!isExpanded) {
            View dependentView = getDependentView();
            float headerHeight = dependentView.getHeight() - getDependentViewCollapsedHeight();
            scroller.startScroll(
                    0,
                    (int) dependentView.getTranslationY(),
                    0,
                    (int) (-headerHeight - dependentView.getTranslationY()));
            handler.post(flingRunnable);
            isScrolling = true;
            settleTarget = -headerHeight;
            isExpanded = true;
        }
    }

    public void collapseBottomView() {
        if (isExpanded) {
            View dependentView = getDependentView();
            scroller.startScroll(
                    0,
                    (int) dependentView.getTranslationY(),
                    0,
                    (int) (0 - dependentView.getTranslationY()));
            handler.post(flingRunnable);
            isScrolling = true;
            settleTarget = 0f;
            isExpanded = false;
        }
    }
}
