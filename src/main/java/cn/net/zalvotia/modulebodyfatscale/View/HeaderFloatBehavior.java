/*
 * Keeps a floating child view positioned against the header view with id test_v, using a progress
 * value that is 1 when the header is fully down and 0 when it is collapsed. calcProgress turns the
 * header translation into that progress. HeaderScrollingBehavior also uses calcProgress for its
 * own list and alpha. applyTranslation maps progress onto the child's translationY, and
 * reportProgress forwards changes to the MoveListener singleton at a limited rate. syncToHeader
 * lets other code reposition a view against the header without a behavior instance.
 */
package cn.net.zalvotia.modulebodyfatscale.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.imp.MoveListener;

/**
 * 顶部隐藏类
 */
public class HeaderFloatBehavior extends CoordinatorLayout.Behavior<View> {

    private final float initDependentViewCollapsedHeight;
    private final float initDependentViewCollapsedtop;
    /** 限频：滚动全程持续上报，变化不足阈值时跳过 */
    private float lastReportedProgress = Float.NaN;
    /**
     * Minimum progress change between reports. For example, after 0.50 a value of 0.52 is skipped
     * but 0.53 is sent.
     */
    private static final float PROGRESS_REPORT_EPS = 0.03f;

    public HeaderFloatBehavior() {
        // With no context, both dimensions stay 0, so progress is measured over the header's full
        // height.
        this(null, null);
    }

    public HeaderFloatBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context != null) {
            initDependentViewCollapsedHeight = context.getResources().getDimension(R.dimen.collapsed_header_height);
            initDependentViewCollapsedtop = context.getResources().getDimension(R.dimen.collapsed_float_offset_y);
        } else {
            initDependentViewCollapsedHeight = 0;
            initDependentViewCollapsedtop = 0;
        }
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // The child follows only the test_v header.
        return dependency.getId() == R.id.test_v;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, View dependency) {
        if (dependency.getId() != R.id.test_v) {
            return false;
        }

        applyTranslation(child, dependency, initDependentViewCollapsedHeight, initDependentViewCollapsedtop);
        // 按阈值限频上报进度，到达两端时始终上报
        reportProgress(dependency.getTranslationY(), dependency.getHeight());
        return true;
    }

    public static void syncToHeader(@NonNull View child, @NonNull View dependency,
                                    float collapsedHeaderHeight) {
        Context context = child.getContext();
        float initDependentViewCollapsedtop = context != null
                ? context.getResources().getDimension(R.dimen.collapsed_float_offset_y)
                : 0f;
        applyTranslation(child, dependency, collapsedHeaderHeight, initDependentViewCollapsedtop);
    }

    static float calcProgress(float translationY, float dependencyHeight, float collapsedHeaderHeight) {
        float denominator = dependencyHeight - collapsedHeaderHeight;
        // A header no taller than its collapsed height, such as one not yet laid out with height
        // 0, counts as fully down.
        if (denominator <= 0.1f) {
            return 1f;
        }
        // The translation is clamped to the header's travel, then shifted into 0..1. Example:
        // height 600, collapsed 100, translation -200 gives 1 − 200/500 = 0.6. Values within 0.01
        // of either end snap to that end.
        float currentPosition = Math.max(-denominator, Math.min(0f, translationY));
        float percent = currentPosition / denominator;
        percent = 1 + percent;
        if (percent < 0.01f) {
            return 0f;
        }
        if (percent > 0.99f) {
            return 1f;
        }
        return percent;
    }

    private static void applyTranslation(@NonNull View child, @NonNull View dependency,
                                         float collapsedHeaderHeight,
                                         float initDependentViewCollapsedtop) {
        float dependencyHeight = dependency.getHeight();
        float percent = calcProgress(dependency.getTranslationY(), dependencyHeight, collapsedHeaderHeight);
        // The child runs from collapsed_float_offset_y at progress 0 to the header's height at
        // progress 1. Example: offset 40, height 600, progress 0.6 gives 40 + 560 × 0.6 = 376.
        child.setTranslationY(initDependentViewCollapsedtop
                + (dependencyHeight - initDependentViewCollapsedtop) * percent);
    }

    private void reportProgress(float translationY, float dependencyHeight) {
        float progress = calcProgress(translationY, dependencyHeight, initDependentViewCollapsedHeight);

        boolean first = Float.isNaN(lastReportedProgress);
        // The first call always reports. After that, a report needs a change of at least
        // PROGRESS_REPORT_EPS, except that either end is reported every time it is reached, even
        // repeatedly.
        boolean moved = first || Math.abs(progress - lastReportedProgress) >= PROGRESS_REPORT_EPS;
        boolean atEdge = progress <= 0.001f || progress >= 0.999f;
        if (!moved && !atEdge) {
            return;
        }
        // Only reported values are remembered, so small changes add up until together they pass
        // the threshold.
        lastReportedProgress = progress;

        MoveListener listener = MoveListener.getInstant();
        // The singleton and its action listener may both be absent; the progress is then dropped
        // after being recorded.
        if (listener != null && listener.getMoveActionListener() != null) {
            listener.getMoveActionListener().onMove(progress);
        }
    }
}
