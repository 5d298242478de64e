/*
 * Binds the item_loyalty layout, a FrameLayout root holding two ImageViews, title and points
 * labels, and a ProgressView. Construction goes through inflate and then bind. bind checks five
 * children in a fixed order and stops at the first missing one, throwing with its resource name.
 * The constructor is private, so bind is the only way to obtain an instance, and every field it
 * sets is non-null.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.rey.material.widget.ProgressView;

public final class ItemLoyaltyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnLoadMoreText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelPoints;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ProgressView loadingProgressXml;

  private ItemLoyaltyBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnLoadMoreText,
      @NonNull ImageView imageView, @NonNull TextView labelPoints, @NonNull TextView labelTitle,
      @NonNull ProgressView loadingProgressXml) {
    this.rootView = rootView;
    this.btnLoadMoreText = btnLoadMoreText;
    this.imageView = imageView;
    this.labelPoints = labelPoints;
    this.labelTitle = labelTitle;
    this.loadingProgressXml = loadingProgressXml;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to the inflater is false regardless of attachToParent. When attaching, the
    // item is added by hand so that bind still gets the item view, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the throw below reports exactly the view that was absent. For
    // instance, if the first four resolve and loading_progress_xml does not, the name reported is
    // that of R.id.loading_progress_xml.
    missingId: {
      id = R.id.btnLoadMoreText;
      ImageView btnLoadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMoreText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelPoints;
      TextView labelPoints = ViewBindings.findChildViewById(rootView, id);
      if (labelPoints == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.loading_progress_xml;
      ProgressView loadingProgressXml = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressXml == null) {
        break missingId;
      }

      return new ItemLoyaltyBinding((FrameLayout) rootView, btnLoadMoreText, imageView, labelPoints,
          labelTitle, loadingProgressXml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
