/*
 * Binds one message row of an order conversation, choosing between two sets of views by channel. A
 * canalId of 1 uses the M_ views. Any other value, null included, uses the U_ views and also loads
 * the avatar named in the user prefs. The text is trimmed, the creation date is tried in two
 * formats, and a row click passes the model to the optional callback.
 */
package br.com.dorlato.app.view.adapter.holder

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.dorlato.app.view.adapter.OrderMessageAdapter
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.DateUtil
import br.com.dorlato.mobypharma.core.utils.ImageRotatorUtil
import br.com.dorlato.mobypharma.core.utils.ImageUtil
import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.OrderMessageModel
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File

class OrderMessageHolder(var viewItem: View, var onClickItem: OrderMessageAdapter.OnClickItem?) : RecyclerView.ViewHolder(viewItem) {

	fun bindView(model: OrderMessageModel, context: Context){

		val prefs = UserPrefs(context)

		// Each view repeats the same canalId test, so all three views always come from the same
		// set.
		val labelMessage = if (model.canalId != null && model.canalId!! == 1){
			viewItem.findViewById<View>(R.id.M_labelMessage)
		} else {
			viewItem.findViewById<View>(R.id.U_labelMessage)
		}

		val labelDate = if (model.canalId != null && model.canalId!! == 1){
			viewItem.findViewById<View>(R.id.M_labelDate)
		} else {
			viewItem.findViewById<View>(R.id.U_labelDate)
		}

		val img = if (model.canalId != null && model.canalId!! == 1){
			viewItem.findViewById<View>(R.id.M_img)
		} else {
			viewItem.findViewById<View>(R.id.U_img)
		}

		if (model.canalId == null || model.canalId!! != 1){

			val fileAvatarTemp = File(BaseActivity.DIR_TEMP_FILES(context), prefs.picture)

			// The avatar is cleared first, then decoded with downsampling and rotation and resized
			// before it is shown. The !! makes a null decode throw.
			if (fileAvatarTemp.exists() && prefs.picture.isNotEmpty()){

				(img as CircleImageView).setImageBitmap(null)
				val myBitmap: Bitmap = ImageRotatorUtil.handleBitmapDownsamplingAndRotation(fileAvatarTemp)!!
				val downsizedImg: Bitmap = ImageUtil.getResizedBitmap(myBitmap, 100)
				img.setImageBitmap(downsizedImg)

			} else {
				(img as CircleImageView).setImageResource(R.drawable.img_anonymous_picture)
			}

		}

		(labelMessage as TextView).text = model.mensagem.trim()

		// The date label is made visible again first, because a failed parse may have hidden it in
		// an earlier bind of this recycled row.
		labelDate.visibility = View.VISIBLE
		// The ISO_SSS format is tried first, then ISO. If both throw, the date label is hidden and
		// the error does not propagate.
		try {
			(labelDate as TextView).text = DateUtil.formatDate(DateUtil.stringUTCToCalendar (model.dataCriacao, DateUtil.Format.ISO_SSS.string), "dd/MM/yyyy HH:mm:ss")
		} catch (ex : Exception) {
			try {
				(labelDate as TextView).text = DateUtil.formatDate(DateUtil.stringUTCToCalendar (model.dataCriacao, DateUtil.Format.ISO.string), "dd/MM/yyyy HH:mm:ss")
			} catch (ex : Exception) {
				(labelDate as TextView).visibility = View.GONE
			}
		}

		if (this.onClickItem != null){
			itemView.setOnClickListener { this.onClickItem?.onClick(model) }
		}
	}

}
