package br.com.dorlato.mobypharma.data.model

import java.io.File
import java.io.Serializable

/**
 * An image file with its caption; Serializable because attachment lists travel as Intent extras.
 */
open class AttachmentModel(
    var file: File,
    var title: String?,
    var description: String?
) : IModel, Serializable
