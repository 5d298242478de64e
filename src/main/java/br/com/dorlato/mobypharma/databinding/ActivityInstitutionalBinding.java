/*
 * Binds the institutional screen layout, whose root is a ScrollView, to a TextView and the binding
 * of an included loading view. inflate builds R.layout.activity_institutional and passes the root
 * to bind. bind finds both children by ID; if either is absent, it throws and names the first
 * missing ID.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ActivityInstitutionalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView institutionalLabel;

  /**
   * Binding made from the child with ID viewLoading; a missing child is reported by that ID before
   * ViewLoadingBinding.bind is ever called.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  private ActivityInstitutionalBinding(@NonNull ScrollView rootView,
      @NonNull TextView institutionalLabel, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.institutionalLabel = institutionalLabel;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstitutionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstitutionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, so
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_institutional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstitutionalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // If institutionalLabel is missing, the loading view is not looked up and the message names
    // R.id.institutionalLabel.
    missingId: {
      id = R.id.institutionalLabel;
      TextView institutionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (institutionalLabel == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The ScrollView cast happens only after both lookups succeed, so a wrong root type surfaces
      // as ClassCastException, not as a missing-ID error.
      return new ActivityInstitutionalBinding((ScrollView) rootView, institutionalLabel,
          binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
