/*
 * Binds item_order, whose root is a SwipeRevealLayout from the swipereveallayout library. It
 * exposes a status image, three order labels and layouts named detail, message, pay and repeat.
 * bind looks up eleven children by id in a fixed sequence and reuses the root for swipelayout. It
 * builds the binding only when every lookup succeeds; otherwise it throws naming the first absent
 * id. getRoot and the swipelayout field refer to the same view.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file <code>res/layout/item_order.xml</code>.
 */
public final class ItemOrderBinding implements ViewBinding {
  /**
   * Typed as SwipeRevealLayout so that getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final CircleImageView imgStatus;

  @NonNull
  public final TextView labelOrderNumber;

  @NonNull
  public final TextView labelOrderPrice;

  @NonNull
  public final TextView labelOrderTitle;

  @NonNull
  public final RelativeLayout layoutDetail;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final FrameLayout layoutImgStatus;

  @NonNull
  public final RelativeLayout layoutMessage;

  @NonNull
  public final RelativeLayout layoutPay;

  @NonNull
  public final RelativeLayout layoutRepeat;

  /**
   * Holds the same object as rootView, published as a public field so callers can reach it without
   * calling getRoot.
   */
  @NonNull
  public final SwipeRevealLayout swipelayout;

  @NonNull
  public final LinearLayout test;

  private ItemOrderBinding(@NonNull SwipeRevealLayout rootView, @NonNull CircleImageView imgStatus,
      @NonNull TextView labelOrderNumber, @NonNull TextView labelOrderPrice,
      @NonNull TextView labelOrderTitle, @NonNull RelativeLayout layoutDetail,
      @NonNull LinearLayout layoutGroup, @NonNull FrameLayout layoutImgStatus,
      @NonNull RelativeLayout layoutMessage, @NonNull RelativeLayout layoutPay,
      @NonNull RelativeLayout layoutRepeat, @NonNull SwipeRevealLayout swipelayout,
      @NonNull LinearLayout test) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.labelOrderNumber = labelOrderNumber;
    this.labelOrderPrice = labelOrderPrice;
    this.labelOrderTitle = labelOrderTitle;
    this.layoutDetail = layoutDetail;
    this.layoutGroup = layoutGroup;
    this.layoutImgStatus = layoutImgStatus;
    this.layoutMessage = layoutMessage;
    this.layoutPay = layoutPay;
    this.layoutRepeat = layoutRepeat;
    this.swipelayout = swipelayout;
    this.test = test;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree stays detached and the root's layout_ attributes have
    // no container to produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; addView below does the attaching, and it
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that a break leaves it naming the missing view. The
    // order of these steps decides which id is reported when several are absent.
    missingId: {
      id = R.id.imgStatus;
      CircleImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.labelOrderNumber;
      TextView labelOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderNumber == null) {
        break missingId;
      }

      id = R.id.labelOrderPrice;
      TextView labelOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderPrice == null) {
        break missingId;
      }

      id = R.id.labelOrderTitle;
      TextView labelOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderTitle == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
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

      id = R.id.layoutMessage;
      RelativeLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layoutPay;
      RelativeLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layoutRepeat;
      RelativeLayout layoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeat == null) {
        break missingId;
      }

      // Cast rather than looked up, and id still holds R.id.layoutRepeat here. The next step
      // reassigns id before any break, so the report stays correct. A root that is not a
      // SwipeRevealLayout throws ClassCastException here, before test is checked.
      SwipeRevealLayout swipelayout = (SwipeRevealLayout) rootView;

      id = R.id.test;
      LinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      return new ItemOrderBinding((SwipeRevealLayout) rootView, imgStatus, labelOrderNumber,
          labelOrderPrice, labelOrderTitle, layoutDetail, layoutGroup, layoutImgStatus,
          layoutMessage, layoutPay, layoutRepeat, swipelayout, test);
    }
    // For example, a layout where everything but test is present reaches this point with id equal
    // to R.id.test and reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
