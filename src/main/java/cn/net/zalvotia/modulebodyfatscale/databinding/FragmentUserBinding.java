/*
 * Inflates the fragment_user layout, or wraps a tree already built from it, giving typed final
 * access to the ConstraintLayout root and its three required children: a RoundBgTextView, an
 * ImageView and a plain View. Instances come only from bind, which either finds all three or
 * throws.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.widget.RoundBgTextView;

public final class FragmentUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundBgTextView fragmentIconIv;

    @NonNull
    public final ImageView fragmentPhotoIv;

    @NonNull
    public final View view3;

    private FragmentUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundBgTextView fragmentIconIv, @NonNull ImageView fragmentPhotoIv,
            @NonNull View view3) {
        this.rootView = rootView;
        this.fragmentIconIv = fragmentIconIv;
        this.fragmentPhotoIv = fragmentPhotoIv;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when a parent is given, then adds the root by hand; this
        // keeps the returned root as the layout's own view, and parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_icon_iv;
            // The found view must be a RoundBgTextView; another class carrying this ID fails at
            // this assignment with a ClassCastException.
            RoundBgTextView fragmentIconIv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentIconIv == null) {
                break missingId;
            }

            id = R.id.fragment_photo_iv;
            ImageView fragmentPhotoIv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPhotoIv == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root cast requires a
            // ConstraintLayout.
            return new FragmentUserBinding((ConstraintLayout) rootView, fragmentIconIv, fragmentPhotoIv, view3);
        }
        // id holds the first lookup that returned null, in the order fragment_icon_iv,
        // fragment_photo_iv, view3; its resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
