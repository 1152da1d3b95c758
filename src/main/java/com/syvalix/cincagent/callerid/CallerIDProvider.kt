package com.syvalix.cincagent.callerid

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import com.syvalix.cincagent.R
import com.syvalix.cincagent.model.db.LeadDatabase
import com.syvalix.cincagent.model.db.LeadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Read-only caller ID directory: Dialer/Contacts query directories and phone_lookup, the photo is
 * served through openAssetFile, and all writes throw.
 */
class CallerIDProvider : ContentProvider() {

    private val URI_MATCHER_DIRECTORIES = 1
    private val URI_MATCHER_PHONE_LOOKUP = 2
    private val URI_MATCHER_PHOTO = 3

    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    private var repository: LeadRepository? = null
    private lateinit var authorityUri: Uri

    override fun onCreate(): Boolean {
        // With no context, no routes are added, so every match is NO_MATCH and query returns null
        // before the lateinit authorityUri is read.
        context?.let {
            // Get the db
            repository = LeadRepository(LeadDatabase.getDatabase(it).leadDao())
            // Builds the authority from the application's package name.
            val authority = "${it.applicationContext.packageName}.callerID"
            authorityUri = Uri.parse("content://$authority")
            // URI content://<package>.callerID/directories
            uriMatcher.addURI(authority, "directories", URI_MATCHER_DIRECTORIES)
            // URI content://<package>.callerID/phone_lookup/5551234
            uriMatcher.addURI(authority, "phone_lookup/*", URI_MATCHER_PHONE_LOOKUP)
            // URI content://<package>.callerID/photo/primary_photo
            uriMatcher.addURI(authority, "photo/primary_photo", URI_MATCHER_PHOTO)
        }
        // Reports success even when context was null and nothing was set up.
        return true
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?): Cursor? {

        // Provider Info URI content://<package>.callerID/directories
        return when (uriMatcher.match(uri)) {
            URI_MATCHER_DIRECTORIES -> {
                // Without a context, a null cursor is returned instead of an empty one.
                val displayName = context?.getString(R.string.app_name) ?: return null
                MatrixCursor(projection).apply {
                    // displayName, accountName, accountType, shortcutSupport, exportSupport, typeResourceId
                    projection?.map { column: String ->
                        when (column) {
                            // Telling the app Dialer/Contacts that we don`t have shortcut
                            ContactsContract.Directory.SHORTCUT_SUPPORT -> ContactsContract
                                .Directory.SHORTCUT_SUPPORT_NONE
                            // Telling the app Dialer/Contacts that contacts may only be exported to the same account
                            ContactsContract.Directory.EXPORT_SUPPORT -> ContactsContract
                                .Directory.EXPORT_SUPPORT_SAME_ACCOUNT_ONLY
                            // Telling the app Dialer/Contacts that user will see this one in contact list
                            ContactsContract.Directory.DISPLAY_NAME -> displayName
                            // Telling the app Dialer/Contacts the account name shown in the directory list
                            ContactsContract.Directory.ACCOUNT_NAME -> displayName
                            // Telling the app Dialer/Contacts what type of resources we use
                            ContactsContract.Directory.TYPE_RESOURCE_ID -> R.string.app_name
                            // Telling the app Dialer/Contacts that type of account that's bound with search
                            ContactsContract.Directory.ACCOUNT_TYPE -> displayName
                            else -> null
                        }
                    }?.let { row -> addRow(row) }
                }
            }
            URI_MATCHER_PHONE_LOOKUP -> {
                val cachedLeadsByPhoneNumber = repository ?: return null
                // The matcher allows exactly one segment after "phone_lookup", so index 1 is the
                // number: phone_lookup/5551234 gives ["phone_lookup", "5551234"].
                val phoneNumber = uri.pathSegments[1]
                MatrixCursor(projection).apply {
                    // query is synchronous, so this blocks the calling thread until the lookup
                    // finishes and the cursor can be filled.
                    val lead = runBlocking(Dispatchers.IO) {
                        cachedLeadsByPhoneNumber.findLeadByPhone(phoneNumber)
                    }
                    // No matching lead leaves a cursor with the requested columns and zero rows.
                    lead?.let {
                        projection?.map { column: String ->
                            when (column) {
                                // A message for the caller ID screen can be sent through LABEL
                                ContactsContract.PhoneLookup.LABEL -> it.callNotificationTitle
                                ContactsContract.PhoneLookup.DISPLAY_NAME -> it.displayName
                                // The same _ID of -1 is returned for every lead.
                                ContactsContract.Data._ID -> -1
                                // Both photo columns point at the one URI that openAssetFile
                                // answers.
                                ContactsContract.Data.PHOTO_URI,
                                ContactsContract.Data.PHOTO_THUMBNAIL_URI -> Uri.withAppendedPath(
                                    authorityUri,
                                    "photo/primary_photo"
                                )
                                else -> null
                            }
                        }?.let { row -> addRow(row) }
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Any insert, delete or update throws.
     */
    @Throws(UnsupportedOperationException::class)
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    @Throws(UnsupportedOperationException::class)
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException()
    }

    @Throws(UnsupportedOperationException::class)
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException()
    }

    override fun getType(uri: Uri): String? {
        // No MIME type is provided for any path
        return null
    }

    /**
     * The mode argument is ignored; any URI other than the photo path gets null, as does a missing
     * context.
     */
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        // Only the caller ID photo is served
        return when (uriMatcher.match(uri)) {
            URI_MATCHER_PHOTO -> context?.resources?.openRawResourceFd(R.raw.caller_id_ic)
            else -> null
        }
    }
}
