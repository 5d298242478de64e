/*
 * Binds the activity_privacy_terms layout, rooted at a ScrollView, to its one TextView. Inflate
 * hands the new root to bind, which returns the binding only when that TextView is present.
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

public final class ActivityPrivacyTermsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView privacyTermsTextView;

  private ActivityPrivacyTermsBinding(@NonNull ScrollView rootView,
      @NonNull TextView privacyTermsTextView) {
    this.rootView = rootView;
    this.privacyTermsTextView = privacyTermsTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root, with parent used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_privacy_terms, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.privacyTermsTextView;
      TextView privacyTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTermsTextView == null) {
        break missingId;
      }

      // The root is cast to ScrollView, the type getRoot returns; a layout with any other root
      // fails here with ClassCastException.
      return new ActivityPrivacyTermsBinding((ScrollView) rootView, privacyTermsTextView);
    }
    // Turns the int id into its full resource name so the exception message names
    // privacyTermsTextView instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
