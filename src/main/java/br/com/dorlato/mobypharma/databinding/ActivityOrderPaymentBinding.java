/*
 * Holds a typed reference to each view of the order payment screen's layout, so callers use fields
 * instead of looking views up by id. Callers either inflate the layout through one of the two
 * inflate overloads, or pass a root they already inflated to bind. Both routes end in bind. It
 * searches under the root for each required id, wraps the included loading view in its own
 * binding, and only then calls the private constructor. If an id is absent, bind stops at the
 * first one and throws, so every field of a returned binding is non-null. getRoot hands back the
 * inflated ConstraintLayout for the caller to show or attach.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. Every field is final
 * and assigned once in the constructor, so the references stay fixed for as long as the binding
 * lives.
 */
public final class ActivityOrderPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was handed to bind,
   * cast to ConstraintLayout when the binding was built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView because bind assigns the lookup result to a TextView local. Only TextView
   * and View members are reachable here, even though the view may be used as a tappable control.
   */
  @NonNull
  public final TextView btnAlterarBandeira;

  /**
   * Typed as FrameLayout, so only View and ViewGroup members are reachable through this field. Any
   * children inside the frame get no field of their own unless they carry an id that bind looks
   * up.
   */
  @NonNull
  public final FrameLayout btnFinalizarPagamento;

  @NonNull
  public final FrameLayout btnGerarBoleto;

  @NonNull
  public final CheckBox checkboxSavePayment;

  @NonNull
  public final ImageView imgCreditCard;

  @NonNull
  public final TextInputEditText inputBirthDate;

  @NonNull
  public final TextInputEditText inputCPF;

  @NonNull
  public final TextInputEditText inputCreditCardCV;

  @NonNull
  public final TextInputEditText inputCreditCardName;

  @NonNull
  public final TextInputEditText inputCreditCardNumber;

  /**
   * Each TextInputLayout field pairs with a TextInputEditText field of a matching name. In
   * Material's text fields the layout shows the hint and any error message, while the typed text
   * is read from the inner edit text.
   */
  @NonNull
  public final TextInputLayout inputLayoutBirthDate;

  @NonNull
  public final TextInputLayout inputLayoutCPF;

  @NonNull
  public final TextInputLayout inputLayoutCreditCardCV;

  @NonNull
  public final TextInputLayout inputLayoutCreditCardName;

  @NonNull
  public final TextInputLayout inputLayoutCreditCardNumber;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final TextView labelBandeiraName;

  @NonNull
  public final TextView labelNumberCreditCardInvalid;

  @NonNull
  public final TextView labelSpiCreditCardMonth;

  @NonNull
  public final TextView labelSpiCreditCardYear;

  @NonNull
  public final TextView labelValorParcela;

  @NonNull
  public final TextView labelValorTotal;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutBandeira;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutCreditCardFields;

  @NonNull
  public final LinearLayout layoutCreditCardNumber;

  @NonNull
  public final LinearLayout layoutInfoPaymentBrasil;

  @NonNull
  public final LinearLayout layoutNoAddress;

  @NonNull
  public final LinearLayout layoutParcelamento;

  @NonNull
  public final LinearLayout layoutParcelamentoSelected;

  /**
   * Typed as TextView, not as a layout class, because bind assigns this lookup to a TextView
   * local. LinearLayout methods therefore won't compile against this field.
   */
  @NonNull
  public final TextView layoutParcelamentoUnselected;

  @NonNull
  public final LinearLayout layoutSelectParcelamento;

  @NonNull
  public final LinearLayout layoutSpiCreditCardMonth;

  @NonNull
  public final LinearLayout layoutSpiCreditCardYear;

  @NonNull
  public final RecyclerView listAddresses;

  @NonNull
  public final ProgressBar loadingInstallments;

  /**
   * Typed as a plain LinearLayout, so only View and ViewGroup members are reachable through it.
   */
  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final ImageButton rightIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerCreditCardMonth;

  @NonNull
  public final Spinner spinnerCreditCardYear;

  @NonNull
  public final TextView textDeliveryType;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView textValorTotal;

  /**
   * Holds a ViewLoadingBinding that bind built around the included view, not the raw view itself.
   * The included layout's children are reached through the nested binding's own fields.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup. The
   * constructor itself checks nothing and just stores each argument in the field of the same name.
   */
  private ActivityOrderPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAlterarBandeira, @NonNull FrameLayout btnFinalizarPagamento,
      @NonNull FrameLayout btnGerarBoleto, @NonNull CheckBox checkboxSavePayment,
      @NonNull ImageView imgCreditCard, @NonNull TextInputEditText inputBirthDate,
      @NonNull TextInputEditText inputCPF, @NonNull TextInputEditText inputCreditCardCV,
      @NonNull TextInputEditText inputCreditCardName,
      @NonNull TextInputEditText inputCreditCardNumber,
      @NonNull TextInputLayout inputLayoutBirthDate, @NonNull TextInputLayout inputLayoutCPF,
      @NonNull TextInputLayout inputLayoutCreditCardCV,
      @NonNull TextInputLayout inputLayoutCreditCardName,
      @NonNull TextInputLayout inputLayoutCreditCardNumber,
      @NonNull TextInputLayout inputLayoutPhone, @NonNull TextInputEditText inputPhone,
      @NonNull TextView labelBandeiraName, @NonNull TextView labelNumberCreditCardInvalid,
      @NonNull TextView labelSpiCreditCardMonth, @NonNull TextView labelSpiCreditCardYear,
      @NonNull TextView labelValorParcela, @NonNull TextView labelValorTotal,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutBandeira,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutCreditCardFields,
      @NonNull LinearLayout layoutCreditCardNumber,
      @NonNull LinearLayout layoutInfoPaymentBrasil, @NonNull LinearLayout layoutNoAddress,
      @NonNull LinearLayout layoutParcelamento,
      @NonNull LinearLayout layoutParcelamentoSelected,
      @NonNull TextView layoutParcelamentoUnselected,
      @NonNull LinearLayout layoutSelectParcelamento,
      @NonNull LinearLayout layoutSpiCreditCardMonth,
      @NonNull LinearLayout layoutSpiCreditCardYear, @NonNull RecyclerView listAddresses,
      @NonNull ProgressBar loadingInstallments, @NonNull LinearLayout refresh,
      @NonNull ImageButton rightIcon, @NonNull ScrollView scrollView,
      @NonNull Spinner spinnerCreditCardMonth, @NonNull Spinner spinnerCreditCardYear,
      @NonNull TextView textDeliveryType, @NonNull TextView textOrderNumber,
      @NonNull TextView textValorTotal, @NonNull ViewLoadingBinding viewLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAlterarBandeira = btnAlterarBandeira;
    this.btnFinalizarPagamento = btnFinalizarPagamento;
    this.btnGerarBoleto = btnGerarBoleto;
    this.checkboxSavePayment = checkboxSavePayment;
    this.imgCreditCard = imgCreditCard;
    this.inputBirthDate = inputBirthDate;
    this.inputCPF = inputCPF;
    this.inputCreditCardCV = inputCreditCardCV;
    this.inputCreditCardName = inputCreditCardName;
    this.inputCreditCardNumber = inputCreditCardNumber;
    this.inputLayoutBirthDate = inputLayoutBirthDate;
    this.inputLayoutCPF = inputLayoutCPF;
    this.inputLayoutCreditCardCV = inputLayoutCreditCardCV;
    this.inputLayoutCreditCardName = inputLayoutCreditCardName;
    this.inputLayoutCreditCardNumber = inputLayoutCreditCardNumber;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputPhone = inputPhone;
    this.labelBandeiraName = labelBandeiraName;
    this.labelNumberCreditCardInvalid = labelNumberCreditCardInvalid;
    this.labelSpiCreditCardMonth = labelSpiCreditCardMonth;
    this.labelSpiCreditCardYear = labelSpiCreditCardYear;
    this.labelValorParcela = labelValorParcela;
    this.labelValorTotal = labelValorTotal;
    this.layoutAddress = layoutAddress;
    this.layoutBandeira = layoutBandeira;
    this.layoutButtons = layoutButtons;
    this.layoutCreditCardFields = layoutCreditCardFields;
    this.layoutCreditCardNumber = layoutCreditCardNumber;
    this.layoutInfoPaymentBrasil = layoutInfoPaymentBrasil;
    this.layoutNoAddress = layoutNoAddress;
    this.layoutParcelamento = layoutParcelamento;
    this.layoutParcelamentoSelected = layoutParcelamentoSelected;
    this.layoutParcelamentoUnselected = layoutParcelamentoUnselected;
    this.layoutSelectParcelamento = layoutSelectParcelamento;
    this.layoutSpiCreditCardMonth = layoutSpiCreditCardMonth;
    this.layoutSpiCreditCardYear = layoutSpiCreditCardYear;
    this.listAddresses = listAddresses;
    this.loadingInstallments = loadingInstallments;
    this.refresh = refresh;
    this.rightIcon = rightIcon;
    this.scrollView = scrollView;
    this.spinnerCreditCardMonth = spinnerCreditCardMonth;
    this.spinnerCreditCardYear = spinnerCreditCardYear;
    this.textDeliveryType = textDeliveryType;
    this.textOrderNumber = textOrderNumber;
    this.textValorTotal = textValorTotal;
    this.viewLoading = viewLoading;
    this.webView = webView;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, a covariant override of
   * ViewBinding's View-typed method. Callers reach layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Suited to screens that set the returned root as content themselves. With no parent, the
   * inflater has no container to resolve the root tag's layout attributes against.
   */
  @NonNull
  public static ActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so this path never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. That way the inflater
    // returns the layout's own root rather than the parent, and bind needs that root both to
    // search for children and to cast to ConstraintLayout. A non-null parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_order_payment, parent, false);
    // Attaching happens only on request. Passing true requires a non-null parent, because addView
    // is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches under root, so whether root is already inside the parent doesn't change
    // which views it finds.
    return bind(root);
  }

  /**
   * Accepts any already inflated instance of this layout, whichever way it was inflated. The root
   * must be a ConstraintLayout, since the constructor call below casts it.
   */
  @NonNull
  public static ActivityOrderPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the failing resource id,
    // skipping the constructor call and falling through to the exception. A full run returns from
    // inside the block and never reaches the lines after it.
    missingId: {
      id = R.id.btnAlterarBandeira;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has this id. Its generic result is assigned to a typed local, so a view of an
      // incompatible class fails right here with ClassCastException rather than on a later field
      // read.
      TextView btnAlterarBandeira = ViewBindings.findChildViewById(rootView, id);
      if (btnAlterarBandeira == null) {
        break missingId;
      }

      id = R.id.btnFinalizarPagamento;
      FrameLayout btnFinalizarPagamento = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizarPagamento == null) {
        break missingId;
      }

      id = R.id.btnGerarBoleto;
      FrameLayout btnGerarBoleto = ViewBindings.findChildViewById(rootView, id);
      if (btnGerarBoleto == null) {
        break missingId;
      }

      id = R.id.checkboxSavePayment;
      CheckBox checkboxSavePayment = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSavePayment == null) {
        break missingId;
      }

      id = R.id.imgCreditCard;
      ImageView imgCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditCard == null) {
        break missingId;
      }

      id = R.id.inputBirthDate;
      TextInputEditText inputBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthDate == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters, so when several ids are
      // absent only the first is reported. For example, with both inputCPF and inputPhone missing,
      // the exception names inputCPF and the later lookups never run.
      id = R.id.inputCPF;
      TextInputEditText inputCPF = ViewBindings.findChildViewById(rootView, id);
      if (inputCPF == null) {
        break missingId;
      }

      id = R.id.inputCreditCardCV;
      TextInputEditText inputCreditCardCV = ViewBindings.findChildViewById(rootView, id);
      if (inputCreditCardCV == null) {
        break missingId;
      }

      id = R.id.inputCreditCardName;
      TextInputEditText inputCreditCardName = ViewBindings.findChildViewById(rootView, id);
      if (inputCreditCardName == null) {
        break missingId;
      }

      id = R.id.inputCreditCardNumber;
      TextInputEditText inputCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutBirthDate;
      TextInputLayout inputLayoutBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBirthDate == null) {
        break missingId;
      }

      id = R.id.inputLayoutCPF;
      TextInputLayout inputLayoutCPF = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCPF == null) {
        break missingId;
      }

      id = R.id.inputLayoutCreditCardCV;
      TextInputLayout inputLayoutCreditCardCV = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCreditCardCV == null) {
        break missingId;
      }

      id = R.id.inputLayoutCreditCardName;
      TextInputLayout inputLayoutCreditCardName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCreditCardName == null) {
        break missingId;
      }

      id = R.id.inputLayoutCreditCardNumber;
      TextInputLayout inputLayoutCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutPhone;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.labelBandeiraName;
      TextView labelBandeiraName = ViewBindings.findChildViewById(rootView, id);
      if (labelBandeiraName == null) {
        break missingId;
      }

      id = R.id.labelNumberCreditCardInvalid;
      TextView labelNumberCreditCardInvalid = ViewBindings.findChildViewById(rootView, id);
      if (labelNumberCreditCardInvalid == null) {
        break missingId;
      }

      id = R.id.labelSpiCreditCardMonth;
      TextView labelSpiCreditCardMonth = ViewBindings.findChildViewById(rootView, id);
      if (labelSpiCreditCardMonth == null) {
        break missingId;
      }

      id = R.id.labelSpiCreditCardYear;
      TextView labelSpiCreditCardYear = ViewBindings.findChildViewById(rootView, id);
      if (labelSpiCreditCardYear == null) {
        break missingId;
      }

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

      id = R.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutBandeira;
      LinearLayout layoutBandeira = ViewBindings.findChildViewById(rootView, id);
      if (layoutBandeira == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutCreditCardFields;
      LinearLayout layoutCreditCardFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCardFields == null) {
        break missingId;
      }

      id = R.id.layoutCreditCardNumber;
      LinearLayout layoutCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.layoutInfoPaymentBrasil;
      LinearLayout layoutInfoPaymentBrasil = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoPaymentBrasil == null) {
        break missingId;
      }

      id = R.id.layoutNoAddress;
      LinearLayout layoutNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoAddress == null) {
        break missingId;
      }

      id = R.id.layoutParcelamento;
      LinearLayout layoutParcelamento = ViewBindings.findChildViewById(rootView, id);
      if (layoutParcelamento == null) {
        break missingId;
      }

      id = R.id.layoutParcelamentoSelected;
      LinearLayout layoutParcelamentoSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutParcelamentoSelected == null) {
        break missingId;
      }

      id = R.id.layoutParcelamentoUnselected;
      // Looked up as TextView, matching the field's declared type. A LinearLayout carrying this id
      // in the layout would throw ClassCastException at this assignment.
      TextView layoutParcelamentoUnselected = ViewBindings.findChildViewById(rootView, id);
      if (layoutParcelamentoUnselected == null) {
        break missingId;
      }

      id = R.id.layoutSelectParcelamento;
      LinearLayout layoutSelectParcelamento = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectParcelamento == null) {
        break missingId;
      }

      id = R.id.layoutSpiCreditCardMonth;
      LinearLayout layoutSpiCreditCardMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpiCreditCardMonth == null) {
        break missingId;
      }

      id = R.id.layoutSpiCreditCardYear;
      LinearLayout layoutSpiCreditCardYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpiCreditCardYear == null) {
        break missingId;
      }

      id = R.id.listAddresses;
      RecyclerView listAddresses = ViewBindings.findChildViewById(rootView, id);
      if (listAddresses == null) {
        break missingId;
      }

      id = R.id.loadingInstallments;
      ProgressBar loadingInstallments = ViewBindings.findChildViewById(rootView, id);
      if (loadingInstallments == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageButton rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spinnerCreditCardMonth;
      Spinner spinnerCreditCardMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCreditCardMonth == null) {
        break missingId;
      }

      id = R.id.spinnerCreditCardYear;
      Spinner spinnerCreditCardYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCreditCardYear == null) {
        break missingId;
      }

      id = R.id.textDeliveryType;
      TextView textDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryType == null) {
        break missingId;
      }

      id = R.id.textOrderNumber;
      TextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.textValorTotal;
      TextView textValorTotal = ViewBindings.findChildViewById(rootView, id);
      if (textValorTotal == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Looked up as a plain View because it is the root of an included layout. The ids inside it
      // are resolved by ViewLoadingBinding.bind on the next step, not by this method.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The nested binding is built before webView is checked, so a missing webView throws after
      // this work is done and the nested binding is dropped. Any exception from
      // ViewLoadingBinding.bind is not caught here; it propagates from that call instead of going
      // through the missingId path.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if bind was
      // given a root of another type, and the labeled block doesn't catch it.
      return new ActivityOrderPaymentBinding((ConstraintLayout) rootView, btnAlterarBandeira,
          btnFinalizarPagamento, btnGerarBoleto, checkboxSavePayment, imgCreditCard, inputBirthDate,
          inputCPF, inputCreditCardCV, inputCreditCardName, inputCreditCardNumber,
          inputLayoutBirthDate, inputLayoutCPF, inputLayoutCreditCardCV, inputLayoutCreditCardName,
          inputLayoutCreditCardNumber, inputLayoutPhone, inputPhone, labelBandeiraName,
          labelNumberCreditCardInvalid, labelSpiCreditCardMonth, labelSpiCreditCardYear,
          labelValorParcela, labelValorTotal, layoutAddress, layoutBandeira, layoutButtons,
          layoutCreditCardFields, layoutCreditCardNumber, layoutInfoPaymentBrasil, layoutNoAddress,
          layoutParcelamento, layoutParcelamentoSelected, layoutParcelamentoUnselected,
          layoutSelectParcelamento, layoutSpiCreditCardMonth, layoutSpiCreditCardYear,
          listAddresses, loadingInstallments, refresh, rightIcon, scrollView, spinnerCreditCardMonth,
          spinnerCreditCardYear, textDeliveryType, textOrderNumber, textValorTotal, binding_viewLoading,
          webView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message names the absent view; for instance, a missing webView gives a name
    // ending in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so binding a layout that lacks a required id fails at bind
    // time rather than later, when code reads a field it assumed was set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
