/*
 * Binds the item_alarm layout, whose root is a SwipeRevealLayout from the
 * com.chauthai.swipereveallayout package, and exposes eight looked-up children alongside that
 * root. inflate builds the view tree and hands it to bind. bind resolves the children in a fixed
 * order and throws on the first absent one; otherwise it builds the binding. The swipelayout field
 * is not looked up: it is the root itself, so swipelayout and getRoot() return the same object.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final TextView badgeDoses;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView labelInterval;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelNextDose;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutGroup;

  /**
   * This is the same instance as rootView; it is public so callers can reach the swipe container
   * by name as well as through getRoot.
   */
  @NonNull
  public final SwipeRevealLayout swipelayout;

  private ItemAlarmBinding(@NonNull SwipeRevealLayout rootView, @NonNull TextView badgeDoses,
      @NonNull ImageView imgType, @NonNull TextView labelInterval, @NonNull TextView labelName,
      @NonNull TextView labelNextDose, @NonNull LinearLayout layoutButtons,
      @NonNull RelativeLayout layoutDelete, @NonNull LinearLayout layoutGroup,
      @NonNull SwipeRevealLayout swipelayout) {
    this.rootView = rootView;
    this.badgeDoses = badgeDoses;
    this.imgType = imgType;
    this.labelInterval = labelInterval;
    this.labelName = labelName;
    this.labelNextDose = labelNextDose;
    this.layoutButtons = layoutButtons;
    this.layoutDelete = layoutDelete;
    this.layoutGroup = layoutGroup;
    this.swipelayout = swipelayout;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the item root. When attachToParent is
    // true, the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup, so a break leaves it pointing at the missing view.
    // With eight lookups, the reported id is the earliest one in this order that came back null;
    // for example, a layout lacking both layoutDelete and layoutGroup reports layoutDelete.
    missingId: {
      id = R.id.badgeDoses;
      TextView badgeDoses = ViewBindings.findChildViewById(rootView, id);
      if (badgeDoses == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.labelInterval;
      TextView labelInterval = ViewBindings.findChildViewById(rootView, id);
      if (labelInterval == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelNextDose;
      TextView labelNextDose = ViewBindings.findChildViewById(rootView, id);
      if (labelNextDose == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      // findChildViewById only searches beneath the root's children and cannot return the root, so
      // the swipe container is taken by casting rootView. The cast throws ClassCastException if
      // the root is a different view type.
      SwipeRevealLayout swipelayout = (SwipeRevealLayout) rootView;

      return new ItemAlarmBinding((SwipeRevealLayout) rootView, badgeDoses, imgType, labelInterval,
          labelName, labelNextDose, layoutButtons, layoutDelete, layoutGroup, swipelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
