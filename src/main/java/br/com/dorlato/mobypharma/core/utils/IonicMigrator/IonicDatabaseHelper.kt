/*
 * Opens an existing SQLite file from the app's database directory by name, read-only, and closes
 * it together with the helper. It never creates or upgrades a schema.
 */
package br.com.dorlato.mobypharma.core.utils.IonicMigrator

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class IonicDatabaseHelper(context: Context, val name: String) : SQLiteOpenHelper(context, name, null, 1) {

    val DB_PATH: String = context.getDatabasePath(name).parent + "/"
    lateinit var database: SQLiteDatabase

    fun openDatabase(): SQLiteDatabase {
        val path = DB_PATH + name
        // Opened directly by path rather than through getReadableDatabase, so the empty onCreate
        // and onUpgrade callbacks are not reached here.
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)
        return this.database
    }

    fun closeDatabase()
    {
        this.database?.close()
        super<SQLiteOpenHelper>.close()
    }

    override fun onCreate(db: SQLiteDatabase) {}
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
