/*
 * Binds the fragment_order_filter_dialog layout, rooted at a LinearLayout, to nine typed fields.
 * These form three sets of a badge TextView, a LinearLayout and a RadioButton, for all, calculated
 * and paid. The inflate overloads build the view and delegate to bind, which finds all nine by id
 * and throws on the first one absent. The binding sets no listeners and does not link the
 * RadioButtons to one another.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class FragmentOrderFilterDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeAll;

  @NonNull
  public final TextView badgeCalculated;

  @NonNull
  public final TextView badgePaid;

  /**
   * btnAll, btnCalculated and btnPaid are plain LinearLayouts; any click handling on them is set
   * up outside this class.
   */
  @NonNull
  public final LinearLayout btnAll;

  @NonNull
  public final LinearLayout btnCalculated;

  @NonNull
  public final LinearLayout btnPaid;

  /**
   * The three RadioButtons are bound one by one; nothing here makes checking one uncheck the
   * others.
   */
  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioButton radioCalculated;

  @NonNull
  public final RadioButton radioPaid;

  /**
   * Private, so the only path to an instance is bind, after each of the nine lookups has returned
   * non-null.
   */
  private FragmentOrderFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView badgeAll, @NonNull TextView badgeCalculated, @NonNull TextView badgePaid,
      @NonNull LinearLayout btnAll, @NonNull LinearLayout btnCalculated,
      @NonNull LinearLayout btnPaid, @NonNull RadioButton radioAll,
      @NonNull RadioButton radioCalculated, @NonNull RadioButton radioPaid) {
    this.rootView = rootView;
    this.badgeAll = badgeAll;
    this.badgeCalculated = badgeCalculated;
    this.badgePaid = badgePaid;
    this.btnAll = btnAll;
    this.btnCalculated = btnCalculated;
    this.btnPaid = btnPaid;
    this.radioAll = radioAll;
    this.radioCalculated = radioCalculated;
    this.radioPaid = radioPaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; false keeps the root as the
    // returned view.
    View root = inflater.inflate(R.layout.fragment_order_filter_dialog, parent, false);
    // A null parent with attachToParent true fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderFilterDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Lookups follow field order; if btnPaid is missing, the five earlier ones succeeded and the
    // break leaves id as R.id.btnPaid for the message.
    missingId: {
      id = R.id.badgeAll;
      TextView badgeAll = ViewBindings.findChildViewById(rootView, id);
      if (badgeAll == null) {
        break missingId;
      }

      id = R.id.badgeCalculated;
      TextView badgeCalculated = ViewBindings.findChildViewById(rootView, id);
      if (badgeCalculated == null) {
        break missingId;
      }

      id = R.id.badgePaid;
      TextView badgePaid = ViewBindings.findChildViewById(rootView, id);
      if (badgePaid == null) {
        break missingId;
      }

      id = R.id.btnAll;
      LinearLayout btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnCalculated;
      LinearLayout btnCalculated = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculated == null) {
        break missingId;
      }

      id = R.id.btnPaid;
      LinearLayout btnPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnPaid == null) {
        break missingId;
      }

      id = R.id.radioAll;
      RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radioCalculated;
      RadioButton radioCalculated = ViewBindings.findChildViewById(rootView, id);
      if (radioCalculated == null) {
        break missingId;
      }

      id = R.id.radioPaid;
      RadioButton radioPaid = ViewBindings.findChildViewById(rootView, id);
      if (radioPaid == null) {
        break missingId;
      }

      // Any root other than a LinearLayout fails this cast with a ClassCastException.
      return new FragmentOrderFilterDialogBinding((LinearLayout) rootView, badgeAll, badgeCalculated,
          badgePaid, btnAll, btnCalculated, btnPaid, radioAll, radioCalculated, radioPaid);
    }
    // Turns the last id tried into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
