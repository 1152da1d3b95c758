/*
 * Supplies the update notes as a stream of string lists.
 */
package com.syvalix.updatemodal

import io.reactivex.Observable

interface UpdateRepository {
    fun observeUpdates(): Observable<List<String>>
}
