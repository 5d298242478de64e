/*
 * Binds the item_zone layout, a ConstraintLayout root with nine required children of five view
 * types, to final typed fields. inflate builds the tree and defers to bind, which checks each
 * child by id in a fixed order and stops at the first miss, throwing a NullPointerException that
 * names it. Only when all nine are found does bind cast the root and pass everything to the
 * private constructor, so an instance never holds a null view. The fields are public and final:
 * callers can change the views' contents through them but cannot swap which views they point to.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ItemZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView addressTextView2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ImageView pinImage;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView titleTextView;

  /**
   * Argument order matches the lookup order in bind; the constructor stores the views as given and
   * makes no checks of its own.
   */
  private ItemZoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressTextView,
      @NonNull TextView addressTextView2, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout5,
      @NonNull ImageView pinImage, @NonNull RadioButton radioButton2,
      @NonNull TextView storeDistance, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.addressTextView2 = addressTextView2;
    this.frameLayout = frameLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.pinImage = pinImage;
    this.radioButton2 = radioButton2;
    this.storeDistance = storeDistance;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params from parent
    // without adding it; the addView below does that only on request.
    View root = inflater.inflate(R.layout.item_zone, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups run in field order; e.g. with frameLayout missing, the first two succeed, the
    // third breaks out with id equal to R.id.frameLayout, and the remaining six are never tried.
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.addressTextView2;
      TextView addressTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView2 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.pinImage;
      ImageView pinImage = ViewBindings.findChildViewById(rootView, id);
      if (pinImage == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.storeDistance;
      TextView storeDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found, so a wrong
      // root type surfaces as ClassCastException rather than a missing-view error.
      return new ItemZoneBinding((ConstraintLayout) rootView, addressTextView, addressTextView2,
          frameLayout, linearLayout3, linearLayout5, pinImage, radioButton2, storeDistance,
          titleTextView);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
