/*
 * Stores an order attachment as a Room row in order_attachment and turns it back into an
 * OrderAttachmentModel that points at a file in the app's temp directory. For barcode attachments,
 * the file is written from a bundled drawable instead of being named by conteudoArquivo.
 */
package br.com.dorlato.mobypharma.data.model

import android.content.Context
import android.graphics.BitmapFactory
import androidx.room.Entity
import androidx.room.PrimaryKey
import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.core.utils.EnumOrderUtil
import br.com.dorlato.mobypharma.core.utils.ImageUtil
import br.com.dorlato.mobypharma.view.activity.BaseActivity
import java.io.File

@Entity(tableName = "order_attachment")
class OrderAttachmentEntity(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,
        var pedidoId: Long,
        var orderAttachmentType: Int?,
        var title: String?,
        var description: String?,
        var conteudoArquivo: String?
) {
    fun toModel(context: Context): OrderAttachmentModel {
        val isBarcode = orderAttachmentType == EnumOrderUtil.OrderAttachmentType.barcode.orderAttachmentType
        var file: File
        if (isBarcode) {
            // Every barcode attachment overwrites the same temp file with the bundled drawable, so
            // all of them share one image.
            file = File(BaseActivity.DIR_TEMP_FILES(context), "img_rx_maix.jpg")//substituição de rx proprio, arquivo não tem importancia
            val bm = BitmapFactory.decodeResource(context.resources, R.drawable.img_rx_mais)
            ImageUtil.saveBitmap(bm, file)
        } else {
            // Other types use conteudoArquivo as the file name inside the temp directory, and no
            // file is written here.
            file = File(BaseActivity.DIR_TEMP_FILES(context), conteudoArquivo)
        }
        // The model comes back with loadImgComplete true and loadImgError false, and the row id is
        // not carried over.
        return OrderAttachmentModel(
                file,
                title,
                description,
                orderAttachmentType,
                true, false, conteudoArquivo,
                pedidoId
        )
    }

}
