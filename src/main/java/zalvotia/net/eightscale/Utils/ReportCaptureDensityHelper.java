/*
 * Temporarily switches a Resources object to a fixed reference density and rescales a View tree's
 * pixel values to match, then puts both back. begin() records the device density, copies the live
 * DisplayMetrics and Configuration, and overrides them. It then walks the tree, saving each view's
 * original padding, minimum height, margins, fixed height and text size in an identity-keyed
 * snapshot map before scaling them. end() replays every snapshot and then restores the saved
 * metrics, and run() wraps a task between the two so restoration also happens when the task
 * throws. Each begin() is meant to be followed by one end().
 */
package zalvotia.net.eightscale.Utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 报告页生成阶段统一密度控制：
 * 1. 默认使用 xxhdpi(3.0) 作为导出截图密度基准。
 * 2. 按基准密度同步 View 树像素值（尺寸/边距/文本尺寸）。
 * 3. 生成完成后恢复原始 DisplayMetrics 与所有 View 的像素参数。
 */
public class ReportCaptureDensityHelper {

    /**
     * Multiplied by DisplayMetrics.DENSITY_DEFAULT (160) in applyReferenceDisplayMetrics, this
     * gives a densityDpi of 480.
     */
    public static final float DEFAULT_REFERENCE_DENSITY = 3.0f; // xxhdpi

    private final Resources resources;
    private final View rootView;
    private final float referenceDensity;

    /**
     * Density read in begin() before any override; used again when converting text sizes, which
     * must use the pre-override value.
     */
    private float deviceDensityBeforeCapture;
    /**
     * Null unless begin() actually changed the metrics; restoreReferenceDisplayMetrics uses that
     * as its signal to do nothing.
     */
    private DisplayMetrics savedDisplayMetrics;
    private Configuration savedConfiguration;

    /**
     * Keyed by reference identity, so a view already present is never scaled twice and each view's
     * first snapshot is kept.
     */
    private final Map<View, ViewMetricsSnapshot> viewSnapshots = new IdentityHashMap<>();

    public ReportCaptureDensityHelper(Resources resources, View rootView) {
        this(resources, rootView, DEFAULT_REFERENCE_DENSITY);
    }

    public ReportCaptureDensityHelper(Resources resources, View rootView, float referenceDensity) {
        this.resources = resources;
        this.rootView = rootView;
        this.referenceDensity = referenceDensity;
    }

    /**
     * The finally block means end() runs even if generateTask throws, so views and metrics are not
     * left scaled.
     */
    public void run(Runnable generateTask) {
        begin();
        try {
            generateTask.run();
        } finally {
            end();
        }
    }

    public void begin() {
        deviceDensityBeforeCapture = resources.getDisplayMetrics().density;
        // Example: device density 2.0 gives scale 1.5; when the scale is within 0.001 of 1 nothing
        // is saved or changed, and end() then finds an empty map and null saved metrics and does
        // nothing.
        float scale = referenceDensity / deviceDensityBeforeCapture;
        if (Math.abs(scale - 1f) < 0.001f) {
            return;
        }

        // Copies are taken before applyReferenceDisplayMetrics, because that method mutates the
        // live DisplayMetrics and Configuration objects in place.
        savedDisplayMetrics = new DisplayMetrics();
        savedDisplayMetrics.setTo(resources.getDisplayMetrics());
        savedConfiguration = new Configuration(resources.getConfiguration());
        applyReferenceDisplayMetrics();
        // Runs after the metrics override so the text sizes set in DIP inside the walk resolve at
        // the reference density.
        resyncViewTreeForReferenceDensity(rootView, scale);
    }

    public void end() {
        restoreViewTreeSnapshots();
        restoreReferenceDisplayMetrics();
    }

    /**
     * scaledDensity is set to the same value as density, so sp and dp values resolve alike during
     * capture.
     */
    private void applyReferenceDisplayMetrics() {
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.density = referenceDensity;
        dm.scaledDensity = referenceDensity;
        dm.densityDpi = Math.round(referenceDensity * DisplayMetrics.DENSITY_DEFAULT);
        Configuration configuration = resources.getConfiguration();
        configuration.densityDpi = dm.densityDpi;
        //noinspection deprecation
        resources.updateConfiguration(configuration, dm);
    }

