package br.com.dorlato.mobypharma.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One contact or social link; nome is unique in a list ("instagram", "telefone0", ...) and keys
 * the row.
 */
@Entity(tableName = "social")
class SocialModel(
    @PrimaryKey
    var nome: String,
    var valor: String?,
    var type: String,
    var descricao: String?,
    var icon: String
) : IModel, Serializable
