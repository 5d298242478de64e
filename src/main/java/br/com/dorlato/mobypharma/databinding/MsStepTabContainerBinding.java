/*
 * Wraps a layout whose root is a StepTab widget from the stepstone stepper library, exposing only
 * that root through getRoot and looking up no children.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.dorlato.mobypharma.R;

import com.stepstone.stepper.internal.widget.StepTab;

public final class MsStepTabContainerBinding implements ViewBinding {
  @NonNull
  private final StepTab rootView;

  private MsStepTabContainerBinding(@NonNull StepTab rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StepTab getRoot() {
    return rootView;
  }

  @NonNull
  public static MsStepTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsStepTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, and a true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ms_step_tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsStepTabContainerBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, so this check is what stops null from reaching
    // the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a StepTab, otherwise this cast throws ClassCastException.
    return new MsStepTabContainerBinding((StepTab) rootView);
  }
}
