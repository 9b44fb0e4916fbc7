/*
 * Turns the blens_activity_share_all layout into one object whose public final fields hold its
 * required child views. Callers use either inflate overload, which inflates the layout and passes
 * the root to bind, or call bind directly on a tree that is already inflated. bind looks up each
 * id in a fixed order, stops at the first one not found and throws. A binding that is returned
 * therefore never holds a null field. The object keeps no state beyond these references and never
 * changes the views it holds.
 */
package com.solretro.moduleblenutritionscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.view.PieChartView;

/**
 * Holds references only and keeps neither the LayoutInflater nor the parent. Binding the same tree
 * twice gives two objects that point at the same view instances.
 */
public final class BlensActivityShareAllBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. It is the same object that was passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from R.id.cons_intake_pie, the first id bind checks, so a layout lacking it fails before
     * any other lookup is attempted.
     */
    @NonNull
    public final ConstraintLayout consIntakePie;

    /**
     * consPie, consShare and consTop are typed ConstraintLayout. An element with one of their ids
     * but another class fails in bind with a ClassCastException, not the missing-view error.
     */
    @NonNull
    public final ConstraintLayout consPie;

    @NonNull
    public final ConstraintLayout consShare;

    @NonNull
    public final ConstraintLayout consTop;

    /**
     * The four ImageView fields come from iv_back, iv_device, iv_qrcode and iv_share. Nothing in
     * this class sets an image or a listener on them.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDevice;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final ImageView ivShare;

    /**
     * Declared with the module's PieChartView type, so the element under pie_chart_view must be
     * that class or a subclass for bind's assignment to succeed.
     */
    @NonNull
    public final PieChartView pieChartView;

    /**
     * No adapter or layout manager is set here; whatever fills this list must do so after the
     * binding exists.
     */
    @NonNull
    public final RecyclerView rvIntake;

    /**
     * Found by id like any other child, so it is not the root; the root is always the
     * ConstraintLayout kept in rootView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * tvDate through tvDeviceScan are assigned once in the constructor and never read again by
     * this class; any text they show is set by callers.
     */
    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceScan;

    @NonNull
    public final TextView tvIntakeFood;

    @NonNull
    public final TextView tvIntakeFoodTip;

    /**
     * tvIntakeName1 to tvIntakeName3 share the suffixes 1 to 3 with tvIntakeUnit1 to tvIntakeUnit3
     * and the viewIntake, viewIntakeBg and viewIntakeVal views. The binding keeps no array of
     * them, so code that walks the set must name each field.
     */
    @NonNull
    public final TextView tvIntakeName1;

    @NonNull
    public final TextView tvIntakeName2;

    @NonNull
    public final TextView tvIntakeName3;

    @NonNull
    public final TextView tvIntakeNutrition;

    @NonNull
    public final TextView tvIntakeRecommend;

    @NonNull
    public final TextView tvIntakeUnit1;

    @NonNull
    public final TextView tvIntakeUnit2;

    @NonNull
    public final TextView tvIntakeUnit3;

    /**
     * tvKcal and tvKcalUnit are separate fields with no link in this class; updating one never
     * touches the other.
     */
    @NonNull
    public final TextView tvKcal;

    @NonNull
    public final TextView tvKcalUnit;

    /**
     * tvName1 to tvName4 share the suffixes 1 to 4 with tvUnit1 to tvUnit4 and view1 to view4.
     * That makes a set of four, against the three-member intake set above.
     */
    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvName3;

    @NonNull
    public final TextView tvName4;

    @NonNull
    public final TextView tvNutritionContent;

    /**
     * tvReferenceOnly, tvTip and tvTitle are plain TextView references; nothing here sets their
     * text or visibility.
     */
    @NonNull
    public final TextView tvReferenceOnly;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit1;

    @NonNull
    public final TextView tvUnit2;

    @NonNull
    public final TextView tvUnit3;

    @NonNull
    public final TextView tvUnit4;

    /**
     * Typed as plain View, so only base View methods are available without a cast, and an element
     * of any class satisfies the lookup for these ids.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View viewIntake1;

    @NonNull
    public final View viewIntake2;

    @NonNull
    public final View viewIntake3;

    @NonNull
    public final View viewIntakeBg1;

    @NonNull
    public final View viewIntakeBg2;

    @NonNull
    public final View viewIntakeBg3;

    @NonNull
    public final View viewIntakeVal1;

    @NonNull
    public final View viewIntakeVal2;

    @NonNull
    public final View viewIntakeVal3;

    /**
     * viewPadding1 and viewPadding2 are the last two ids checked, so they are reported missing
     * only when every earlier id was found.
     */
    @NonNull
    public final View viewPadding1;

    @NonNull
    public final View viewPadding2;

    /**
     * Private, so bind is the only way to build an instance. The parameters follow the field order
     * and each is stored as given. There are no null checks here because bind has already rejected
     * nulls.
     */
    private BlensActivityShareAllBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consIntakePie, @NonNull ConstraintLayout consPie,
            @NonNull ConstraintLayout consShare, @NonNull ConstraintLayout consTop,
            @NonNull ImageView ivBack, @NonNull ImageView ivDevice, @NonNull ImageView ivQrcode,
            @NonNull ImageView ivShare, @NonNull PieChartView pieChartView,
            @NonNull RecyclerView rvIntake, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvDate, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceScan,
            @NonNull TextView tvIntakeFood, @NonNull TextView tvIntakeFoodTip,
            @NonNull TextView tvIntakeName1, @NonNull TextView tvIntakeName2,
            @NonNull TextView tvIntakeName3, @NonNull TextView tvIntakeNutrition,
            @NonNull TextView tvIntakeRecommend, @NonNull TextView tvIntakeUnit1,
            @NonNull TextView tvIntakeUnit2, @NonNull TextView tvIntakeUnit3,
            @NonNull TextView tvKcal, @NonNull TextView tvKcalUnit, @NonNull TextView tvName1,
            @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvName4,
            @NonNull TextView tvNutritionContent, @NonNull TextView tvReferenceOnly,
            @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvUnit1,
            @NonNull TextView tvUnit2, @NonNull TextView tvUnit3, @NonNull TextView tvUnit4,
            @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
            @NonNull View viewIntake1, @NonNull View viewIntake2, @NonNull View viewIntake3,
            @NonNull View viewIntakeBg1, @NonNull View viewIntakeBg2, @NonNull View viewIntakeBg3,
            @NonNull View viewIntakeVal1, @NonNull View viewIntakeVal2, @NonNull View viewIntakeVal3,
            @NonNull View viewPadding1, @NonNull View viewPadding2) {
        // Assignment order has no effect: each field is final and independent, and none is read
        // during construction.
        this.rootView = rootView;
        this.consIntakePie = consIntakePie;
        this.consPie = consPie;
        this.consShare = consShare;
        this.consTop = consTop;
        this.ivBack = ivBack;
        this.ivDevice = ivDevice;
        this.ivQrcode = ivQrcode;
        this.ivShare = ivShare;
        this.pieChartView = pieChartView;
        this.rvIntake = rvIntake;
        this.scrollView = scrollView;
        this.tvDate = tvDate;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceScan = tvDeviceScan;
        this.tvIntakeFood = tvIntakeFood;
        this.tvIntakeFoodTip = tvIntakeFoodTip;
        this.tvIntakeName1 = tvIntakeName1;
        this.tvIntakeName2 = tvIntakeName2;
        this.tvIntakeName3 = tvIntakeName3;
        this.tvIntakeNutrition = tvIntakeNutrition;
        this.tvIntakeRecommend = tvIntakeRecommend;
        this.tvIntakeUnit1 = tvIntakeUnit1;
        this.tvIntakeUnit2 = tvIntakeUnit2;
        this.tvIntakeUnit3 = tvIntakeUnit3;
        this.tvKcal = tvKcal;
        this.tvKcalUnit = tvKcalUnit;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvNutritionContent = tvNutritionContent;
        this.tvReferenceOnly = tvReferenceOnly;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
        this.tvUnit3 = tvUnit3;
        this.tvUnit4 = tvUnit4;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.viewIntake1 = viewIntake1;
        this.viewIntake2 = viewIntake2;
        this.viewIntake3 = viewIntake3;
        this.viewIntakeBg1 = viewIntakeBg1;
        this.viewIntakeBg2 = viewIntakeBg2;
        this.viewIntakeBg3 = viewIntakeBg3;
        this.viewIntakeVal1 = viewIntakeVal1;
        this.viewIntakeVal2 = viewIntakeVal2;
        this.viewIntakeVal3 = viewIntakeVal3;
        this.viewPadding1 = viewPadding1;
        this.viewPadding2 = viewPadding2;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * constraint-specific API on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root on every call, since the field is final.
        return rootView;
    }

    /**
     * With a null parent the inflater creates no layout params for the root. The root's layout_
     * attributes therefore take effect only once some caller adds it to a container.
     */
    @NonNull
    public static BlensActivityShareAllBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because with true parent.addView is
     * called on it directly. A non-null parent with attachToParent false still supplies layout
     * params during inflation without the root being added.
     */
    @NonNull
    public static BlensActivityShareAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so LayoutInflater returns the layout's own root rather than
        // parent, which bind needs; attaching, when wanted, happens just below instead.
        View root = inflater.inflate(R.layout.blens_activity_share_all, parent, false);
        if (attachToParent) {
              // addView appends the root as the last child and runs before bind, so if bind then
              // throws, the root stays attached to parent.
              parent.addView(root);
        }
        // The freshly inflated root goes through the same checks as a caller-supplied view.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout. Lookup order decides which id is named
     * when several are missing: only the first in the sequence below, which runs alphabetically
     * from cons_intake_pie to view_padding_2.
     */
    @NonNull
    public static BlensActivityShareAllBinding bind(@NonNull View rootView) {
                // Each required view is looked up in turn; the first missing one leaves the block
                // with its id kept for the error message.
                int id;
                // Normal completion returns from inside this block, and control falls out of it
                // only through a break. The code after the block always sees the id that failed.
                missingId: {
                    id = R.id.cons_intake_pie;
                    // findChildViewById searches the descendants of rootView, and a null result
                    // means the id was not found there.
                    ConstraintLayout consIntakePie = ViewBindings.findChildViewById(rootView, id);
                    if (consIntakePie == null) {
              break missingId;
                    }

                    id = R.id.cons_pie;
                    ConstraintLayout consPie = ViewBindings.findChildViewById(rootView, id);
                    if (consPie == null) {
              break missingId;
                    }

                    id = R.id.cons_share;
                    ConstraintLayout consShare = ViewBindings.findChildViewById(rootView, id);
                    if (consShare == null) {
              break missingId;
                    }

                    id = R.id.cons_top;
                    ConstraintLayout consTop = ViewBindings.findChildViewById(rootView, id);
                    if (consTop == null) {
              break missingId;
                    }

                    id = R.id.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBack == null) {
              break missingId;
                    }

                    id = R.id.iv_device;
                    ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
                    if (ivDevice == null) {
              break missingId;
                    }

                    id = R.id.iv_qrcode;
                    ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
                    if (ivQrcode == null) {
              break missingId;
                    }

                    id = R.id.iv_share;
                    ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
                    if (ivShare == null) {
              break missingId;
                    }

                    // Besides being present, this view must be a PieChartView. A different class
                    // under this id fails at this assignment with a ClassCastException instead of
                    // reaching the missing-view message.
                    id = R.id.pie_chart_view;
                    PieChartView pieChartView = ViewBindings.findChildViewById(rootView, id);
                    if (pieChartView == null) {
              break missingId;
                    }

                    id = R.id.rv_intake;
                    RecyclerView rvIntake = ViewBindings.findChildViewById(rootView, id);
                    if (rvIntake == null) {
              break missingId;
                    }

                    id = R.id.scroll_view;
                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView == null) {
              break missingId;
                    }

                    id = R.id.tv_date;
                    TextView tvDate = ViewBindings.findChildViewById(rootView, id);
                    if (tvDate == null) {
              break missingId;
                    }

                    id = R.id.tv_device_name;
                    TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
                    if (tvDeviceName == null) {
              break missingId;
                    }

                    id = R.id.tv_device_scan;
                    TextView tvDeviceScan = ViewBindings.findChildViewById(rootView, id);
                    if (tvDeviceScan == null) {
              break missingId;
                    }

                    id = R.id.tv_intake_food;
                    TextView tvIntakeFood = ViewBindings.findChildViewById(rootView, id);
                    if (tvIntakeFood == null) {
              break missingId;
                    }

                    id = R.id.tv_intake_food_tip;
                    TextView tvIntakeFoodTip = ViewBindings.findChildViewById(rootView, id);
                    if (tvIntakeFoodTip == null) {
              break missingId;
                    }

                    id = R.id.tv_intake_name_1;
                    TextView tvIntakeName1 = ViewBindings.findChildViewById(rootView, id);
                    if (tvIntakeName1 == null) {
              break missingId;
                    }

                    id = R.id.tv_intake_name_2;
                    TextView tvIntakeName2 = ViewBindings.findChildViewById(rootView, id);
                    if (tvIntakeName2 == null) {
              break missingId;
                    }

                    id = R.id.tv_intake_name_3;
                    TextView tvIntakeName3 = ViewBindings.findChildViewById(rootView, id);
                    if (tvIntakeName3 == null) {
              break missingId;
                    }

                    id = R.id.tv_intake_nutrition;
                    TextView tvIntakeNutrition = ViewBindings.findChildViewById(rootView, id);
                    if (tvIntakeNutrition == null) {
              break missingId;
                    }

                    id = R.id.tv_intake_recommend;
                    TextView tvIntakeRecommend = ViewBindings.findChildViewById(rootView, id);
                    if (tvIntakeRecommend == null) {
              break missingId;
                    }

                    id = R.id.tv_intake_unit_1;
                    TextView tvIntakeUnit1 = ViewBindings.findChildViewById(rootView, id);
                    if (tvIntakeUnit1 == null) {
              break missingId;
                    }

                    id = R.id.tv_intake_unit_2;
                    TextView tvIntakeUnit2 = ViewBindings.findChildViewById(rootView, id);
                    if (tvIntakeUnit2 == null) {
              break missingId;
                    }

                    id = R.id.tv_intake_unit_3;
                    TextView tvIntakeUnit3 = ViewBindings.findChildViewById(rootView, id);
                    if (tvIntakeUnit3 == null) {
              break missingId;
                    }

                    // Worked case: suppose a layout lacks tv_kcal but has all earlier ids. id is
                    // R.id.tv_kcal when the break below runs, and the message names tv_kcal even
                    // if later ids such as tv_title are missing too.
                    id = R.id.tv_kcal;
                    TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
                    if (tvKcal == null) {
              break missingId;
                    }

                    id = R.id.tv_kcal_unit;
                    TextView tvKcalUnit = ViewBindings.findChildViewById(rootView, id);
                    if (tvKcalUnit == null) {
              break missingId;
                    }

                    id = R.id.tv_name_1;
                    TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
                    if (tvName1 == null) {
              break missingId;
                    }

                    id = R.id.tv_name_2;
                    TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
                    if (tvName2 == null) {
              break missingId;
                    }

                    id = R.id.tv_name_3;
                    TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
                    if (tvName3 == null) {
              break missingId;
                    }

                    id = R.id.tv_name_4;
                    TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
                    if (tvName4 == null) {
              break missingId;
                    }

                    id = R.id.tv_nutrition_content;
                    TextView tvNutritionContent = ViewBindings.findChildViewById(rootView, id);
                    if (tvNutritionContent == null) {
              break missingId;
                    }

                    id = R.id.tv_reference_only;
                    TextView tvReferenceOnly = ViewBindings.findChildViewById(rootView, id);
                    if (tvReferenceOnly == null) {
              break missingId;
                    }

                    id = R.id.tv_tip;
                    TextView tvTip = ViewBindings.findChildViewById(rootView, id);
                    if (tvTip == null) {
              break missingId;
                    }

                    id = R.id.tv_title;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle == null) {
              break missingId;
                    }

                    id = R.id.tv_unit_1;
                    TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
                    if (tvUnit1 == null) {
              break missingId;
                    }

                    id = R.id.tv_unit_2;
                    TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
                    if (tvUnit2 == null) {
              break missingId;
                    }

                    id = R.id.tv_unit_3;
                    TextView tvUnit3 = ViewBindings.findChildViewById(rootView, id);
                    if (tvUnit3 == null) {
              break missingId;
                    }

                    id = R.id.tv_unit_4;
                    TextView tvUnit4 = ViewBindings.findChildViewById(rootView, id);
                    if (tvUnit4 == null) {
              break missingId;
                    }

                    id = R.id.view_1;
                    View view1 = ViewBindings.findChildViewById(rootView, id);
                    if (view1 == null) {
              break missingId;
                    }

                    id = R.id.view_2;
                    View view2 = ViewBindings.findChildViewById(rootView, id);
                    if (view2 == null) {
              break missingId;
                    }

                    id = R.id.view_3;
                    View view3 = ViewBindings.findChildViewById(rootView, id);
                    if (view3 == null) {
              break missingId;
                    }

                    id = R.id.view_4;
                    View view4 = ViewBindings.findChildViewById(rootView, id);
                    if (view4 == null) {
              break missingId;
                    }

                    id = R.id.view_intake_1;
                    View viewIntake1 = ViewBindings.findChildViewById(rootView, id);
                    if (viewIntake1 == null) {
              break missingId;
                    }

                    id = R.id.view_intake_2;
                    View viewIntake2 = ViewBindings.findChildViewById(rootView, id);
                    if (viewIntake2 == null) {
              break missingId;
                    }

                    id = R.id.view_intake_3;
                    View viewIntake3 = ViewBindings.findChildViewById(rootView, id);
                    if (viewIntake3 == null) {
              break missingId;
                    }

                    id = R.id.view_intake_bg_1;
                    View viewIntakeBg1 = ViewBindings.findChildViewById(rootView, id);
                    if (viewIntakeBg1 == null) {
              break missingId;
                    }

                    id = R.id.view_intake_bg_2;
                    View viewIntakeBg2 = ViewBindings.findChildViewById(rootView, id);
                    if (viewIntakeBg2 == null) {
              break missingId;
                    }

                    id = R.id.view_intake_bg_3;
                    View viewIntakeBg3 = ViewBindings.findChildViewById(rootView, id);
                    if (viewIntakeBg3 == null) {
              break missingId;
                    }

                    id = R.id.view_intake_val_1;
                    View viewIntakeVal1 = ViewBindings.findChildViewById(rootView, id);
                    if (viewIntakeVal1 == null) {
              break missingId;
                    }

                    id = R.id.view_intake_val_2;
                    View viewIntakeVal2 = ViewBindings.findChildViewById(rootView, id);
                    if (viewIntakeVal2 == null) {
              break missingId;
                    }

                    id = R.id.view_intake_val_3;
                    View viewIntakeVal3 = ViewBindings.findChildViewById(rootView, id);
                    if (viewIntakeVal3 == null) {
              break missingId;
                    }

                    id = R.id.view_padding_1;
                    View viewPadding1 = ViewBindings.findChildViewById(rootView, id);
                    if (viewPadding1 == null) {
              break missingId;
                    }

                    id = R.id.view_padding_2;
                    View viewPadding2 = ViewBindings.findChildViewById(rootView, id);
                    if (viewPadding2 == null) {
              break missingId;
                    }

                    // Runs only after all 53 lookups succeed. The cast requires rootView itself to
                    // be a ConstraintLayout; any other root type throws ClassCastException here,
                    // after the children were already found.
                    return new BlensActivityShareAllBinding((ConstraintLayout) rootView, consIntakePie,
                            consPie, consShare, consTop, ivBack, ivDevice, ivQrcode, ivShare,
                            pieChartView, rvIntake, scrollView, tvDate, tvDeviceName, tvDeviceScan,
                            tvIntakeFood, tvIntakeFoodTip, tvIntakeName1, tvIntakeName2,
                            tvIntakeName3, tvIntakeNutrition, tvIntakeRecommend, tvIntakeUnit1,
                            tvIntakeUnit2, tvIntakeUnit3, tvKcal, tvKcalUnit, tvName1, tvName2,
                            tvName3, tvName4, tvNutritionContent, tvReferenceOnly, tvTip, tvTitle,
                            tvUnit1, tvUnit2, tvUnit3, tvUnit4, view1, view2, view3, view4,
                            viewIntake1, viewIntake2, viewIntake3, viewIntakeBg1, viewIntakeBg2,
                            viewIntakeBg3, viewIntakeVal1, viewIntakeVal2, viewIntakeVal3,
                            viewPadding1, viewPadding2);
                }
                // Reached only through a break. getResourceName turns the numeric id into its full
                // name of the form package:id/entry, so the message reads as a layout id rather
                // than a number.
                String missingId = rootView.getResources().getResourceName(id);
                // Thrown as an unchecked NullPointerException, so it passes unchanged through both
                // inflate overloads to their callers, and no binding object is returned.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
