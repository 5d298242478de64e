/*
 * Gives typed access to the two required children of the order-insert screen: a StepperLayout and
 * the included loading view, which is wrapped in its own ViewLoadingBinding. inflate loads
 * R.layout.activity_order_insert without attaching, adds it to the parent when asked, and then
 * calls bind. bind checks stepperLayout first and viewLoading second, and throws
 * NullPointerException naming the first missing id.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.stepstone.stepper.StepperLayout;

public final class ActivityOrderInsertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepperLayout stepperLayout;

  @NonNull
  public final ViewLoadingBinding viewLoading;

  private ActivityOrderInsertBinding(@NonNull ConstraintLayout rootView,
      @NonNull StepperLayout stepperLayout, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.stepperLayout = stepperLayout;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderInsertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInsertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own view rather than the parent; if attachToParent
    // is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_order_insert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInsertBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming that view.
    int id;
    missingId: {
      id = R.id.stepperLayout;
      StepperLayout stepperLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepperLayout == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ActivityOrderInsertBinding((ConstraintLayout) rootView, stepperLayout,
          binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both views are missing, the message names stepperLayout, since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
