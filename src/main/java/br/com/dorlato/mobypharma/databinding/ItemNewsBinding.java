/*
 * Binds the item_news layout: a FrameLayout root holding an image, load-more, more and share
 * controls, date, more, text and title labels, and a ProgressView. The flow is inflate, then bind.
 * bind resolves nine children in a fixed order and returns a binding only when every one is
 * present; otherwise it throws a NullPointerException naming the first missing ID. The public
 * fields give callers direct access to these views, and getRoot returns the same FrameLayout
 * handed to bind.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.rey.material.widget.ProgressView;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnLoadMoreText;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelMore;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ProgressView loadingProgressXml;

  private ItemNewsBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnLoadMoreText,
      @NonNull ImageButton btnMore, @NonNull ImageButton btnShare, @NonNull ImageView imageView,
      @NonNull TextView labelDate, @NonNull TextView labelMore, @NonNull TextView labelText,
      @NonNull TextView labelTitle, @NonNull ProgressView loadingProgressXml) {
    this.rootView = rootView;
    this.btnLoadMoreText = btnLoadMoreText;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.imageView = imageView;
    this.labelDate = labelDate;
    this.labelMore = labelMore;
    this.labelText = labelText;
    this.labelTitle = labelTitle;
    this.loadingProgressXml = loadingProgressXml;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflater drops the root's layout_ attributes. Prefer the
    // three-argument overload when the destination container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only lends layout params, and addView below attaches
    // when asked, so bind receives the item root. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the nine lookups, so the throw reports exactly the one that
    // failed. For example, if everything up to labelTitle resolves but loading_progress_xml is
    // missing, the message names R.id.loading_progress_xml. An earlier gap stops the search at
    // that point.
    missingId: {
      id = R.id.btnLoadMoreText;
      ImageView btnLoadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMoreText == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labelDate;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelMore;
      TextView labelMore = ViewBindings.findChildViewById(rootView, id);
      if (labelMore == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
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

      return new ItemNewsBinding((FrameLayout) rootView, btnLoadMoreText, btnMore, btnShare,
          imageView, labelDate, labelMore, labelText, labelTitle, loadingProgressXml);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows the ID as written in the layout rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
