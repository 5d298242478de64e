package br.com.dorlato.mobypharma.data.model

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * One step of a tip: its text and picture.
 */
class InstructionModel(
        var description: String,
        @DrawableRes var image: Int
) : Serializable
