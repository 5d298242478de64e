/*
 * Binds the item_loyalty_gift_image layout, a FrameLayout root holding an ImageView and a
 * ProgressBar. inflate builds the tree, and bind checks both children. bind returns the binding or
 * throws a NullPointerException with the resource name of whichever child was not found first.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ItemLoyaltyGiftImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView giftPicture;

  @NonNull
  public final ProgressBar giftProgressBar;

  private ItemLoyaltyGiftImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView giftPicture,
      @NonNull ProgressBar giftProgressBar) {
    this.rootView = rootView;
    this.giftPicture = giftPicture;
    this.giftProgressBar = giftProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyGiftImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against. Use the
    // three-argument overload when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyGiftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loyalty_gift_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyGiftImageBinding bind(@NonNull View rootView) {
    int id;
    // giftPicture is checked before giftProgressBar, so if both are absent only giftPicture's ID
    // is reported.
    missingId: {
      id = R.id.giftPicture;
      ImageView giftPicture = ViewBindings.findChildViewById(rootView, id);
      if (giftPicture == null) {
        break missingId;
      }

      id = R.id.giftProgressBar;
      ProgressBar giftProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (giftProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type raises
      // ClassCastException.
      return new ItemLoyaltyGiftImageBinding((FrameLayout) rootView, giftPicture, giftProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
