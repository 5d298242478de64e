/*
 * Keeps typed references to the views of the order-detail screen so that code can reach them
 * without repeated id lookups. An instance comes only from bind. Both inflate overloads inflate
 * R.layout.activity_order_detail and pass the result to bind, and bind can also wrap a tree that
 * was inflated elsewhere. bind searches the root's descendants for each required id in a fixed
 * order. It then either builds the object through the private constructor with every view found,
 * or throws a NullPointerException naming the first id it could not find. The included loading
 * view is not stored as a plain View but wrapped in its own ViewLoadingBinding, so this binding
 * nests another one.
 */
package br.com.dorlato.mobypharma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dorlato.mobypharma.R;
import br.com.dorlato.mobypharma.view.ui_custom.StandartSwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose only method here is getRoot; everything else is a public final
 * field set once in the constructor. A binding therefore keeps pointing at the same view objects
 * for its whole life, even if the view tree is later changed.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed as ConstraintLayout because bind casts
   * the inflated root to that class, so a layout whose top-level element is of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeCountMessages;

  /**
   * The six btn fields are FrameLayouts, not Buttons, and nothing here sets listeners on them; any
   * click handling is attached by the code that holds the binding.
   */
  @NonNull
  public final FrameLayout btnMessage;

  @NonNull
  public final FrameLayout btnOpenBillet;

  @NonNull
  public final FrameLayout btnPay;

  @NonNull
  public final FrameLayout btnPixView;

  @NonNull
  public final FrameLayout btnRepeat;

  @NonNull
  public final FrameLayout btnShareBillet;

  @NonNull
  public final ImageView imgDeliveryType;

  @NonNull
  public final CircleImageView imgStatus;

  @NonNull
  public final LinearLayout itemDelivery;

  @NonNull
  public final TextView itemDeliveryErrorLoad;

  @NonNull
  public final TextView labelAddress1;

  @NonNull
  public final TextView labelAddress2;

  @NonNull
  public final TextView labelItemAdditionalValue;

  @NonNull
  public final TextView labelItemDiscount;

  @NonNull
  public final TextView labelItemTotalPay;

  @NonNull
  public final TextView labelItemTotalSum;

  @NonNull
  public final TextView labelOrderDescription;

  @NonNull
  public final TextView labelOrderTitle;

  @NonNull
  public final LinearLayout layoutBillet;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutButtonsBillet;

  @NonNull
  public final FrameLayout layoutImgDeliveryType;

  @NonNull
  public final FrameLayout layoutImgStatus;

  @NonNull
  public final LinearLayout layoutItemAddValue;

  @NonNull
  public final LinearLayout layoutItemDiscount;

  @NonNull
  public final LinearLayout layoutItemTotalPay;

  @NonNull
  public final LinearLayout layoutItemTotalSum;

  @NonNull
  public final LinearLayout layoutItens;

  @NonNull
  public final LinearLayout layoutTitleAttachment;

  @NonNull
  public final LinearLayout layoutTitleBillet;

  /**
   * Both RecyclerViews are handed over exactly as found, with no adapter or layout manager set
   * here; the code holding the binding has to configure them.
   */
  @NonNull
  public final RecyclerView listViewAttachments;

  @NonNull
  public final RecyclerView listViewItens;

  @NonNull
  public final LinearLayout pixSection;

  @NonNull
  public final ProgressBar progressBarHorizontalPix;

  @NonNull
  public final TextView qrCodeExpiredLabel;

  /**
   * Declared with the custom StandartSwipeRefreshLayout type. findChildViewById is generic, so the
   * type declared at the lookup in bind is the type the found view is cast to, and a view of
   * another class under this id throws ClassCastException at that assignment.
   */
  @NonNull
  public final StandartSwipeRefreshLayout refresh;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textBilletBarcode;

  @NonNull
  public final TextView textDeliveryType;

  @NonNull
  public final TextView textMoreInformation;

  @NonNull
  public final TextView textObservacoes;

  @NonNull
  public final TextView textPixHourMinute;

  @NonNull
  public final TextView textValorTotal;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final LinearLayout titleObservacoes;

  /**
   * Holds the nested binding built by ViewLoadingBinding.bind rather than the included View, so
   * the loading layout's own children are reached through this object.
   */
  @NonNull
  public final ViewLoadingBinding viewLoading;

  /**
   * Private, so only bind can create an instance, and only after checking every view. The
   * parameters follow the field order and bind passes them by position. Many of them share a type;
   * for example, labelAddress1 and labelAddress2 are both TextView. A reordering made in one place
   * but not the other still compiles and silently swaps views.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeCountMessages, @NonNull FrameLayout btnMessage,
      @NonNull FrameLayout btnOpenBillet, @NonNull FrameLayout btnPay,
      @NonNull FrameLayout btnPixView, @NonNull FrameLayout btnRepeat,
      @NonNull FrameLayout btnShareBillet, @NonNull ImageView imgDeliveryType,
      @NonNull CircleImageView imgStatus, @NonNull LinearLayout itemDelivery,
      @NonNull TextView itemDeliveryErrorLoad, @NonNull TextView labelAddress1,
      @NonNull TextView labelAddress2, @NonNull TextView labelItemAdditionalValue,
      @NonNull TextView labelItemDiscount, @NonNull TextView labelItemTotalPay,
      @NonNull TextView labelItemTotalSum, @NonNull TextView labelOrderDescription,
      @NonNull TextView labelOrderTitle, @NonNull LinearLayout layoutBillet,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutButtonsBillet,
      @NonNull FrameLayout layoutImgDeliveryType, @NonNull FrameLayout layoutImgStatus,
      @NonNull LinearLayout layoutItemAddValue, @NonNull LinearLayout layoutItemDiscount,
      @NonNull LinearLayout layoutItemTotalPay, @NonNull LinearLayout layoutItemTotalSum,
      @NonNull LinearLayout layoutItens, @NonNull LinearLayout layoutTitleAttachment,
      @NonNull LinearLayout layoutTitleBillet, @NonNull RecyclerView listViewAttachments,
      @NonNull RecyclerView listViewItens, @NonNull LinearLayout pixSection,
      @NonNull ProgressBar progressBarHorizontalPix, @NonNull TextView qrCodeExpiredLabel,
      @NonNull StandartSwipeRefreshLayout refresh, @NonNull ScrollView scrollView,
      @NonNull TextView textBilletBarcode, @NonNull TextView textDeliveryType,
      @NonNull TextView textMoreInformation, @NonNull TextView textObservacoes,
      @NonNull TextView textPixHourMinute, @NonNull TextView textValorTotal,
      @NonNull TextView textView9, @NonNull LinearLayout titleObservacoes,
      @NonNull ViewLoadingBinding viewLoading) {
    // These are plain one-to-one assignments: no view is touched or configured here, so creating a
    // binding has no visible effect on the screen.
    this.rootView = rootView;
    this.badgeCountMessages = badgeCountMessages;
    this.btnMessage = btnMessage;
    this.btnOpenBillet = btnOpenBillet;
    this.btnPay = btnPay;
    this.btnPixView = btnPixView;
    this.btnRepeat = btnRepeat;
    this.btnShareBillet = btnShareBillet;
    this.imgDeliveryType = imgDeliveryType;
    this.imgStatus = imgStatus;
    this.itemDelivery = itemDelivery;
    this.itemDeliveryErrorLoad = itemDeliveryErrorLoad;
    this.labelAddress1 = labelAddress1;
    this.labelAddress2 = labelAddress2;
    this.labelItemAdditionalValue = labelItemAdditionalValue;
    this.labelItemDiscount = labelItemDiscount;
    this.labelItemTotalPay = labelItemTotalPay;
    this.labelItemTotalSum = labelItemTotalSum;
    this.labelOrderDescription = labelOrderDescription;
    this.labelOrderTitle = labelOrderTitle;
    this.layoutBillet = layoutBillet;
    this.layoutButtons = layoutButtons;
    this.layoutButtonsBillet = layoutButtonsBillet;
    this.layoutImgDeliveryType = layoutImgDeliveryType;
    this.layoutImgStatus = layoutImgStatus;
    this.layoutItemAddValue = layoutItemAddValue;
    this.layoutItemDiscount = layoutItemDiscount;
    this.layoutItemTotalPay = layoutItemTotalPay;
    this.layoutItemTotalSum = layoutItemTotalSum;
    this.layoutItens = layoutItens;
    this.layoutTitleAttachment = layoutTitleAttachment;
    this.layoutTitleBillet = layoutTitleBillet;
    this.listViewAttachments = listViewAttachments;
    this.listViewItens = listViewItens;
    this.pixSection = pixSection;
    this.progressBarHorizontalPix = progressBarHorizontalPix;
    this.qrCodeExpiredLabel = qrCodeExpiredLabel;
    this.refresh = refresh;
    this.scrollView = scrollView;
    this.textBilletBarcode = textBilletBarcode;
    this.textDeliveryType = textDeliveryType;
    this.textMoreInformation = textMoreInformation;
    this.textObservacoes = textObservacoes;
    this.textPixHourMinute = textPixHourMinute;
    this.textValorTotal = textValorTotal;
    this.textView9 = textView9;
    this.titleObservacoes = titleObservacoes;
    this.viewLoading = viewLoading;
  }

  /**
   * Returns the same root that bind received, narrowed from View to ConstraintLayout so that
   * callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. The returned root is
   * detached, and with no parent the inflater has nothing to build the root's LayoutParams from.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null; otherwise parent.addView
   * throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is wanted. With true,
    // LayoutInflater returns the parent instead of the new layout, and bind would then search and
    // cast the wrong view. The parent is still passed so that the root gets LayoutParams suited to
    // it.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching happens before bind runs. If a required view turns out to be missing, bind throws
    // while the root stays added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives only the freshly inflated root, so the binding holds the views of this
    // inflation and never other children that parent may already contain.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only on one made by inflate. The
   * order of the checks below decides which id is reported when several are missing. For example,
   * with btnPay and textView9 both absent, the message names btnPay because it is checked first.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming that view.
    int id;
    missingId: {
      // id is updated before each lookup, so at any break it still holds the id of the view that
      // was just found null.
      id = R.id.badgeCountMessages;
      TextView badgeCountMessages = ViewBindings.findChildViewById(rootView, id);
      if (badgeCountMessages == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      FrameLayout btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnOpenBillet;
      FrameLayout btnOpenBillet = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBillet == null) {
        break missingId;
      }

      id = R.id.btnPay;
      FrameLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnPixView;
      FrameLayout btnPixView = ViewBindings.findChildViewById(rootView, id);
      if (btnPixView == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      FrameLayout btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnShareBillet;
      FrameLayout btnShareBillet = ViewBindings.findChildViewById(rootView, id);
      if (btnShareBillet == null) {
        break missingId;
      }

      id = R.id.imgDeliveryType;
      ImageView imgDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (imgDeliveryType == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      CircleImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.itemDelivery;
      LinearLayout itemDelivery = ViewBindings.findChildViewById(rootView, id);
      if (itemDelivery == null) {
        break missingId;
      }

      id = R.id.itemDeliveryErrorLoad;
      TextView itemDeliveryErrorLoad = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryErrorLoad == null) {
        break missingId;
      }

      id = R.id.labelAddress1;
      TextView labelAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress1 == null) {
        break missingId;
      }

      id = R.id.labelAddress2;
      TextView labelAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (labelAddress2 == null) {
        break missingId;
      }

      id = R.id.labelItemAdditionalValue;
      TextView labelItemAdditionalValue = ViewBindings.findChildViewById(rootView, id);
      if (labelItemAdditionalValue == null) {
        break missingId;
      }

      id = R.id.labelItemDiscount;
      TextView labelItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelItemDiscount == null) {
        break missingId;
      }

      id = R.id.labelItemTotalPay;
      TextView labelItemTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (labelItemTotalPay == null) {
        break missingId;
      }

      id = R.id.labelItemTotalSum;
      TextView labelItemTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (labelItemTotalSum == null) {
        break missingId;
      }

      id = R.id.labelOrderDescription;
      TextView labelOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderDescription == null) {
        break missingId;
      }

      id = R.id.labelOrderTitle;
      TextView labelOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderTitle == null) {
        break missingId;
      }

      id = R.id.layoutBillet;
      LinearLayout layoutBillet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillet == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutButtonsBillet;
      LinearLayout layoutButtonsBillet = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonsBillet == null) {
        break missingId;
      }

      id = R.id.layoutImgDeliveryType;
      FrameLayout layoutImgDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgDeliveryType == null) {
        break missingId;
      }

      id = R.id.layoutImgStatus;
      FrameLayout layoutImgStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgStatus == null) {
        break missingId;
      }

      id = R.id.layoutItemAddValue;
      LinearLayout layoutItemAddValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemAddValue == null) {
        break missingId;
      }

      id = R.id.layoutItemDiscount;
      LinearLayout layoutItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemDiscount == null) {
        break missingId;
      }

      id = R.id.layoutItemTotalPay;
      LinearLayout layoutItemTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTotalPay == null) {
        break missingId;
      }

      id = R.id.layoutItemTotalSum;
      LinearLayout layoutItemTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTotalSum == null) {
        break missingId;
      }

      id = R.id.layoutItens;
      LinearLayout layoutItens = ViewBindings.findChildViewById(rootView, id);
      if (layoutItens == null) {
        break missingId;
      }

      id = R.id.layoutTitleAttachment;
      LinearLayout layoutTitleAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleAttachment == null) {
        break missingId;
      }

      id = R.id.layoutTitleBillet;
      LinearLayout layoutTitleBillet = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBillet == null) {
        break missingId;
      }

      id = R.id.listViewAttachments;
      RecyclerView listViewAttachments = ViewBindings.findChildViewById(rootView, id);
      if (listViewAttachments == null) {
        break missingId;
      }

      id = R.id.listViewItens;
      RecyclerView listViewItens = ViewBindings.findChildViewById(rootView, id);
      if (listViewItens == null) {
        break missingId;
      }

      id = R.id.pixSection;
      LinearLayout pixSection = ViewBindings.findChildViewById(rootView, id);
      if (pixSection == null) {
        break missingId;
      }

      id = R.id.progressBarHorizontalPix;
      ProgressBar progressBarHorizontalPix = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontalPix == null) {
        break missingId;
      }

      id = R.id.qrCodeExpiredLabel;
      TextView qrCodeExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeExpiredLabel == null) {
        break missingId;
      }

      id = R.id.refresh;
      StandartSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textBilletBarcode;
      TextView textBilletBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textBilletBarcode == null) {
        break missingId;
      }

      id = R.id.textDeliveryType;
      TextView textDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryType == null) {
        break missingId;
      }

      id = R.id.textMoreInformation;
      TextView textMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (textMoreInformation == null) {
        break missingId;
      }

      id = R.id.textObservacoes;
      TextView textObservacoes = ViewBindings.findChildViewById(rootView, id);
      if (textObservacoes == null) {
        break missingId;
      }

      id = R.id.textPixHourMinute;
      TextView textPixHourMinute = ViewBindings.findChildViewById(rootView, id);
      if (textPixHourMinute == null) {
        break missingId;
      }

      id = R.id.textValorTotal;
      TextView textValorTotal = ViewBindings.findChildViewById(rootView, id);
      if (textValorTotal == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.titleObservacoes;
      LinearLayout titleObservacoes = ViewBindings.findChildViewById(rootView, id);
      if (titleObservacoes == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked here.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Runs the included layout's own binding on the found view, and only after all of this
      // layout's own lookups have passed.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The ConstraintLayout cast happens only once every lookup has succeeded, so a missing id is
      // reported ahead of a wrong root type. The argument list must match the constructor's
      // parameter order exactly.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, badgeCountMessages,
          btnMessage, btnOpenBillet, btnPay, btnPixView, btnRepeat, btnShareBillet, imgDeliveryType,
          imgStatus, itemDelivery, itemDeliveryErrorLoad, labelAddress1, labelAddress2,
          labelItemAdditionalValue, labelItemDiscount, labelItemTotalPay, labelItemTotalSum,
          labelOrderDescription, labelOrderTitle, layoutBillet, layoutButtons, layoutButtonsBillet,
          layoutImgDeliveryType, layoutImgStatus, layoutItemAddValue, layoutItemDiscount,
          layoutItemTotalPay, layoutItemTotalSum, layoutItens, layoutTitleAttachment,
          layoutTitleBillet, listViewAttachments, listViewItens, pixSection,
          progressBarHorizontalPix, qrCodeExpiredLabel, refresh, scrollView, textBilletBarcode,
          textDeliveryType, textMoreInformation, textObservacoes, textPixHourMinute, textValorTotal,
          textView9, titleObservacoes, binding_viewLoading);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing btnPay
    // gives the message "Missing required view with ID: br.com.dorlato.mobypharma:id/btnPay".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods: a caller gets either a complete binding or none, never a partial set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
