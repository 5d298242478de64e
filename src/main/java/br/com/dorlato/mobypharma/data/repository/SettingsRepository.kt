package br.com.dorlato.mobypharma.data.repository

import android.content.Context

import br.com.dorlato.mobypharma.data.local.UserPrefs
import br.com.dorlato.mobypharma.data.model.Tenant
import br.com.dorlato.mobypharma.data.model.ZoneSettings
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Api
import br.com.dorlato.mobypharma.data.remote.mobyPharma.Response

import io.reactivex.Observable

class SettingsRepository(private val context: Context) {

    private var apiWithAuth: Api = Api.create(context)
    /**
     * Every call in this class uses the client created with false.
     */
    private val apiWithoutAuth: Api = Api.create(context, false)

    /**
     * Retorna a configuração da chave informada para o TenantMaster
     */
    fun getTenantSettingsForKey(key: String): Observable<Response.TenantSettingsForKey> {
        return apiWithoutAuth.getTenantSettingsForKey(Tenant.master, key)
    }

    /**
     * Retorna o provedor de pagamento
     */
    fun getProvedorPagamento(): Observable<Response.ProvedorPagamento> {
        var tenantId = Tenant.id
        // Unlike getInstitutionalData, this has no fallback to the master tenant. If Tenant.id is
        // not set yet, it throws NullPointerException before any request is made.
        return apiWithoutAuth.getProvedorPagamento(tenantId!!)
    }

    /**
     * Retorna o sessionID
     */
    fun getPagSeguroSessionID(): Observable<Response.PagSeguroSessionID> {
        return apiWithoutAuth.getPagSeguroSessionID(Tenant.master)
    }

    /**
     * Retorna o dados institucionais da farmácia
     */
    fun getInstitutionalData(): Observable<Response.InstitutionalResponse> {
        val user = UserPrefs(context)

        // Tenta pegar o ultimo tenant carregado, se não conseguir pega o master
        var tenantId = Tenant.id
        if (tenantId == null) {
            tenantId = Tenant.master
        }

        var detailsTenantId = tenantId
        // For multi-branch zones, the master's details win even when a branch tenant is loaded.
        if (ZoneSettings.type == ZoneSettings.Type.lojasmultifiliais) {
            // No caso das lojas com multifiliais, usa sempre os dados do master
            detailsTenantId = Tenant.master
        }

        // Envia a versão dos dados institucionais salva localmente
        return apiWithoutAuth.getInstitutionalDetails(detailsTenantId, user.institutionalVersion)
    }

    /**
     * Retorna o termo de aceite de privacidade
     */
    fun getPrivacyTerm(): Observable<Response.PrivacyTerm> {
        return apiWithoutAuth.getPrivacyTerm()
    }
}
