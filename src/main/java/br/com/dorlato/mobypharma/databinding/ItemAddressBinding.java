/*
 * Binds the item_address layout, giving typed access to eight child views: an ImageView, three
 * TextViews, a LinearLayout, a FrameLayout, a RadioButton and an ImageButton. Callers get an
 * instance through inflate, which inflates the layout and then delegates to bind, or call bind on
 * a view they already have. bind looks the children up in declaration order and builds the binding
 * only when all eight were found; otherwise it throws, naming the first missing one. The root is
 * held privately and returned by getRoot.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView labelBairro;

  @NonNull
  public final TextView labelCidade;

  @NonNull
  public final TextView labelEndereco;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final FrameLayout layoutImgStatus;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageButton rightIcon;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView labelBairro, @NonNull TextView labelCidade,
      @NonNull TextView labelEndereco, @NonNull LinearLayout layoutGroup,
      @NonNull FrameLayout layoutImgStatus, @NonNull RadioButton radioButton,
      @NonNull ImageButton rightIcon) {
    this.rootView = rootView;
    this.img = img;
    this.labelBairro = labelBairro;
    this.labelCidade = labelCidade;
    this.labelEndereco = labelEndereco;
    this.layoutGroup = layoutGroup;
    this.layoutImgStatus = layoutImgStatus;
    this.radioButton = radioButton;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attach so that inflate returns the item's own root rather than the
    // parent. The parent only supplies layout params, and addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block because the error path after the block needs the
    // last id tried, which is the one whose lookup returned null.
    int id;
    missingId: {
      id = R.id.img;
      // findChildViewById searches beneath the root's children rather than matching the root
      // itself, so every id looked up here must belong to a descendant of the LinearLayout root.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.labelBairro;
      TextView labelBairro = ViewBindings.findChildViewById(rootView, id);
      if (labelBairro == null) {
        break missingId;
      }

      id = R.id.labelCidade;
      TextView labelCidade = ViewBindings.findChildViewById(rootView, id);
      if (labelCidade == null) {
        break missingId;
      }

      id = R.id.labelEndereco;
      TextView labelEndereco = ViewBindings.findChildViewById(rootView, id);
      if (labelEndereco == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layoutImgStatus;
      FrameLayout layoutImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgStatus == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageButton rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The root cast fails with
      // ClassCastException if the top element of item_address is not a LinearLayout.
      return new ItemAddressBinding((LinearLayout) rootView, img, labelBairro, labelCidade,
          labelEndereco, layoutGroup, layoutImgStatus, radioButton, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
