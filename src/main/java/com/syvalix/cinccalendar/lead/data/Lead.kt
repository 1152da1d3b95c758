/*
 * Holds a lead's id and name as mutable fields, with value equality.
 */
package com.syvalix.cinccalendar.lead.data

data class Lead(
        var id: String,
        var name: String
)
