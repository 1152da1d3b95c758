/*
 * Room entity for a lead, keyed by a random UUID string, with a nested converter that stores both
 * type enums as their labels. Equality and hashing cover name, number and phone type but not the
 * key or the lead type, so two distinct rows can compare equal.
 */
package com.syvalix.cincagent.model.db

import android.telephony.PhoneNumberUtils
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import java.util.UUID

@Entity(tableName = "leads")
class Lead(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val phoneType: PhoneType,
    val leadType: LeadType
) {
    /**
     * A new key is generated for every constructed instance; being a var lets Room write the
     * stored key back when it loads a row.
     */
    @PrimaryKey
    var leadKey = UUID.randomUUID().toString()

    val displayName get() = "$firstName $lastName (${leadType.label})"
    private val summary get() = "${phoneType.label}: $phoneNumber"
    val callNotificationTitle get() = "Call From Lead | ${leadType.label}"

    // Lead type is not part of equality
    override fun equals(other: Any?): Boolean {
        val lead = other as? Lead
        return lead != null && firstName == lead.firstName && lastName == lead.lastName && phoneNumber == lead.phoneNumber && phoneType == lead.phoneType
    }

    /**
     * Uses the platform's phone-number comparison rather than string equality, so formatting
     * differences need not block a match.
     */
    fun matchesPhoneNumber(phoneNumber: String) = PhoneNumberUtils.compare(this.phoneNumber, phoneNumber)

    override fun toString() = summary

    /**
     * Hashes exactly the four fields that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + phoneType.hashCode()
        return result
    }

    class LeadConverter {
        @TypeConverter
        fun toLeadType(type: String): LeadType {
            return LeadType.fromLabel(type)
        }

        @TypeConverter
        fun toPhoneType(type: String): PhoneType {
            return PhoneType.fromLabel(type)
        }

        @TypeConverter
        fun fromLeadType(type: LeadType): String {
            return type.label
        }

        @TypeConverter
        fun fromPhoneType(type: PhoneType): String {
            return type.label
        }
    }
}
