/*
 * Declares the alarm table operations: inserts that replace on key conflict, deletes and updates
 * by entity, and two updates that recompute an alarm's counts from the dose rows whose alarmID
 * matches it.
 */
package br.com.dorlato.mobypharma.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.dorlato.mobypharma.data.model.AlarmModel
import io.reactivex.Flowable

@Dao
abstract class AlarmDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(course: AlarmModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(course: List<AlarmModel>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertAll(courses: List<AlarmModel>)

    @Delete
    abstract fun delete(course: AlarmModel)

    @Delete
    abstract fun deleteList(course: List<AlarmModel>)

    @Update
    abstract fun update(course: AlarmModel)

    /**
     * dosesRestantes counts doses with no dataTomada. proximaDose is the earliest untaken dose
     * whose id is above that of the latest-dated taken dose; ifnull lets every untaken dose count
     * when none is taken. Example: doses 1, 2 and 3 in date order, with only dose 2 taken, give
     * dosesRestantes 2 and the date of dose 3 as proximaDose, skipping dose 1.
     */
    @Query("update alarm set dosesRestantes = (select count(dose.id) from dose where dose.alarmID = :idAlarm and dose.dataTomada is null), proximaDose = (select dose.data from dose where dose.alarmID = :idAlarm and dose.dataTomada is null and ifnull(dose.id > (select dsub.id from dose dsub where dsub.dataTomada is not null and dsub.alarmID = :idAlarm order by dsub.data desc limit 1), 1) order by dose.data ASC limit 1) where id = :idAlarm")
    abstract fun updateNextDose(idAlarm: Long)

    @Query("update alarm set dosesRestantes = (select count(dose.id) from dose where dose.alarmID = :idAlarm and dose.dataTomada is null) where id = :idAlarm")
    abstract fun updateDosesRestantes(idAlarm: Long)

    @Query("delete from alarm")
    abstract fun deleteAll()

    @Query("select * from alarm")
    abstract fun getList(): Flowable<List<AlarmModel>>

    @Query("select * from alarm where id = :idAlarm limit 1")
    abstract fun get(idAlarm: Long): Flowable<AlarmModel>
}
