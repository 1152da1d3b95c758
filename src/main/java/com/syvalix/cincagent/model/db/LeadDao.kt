/*
 * Room access to the leads table: a blocking full read, an observed read sorted by first name, and
 * writes that Room matches to rows by leadKey.
 */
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
    fun getAllLeads(): List<Lead>

    @Query("SELECT * FROM leads ORDER BY firstName ASC")
    fun observeLeads(): LiveData<List<Lead>>

    /**
     * REPLACE only triggers on an existing leadKey; since keys are random per instance, a newly
     * built lead adds a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLead(lead: Lead)

    @Update
    suspend fun updateLead(lead: Lead)

    @Delete
    suspend fun deleteLead(lead: Lead)

    @Query("DELETE FROM leads")
    fun clearLeads()
}
