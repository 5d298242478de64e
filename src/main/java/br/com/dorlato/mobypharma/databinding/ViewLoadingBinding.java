/*
 * Gives typed access to the view_loading layout: a RelativeLayout root that holds a mask view and
 * a ProgressView. Both inflate overloads inflate the layout, can add it to a parent, and pass its
 * top view to bind. bind casts the root for one field and finds the other two by id, throwing with
 * the resource name if either is absent.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.rey.material.widget.ProgressView;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind sets it by casting the root.
   */
  @NonNull
  public final RelativeLayout viewLoading;

  @NonNull
  public final View viewLoadingMask;

  @NonNull
  public final ProgressView viewLoadingProgress;

  private ViewLoadingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout viewLoading,
      @NonNull View viewLoadingMask, @NonNull ProgressView viewLoadingProgress) {
    this.rootView = rootView;
    this.viewLoading = viewLoading;
    this.viewLoadingMask = viewLoadingMask;
    this.viewLoadingProgress = viewLoadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout parameters for a
    // particular container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to parent
    // while keeping it detached until the optional addView.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If the root is not a RelativeLayout, this cast throws ClassCastException before any id
      // lookup runs.
      RelativeLayout viewLoading = (RelativeLayout) rootView;

      // The mask is checked before the progress view, so if both are missing the message names
      // viewLoading_mask.
      id = R.id.viewLoading_mask;
      View viewLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingMask == null) {
        break missingId;
      }

      id = R.id.viewLoading_progress;
      ProgressView viewLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingProgress == null) {
        break missingId;
      }

      return new ViewLoadingBinding((RelativeLayout) rootView, viewLoading, viewLoadingMask,
          viewLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
