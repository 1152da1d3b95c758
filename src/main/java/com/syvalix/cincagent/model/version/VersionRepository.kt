/*
 * Contract for storing and reading app version names and for reporting available updates through
 * Observables.
 */
package com.syvalix.cincagent.model.version

import io.reactivex.Observable

interface VersionRepository {
    fun saveCurrentVersion()
    fun hasUpdates(): Observable<Boolean>
    fun getLatestVersion(): Observable<String>
    fun getCurrentVersion(): Observable<String>
}
