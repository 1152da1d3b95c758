/*
 * Gson model of one file record returned by the upload endpoint; each property's SerializedName
 * fixes its JSON key, so renaming a property does not change the wire format. Every property has a
 * default (empty string or 0), which also gives the class a no-argument constructor, so keys
 * absent from the JSON keep their defaults and SendMessageRequest can use an empty instance as its
 * own default. The properties are private, so the record is only passed along whole:
 * VideoMessagingService takes the first element of the upload response and serializes it back
 * inside SendMessageRequest.
 */
package com.syvalix.videomessaging.upload.model.network

import com.google.gson.annotations.SerializedName

/**
 * fileSize and rowID are Int, so a JSON number beyond the Int range makes Gson fail the whole
 * parse.
 */
data class AttachedVideo(
    @SerializedName(value = "createDT")
    private val createDT: String = "",
    @SerializedName(value = "domainName")
    private val domainName: String = "",
    @SerializedName(value = "fileCategory")
    private val fileCategory: String = "",
    @SerializedName(value = "fileDID")
    private val fileDID: String = "",
    @SerializedName(value = "fileExt")
    private val fileExt: String = "",
    @SerializedName(value = "fileSize")
    private val fileSize: Int = 0,
    @SerializedName(value = "fileType")
    private val fileType: String = "",
    @SerializedName(value = "fileURL")
    private val fileURL: String = "",
    @SerializedName(value = "filename")
    private val filename: String = "",
    @SerializedName(value = "fullURL")
    private val fullURL: String = "",
    @SerializedName(value = "ip")
    private val ip: String = "",
    @SerializedName(value = "mdid")
    private val mdid: String = "",
    @SerializedName(value = "modifyDT")
    private val modifyDT: String = "",
    @SerializedName(value = "origFileName")
    private val origFileName: String = "",
    @SerializedName(value = "ownerExternalId")
    private val ownerExternalId: String = "",
    @SerializedName(value = "referenceId")
    private val referenceId: String = "",
    @SerializedName(value = "rowID")
    private val rowID: Int = 0,
    @SerializedName(value = "status")
    private val status: String = "",
    @SerializedName(value = "storeURL")
    private val storeURL: String = "",
    @SerializedName(value = "tags")
    private val tags: String = "",
    @SerializedName(value = "thumbFullURL")
    private val thumbFullURL: String = "",
    @SerializedName(value = "thumbName")
    private val thumbName: String = "",
    @SerializedName(value = "thumbURL")
    private val thumbURL: String = "",
    @SerializedName(value = "uploadError")
    private val uploadError: String = "",
    @SerializedName(value = "userAgent")
    private val userAgent: String = ""
)
