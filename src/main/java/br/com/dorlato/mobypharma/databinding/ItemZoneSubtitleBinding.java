/*
 * Binds the item_zone_subtitle layout, a ConstraintLayout root with a FrameLayout, an ImageView
 * and a TextView, to final typed fields. inflate builds the tree and passes its root to bind,
 * which looks up frameLayout2, storeTypeImg and storeTypeLabel in that order. A missing child ends
 * bind with a NullPointerException naming it; otherwise the three views and the root go into a new
 * binding.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ItemZoneSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView storeTypeImg;

  @NonNull
  public final TextView storeTypeLabel;

  /**
   * Only bind calls this, after every lookup succeeded, so each stored view is non-null.
   */
  private ItemZoneSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView storeTypeImg,
      @NonNull TextView storeTypeLabel) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.storeTypeImg = storeTypeImg;
    this.storeTypeLabel = storeTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zone_subtitle, parent, false);
    // Attaching is done by hand after inflating detached; with a true flag, parent must be
    // non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneSubtitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each miss breaks out with id holding the view just sought; e.g. if only storeTypeLabel is
    // absent, the first two lookups pass and id ends as R.id.storeTypeLabel.
    missingId: {
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.storeTypeImg;
      ImageView storeTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeImg == null) {
        break missingId;
      }

      id = R.id.storeTypeLabel;
      TextView storeTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeTypeLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the three
      // children were found.
      return new ItemZoneSubtitleBinding((ConstraintLayout) rootView, frameLayout2, storeTypeImg,
          storeTypeLabel);
    }
    // The failed id is resolved to its resource name through the root's Resources so the exception
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
