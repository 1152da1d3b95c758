/*
 * Stores a latitude/longitude pair as a Realm object and converts it back to a Maps LatLng.
 */
package com.syvalix.filters_android.realm.entity

import com.google.android.gms.maps.model.LatLng
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.UUID

open class LatLngWrapper(
        lat: Double = 0.0,
        lng: Double = 0.0,
        id: String = UUID.randomUUID().toString()
): RealmObject() {
        /**
         * Defaults to a fresh random UUID, so each wrapper built without an id gets its own
         * primary key.
         */
        @PrimaryKey var id: String = id

        var lat = lat
                get() = field
                set(value) {
                    field = value
                }

        var lng = lng
                get() = field
                set(value) {
                    field = value
                }

        /**
         * Builds a new LatLng from the current fields on every call.
         */
        fun getLatLng() = LatLng(lat, lng)
}
