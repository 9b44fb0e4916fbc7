/*
 * Moves a floating view in step with the view whose id is test_v inside a CoordinatorLayout. Each
 * change to that view's translation becomes a progress from 0 to 1, which is reported to
 * MoveListener's listener and mapped linearly onto the floating view's translationY.
 */
package zalvotia.net.eightscale.View;

import zalvotia.net.eightscale.R;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

public class HeaderFloatBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Set by layoutDependsOn; onDependentViewChanged reads resources through it, so a match must
     * happen first.
     */
    private WeakReference<View> dependentView;
    private float myTranslationy = 0.0f;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public HeaderFloatBehavior() {
        super();
    }

    public HeaderFloatBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {

        //check whether the Scrolling view is the one we are interested in
        if (dependency != null && dependency.getId() == R.id.test_v) {
            dependentView = new WeakReference<View>(dependency);
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        Resources resources = getDependentView().getResources();
        // Example: height 600, collapsed header height 150, collapsed float offset 100 and
        // translation -225 give progress 0.5 and offsetY 500*0.5+100-2=348.
        if (dependency.getId() == R.id.test_v) {
            //compute the value from 0-1
            float progress = 1.f - Math.abs(dependency.getTranslationY() / (dependency.getHeight() - resources.getDimension(R.dimen.collapsed_header_height)));

            //map the value to an appropriate range
            float offsetYStart = resources.getDimension(R.dimen.collapsed_float_offset_y);
            //compute the offset Y that the float view should hvae based on the progress
            float offsetY = (dependency.getHeight() - offsetYStart) * progress + offsetYStart - 2f;
            // Both the instance and its listener are null-checked before each report.
            if (MoveListener.getInstant() != null && MoveListener.getInstant().getMoveActionListener() != null) {
                MoveListener.getInstant().getMoveActionListener().onMove(progress);
            }
            child.setTranslationY(offsetY);
        }
        return true;
    }

    private View getDependentView() {
        return dependentView.get();
    }
}
