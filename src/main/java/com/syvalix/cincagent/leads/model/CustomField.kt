/*
 * One custom field of a lead; name and value default to empty.
 */
package com.syvalix.cincagent.leads.model

data class CustomField(
    val fieldDID: String,
    var fieldName: String = "",
    val fieldType: String,
    var fieldValue: String = "",
    val fieldValueDID: String,
    val mdid: String
)
