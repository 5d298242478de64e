/*
 * Wraps the contact screen layout: inflate builds R.layout.activity_contact and bind wraps its
 * root, which is also the only view exposed, with no child lookups.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.dorlato.mobypharma.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contactView;

  private ActivityContactBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contactView) {
    this.rootView = rootView;
    this.contactView = contactView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null root is reported here by name instead of surfacing later at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contactView and rootView are the same FrameLayout; a root of any other type throws
    // ClassCastException.
    FrameLayout contactView = (FrameLayout) rootView;

    return new ActivityContactBinding((FrameLayout) rootView, contactView);
  }
}
