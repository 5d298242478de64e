package br.com.dorlato.mobypharma.data.model

import java.io.Serializable

/**
 * A tip and its step-by-step instructions; travels as the EXTRA_TIP extra.
 */
class TipModel(
        var name: String,
        var instructions: ArrayList<InstructionModel>
) : IModel, Serializable
