/*
 * Binds the item_store_contact layout, whose ConstraintLayout root holds two TextViews and an
 * ImageView, to final typed fields. inflate builds the tree and defers to bind, which finds
 * descLabel, image and label by id in that order. The first one it cannot find ends the search
 * with a NullPointerException naming it; otherwise all three are wrapped with the root in a new
 * binding.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ItemStoreContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  private ItemStoreContactBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descLabel,
      @NonNull ImageView image, @NonNull TextView label) {
    this.rootView = rootView;
    this.descLabel = descLabel;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_contact, parent, false);
    // The root is added by hand after inflating it detached; a true flag needs a non-null parent,
    // as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If descLabel is found but image is not, control leaves here with id set to R.id.image, and
    // that name goes into the exception.
    missingId: {
      id = R.id.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type,
      // after all three children were found.
      return new ItemStoreContactBinding((ConstraintLayout) rootView, descLabel, image, label);
    }
    // The resource name for the failed id is looked up through the root's Resources, so the
    // message shows the layout id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
