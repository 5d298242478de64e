/*
 * Binds the dose screen layout to a RecyclerView and to the binding of an included loading view.
 * inflate builds R.layout.activity_dose and passes the root to bind. bind finds both children by
 * ID; if either is absent, it throws and names the first missing ID.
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

public final class ActivityDoseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listViewPagamentoOnline;

  /**
   * Built by ViewLoadingBinding.bind on the child with ID viewLoading, not on the root.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  private ActivityDoseBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listViewPagamentoOnline, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.listViewPagamentoOnline = listViewPagamentoOnline;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the returned View is always this layout's root;
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Order decides the message: if both views are missing, only listViewPagamentoOnline is
    // reported because the block is left at the first failure.
    missingId: {
      id = R.id.listViewPagamentoOnline;
      RecyclerView listViewPagamentoOnline = ViewBindings.findChildViewById(rootView, id);
      if (listViewPagamentoOnline == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The root is cast to FrameLayout only after both lookups succeed.
      return new ActivityDoseBinding((FrameLayout) rootView, listViewPagamentoOnline,
          binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
