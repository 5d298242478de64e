/*
 * Wraps the RelativeLayout root of the tour layout for the order add button and binds no children,
 * so getRoot is the only view it exposes.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.dorlato.mobypharma.R;

public final class LayoutTourOrderFabAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutTourOrderFabAddBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTourOrderFabAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTourOrderFabAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachToParent alone decides whether the root is added to
    // parent, and addView on a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_tour_order_fab_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTourOrderFabAddBinding bind(@NonNull View rootView) {
    // Nothing else in this method dereferences rootView, so null is rejected here rather than
    // being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout fails this cast with ClassCastException.
    return new LayoutTourOrderFabAddBinding((RelativeLayout) rootView);
  }
}
