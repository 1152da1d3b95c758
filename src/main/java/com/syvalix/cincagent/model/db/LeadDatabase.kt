/*
 * Room database holding the leads table, built lazily on first request and then shared through a
 * volatile singleton.
 */
package com.syvalix.cincagent.model.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [Lead::class], version = 2)
@TypeConverters(Lead.LeadConverter::class)
abstract class LeadDatabase : RoomDatabase() {
    abstract fun leadDao(): LeadDao

    companion object {
        @Volatile
        private var instance: LeadDatabase? = null

        fun getDatabase(context: Context): LeadDatabase {
            // Double-checked locking: the unlocked read skips synchronization once the database
            // exists, and the second check inside the lock stops two racing threads from each
            // building one.
            return instance ?: synchronized(this) {
                val instance = this.instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    LeadDatabase::class.java,
                    "lead_database"
                ).build()

                this.instance = instance
                instance
            }
        }
    }
}
