/*
 * A named subclass keeps the element type, so the JSON array can be parsed as
 * AutoTracksResponseItem objects.
 */
package com.syvalix.cincagent.leads.details.model

class AutoTracksResponse : ArrayList<AutoTracksResponseItem>()
