package com.syvalix.cincagent.model.db

/**
 * Lead categories whose labels are stored; unknown labels read back as BUYER.
 */
enum class LeadType(val label: String) {
    BUYER("Buyer"),
    SELLER("Seller"),
    RECRUIT("Recruit");

    companion object {
        fun fromLabel(type: String) = LeadType.values().find { it.label == type } ?: BUYER
    }
}
