/*
 * Moves a header view in step with a RecyclerView's vertical nested scrolling inside a
 * CoordinatorLayout: upward drags shift the header up toward its collapsed offset before the list
 * scrolls, and downward scroll the list cannot use pulls it back. The header is the sibling found
 * in layoutDependsOn and held weakly, and the other callbacks read it from there. Each header move
 * reaches onDependentViewChanged, which slides the list to follow. When a drag or fling ends,
 * onUserStopDragging animates the header to offset 0 or the collapsed offset with a Scroller
 * stepped by a self-reposting runnable.
 */
package zalvotia.net.eightscale.View;

import zalvotia.net.eightscale.R;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class HeaderScrollingBehavior extends CoordinatorLayout.Behavior<RecyclerView> {

    /**
     * Holds the header's translation animation during a snap; started by onUserStopDragging and
     * aborted when a new nested scroll is accepted.
     */
    private Scroller scroller;

    private Handler handler;

    private WeakReference<View> dependentView;

    /**
     * Written only when a snap animation finishes: true when the header ended at a nonzero
     * translation.
     */
    private boolean isExpanded = false;

    /**
     * True while flingRunnable animates, so onStopNestedScroll does not start a second snap after
     * a fling already started one.
     */
    private boolean isScrolling = false;

    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        handler = new Handler();
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        if (dependency == null || dependency.getId() != R.id.test_v) {
            return false;
        }
        dependentView = new WeakReference<>(dependency);
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, RecyclerView child, int layoutDirection) {
        // A WRAP_CONTENT list gets the parent's height minus the collapsed header height and the
        // eight_init_time_view_height dimension; any other height uses the default layout.
        if (((CoordinatorLayout.LayoutParams) child.getLayoutParams()).height == CoordinatorLayout.LayoutParams.WRAP_CONTENT) {
            child.layout(0, 0, parent.getWidth() ,( int)(parent.getHeight() - getDependentViewCollapsedHeight() -
                    child.getResources().getDimension(R.dimen.eight_init_time_view_height)));
            return true;
        } else {
            return super.onLayoutChild(parent, child, layoutDirection);
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        Resources resources = getDependentView().getResources();
        // 1 when the header is untranslated, 0 when it has moved up by its height minus the
        // collapsed height; e.g. height 300, collapsed 100, translation -100 gives 0.5.
        float percentage = 1.0f - Math.abs(dependency.getTranslationY() /
                (dependency.getHeight() - resources.getDimension(R.dimen.collapsed_header_height)));
        float origenalHeight= resources.getDimension(R.dimen.eight_init_time_view_height);
        // The two dimension terms cancel, so the list sits at that dimension plus header height
        // times percentage: with the example above and a dimension of 40, 40 + 300 * 0.5 = 190.
        child.setTranslationY(origenalHeight+(dependency.getHeight()+ resources.getDimension(R.dimen.eight_init_time_view_height)-origenalHeight)* percentage);
       if (child.getVisibility()== View.INVISIBLE){
           dependency.setTranslationY(0);
       }
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, RecyclerView child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // A new touch scroll stops any running snap so the finger and the animation do not both
        // move the header.
        scroller.abortAnimation();
        isScrolling = false;
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, RecyclerView child,
                                  View target, int dx, int dy, int[] consumed) {
        // Upward drags move the header first and consume all of dy, so the list stays still; a
        // step that would reach or pass the collapsed offset is refused whole and left to the
        // list.
        if (dy >= 0) {
            View dependency = getDependentView();
            float consumedDY = dependency.getTranslationY() - dy;
            if (consumedDY > -(dependency.getHeight() - getDependentViewCollapsedHeight())) {
                dependency.setTranslationY(consumedDY);
                consumed[1] = dy;
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Only downward scroll left over once the list is at its top moves the header, and only
        // while the result stays below 0.
        if (dyUnconsumed > 0) return;
        View dependency = getDependentView();
        float consumedDY = dependency.getTranslationY() - dyUnconsumed;
        if (consumedDY < 0) {
            dependency.setTranslationY(consumedDY);
        }
    }


    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, RecyclerView child,
                                    View target, float velocityX, float velocityY) {
        // Returning true consumes the fling so the list does not fling; false leaves it to the
        // list.
        return onUserStopDragging(velocityY);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target) {
        // A drag ending without a fling snaps at the slow default speed.
        if (!isScrolling)
            onUserStopDragging(800f);
    }

    public boolean onUserStopDragging(float velocity) {
        View dependency = getDependentView();
        float translateY = dependency.getTranslationY();
        float statusTranslation = -(dependency.getHeight() - getDependentViewCollapsedHeight());
        boolean expand = false;
        // Already at 0 or within 1px of collapsed: nothing to animate, and false lets a fling pass
        // to the list.
        if (translateY == 0 || Math.abs(translateY - statusTranslation) < 1) return false;

        // Slow releases go to the nearer end, ties to the collapsed offset; e.g. statusTranslation
        // -200, translateY -120: 120 >= 80, so it collapses. Faster ones go by direction, positive
        // velocity collapsing.
        if (Math.abs(velocity) <= 800) {
            velocity = 800;
            expand = Math.abs(translateY) >= Math.abs(translateY - statusTranslation);
        } else {
            expand = velocity > 0;
        }

        float targetTranslate = expand ? statusTranslation : 0;
        // Duration in ms is 1000000 / |velocity|: the 800 floor gives at most 1250 ms, a 4000
        // fling 250 ms.
        scroller.startScroll(0, (int)translateY, 0,(int)(targetTranslate - translateY), (int) (1000000 / Math.abs(velocity)));
        handler.post(flingRunnable);
        isScrolling = true;
        return true;
    }

    private Runnable flingRunnable = new Runnable() {

        @Override
        public void run() {

            if (getDependentView() == null) return;
            if (scroller.computeScrollOffset()) {
                getDependentView().setTranslationY(scroller.getCurrY());
                // Reposts itself until the Scroller reports the animation done.
                handler.post(this);
            } else {
                View dependency = getDependentView();
                isExpanded = dependency.getTranslationY() != 0;
                isScrolling = false;
            }
        }
    };

    private float getDependentViewCollapsedHeight() {
        return getDependentView().getResources().getDimension(R.dimen.collapsed_header_height);
    }
    private float getDependentViewCollapsedtop() {
        return getDependentView().getResources().getDimension(R.dimen.init_Scrolling_offset_y);
    }

    private View getDependentView() {
        // Null once the header has been collected.
        return dependentView.get();
    }
}
