/*
 * Reads the installed version name from the package manager, stores a copy in the private
 * versionPrefs preferences, and reports updates from a bundled release-notes asset. hasUpdates
 * subscribes to observeUpdates on an io thread and delivers on the main thread. Because
 * observeUpdates completes empty when the asset can't be read, hasUpdates then emits nothing
 * rather than false. getLatestVersion returns only what saveCurrentVersion last stored, so it
 * yields the empty default until that has run.
 */
package com.syvalix.cincagent.model.version

import android.content.Context
import android.content.pm.PackageManager
import com.syvalix.cincagent.utilities.FormatUtils
import com.syvalix.updatemodal.UpdateRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VersionRepositoryImpl(private val context: Context, private val gson: Gson) :
    UpdateRepository, VersionRepository {

    /**
     * apply writes to disk in the background, but a read right after still sees the new value held
     * in memory.
     */
    override fun saveCurrentVersion() {
        context.getSharedPreferences("versionPrefs", Context.MODE_PRIVATE).edit()
            .putString("latest_version", readInstalledVersionName())
            .apply()
    }

    /**
     * A non-empty list maps to true; an asset holding an empty JSON array, such as [], maps to
     * false.
     */
    override fun hasUpdates(): Observable<Boolean> {
        return observeUpdates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.isNotEmpty() }
    }

    // Emits the bundled release notes, or completes empty when the asset can't be read
    override fun observeUpdates(): Observable<List<String>> = Observable.defer {
        val updateList = FormatUtils.readAssetFile(context, "json/releaseNotes.json")?.let { json ->
            val notes: List<String> = gson.fromJson(json, object :
                TypeToken<List<String>>() {}.type)
            notes
        }

        if (updateList != null) {
            Observable.just(updateList)
        } else {
            Observable.empty()
        }
    }

    override fun getLatestVersion(): Observable<String> = Observable.defer {
        Observable.just(
            context.getSharedPreferences("versionPrefs", Context.MODE_PRIVATE)
                .getString("latest_version", "")
        )
    }

    override fun getCurrentVersion(): Observable<String> = Observable.defer {
        Observable.just(readInstalledVersionName())
    }

    private fun readInstalledVersionName(): String {
        val packageName = context.applicationContext.packageName
        return try {
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
}
