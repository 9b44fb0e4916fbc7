/*
 * Binds the item_body_type layout, whose root is itself the single TextView, exposed both as the
 * root and as tvContent. Because there are no children to search, bind only checks the root for
 * null and casts it.
 */
package cn.net.zalvotia.modulebodyfatscale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.net.zalvotia.modulebodyfatscale.R;

public final class ItemBodyTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both parameters.
   */
  @NonNull
  public final TextView tvContent;

  private ItemBodyTypeBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBodyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the TextView's layout attributes are not resolved into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams, and bind still
    // receives the TextView itself.
    View root = inflater.inflate(R.layout.item_body_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyTypeBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, and casting null succeeds, so without
    // this check a null argument would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvContent = (TextView) rootView;
    return new ItemBodyTypeBinding((TextView) rootView, tvContent);
  }
}
