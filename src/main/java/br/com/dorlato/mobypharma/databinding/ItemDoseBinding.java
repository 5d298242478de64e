/*
 * Binds the item_dose layout, giving typed access to eight children of its FrameLayout root: two
 * more FrameLayouts, a CheckBox, an ImageView, three TextViews and a LinearLayout. inflate creates
 * the tree and always ends in bind, which resolves the children in declaration order. Only when
 * all eight are found does bind build the binding, so no field of a returned instance is null. A
 * missing child ends the call with a NullPointerException carrying that child's resource name.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ItemDoseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgHour;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout doseChecked;

  @NonNull
  public final ImageView doseUnchecked;

  @NonNull
  public final TextView labelDoseDate;

  @NonNull
  public final TextView labelDoseNumber;

  @NonNull
  public final TextView labelHour;

  @NonNull
  public final LinearLayout layoutGroup;

  private ItemDoseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgHour,
      @NonNull CheckBox checkbox, @NonNull FrameLayout doseChecked,
      @NonNull ImageView doseUnchecked, @NonNull TextView labelDoseDate,
      @NonNull TextView labelDoseNumber, @NonNull TextView labelHour,
      @NonNull LinearLayout layoutGroup) {
    this.rootView = rootView;
    this.bgHour = bgHour;
    this.checkbox = checkbox;
    this.doseChecked = doseChecked;
    this.doseUnchecked = doseUnchecked;
    this.labelDoseDate = labelDoseDate;
    this.labelDoseNumber = labelDoseNumber;
    this.labelHour = labelHour;
    this.layoutGroup = layoutGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Attaching is deferred to the addView
    // below, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_dose, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding that lookup's resource id. For example, if labelHour and layoutGroup are both
    // missing, the break after labelHour fires first and the message names labelHour.
    missingId: {
      id = R.id.bgHour;
      FrameLayout bgHour = ViewBindings.findChildViewById(rootView, id);
      if (bgHour == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.doseChecked;
      FrameLayout doseChecked = ViewBindings.findChildViewById(rootView, id);
      if (doseChecked == null) {
        break missingId;
      }

      id = R.id.doseUnchecked;
      ImageView doseUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (doseUnchecked == null) {
        break missingId;
      }

      id = R.id.labelDoseDate;
      TextView labelDoseDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDoseDate == null) {
        break missingId;
      }

      id = R.id.labelDoseNumber;
      TextView labelDoseNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelDoseNumber == null) {
        break missingId;
      }

      id = R.id.labelHour;
      TextView labelHour = ViewBindings.findChildViewById(rootView, id);
      if (labelHour == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the fields, and the cast requires a
      // FrameLayout root.
      return new ItemDoseBinding((FrameLayout) rootView, bgHour, checkbox, doseChecked, doseUnchecked,
          labelDoseDate, labelDoseNumber, labelHour, layoutGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
