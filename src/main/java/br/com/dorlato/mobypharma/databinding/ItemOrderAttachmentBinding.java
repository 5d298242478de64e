/*
 * Binds the item_order_attachment layout: a LinearLayout root and nine views found beneath it,
 * among them a CircleImageView, a warning ImageView, two labels, a FrameLayout and a ProgressBar.
 * Callers either inflate a fresh tree through an inflate overload or pass an existing tree to
 * bind. Both paths end in bind, which finds every child by id, stops at the first absent one, and
 * otherwise returns an instance whose fields point at those views. The instance only holds
 * references, so each inflated tree needs its own binding.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file <code>res/layout/item_order_attachment.xml</code>.
 */
public final class ItemOrderAttachmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout delAttachment;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final FrameLayout layoutImg;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final ProgressBar progressbar;

  private ItemOrderAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout delAttachment,
      @NonNull CircleImageView img, @NonNull ImageView imgWarning,
      @NonNull TextView labelDescription, @NonNull TextView labelTitle,
      @NonNull FrameLayout layoutImg, @NonNull LinearLayout layoutItem,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.container = container;
    this.delAttachment = delAttachment;
    this.img = img;
    this.imgWarning = imgWarning;
    this.labelDescription = labelDescription;
    this.labelTitle = labelTitle;
    this.layoutImg = layoutImg;
    this.layoutItem = layoutItem;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to produce layout params
    // from, and the returned tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is a separate addView step, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_order_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. id is assigned before each search
    // so that the code after the block knows which view was absent. Each local receives the view
    // through a generic return, so a view that has the id but a different class fails with a
    // ClassCastException rather than a null.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delAttachment;
      LinearLayout delAttachment = ViewBindings.findChildViewById(rootView, id);
      if (delAttachment == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      TextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.layoutImg;
      FrameLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast after all nine
      // lookups have succeeded.
      return new ItemOrderAttachmentBinding((LinearLayout) rootView, container, delAttachment, img,
          imgWarning, labelDescription, labelTitle, layoutImg, layoutItem, progressbar);
    }
    // Converts the numeric id into its full resource name for the message. For example, a layout
    // lacking progressbar yields a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
