/*
 * Binds the activity_order_payment_pix layout to sixteen typed fields under a ConstraintLayout
 * root: a Button, a FrameLayout, two ImageViews, four LinearLayouts, a ProgressBar, a ScrollView,
 * five TextViews and a nested ViewLoadingBinding. Both inflate overloads end in bind, which looks
 * up every child by id in the same order as the fields are declared. It constructs the object only
 * when all sixteen are present. The viewLoading child is found as a plain View and converted with
 * ViewLoadingBinding.bind, so its inner views come from that class rather than from lookups here.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ActivityOrderPaymentPixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCopy;

  /**
   * Typed as a FrameLayout, not a Button, so Button methods need a cast; click listeners still
   * attach because they are defined on View.
   */
  @NonNull
  public final FrameLayout btnGerarPix;

  @NonNull
  public final ImageView imageQrCode;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutPixGenerated;

  @NonNull
  public final LinearLayout layoutPixNotGenerated;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  /**
   * Typed as a LinearLayout, so callers get only LinearLayout and View behaviour from it.
   */
  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textBarcodeNumber;

  @NonNull
  public final TextView textHourMinute;

  @NonNull
  public final TextView textOrderNumber;

  @NonNull
  public final TextView textValorTotal;

  @NonNull
  public final TextView textView8;

  /**
   * Holds a ViewLoadingBinding rather than a View; bind builds it from the child whose id is
   * viewLoading.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityOrderPaymentPixBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCopy,
      @NonNull FrameLayout btnGerarPix, @NonNull ImageView imageQrCode,
      @NonNull ImageView imageView4, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutPixGenerated, @NonNull LinearLayout layoutPixNotGenerated,
      @NonNull ProgressBar progressBarHorizontal, @NonNull LinearLayout refresh,
      @NonNull ScrollView scrollView, @NonNull TextView textBarcodeNumber,
      @NonNull TextView textHourMinute, @NonNull TextView textOrderNumber,
      @NonNull TextView textValorTotal, @NonNull TextView textView8,
      @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnGerarPix = btnGerarPix;
    this.imageQrCode = imageQrCode;
    this.imageView4 = imageView4;
    this.layoutButtons = layoutButtons;
    this.layoutPixGenerated = layoutPixGenerated;
    this.layoutPixNotGenerated = layoutPixNotGenerated;
    this.progressBarHorizontal = progressBarHorizontal;
    this.refresh = refresh;
    this.scrollView = scrollView;
    this.textBarcodeNumber = textBarcodeNumber;
    this.textHourMinute = textHourMinute;
    this.textOrderNumber = textOrderNumber;
    this.textValorTotal = textValorTotal;
    this.textView8 = textView8;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPaymentPixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaymentPixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent. Parent, when
    // given, only supplies layout parameters, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_order_payment_pix, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaymentPixBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Across sixteen lookups, the label lets any one failure jump straight to the error path with
    // id left on that view. For example, if imageQrCode is absent, btnCopy and btnGerarPix are
    // found, id holds R.id.imageQrCode, and the remaining thirteen children are not searched.
    missingId: {
      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnGerarPix;
      FrameLayout btnGerarPix = ViewBindings.findChildViewById(rootView, id);
      if (btnGerarPix == null) {
        break missingId;
      }

      id = R.id.imageQrCode;
      ImageView imageQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrCode == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutPixGenerated;
      LinearLayout layoutPixGenerated = ViewBindings.findChildViewById(rootView, id);
      if (layoutPixGenerated == null) {
        break missingId;
      }

      id = R.id.layoutPixNotGenerated;
      LinearLayout layoutPixNotGenerated = ViewBindings.findChildViewById(rootView, id);
      if (layoutPixNotGenerated == null) {
        break missingId;
      }

      id = R.id.progressBarHorizontal;
      ProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The layout id is text_barcode_number while the field is textBarcodeNumber, so searching
      // the layout for the field's spelling finds nothing.
      id = R.id.text_barcode_number;
      TextView textBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (textBarcodeNumber == null) {
        break missingId;
      }

      id = R.id.textHourMinute;
      TextView textHourMinute = ViewBindings.findChildViewById(rootView, id);
      if (textHourMinute == null) {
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

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Reached only after the viewLoading child is known to be non-null, so the nested bind is
      // never handed null from here.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The cast requires the layout root to be a ConstraintLayout, the type getRoot returns; any
      // other root fails with ClassCastException.
      return new ActivityOrderPaymentPixBinding((ConstraintLayout) rootView, btnCopy, btnGerarPix,
          imageQrCode, imageView4, layoutButtons, layoutPixGenerated, layoutPixNotGenerated,
          progressBarHorizontal, refresh, scrollView, textBarcodeNumber, textHourMinute,
          textOrderNumber, textValorTotal, textView8, binding_viewLoading);
    }
    // getResourceName turns the int id into its full resource name, such as a package-qualified
    // id/textView8, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
