/*
 * Retrofit declaration of the multipart upload; the caller builds the complete file part and
 * receives the stored records as a list.
 */
package com.syvalix.videomessaging.upload.model.network

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FileUploadService {
    @Multipart
    @POST("/api/upload/newupload")
    fun uploadFile(
        @Part file: MultipartBody.Part
    ): Call<List<AttachedVideo>>
}
