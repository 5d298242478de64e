/*
 * Binds one order row of a swipeable list. It sets the status color and icon, the order number,
 * title and price, a bold or regular style by read state, and which swipe-revealed actions are
 * shown. Each of the six optional OrderAdapter callbacks is attached to its own area and receives
 * the OrderModel bound in that call. A swipe listener and the long-click handler share a local
 * flag, so a long press made while the row slides does nothing. animateSwipe is a separate call
 * that opens the swipe layout and closes it again when a timed translation ends.
 */
package br.com.dorlato.mobypharma.view.adapter.holder

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.dorlato.app.view.adapter.OrderAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.StringUtil
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.view.App

import com.chauthai.swipereveallayout.SwipeRevealLayout

import de.hdodenhof.circleimageview.CircleImageView

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class OrderHolder(viewItem: View, var onClickItem: OrderAdapter.OnClickItem?, var onLongClickItem: OrderAdapter.OnLongClickItem?, var onPayClickItem: OrderAdapter.OnPayClickItem?, var onRepeatClickItem: OrderAdapter.OnRepeatClickItem?, var onDetailClickItem: OrderAdapter.OnDetailClickItem?, var onMessageClickItem: OrderAdapter.OnMessageClickItem?) : RecyclerView.ViewHolder(viewItem) {

    /**
     * The grey and black text colors for the read and unread styles are looked up through the
     * app-wide StringUtil held by App.
     */
    private var stringUtil: StringUtil = App.stringUtil

    var layoutImgStatus: FrameLayout = viewItem.findViewById(R.id.layoutImgStatus)
    var imgStatus: CircleImageView = viewItem.findViewById(R.id.imgStatus)
    var labelOrderNumber: TextView = viewItem.findViewById(R.id.labelOrderNumber)
    var labelOrderTitle: TextView = viewItem.findViewById(R.id.labelOrderTitle)
    var labelOrderPrice: TextView = viewItem.findViewById(R.id.labelOrderPrice)
    var numberFormat: NumberFormat = java.text.NumberFormat.getInstance(Locale.ENGLISH)
    var swipelayout: SwipeRevealLayout = viewItem.findViewById(R.id.swipelayout)
    var layoutGroup: LinearLayout = viewItem.findViewById(R.id.layoutGroup)
    var layoutPay: RelativeLayout = viewItem.findViewById(R.id.layoutPay)
    var layoutRepeat: RelativeLayout = viewItem.findViewById(R.id.layoutRepeat)
    var layoutMessage: RelativeLayout = viewItem.findViewById(R.id.layoutMessage)
    var layoutDetail: RelativeLayout = viewItem.findViewById(R.id.layoutDetail)

    /**
     * resources and theme are passed on each bind because the status colors and the grey and black
     * text colors are resolved against them.
     */
    fun bindView(model: OrderModel, resources: Resources, theme: Resources.Theme) {

        layoutImgStatus.backgroundTintList = ColorStateList.valueOf(model.getStatusColor(resources, theme))
        imgStatus.setImageResource(model.getStatusIcon())
        labelOrderNumber.text = resources.getString(R.string.label_order_item_number, model.numeroPedido.toString())
        labelOrderTitle.text = model.tituloPedido
        // The price is shown only when statusPedidoId is above 1. For example, a status of 2 shows
        // the price in the status color, while a status of 1 hides the label.
        if (model.statusPedidoId > 1) {
            // The pattern comes from the format_price string resource, so the shown digits and
            // separators follow that resource; numberFormat is not used here.
            val priceValue: String = DecimalFormat(resources.getString(R.string.format_price)).format(model.valorTotal)
            labelOrderPrice.text = resources.getString(R.string.label_order_price, priceValue)
            labelOrderPrice.setTextColor(model.getStatusColor(resources, theme))
            labelOrderPrice.visibility = View.VISIBLE
        } else {
            labelOrderPrice.visibility = View.GONE
        }
        // Both branches set every typeface and title and number color, so a reused holder does not
        // keep the style of an order bound earlier. The price label keeps the status color set
        // above and only changes its weight.
        if(model.pedidoLido()) {
            labelOrderTitle.setTypeface(Typeface.DEFAULT)
            labelOrderTitle.setTextColor(stringUtil.getResourceColor(R.color.colorGrey, resources, theme))
            labelOrderPrice.setTypeface(Typeface.DEFAULT)
            labelOrderNumber.setTypeface(Typeface.DEFAULT)
            labelOrderNumber.setTextColor(stringUtil.getResourceColor(R.color.colorGrey, resources, theme))
        } else {
            labelOrderTitle.setTypeface(Typeface.DEFAULT_BOLD)
            labelOrderTitle.setTextColor(stringUtil.getResourceColor(R.color.colorBlack, resources, theme))
            labelOrderPrice.setTypeface(Typeface.DEFAULT_BOLD)
            labelOrderNumber.setTypeface(Typeface.DEFAULT_BOLD)
            labelOrderNumber.setTextColor(stringUtil.getResourceColor(R.color.colorBlack, resources, theme))
        }
        // The pay and repeat areas follow the model's own podePagar and podeRepetir rules, while
        // the message and detail areas keep whatever visibility the layout gives them.
        layoutPay.visibility = if (model.podePagar()) View.VISIBLE else View.GONE
        layoutRepeat.visibility = if (model.podeRepetir()) View.VISIBLE else View.GONE
        // Each listener is attached only when its callback is non-null. Each one re-reads the var
        // property when clicked and passes the model from this bind.
        onClickItem?.let {
            layoutGroup.setOnClickListener { onClickItem?.onClick(model) }
        }
        onPayClickItem?.let {
            layoutPay.setOnClickListener { onPayClickItem?.onClick(model) }
        }
        onRepeatClickItem?.let {
            layoutRepeat.setOnClickListener { onRepeatClickItem?.onClick(model) }
        }
        onDetailClickItem?.let {
            layoutDetail.setOnClickListener { onDetailClickItem?.onClick(model) }
        }
        onMessageClickItem?.let {
            layoutMessage.setOnClickListener { onMessageClickItem?.onClick(model) }
        }
        // A long click is ignored while the row is being swiped
        var isSwipeInAction = false
        swipelayout.setSwipeListener(object:  SwipeRevealLayout.SwipeListener {
            override fun onClosed(view: SwipeRevealLayout?) {
                isSwipeInAction = false
            }

            // Any slide sets the flag, and it is cleared only once the row settles fully open or
            // fully closed.
            override fun onSlide(view: SwipeRevealLayout?, slideOffset: Float) {
                isSwipeInAction = true
            }

            override fun onOpened(view: SwipeRevealLayout?) {
                isSwipeInAction = false
            }
        })
        onLongClickItem?.let {
            layoutGroup.setOnLongClickListener {
                if (!isSwipeInAction) {
                    onLongClickItem?.onLongClick(model)
                }
                // Returning true consumes the long press even when it is ignored.
                true
            }
        }
    }

    /**
     * Opens the swipe layout with animation and closes it again after a 500 ms translation of
     * layoutGroup finishes.
     */
    fun animateSwipe(context: Context) {

        var animationDuration: Long = 500
        // With distanceToTransform at 0F, both translations move layoutGroup by zero pixels. Each
        // one then serves as a 500 ms timer between open(true) and close(true).
        var distanceToTransform: Float = 0F

        val ta = TranslateAnimation(0F, -distanceToTransform, 0F, 0F)
        ta.duration = animationDuration
        swipelayout.open(true)
        ta.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The reverse translation mirrors the first one, running from -distanceToTransform
                // back to 0, and starts at the same moment as close(true).
                val tar = TranslateAnimation(-distanceToTransform, 0F, 0F, 0F)
                tar.duration = animationDuration
                layoutGroup.startAnimation(tar)
                swipelayout.close(true)
            }
        })
        layoutGroup.startAnimation(ta)
    }
}
