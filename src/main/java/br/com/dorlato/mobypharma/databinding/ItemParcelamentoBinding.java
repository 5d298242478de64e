/*
 * Binds the item_parcelamento layout, a LinearLayout root with two text labels, an inner
 * LinearLayout and a RadioButton, to final typed fields. inflate creates the tree and passes its
 * root to bind, which looks each of the four children up by id in a fixed order and either builds
 * the binding or throws naming the first one absent. The private constructor is reached only
 * through bind, so every instance holds non-null views.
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

public final class ItemParcelamentoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelValorParcela;

  @NonNull
  public final TextView labelValorTotal;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final RadioButton radioButton;

  private ItemParcelamentoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelValorParcela, @NonNull TextView labelValorTotal,
      @NonNull LinearLayout layoutGroup, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.labelValorParcela = labelValorParcela;
    this.labelValorTotal = labelValorTotal;
    this.layoutGroup = layoutGroup;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParcelamentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParcelamentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still yields layout params suited to
    // parent; the addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_parcelamento, parent, false);
    // A true flag with a null parent fails on addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParcelamentoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order labelValorParcela, labelValorTotal, layoutGroup, radioButton; if
    // both labelValorTotal and radioButton are missing, only labelValorTotal is named, because the
    // first failed lookup breaks out.
    missingId: {
      id = R.id.labelValorParcela;
      TextView labelValorParcela = ViewBindings.findChildViewById(rootView, id);
      if (labelValorParcela == null) {
        break missingId;
      }

      id = R.id.labelValorTotal;
      TextView labelValorTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelValorTotal == null) {
        break missingId;
      }

      id = R.id.layoutGroup;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after the
      // children are found.
      return new ItemParcelamentoBinding((LinearLayout) rootView, labelValorParcela,
          labelValorTotal, layoutGroup, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
