package br.com.dorlato.mobypharma.core.factory

import br.com.dorlato.mobypharma.core.viewmodel.CityZoneViewModel
import br.com.dorlato.mobypharma.core.viewmodel.StoreMultitenantZoneViewModel
import br.com.dorlato.mobypharma.core.viewmodel.StoreZoneViewModel
import br.com.dorlato.mobypharma.core.viewmodel.ZoneViewModel
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZoneViewModelFactoryTest {
    private val type = ZoneSettings.type

    @After
    fun restore() {
        ZoneSettings.type = type
    }

    private fun create(t: ZoneSettings.Type): ZoneViewModel {
        ZoneSettings.type = t
        return ZoneViewModelFactory(RuntimeEnvironment.getApplication()).create(ZoneViewModel::class.java)
    }

    @Test
    fun theZoneTypePicksTheViewModel() {
        assertTrue(create(ZoneSettings.Type.cidade) is CityZoneViewModel)
        assertTrue(create(ZoneSettings.Type.loja) is StoreZoneViewModel)
        assertTrue(create(ZoneSettings.Type.lojasmultifiliais) is StoreMultitenantZoneViewModel)
    }
}
