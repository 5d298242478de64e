/*
 * Extends AttachmentModel with order fields and image-load flags, and converts back to an
 * OrderAttachmentEntity for Room.
 */
package br.com.dorlato.mobypharma.data.model

import java.io.File

class OrderAttachmentModel(
    file: File, title: String?, description: String?,
    var orderAttachmentType: Int?,
    var loadImgComplete: Boolean = false,
    var loadImgError: Boolean = false,
    var conteudoArquivo: String? = null,
    var pedidoId: Long = 0

) :
    AttachmentModel(file, title, description) {
    /**
     * Always sets id 0, so Room's auto-generate assigns a new key on insert; the file and the load
     * flags are not stored.
     */
    fun toEntity(): OrderAttachmentEntity {
        return OrderAttachmentEntity(
            id = 0,
            pedidoId = pedidoId,
            orderAttachmentType = orderAttachmentType,
            title = this.title,
            description = this.description,
            conteudoArquivo = this.conteudoArquivo,

            )
    }


}
