/*
 * Exposes stored leads as LiveData and runs delete, insert and update through a repository built
 * on the lead database's DAO.
 */
package com.syvalix.cincagent.leads.details.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.syvalix.cincagent.model.db.Lead
import com.syvalix.cincagent.model.db.LeadDatabase
import com.syvalix.cincagent.model.db.LeadRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeadDetailViewModel(app:Application ) : AndroidViewModel(app) {

    private val repository = LeadRepository(LeadDatabase.getDatabase(app).leadDao())

    public val leads: LiveData<List<Lead>> = repository.leadsLive

    /**
     * Each write runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the
     * ViewModel is cleared. The returned Job lets callers wait for the write or cancel it.
     */
    fun delete(lead:Lead) = viewModelScope.launch (Dispatchers.IO){
        repository.removeLead(lead)
    }

    fun insert(lead:Lead) = viewModelScope.launch (Dispatchers.IO){
        repository.addLead(lead)
    }

    fun update(lead:Lead) = viewModelScope.launch (Dispatchers.IO){
        repository.updateLead(lead)
    }
}
