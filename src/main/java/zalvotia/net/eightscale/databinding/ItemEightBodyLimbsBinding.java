/*
 * Binds the item_eight_body_limbs layout. The inflate overloads inflate it and pass the root to
 * bind, which looks up five child views, one of them the custom BodyLimbsView, and stores them in
 * public final fields. If any id is absent, bind throws a NullPointerException naming it, so a
 * returned instance always has every field set.
 */
package zalvotia.net.eightscale.databinding;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.View.BodyLimbsView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 八电极 - 人体各肢体平衡度
 */
public final class ItemEightBodyLimbsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivFaq;

    @NonNull
    public final TextView tvBalanceResult;

    @NonNull
    public final TextView tvBalanceResultTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as the app's own BodyLimbsView. The view under view_limbs must be that class or a
     * subclass, otherwise the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final BodyLimbsView viewLimbs;

    /**
     * Private; bind is the only caller and has already rejected null views.
     */
    private ItemEightBodyLimbsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivFaq, @NonNull TextView tvBalanceResult,
            @NonNull TextView tvBalanceResultTips, @NonNull TextView tvTitle,
            @NonNull BodyLimbsView viewLimbs) {
        this.rootView = rootView;
        this.ivFaq = ivFaq;
        this.tvBalanceResult = tvBalanceResult;
        this.tvBalanceResultTips = tvBalanceResultTips;
        this.tvTitle = tvTitle;
        this.viewLimbs = viewLimbs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEightBodyLimbsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are derived from a container, and the caller
        // attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEightBodyLimbsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params. The
        // addView below does the attaching and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_eight_body_limbs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEightBodyLimbsBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup jumps past the return to the error path, with id still set to the id that
        // failed.
        missingId: {
            id = R.id.iv_faq;
            AppCompatImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
            if (ivFaq == null) {
                break missingId;
            }

            id = R.id.tv_balance_result;
            TextView tvBalanceResult = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceResult == null) {
                break missingId;
            }

            id = R.id.tv_balance_result_tips;
            TextView tvBalanceResultTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceResultTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_limbs;
            // Like the other lookups, this searches only below rootView and returns null when
            // nothing carries the id.
            BodyLimbsView viewLimbs = ViewBindings.findChildViewById(rootView, id);
            if (viewLimbs == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemEightBodyLimbsBinding((ConstraintLayout) rootView, ivFaq,
                    tvBalanceResult, tvBalanceResultTips, tvTitle, viewLimbs);
        }
        // Builds a readable package:id/name string so the exception names the missing view, for
        // example id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
