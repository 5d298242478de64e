/*
 * Declares Room data access for the dose table, covering single and bulk writes, deletes by row,
 * by alarm or in full, and Flowable reads that re-emit when the table changes. One aggregate query
 * counts doses overall and for one alarm.
 */
package br.com.dorlato.mobypharma.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.dorlato.mobypharma.data.model.DoseModel
import br.com.dorlato.mobypharma.data.model.DoseTotalizadoresModel
import io.reactivex.Flowable

@Dao
abstract class DoseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(t: DoseModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(t: List<DoseModel>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertAll(courses: List<DoseModel>)

    @Delete
    abstract fun delete(t: DoseModel)

    @Delete
    abstract fun deleteList(doses: List<DoseModel>)

    @Update
    abstract fun update(t: DoseModel)

    @Query("delete from dose where alarmID = :alarmID")
    abstract fun deleteByAlarmID(alarmID: Long)

    @Query("delete from dose")
    abstract fun deleteAll()

    @Query("select * from dose where alarmID = :alarmId")
    abstract fun getList(alarmId: Long): Flowable<List<DoseModel>>

    @Query("select * from dose")
    abstract fun getList(): Flowable<List<DoseModel>>

    /**
     * If no row has this id, the Flowable emits nothing rather than null.
     */
    @Query("select * from dose where id = :id limit 1")
    abstract fun get(id: Long): Flowable<DoseModel>

    /**
     * With no GROUP BY the query always yields one row, so an empty table gives all zeros. For
     * example, doses (alarm 1, taken), (alarm 1, untaken) and (alarm 2, taken) with alarmId 1 give
     * 3, 2, 2 and 1. A null alarmId makes both per-alarm counts 0. The aliases must match the
     * model's column names.
     */
    @Query("select count(alarmID) as qtd_total, count(case when dataTomada is null then null else alarmID end) as qtd_tomada, count(case when alarmID = :alarmId then alarmID else null end) as qtd_total_do_id, count(case when alarmID = :alarmId and dataTomada is not null then alarmID else null end) as qtd_tomada_do_id from dose")
    abstract fun getTotalizadores(alarmId: Long?): Flowable<DoseTotalizadoresModel>
}
