/*
 * Binds the item_attachment_slider layout, a FrameLayout root holding an ImageView and a
 * ProgressView from the com.rey.material.widget package. inflate creates the view tree and
 * delegates to bind, which looks up both children. If either is absent, bind throws a
 * NullPointerException with its resource name; otherwise it returns a binding whose fields are all
 * non-null.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.rey.material.widget.ProgressView;

public final class ItemAttachmentSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressView loadingProgressXml;

  private ItemAttachmentSliderBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ProgressView loadingProgressXml) {
    this.rootView = rootView;
    this.image = image;
    this.loadingProgressXml = loadingProgressXml;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens below when requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attachment_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // On failure the message comes from getResourceName, so a missing progress view is reported
      // under its layout id, loading_progress_xml, not under the field name loadingProgressXml.
      id = R.id.loading_progress_xml;
      ProgressView loadingProgressXml = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressXml == null) {
        break missingId;
      }

      return new ItemAttachmentSliderBinding((FrameLayout) rootView, image, loadingProgressXml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
