/*
 * Declares the social table's two operations: a replace-on-conflict bulk write and a Flowable of
 * every row.
 */
package br.com.dorlato.mobypharma.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.dorlato.mobypharma.data.model.SocialModel
import io.reactivex.Flowable

@Dao
abstract class SocialDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertAll(models: List<SocialModel>)

    @Query("select * from social")
    abstract fun getList(): Flowable<List<SocialModel>>
}
