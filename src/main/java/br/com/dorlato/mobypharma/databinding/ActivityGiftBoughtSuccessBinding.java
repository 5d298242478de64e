/*
 * Binds the gift-purchase success screen layout, rooted in a ScrollView, to seventeen typed child
 * views: thirteen TextViews, two ImageViews, a LinearLayout and a CardView. inflate builds
 * R.layout.activity_gift_bought_success and hands the root to bind. bind finds each child by ID in
 * declaration order and constructs the object only when every one exists. No field here is a
 * nested binding; each is a plain view.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;

public final class ActivityGiftBoughtSuccessBinding implements ViewBinding {
  /**
   * The ScrollView passed to bind; it is cast rather than looked up, so the layout's root must be
   * a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout congratsMsg;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView labelGiftAmount;

  @NonNull
  public final TextView labelGiftBoughtDate;

  @NonNull
  public final TextView labelGiftPrice;

  @NonNull
  public final TextView labelGiftTitle;

  @NonNull
  public final TextView labelGiftValue;

  @NonNull
  public final TextView labelVoucher;

  @NonNull
  public final CardView productCard;

  /**
   * bind looks this up with R.id.textView14, so renaming that ID in the layout stops this class
   * from compiling.
   */
  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView voucherInstructions;

  @NonNull
  public final TextView voucherLabelTitle;

  private ActivityGiftBoughtSuccessBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout congratsMsg, @NonNull ImageView imageGift,
      @NonNull ImageView imageView5, @NonNull TextView labelGiftAmount,
      @NonNull TextView labelGiftBoughtDate, @NonNull TextView labelGiftPrice,
      @NonNull TextView labelGiftTitle, @NonNull TextView labelGiftValue,
      @NonNull TextView labelVoucher, @NonNull CardView productCard, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView17, @NonNull TextView textView4,
      @NonNull TextView textView6, @NonNull TextView voucherInstructions,
      @NonNull TextView voucherLabelTitle) {
    this.rootView = rootView;
    this.congratsMsg = congratsMsg;
    this.imageGift = imageGift;
    this.imageView5 = imageView5;
    this.labelGiftAmount = labelGiftAmount;
    this.labelGiftBoughtDate = labelGiftBoughtDate;
    this.labelGiftPrice = labelGiftPrice;
    this.labelGiftTitle = labelGiftTitle;
    this.labelGiftValue = labelGiftValue;
    this.labelVoucher = labelVoucher;
    this.productCard = productCard;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.voucherInstructions = voucherInstructions;
    this.voucherLabelTitle = voucherLabelTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftBoughtSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent layout params until it
    // is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBoughtSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView, so the View returned here is always this layout's
    // ScrollView root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gift_bought_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGiftBoughtSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first failure and id keeps the failing ID. Example: with labelGiftPrice
    // absent, the five lookups before it succeed, id equals R.id.labelGiftPrice at the break, and
    // the eleven later views are never searched.
    missingId: {
      id = R.id.congratsMsg;
      LinearLayout congratsMsg = ViewBindings.findChildViewById(rootView, id);
      if (congratsMsg == null) {
        break missingId;
      }

      id = R.id.imageGift;
      ImageView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.labelGiftAmount;
      TextView labelGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelGiftAmount == null) {
        break missingId;
      }

      id = R.id.labelGiftBoughtDate;
      TextView labelGiftBoughtDate = ViewBindings.findChildViewById(rootView, id);
      if (labelGiftBoughtDate == null) {
        break missingId;
      }

      id = R.id.labelGiftPrice;
      TextView labelGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelGiftPrice == null) {
        break missingId;
      }

      id = R.id.labelGiftTitle;
      TextView labelGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelGiftTitle == null) {
        break missingId;
      }

      id = R.id.labelGiftValue;
      TextView labelGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (labelGiftValue == null) {
        break missingId;
      }

      id = R.id.labelVoucher;
      TextView labelVoucher = ViewBindings.findChildViewById(rootView, id);
      if (labelVoucher == null) {
        break missingId;
      }

      id = R.id.productCard;
      // The generic lookup result is assigned to a CardView variable, so a view with this ID of
      // another type throws ClassCastException rather than being reported as missing.
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.voucherInstructions;
      TextView voucherInstructions = ViewBindings.findChildViewById(rootView, id);
      if (voucherInstructions == null) {
        break missingId;
      }

      id = R.id.voucherLabelTitle;
      TextView voucherLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherLabelTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the ScrollView cast can still throw
      // ClassCastException if the layout's root is another type.
      return new ActivityGiftBoughtSuccessBinding((ScrollView) rootView, congratsMsg, imageGift,
          imageView5, labelGiftAmount, labelGiftBoughtDate, labelGiftPrice, labelGiftTitle,
          labelGiftValue, labelVoucher, productCard, textView14, textView15, textView17, textView4,
          textView6, voucherInstructions, voucherLabelTitle);
    }
    // getResourceName gives the package:type/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
