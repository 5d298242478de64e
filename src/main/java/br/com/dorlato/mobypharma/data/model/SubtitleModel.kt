package br.com.dorlato.mobypharma.data.model

import android.graphics.drawable.Drawable

/**
 * Section header of a list: a text and, optionally, an icon.
 */
class SubtitleModel(
    var text: String = "",
    var image: Drawable? = null
) : IModel
