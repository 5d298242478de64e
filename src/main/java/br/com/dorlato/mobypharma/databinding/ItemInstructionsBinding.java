/*
 * Binds the item_instructions layout, whose ConstraintLayout root holds a description TextView, an
 * ImageView and a plain View named view2. inflate produces the tree and passes it to bind. bind
 * finds each child by ID in declaration order and builds the binding only when all three exist;
 * otherwise it throws, naming the missing ID.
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

public final class ItemInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView instructionDescription;

  @NonNull
  public final ImageView instructionImage;

  @NonNull
  public final View view2;

  private ItemInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView instructionDescription, @NonNull ImageView instructionImage,
      @NonNull View view2) {
    this.rootView = rootView;
    this.instructionDescription = instructionDescription;
    this.instructionImage = instructionImage;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only shapes the layout params, and
    // addView attaches afterwards, so the returned binding always wraps the item root. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.instructionDescription;
      TextView instructionDescription = ViewBindings.findChildViewById(rootView, id);
      if (instructionDescription == null) {
        break missingId;
      }

      id = R.id.instructionImage;
      ImageView instructionImage = ViewBindings.findChildViewById(rootView, id);
      if (instructionImage == null) {
        break missingId;
      }

      id = R.id.view2;
      // view2 is typed as a plain View, so any widget carrying this ID satisfies the lookup.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemInstructionsBinding((ConstraintLayout) rootView, instructionDescription,
          instructionImage, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
