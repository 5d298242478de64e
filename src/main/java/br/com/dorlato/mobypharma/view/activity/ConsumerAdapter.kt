/*
 * Adapts a Kotlin function to RxJava's Consumer by forwarding each value.
 */
package br.com.dorlato.mobypharma.view.activity

import io.reactivex.functions.Consumer

internal class ConsumerAdapter<T>(private val function: (T) -> Unit): Consumer<T> {
    override fun accept(o: T) = function(o)
}
