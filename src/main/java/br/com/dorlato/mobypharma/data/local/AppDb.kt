/*
 * Declares the Room database for orders and their items, attachments, messages and payment data,
 * plus store contacts, social entries, addresses, doses and alarms, at schema version 21. It hands
 * out one instance per process. getInstance builds that instance lazily on the first call. buildDb
 * registers the two explicit upgrade steps and allows a destructive rebuild for any version that
 * has no upgrade path. Room's generated subclass implements the abstract DAO getters.
 */
package br.com.dorlato.mobypharma.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import br.com.dorlato.mobypharma.data.model.AddressModel
import br.com.dorlato.mobypharma.data.model.AlarmModel
import br.com.dorlato.mobypharma.data.model.DoseModel
import br.com.dorlato.mobypharma.data.model.OrderAttachmentEntity
import br.com.dorlato.mobypharma.data.model.OrderDadosPagamentoModel
import br.com.dorlato.mobypharma.data.model.OrderItemModel
import br.com.dorlato.mobypharma.data.model.OrderMessageModel
import br.com.dorlato.mobypharma.data.model.OrderModel
import br.com.dorlato.mobypharma.data.model.SocialModel
import br.com.dorlato.mobypharma.data.model.StoreContactModel
import br.com.dorlato.mobypharma.data.model.StoreContactPhoneModel

@Database(
    entities = [
        OrderModel::class,
        OrderItemModel::class,
        OrderAttachmentEntity::class,
        OrderMessageModel::class,
        StoreContactModel::class,
        StoreContactPhoneModel::class,
        SocialModel::class,
        OrderDadosPagamentoModel::class,
        AddressModel::class,
        DoseModel::class,
        AlarmModel::class
    ], version = 21, exportSchema = true
)
/**
 * Column types that Room cannot store directly go through the converters in TypeConverters.
 */
@androidx.room.TypeConverters(TypeConverters::class)
abstract class AppDb : RoomDatabase() {

    abstract fun orderDao(): OrderDao
    abstract fun orderItemDao(): OrderItemDao
    abstract fun orderAttachmentDao(): OrderAttachmentDao
    abstract fun orderMessageDao(): OrderMessageDao
    abstract fun storeContactDao(): StoreContactDao
    abstract fun storeContactPhoneDao(): StoreContactPhoneDao
    abstract fun socialDao(): SocialDao
    abstract fun orderDadosPagamentoDao(): OrderDadosPagamentoDao
    abstract fun addressDao(): AddressDao
    abstract fun doseDao(): DoseDao
    abstract fun alarmDao(): AlarmDao

    companion object {
        val dbName: String = "app.db"
        /**
         * Adds two nullable columns to order_item, and existing rows read them as NULL.
         */
        val MIGRATION_19_20 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE order_item ADD COLUMN statusItemPedidoId INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE order_item ADD COLUMN statusItemPedidoDescricao TEXT DEFAULT NULL")
            }
        }
        val MIGRATION_20_21 = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The table name order is backquoted because ORDER is an SQL keyword.
                database.execSQL("ALTER TABLE `order` ADD COLUMN qrGeneratedAt INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE `order` ADD COLUMN registrationId TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `order` ADD COLUMN pixQRImage TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE `order` ADD COLUMN pixQRString TEXT DEFAULT NULL")
            }
        }


        /**
         * Volatile so that a thread which sees a non-null instance also sees it fully built.
         */
        @Volatile
        private var instance: AppDb? = null

        /**
         * Uses double-checked locking. The outer check skips the lock once the database exists.
         * The inner check, made under the lock, stops two threads that both saw null from building
         * the database twice.
         */
        fun getInstance(context: Context): AppDb {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = buildDb(context)
                    }
                }
            }

            return instance!!
        }

        private fun buildDb(context: Context): AppDb {
            return Room.databaseBuilder(
                context.applicationContext,
                AppDb::class.java,
                dbName
            )
                .addMigrations(MIGRATION_19_20)
                .addMigrations(MIGRATION_20_21)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
