/*
 * Holds the loyalty and chatbot flags, both defaulting to false.
 */
package br.com.dorlato.mobypharma.data.model

class AppModulesModel(
     var loyalty: Boolean = false,
     var chatbot: Boolean = false
) : IModel
