/*
 * Binds the item_contact layout, a ConstraintLayout root holding four TextViews, an ImageView
 * named pinImage and a LinearLayout named linearLayout3. Both inflate overloads end in bind, which
 * resolves the six children in a fixed order and builds the binding only when all are found. A
 * missing child aborts the call with a NullPointerException that names its resource id. Callers
 * keep the binding to reach these views by field rather than by lookup.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView addressTextView2;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView pinImage;

  @NonNull
  public final TextView titleTextView;

  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull TextView addressTextView2,
      @NonNull TextView distanceTextView, @NonNull LinearLayout linearLayout3,
      @NonNull ImageView pinImage, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.addressTextView2 = addressTextView2;
    this.distanceTextView = distanceTextView;
    this.linearLayout3 = linearLayout3;
    this.pinImage = pinImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and no attach, so the layout_ attributes on the XML root
   * are not turned into layout params at inflation.
   */
  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the return value is the item root. The addView below runs only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id set to the failing lookup. For
    // example, if only pinImage is missing, the first four lookups pass and id ends as
    // R.id.pinImage.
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

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.pinImage;
      ImageView pinImage = ViewBindings.findChildViewById(rootView, id);
      if (pinImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemContactBinding((ConstraintLayout) rootView, addressTextView, addressTextView2,
          distanceTextView, linearLayout3, pinImage, titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
