/*
 * A CoordinatorLayout behavior for a RecyclerView that links it to a header view with id test_v.
 * Vertical nested scrolls move the header's translationY between 0 and minus (header height less
 * the collapsed height). onDependentViewChanged then shifts the list and fades the header to
 * match. When a drag ends or a fling starts, onUserStopDragging snaps the header to one end with a
 * Scroller that a Handler-posted runnable steps frame by frame. isScrolling marks that snap as
 * running, and isExpanded is updated only when the snap finishes.
 */
package zalvotia.net.modulebroadcastscale.View;

import zalvotia.net.modulebroadcastscale.R;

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

public class HeaderScrollingBehavior extends CoordinatorLayout.Behavior<RecyclerView> {
    /**
     * Held weakly and set by layoutDependsOn, so every method that calls getDependentView needs
     * layoutDependsOn to have matched the header first.
     */
    private WeakReference<View> dependentView;
    private boolean isExpanded = false;
    private boolean isScrolling = false;
    private Scroller scroller;
    private Handler handler;
    /**
     * Each run copies the Scroller's current y into the header's translation and reposts itself.
     * Once the Scroller is done, it sets isExpanded to true when the header is left away from
     * translation 0, and clears isScrolling.
     */
    private Runnable flingRunnable = new Runnable() {
        @Override public void run() {
            if (scroller.computeScrollOffset()) {
                getDependentView().setTranslationY(scroller.getCurrY());
                handler.post(this);
            } else {
                isExpanded = getDependentView().getTranslationY() != 0;
                isScrolling = false;
            }
        }
    };



    public HeaderScrollingBehavior(Context context, AttributeSet attrs){
        super(context, attrs);
        scroller = new Scroller(context);
        handler = new Handler();
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // Only the view with id test_v counts as the header, and the match also stores it for all
        // later calls.
        if (dependency!=null && dependency.getId() == R.id.test_v) {
            dependentView = new WeakReference<>(dependency);
            return true;
        }
        return false;
    }

    @Override public boolean onLayoutChild(CoordinatorLayout parent, final RecyclerView child, int layoutDirection) {
        // Only a MATCH_PARENT list is laid out here, shortened by the collapsed header height:
        // with a 1000px parent and a 100px collapsed height, the list spans 0..900. Any other
        // height falls back to default layout.
        if (child.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            child.layout(0, 0, parent.getWidth(), (int)(parent.getHeight() - getDependentViewCollapsedHeight()));
            return true;
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override public boolean onDependentViewChanged(CoordinatorLayout parent, final RecyclerView child, View dependency) {
        Resources resources = getDependentView().getResources();
        // The ratio is 1 at translation 0 and 0 at full collapse. Example: height 600, collapsed
        // 100, translation -250 gives 1 - 250/500 = 0.5.
        float percentage=1-Math.abs(dependency.getTranslationY()/(dependency.getHeight() - resources.getDimension(R.dimen.collapsed_header_height)));
        float offsetY = resources.getDimension(R.dimen.Scrolling_float_offset_y);
        child.setTranslationY(offsetY +
                (dependency.getHeight()
                        + resources.getDimension(R.dimen.init_time_view_height)
                        - offsetY) *
                        percentage);
        dependency.setAlpha(percentage);


        // While the list is invisible the header is held at translation 0.
        if (child.getVisibility()==View.INVISIBLE) {
            dependency.setTranslationY(0);
        }

        return true;
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final RecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        boolean startNestedScroll= (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        return startNestedScroll;
    }


    @Override public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, RecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        // A new drag cancels any running snap so the two don't both write the translation.
        scroller.abortAnimation();
        isScrolling = false;
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }


    @Override public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dx, int dy, int[] consumed) {
        // Only upward content scrolls (positive dy) reach the header before the list; downward
        // ones reach it through onNestedScroll.
        if (dy < 0){ return;}

        final View dependentView = getDependentView();
        float childTranslationY = dependentView.getTranslationY()-dy;
        float limitDistance = -(dependentView.getHeight() - getDependentViewCollapsedHeight());
        // The header takes the whole dy only while it stays above the collapse limit. Example:
        // limit -500, translation -490, dy 20 gives -510, so nothing moves and the list scrolls.
        if (childTranslationY > limitDistance) {
            dependentView.setTranslationY(childTranslationY);
            consumed[1] = dy;
        }

    }



    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        final View dependentView = getDependentView();

        // Only downward scroll left over after the list reaches its top pulls the header down.
        if(dyUnconsumed > 0){return;}

        float childTranslationY = dependentView.getTranslationY()-dyUnconsumed;
        // A step that would reach or pass 0 is dropped entirely, so the header stays where it was.
        if (childTranslationY<0)   {
            dependentView.setTranslationY(childTranslationY);
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, RecyclerView child, View target, float velocityX, float velocityY) {
        // Returning true when a snap starts keeps the list from flinging on its own.
        return onUserStopDragging(velocityY);
    }

    @Override public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, RecyclerView child, View target) {
        // A drag that ended without a fling snaps at the default speed of 800.
        if (!isScrolling) {
            onUserStopDragging(800);
        }
    }

    private boolean onUserStopDragging(float velocity) {
        final View child = getDependentView();

        float top = child.getTranslationY();
        boolean scrollingUp = velocity > 0;

        float limitDistance = -(child.getHeight() - getDependentViewCollapsedHeight());
        // No snap is needed when the header sits at 0 or within 1px of the collapse limit.
        if (top != 0 && Math.abs(top - limitDistance) >= 1) {
            boolean shouldCollapse = false;
            // A fast fling picks the end by its direction; a slow one goes to the nearer end at
            // speed 800.
            if (Math.abs(velocity) > 800) {
                shouldCollapse = scrollingUp;
            } else {
                velocity = 800;
                shouldCollapse = Math.abs(top) >= Math.abs(top - limitDistance);
            }
            float targetValue = !shouldCollapse ? 0 : limitDistance;
            // The duration is 1,000,000 / |velocity| ms, so velocity 2000 gives 500ms and 800
            // gives 1250ms.
            scroller.startScroll(0, (int) top, 0, (int) (targetValue - top), (int)(1000000 / Math.abs(velocity)));
            handler.post(flingRunnable);
            isScrolling = true;
            return true;
        }
        return false;
    }

    private float getDependentViewCollapsedHeight() {
        return getDependentView().getResources().getDimension(R.dimen.collapsed_header_height);
    }

    private float getDependentViewCollapsedtop() {
        return getDependentView().getResources().getDimension(R.dimen.init_Scrolling_offset_y);
    }

    private View getDependentView() {
        return dependentView.get();
    }



}
