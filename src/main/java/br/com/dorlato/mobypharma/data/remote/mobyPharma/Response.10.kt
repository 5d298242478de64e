package br.com.dorlato.mobypharma.data.remote.mobyPharma

import com.google.gson.annotations.SerializedName

class Response {
    // STORE ZONE LIST
    data class StoreZoneList(
            @SerializedName("Errors")
            var errors: List<String>,
            @SerializedName("Succeeded")
            var succeeded: Boolean,
            @SerializedName("Filiais")
            var data: List<StoreZone>
    )

    /**
     * Only the tenant fields are declared nullable. Distance stays a String, while CdFilial must
     * parse as an Int.
     */
    data class StoreZone(
            @SerializedName("Nome")
            var name: String,
            @SerializedName("Distancia")
            var distance: String,
            @SerializedName("SubClientId")
            var subClientId: String,
            @SerializedName("TpFarmacia")
            var storeType: String,
            @SerializedName("CdFilial")
            var storeId: Int,
            // STORE ADDRESS INFORMATION
            @SerializedName("Ender")
            var address: String,
            @SerializedName("EnderecoId")
            var addressId: String,
            @SerializedName("EndNr")
            var addressNumber: String,
            @SerializedName("Bairr")
            var neighborhood: String,
            @SerializedName("Munic")
            var city: String,
            @SerializedName("NrCep")
            var zipCode: String,
            // TENANT INFORMATION
            @SerializedName("TenantGroupId")
            var tenantGroupId: String?,
            @SerializedName("TenantId")
            var tenantId: String?
    )

    // TENANT SETTINGS FOR KEY
    data class TenantSettingsForKey(
            @SerializedName("Errors")
            var errors: List<String>,
            @SerializedName("Succeeded")
            var success: Boolean,
            @SerializedName("Key")
            var key: String,
            @SerializedName("Value")
            var value: String
    )
}
