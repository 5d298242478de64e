package br.com.dorlato.mobypharma.data.model

/**
 * Row shown while a list loads (item_loading).
 */
class LoadingModel : IModel
