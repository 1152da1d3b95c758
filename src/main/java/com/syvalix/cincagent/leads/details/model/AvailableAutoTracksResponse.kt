/*
 * Gives a concrete, non-generic ArrayList type for AvailableAutoTracksResponseItem lists.
 */
package com.syvalix.cincagent.leads.details.model

class AvailableAutoTracksResponse : ArrayList<AvailableAutoTracksResponseItem>()
