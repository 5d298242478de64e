/*
 * Holds typed references to the four views of the fragment_order_new_attachment layout: three
 * LinearLayouts named btnBarcode, btnCamera and btnGallery, plus a title TextView, under a
 * LinearLayout root. The inflate overloads create the layout and call bind. bind finds each view
 * by id and builds the holder, or throws naming the first absent id.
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

public final class FragmentOrderNewAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three button fields are plain LinearLayouts; this class attaches no click listeners to
   * them.
   */
  @NonNull
  public final LinearLayout btnBarcode;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private FragmentOrderNewAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBarcode, @NonNull LinearLayout btnCamera,
      @NonNull LinearLayout btnGallery, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBarcode = btnBarcode;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderNewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderNewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives fitting LayoutParams while still returning the inflated
    // root; attaching, if wanted, is done below.
    View root = inflater.inflate(R.layout.fragment_order_new_attachment, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderNewAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Lookups run btnBarcode, btnCamera, btnGallery, title; a miss breaks out with id set to that
    // view, skipping the return.
    missingId: {
      id = R.id.btnBarcode;
      LinearLayout btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentOrderNewAttachmentBinding((LinearLayout) rootView, btnBarcode, btnCamera,
          btnGallery, title);
    }
    // Reports the full resource name of the missing id, such as <package>:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
