/*
 * Binds the activity_privacy_list layout to its single RecyclerView under a ConstraintLayout root.
 * Inflate forwards the new root to bind, which builds the object once that list is found.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ActivityPrivacyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listViewPrivacyList;

  private ActivityPrivacyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listViewPrivacyList) {
    this.rootView = rootView;
    this.listViewPrivacyList = listViewPrivacyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_privacy_list, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With one lookup the label has a single exit: a missing listViewPrivacyList leaves id on
    // R.id.listViewPrivacyList for the message below.
    missingId: {
      id = R.id.listViewPrivacyList;
      RecyclerView listViewPrivacyList = ViewBindings.findChildViewById(rootView, id);
      if (listViewPrivacyList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching getRoot.
      return new ActivityPrivacyListBinding((ConstraintLayout) rootView, listViewPrivacyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
