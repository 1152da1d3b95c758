package com.syvalix.cincagent.model.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LeadDao {
    @Query("SELECT * FROM leads")
    fun getAllLeads(): List<Lead2>

    @Query("SELECT * FROM leads ORDER BY firstName ASC")
    fun observeLeads(): LiveData<List<Lead2>>

    /**
     * Replaces the row with the same leadKey.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLead(lead: Lead2)

    @Update
    suspend fun updateLead(lead: Lead2)

    @Delete
    suspend fun deleteLead(lead: Lead2)

    /**
     * Not suspend; callers must keep it off the main thread.
     */
    @Query("DELETE FROM leads")
    fun clearLeads()
}