    /**
     * Pre-order walk: each view's original values are stored before they change, then its children
     * are visited with the same scale.
     */
    private void resyncViewTreeForReferenceDensity(View view, float scale) {
        if (viewSnapshots.containsKey(view)) {
            return;
        }

        ViewMetricsSnapshot snapshot = new ViewMetricsSnapshot();
        snapshot.paddingLeft = view.getPaddingLeft();
        snapshot.paddingTop = view.getPaddingTop();
        snapshot.paddingRight = view.getPaddingRight();
        snapshot.paddingBottom = view.getPaddingBottom();
        // Example at scale 1.5: padding 10px becomes 15px; zero padding stays 0.
        view.setPadding(
                toReferencePx(snapshot.paddingLeft, scale),
                toReferencePx(snapshot.paddingTop, scale),
                toReferencePx(snapshot.paddingRight, scale),
                toReferencePx(snapshot.paddingBottom, scale)
        );

        snapshot.minHeight = view.getMinimumHeight();
        // A zero minimum height is left alone, and restore applies the same test so it never
        // writes one back.
        if (snapshot.minHeight > 0) {
            view.setMinimumHeight(toReferencePx(snapshot.minHeight, scale));
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Margins exist only on MarginLayoutParams; hasMargins tells restore whether these fields
        // were captured.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            snapshot.hasMargins = true;
            snapshot.marginLeft = marginParams.leftMargin;
            snapshot.marginTop = marginParams.topMargin;
            snapshot.marginRight = marginParams.rightMargin;
            snapshot.marginBottom = marginParams.bottomMargin;
            marginParams.leftMargin = toReferencePx(snapshot.marginLeft, scale);
            marginParams.topMargin = toReferencePx(snapshot.marginTop, scale);
            marginParams.rightMargin = toReferencePx(snapshot.marginRight, scale);
            marginParams.bottomMargin = toReferencePx(snapshot.marginBottom, scale);
            view.setLayoutParams(marginParams);
        }

        // Only positive fixed heights are scaled; MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 are
        // left untouched.
        if (layoutParams != null && layoutParams.height > 0) {
            snapshot.hasLayoutHeight = true;
            snapshot.layoutHeight = layoutParams.height;
            layoutParams.height = toReferencePx(snapshot.layoutHeight, scale);
            view.setLayoutParams(layoutParams);
        }

        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            snapshot.hasTextSize = true;
            // Text size in px divided by the original density gives dp; example: 30px at density
            // 2.0 is 15dp, which at density 3.0 becomes 45px.
            snapshot.textSizePx = textView.getTextSize();
            float referenceDp = snapshot.textSizePx / deviceDensityBeforeCapture;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, referenceDp);
        }

        // Stored before recursing, so the snapshot exists even if a child is visited afterwards.
        viewSnapshots.put(view, snapshot);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                resyncViewTreeForReferenceDensity(group.getChildAt(i), scale);
            }
        }
    }

    /**
     * Non-positive values pass through unchanged; positive ones never drop below 1, e.g. 1px at
     * scale 0.3 rounds to 0 and becomes 1.
     */
    private int toReferencePx(int value, float scale) {
        if (value <= 0) {
            return value;
        }
        return Math.max(1, Math.round(value * scale));
    }

    /**
     * Restores each view's exact original values, text size in PX using the stored float, then
     * clears the map so the helper can be used again.
     */
    private void restoreViewTreeSnapshots() {
        for (Map.Entry<View, ViewMetricsSnapshot> entry : viewSnapshots.entrySet()) {
            View view = entry.getKey();
            ViewMetricsSnapshot snapshot = entry.getValue();

            view.setPadding(
                    snapshot.paddingLeft,
                    snapshot.paddingTop,
                    snapshot.paddingRight,
                    snapshot.paddingBottom
            );

            if (snapshot.minHeight > 0) {
                view.setMinimumHeight(snapshot.minHeight);
            }

            if (snapshot.hasTextSize && view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, snapshot.textSizePx);
            }

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Views without layout params had no margins or height captured, so there is nothing
            // more to restore.
            if (layoutParams != null) {
                if (snapshot.hasMargins
                        && layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams =
                            (ViewGroup.MarginLayoutParams) layoutParams;
                    marginParams.leftMargin = snapshot.marginLeft;
                    marginParams.topMargin = snapshot.marginTop;
                    marginParams.rightMargin = snapshot.marginRight;
                    marginParams.bottomMargin = snapshot.marginBottom;
                }
                if (snapshot.hasLayoutHeight) {
                    layoutParams.height = snapshot.layoutHeight;
                }
                view.setLayoutParams(layoutParams);
            }
        }
        viewSnapshots.clear();
    }

    /**
     * Saved metrics are cleared after use, so a second end() returns early here.
     */
    private void restoreReferenceDisplayMetrics() {
        if (savedDisplayMetrics == null) {
            return;
        }
        //noinspection deprecation
        resources.updateConfiguration(savedConfiguration, savedDisplayMetrics);
        savedDisplayMetrics = null;
        savedConfiguration = null;
    }

    /**
     * Original pixel values of one view; each has-flag marks whether its group of fields was
     * captured and must be written back.
     */
    private static final class ViewMetricsSnapshot {
        int paddingLeft;
        int paddingTop;
        int paddingRight;
        int paddingBottom;
        int minHeight;

        boolean hasMargins;
        int marginLeft;
        int marginTop;
        int marginRight;
        int marginBottom;

        boolean hasLayoutHeight;
        int layoutHeight;

        boolean hasTextSize;
        float textSizePx;
    }
}
