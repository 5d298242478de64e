/*
 * Holds the root of the dot layout as a plain View with no children bound, so bind accepts a view
 * of any type and never casts it.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.dorlato.mobypharma.R;

public final class MsDotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MsDotBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only provides layout params, and the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ms_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsDotBinding bind(@NonNull View rootView) {
    // The explicit check is what keeps a null root out of the @NonNull field, since nothing else
    // here would touch rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MsDotBinding(rootView);
  }
}
