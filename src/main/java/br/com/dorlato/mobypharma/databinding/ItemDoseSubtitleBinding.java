/*
 * Holds typed references to the root LinearLayout of the item_dose_subtitle layout and its
 * doseSubtitle TextView. Both inflate overloads build the view tree and hand it to bind, which
 * looks up the child and either returns the binding or throws if the child is absent.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ItemDoseSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doseSubtitle;

  private ItemDoseSubtitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doseSubtitle) {
    this.rootView = rootView;
    this.doseSubtitle = doseSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoseSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoseSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent only supplies layout parameters, and
    // attaching is done by hand below, so bind receives the item root rather than the parent.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dose_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoseSubtitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doseSubtitle;
      TextView doseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (doseSubtitle == null) {
        break missingId;
      }

      return new ItemDoseSubtitleBinding((LinearLayout) rootView, doseSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
