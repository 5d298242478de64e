/*
 * Holds typed references to the views of the activity_address_update layout, so callers can reach
 * them without repeated id lookups. An instance is created by calling inflate, which inflates the
 * layout unattached, adds it to a parent if asked, and then hands the root to bind. bind can also
 * be called directly on a root that is already inflated. bind looks up each required child by id
 * in a fixed order and throws on the first one that is missing; otherwise it builds a holder whose
 * fields never change. The root view also serves as mainLayout, and the included loading view is
 * wrapped in its own nested ViewLoadingBinding.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and is set only by the private constructor, so the only way to get an
 * instance is through bind, directly or through inflate.
 */
public final class ActivityAddressUpdateBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot, and it is the same object as mainLayout, because bind
   * casts the root once for each field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Each edit text and the TextInputLayout that wraps it are looked up under separate ids, so the
   * two halves of a pair are bound independently.
   */
  @NonNull
  public final TextInputEditText inputAddress;

  @NonNull
  public final TextInputEditText inputCep;

  @NonNull
  public final TextInputEditText inputComplement;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutCep;

  @NonNull
  public final TextInputLayout inputLayoutComplement;

  @NonNull
  public final TextInputLayout inputLayoutNeighborhood;

  @NonNull
  public final TextInputLayout inputLayoutNumber;

  @NonNull
  public final TextInputEditText inputNeighborhood;

  @NonNull
  public final TextInputEditText inputNumber;

  @NonNull
  public final TextView labelSpiAddressCity;

  @NonNull
  public final TextView labelSpiAddressState;

  @NonNull
  public final TextView labelSpiAddressType;

  @NonNull
  public final LinearLayout layoutSpiAddressCity;

  @NonNull
  public final LinearLayout layoutSpiAddressState;

  @NonNull
  public final LinearLayout layoutSpiAddressType;

  /**
   * Unlike the other views, this one is never looked up by id; it is the root passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Spinner spinnerAddressCity;

  @NonNull
  public final Spinner spinnerAddressState;

  @NonNull
  public final Spinner spinnerAddressType;

  /**
   * A nested binding for an included layout, built from the child whose id is viewLoading rather
   * than from a typed view.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  private ActivityAddressUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull TextInputEditText inputAddress, @NonNull TextInputEditText inputCep,
      @NonNull TextInputEditText inputComplement, @NonNull TextInputLayout inputLayoutAddress,
      @NonNull TextInputLayout inputLayoutCep, @NonNull TextInputLayout inputLayoutComplement,
      @NonNull TextInputLayout inputLayoutNeighborhood, @NonNull TextInputLayout inputLayoutNumber,
      @NonNull TextInputEditText inputNeighborhood, @NonNull TextInputEditText inputNumber,
      @NonNull TextView labelSpiAddressCity, @NonNull TextView labelSpiAddressState,
      @NonNull TextView labelSpiAddressType, @NonNull LinearLayout layoutSpiAddressCity,
      @NonNull LinearLayout layoutSpiAddressState, @NonNull LinearLayout layoutSpiAddressType,
      @NonNull ConstraintLayout mainLayout, @NonNull ScrollView scrollView2,
      @NonNull Spinner spinnerAddressCity, @NonNull Spinner spinnerAddressState,
      @NonNull Spinner spinnerAddressType, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.inputAddress = inputAddress;
    this.inputCep = inputCep;
    this.inputComplement = inputComplement;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutCep = inputLayoutCep;
    this.inputLayoutComplement = inputLayoutComplement;
    this.inputLayoutNeighborhood = inputLayoutNeighborhood;
    this.inputLayoutNumber = inputLayoutNumber;
    this.inputNeighborhood = inputNeighborhood;
    this.inputNumber = inputNumber;
    this.labelSpiAddressCity = labelSpiAddressCity;
    this.labelSpiAddressState = labelSpiAddressState;
    this.labelSpiAddressType = labelSpiAddressType;
    this.layoutSpiAddressCity = layoutSpiAddressCity;
    this.layoutSpiAddressState = layoutSpiAddressState;
    this.layoutSpiAddressType = layoutSpiAddressType;
    this.mainLayout = mainLayout;
    this.scrollView2 = scrollView2;
    this.spinnerAddressCity = spinnerAddressCity;
    this.spinnerAddressState = spinnerAddressState;
    this.spinnerAddressType = spinnerAddressType;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_*
    // attributes on the layout's root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so it returns the layout's own root
    // and not the parent; bind must receive that root for its lookups and casts to work.
    View root = inflater.inflate(R.layout.activity_address_update, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; with false, parent is only used to build layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order of the lookups decides which id is reported; for example, if both inputCep and
    // spinnerAddressType are absent, the message names inputCep, because its break happens first.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById searches the descendants of rootView for the id, and the result is cast
      // to the declared type, so a view of another class under this id fails with a
      // ClassCastException rather than the missing-view error.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.inputAddress;
      TextInputEditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.inputCep;
      TextInputEditText inputCep = ViewBindings.findChildViewById(rootView, id);
      if (inputCep == null) {
        break missingId;
      }

      id = R.id.inputComplement;
      TextInputEditText inputComplement = ViewBindings.findChildViewById(rootView, id);
      if (inputComplement == null) {
        break missingId;
      }

      id = R.id.inputLayoutAddress;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.inputLayoutCep;
      TextInputLayout inputLayoutCep = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCep == null) {
        break missingId;
      }

      id = R.id.inputLayoutComplement;
      TextInputLayout inputLayoutComplement = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutComplement == null) {
        break missingId;
      }

      id = R.id.inputLayoutNeighborhood;
      TextInputLayout inputLayoutNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNeighborhood == null) {
        break missingId;
      }

      id = R.id.inputLayoutNumber;
      TextInputLayout inputLayoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNumber == null) {
        break missingId;
      }

      id = R.id.inputNeighborhood;
      TextInputEditText inputNeighborhood = ViewBindings.findChildViewById(rootView, id);
      if (inputNeighborhood == null) {
        break missingId;
      }

      id = R.id.inputNumber;
      TextInputEditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.labelSpiAddressCity;
      TextView labelSpiAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (labelSpiAddressCity == null) {
        break missingId;
      }

      id = R.id.labelSpiAddressState;
      TextView labelSpiAddressState = ViewBindings.findChildViewById(rootView, id);
      if (labelSpiAddressState == null) {
        break missingId;
      }

      id = R.id.labelSpiAddressType;
      TextView labelSpiAddressType = ViewBindings.findChildViewById(rootView, id);
      if (labelSpiAddressType == null) {
        break missingId;
      }

      id = R.id.layoutSpiAddressCity;
      LinearLayout layoutSpiAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpiAddressCity == null) {
        break missingId;
      }

      id = R.id.layoutSpiAddressState;
      LinearLayout layoutSpiAddressState = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpiAddressState == null) {
        break missingId;
      }

      id = R.id.layoutSpiAddressType;
      LinearLayout layoutSpiAddressType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpiAddressType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, before any of the
      // lookups that follow.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.spinnerAddressCity;
      Spinner spinnerAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddressCity == null) {
        break missingId;
      }

      id = R.id.spinnerAddressState;
      Spinner spinnerAddressState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddressState == null) {
        break missingId;
      }

      id = R.id.spinnerAddressType;
      Spinner spinnerAddressType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddressType == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // The included layout is fetched as a plain View because only its root is needed;
      // ViewLoadingBinding.bind then turns it into the nested binding.
      View viewMaster = ViewBindings.findChildViewById(rootView, id);
      if (viewMaster == null) {
        break missingId;
      }
      ViewLoadingBinding viewLoading = ViewLoadingBinding.bind(viewMaster);

      // This return is reached only after every lookup in the block has succeeded, so control
      // falls through to the throw below only after a break.
      return new ActivityAddressUpdateBinding((ConstraintLayout) rootView, btnSave, inputAddress,
          inputCep, inputComplement, inputLayoutAddress, inputLayoutCep, inputLayoutComplement,
          inputLayoutNeighborhood, inputLayoutNumber, inputNeighborhood, inputNumber,
          labelSpiAddressCity, labelSpiAddressState, labelSpiAddressType, layoutSpiAddressCity,
          layoutSpiAddressState, layoutSpiAddressType, mainLayout, scrollView2, spinnerAddressCity,
          spinnerAddressState, spinnerAddressType, viewLoading);
    }
    // getResourceName turns the numeric id into its full name, such as
    // br.com.dorlato.mobypharma:id/inputCep, so the message names the layout entry rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null or a partial holder, means a caller either gets
    // every view bound or gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
