/*
 * Holds one listing's details in plain fields that start empty or zero. The companion's parse
 * fills them from a JSON object and copies only the keys that are present.
 */
package com.syvalix.core.properties

import java.math.BigDecimal

import org.json.JSONException
import org.json.JSONObject

class AttachableProperty {
	// PDID
	var pdid = ""
	// Street Address
	var address = ""
	// City
	var city = ""
	// State
	var state = ""
	// Zip Code
	var zip = ""
	// MLS Number
	var mlsNumber = ""
	// Price (Friendly)
	var priceFriendly = ""
	// Beds
	var beds = 0f
	// Baths
	var baths = 0f

	companion object {
		@Throws(JSONException::class)
		fun parse(json: JSONObject): AttachableProperty {
			val property = AttachableProperty()
			// Every key is optional: a missing key keeps the default, so an empty object gives all
			// empty strings and zero beds and baths.
			if (json.has("pdid")) {
				property.pdid = json.getString("pdid")
			}
			if (json.has("streetAddress")) {
				property.address = json.getString("streetAddress")
			}
			if (json.has("city")) {
				property.city = json.getString("city")
			}
			if (json.has("state")) {
				property.state = json.getString("state")
			}
			if (json.has("zip")) {
				property.zip = json.getString("zip")
			}
			if (json.has("mlsNumber")) {
				property.mlsNumber = json.getString("mlsNumber")
			}
			if (json.has("priceFriendly")) {
				property.priceFriendly = json.getString("priceFriendly")
			}
			if (json.has("beds")) {
				// A value that cannot be read as a number throws the declared JSONException;
				// BigDecimal then narrows the double to Float, e.g. 2.5 stays 2.5.
				property.beds = BigDecimal.valueOf(json.getDouble("beds")).toFloat()
			}
			if (json.has("baths")) {
				property.baths = BigDecimal.valueOf(json.getDouble("baths")).toFloat()
			}
			return property
		}
	}
}
