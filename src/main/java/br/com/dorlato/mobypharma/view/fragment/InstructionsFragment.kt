/*
 * Shows one instruction page, an image resource and a description taken from an InstructionModel,
 * in the item_instructions layout. The model comes in through the constructor, is written to the
 * saved state as a Serializable, and is read back in onCreate, so a fragment rebuilt through the
 * no-argument constructor shows the same page.
 */
package br.com.dorlato.mobypharma.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import br.com.dorlato.mobypharma.R
import br.com.dorlato.mobypharma.data.model.InstructionModel

/**
 * The default model ("", 0) is used only until onCreate replaces it from the saved state.
 */
class InstructionsFragment (var viewModel: InstructionModel = InstructionModel("", 0)) : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment that the fragment manager recreates gets its instruction back from the saved
        // state.
        savedInstanceState?.let { viewModel = it.getSerializable("viewModel") as InstructionModel }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putSerializable and the cast in onCreate both rely on InstructionModel being
        // Serializable.
        outState.putSerializable("viewModel", viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.item_instructions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val image = view.findViewById<ImageView>(R.id.instructionImage)
        val description = view.findViewById<TextView>(R.id.instructionDescription)

        // The image field is passed as a drawable resource id.
        image.setImageResource(viewModel.image)
        description.text = viewModel.description
    }
}
