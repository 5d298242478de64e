/*
 * Binds the activity_pick_zone layout, whose root is a FrameLayout, to a RecyclerView and a nested
 * ViewLoadingBinding. Inflating forwards the new root to bind, which looks up listViewZones and
 * then viewLoading, wrapping the latter with ViewLoadingBinding.bind.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ActivityPickZoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listViewZones;

  @NonNull
  public final ViewLoadingBinding viewLoading;

  private ActivityPickZoneBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listViewZones, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.listViewZones = listViewZones;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, not parent; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.activity_pick_zone, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // There are only two lookups. If listViewZones is missing, id stays R.id.listViewZones and
    // viewLoading is never searched.
    missingId: {
      id = R.id.listViewZones;
      RecyclerView listViewZones = ViewBindings.findChildViewById(rootView, id);
      if (listViewZones == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The root is cast to FrameLayout, not ConstraintLayout as in the payment bindings, so this
      // layout's root must stay a FrameLayout.
      return new ActivityPickZoneBinding((FrameLayout) rootView, listViewZones,
          binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
