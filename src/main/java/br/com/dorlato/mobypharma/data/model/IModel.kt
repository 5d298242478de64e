package br.com.dorlato.mobypharma.data.model

/**
 * Marker for every item the app's lists and adapters hold.
 */
interface IModel
