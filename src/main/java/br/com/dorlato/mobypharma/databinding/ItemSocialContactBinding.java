/*
 * Binds the item_social_contact layout, a FrameLayout root holding one required ImageView, so
 * callers get the image through imageBtn and the whole tree through getRoot.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ItemSocialContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBtn;

  private ItemSocialContactBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBtn) {
    this.rootView = rootView;
    this.imageBtn = imageBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_social_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialContactBinding bind(@NonNull View rootView) {
    // With a single required view no id tracking or labeled block is needed; the constant is used
    // directly in both the lookup and the error message.
    ImageView imageBtn = ViewBindings.findChildViewById(rootView, R.id.imageBtn);
    if (imageBtn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.imageBtn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout, so binding a root of another type throws ClassCastException
    // even when imageBtn exists.
    return new ItemSocialContactBinding((FrameLayout) rootView, imageBtn);
  }
}
