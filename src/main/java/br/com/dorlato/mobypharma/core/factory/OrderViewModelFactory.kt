/*
 * Supplies OrderViewModel with five repositories, for orders, attachments, items, messages and
 * payment data. Each one works over its own DAO from a single AppDb.getInstance result.
 */
package br.com.dorlato.mobypharma.core.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.dorlato.mobypharma.core.viewmodel.OrderViewModel
import br.com.dorlato.mobypharma.data.local.AppDb
import br.com.dorlato.mobypharma.data.repository.OrderAttachmentRepository
import br.com.dorlato.mobypharma.data.repository.OrderDadosPagamentoRepository
import br.com.dorlato.mobypharma.data.repository.OrderItemRepository
import br.com.dorlato.mobypharma.data.repository.OrderMessageRepository
import br.com.dorlato.mobypharma.data.repository.OrderRepository

class OrderViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val db = AppDb.getInstance(application)
        // All five DAOs come from the same db object fetched just above. modelClass is never
        // checked, so whatever is asked for, an OrderViewModel is cast to T.
        return OrderViewModel(
            application,
            OrderRepository(application, db.orderDao()),
            OrderAttachmentRepository(application, db.orderAttachmentDao()),
            OrderItemRepository(application, db.orderItemDao()),
            OrderMessageRepository(application, db.orderMessageDao()),
            OrderDadosPagamentoRepository(application, db.orderDadosPagamentoDao())
        ) as T
    }
}
