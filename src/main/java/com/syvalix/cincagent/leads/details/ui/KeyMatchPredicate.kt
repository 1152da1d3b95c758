/*
 * Predicate that is true when a pair's first value equals the key, and false when first is null.
 */
package com.syvalix.cincagent.leads.details.ui

import androidx.core.util.Pair

class KeyMatchPredicate : (Pair<String, String>) -> Boolean {

    private val key: String

    constructor(key: String) {
        this.key = key
    }

    override fun invoke(input: Pair<String, String>): Boolean = input.first?.let { it == key } ?: false
}
