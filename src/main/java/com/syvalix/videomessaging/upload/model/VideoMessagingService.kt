/*
 * Runs the send flow for a recorded video on the IntentService worker thread: it reads the video
 * path, recipient and message text from the intent extras, posts a foreground notification,
 * uploads the file as multipart form data, then posts a message that carries the first uploaded
 * record. Both network calls use blocking execute(), which blocks the worker thread rather than
 * the main thread. A success or error notification reports the outcome, and the foreground
 * notification is removed at the end. Recipient and message are kept in fields so uploadVideo can
 * read them without parameters.
 */
package com.syvalix.videomessaging.upload.model

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dagger.android.AndroidInjection
import com.syvalix.cincagent.R
import com.syvalix.videomessaging.preview.ui.PreviewActivity
import com.syvalix.videomessaging.upload.model.network.FileUploadService
import com.syvalix.videomessaging.upload.model.network.SendMessageRequest
import com.syvalix.videomessaging.upload.model.network.VideoMessageService
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VideoMessagingService : IntentService("VideoMessageProcessing") {
    @Inject
    lateinit var fileUploadService: FileUploadService

    @Inject
    lateinit var videoMessageService: VideoMessageService

    private var recipientMdid: String? = ""
    private var message: String? = ""

    /**
     * Injecting before super.onCreate fills the lateinit services before any intent is handled;
     * reading one uninjected would throw UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    private fun getMimeType(url: String): String? {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }

    private fun createNotificationChannel(channelId: String, channelName: String) {
        // Channels exist only on API 26 and later; older versions ignore the channel id given to
        // the builder, so skipping creation there is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(channelId, channelName, importance)
            // Register the channel with the system;
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(mChannel)
        }
    }

    private fun showErrorNotification() {
        val channelId = "video_upload_error"
        val channelName = "Upload Error"
        createNotificationChannel(channelId, channelName)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSmallIcon(R.drawable.errorIcon)
            .setContentTitle("Error")
            .setContentText("Unable to Send Message")

        val notification = notificationBuilder.build()
        val mNotificationManager = NotificationManagerCompat.from(this)
        // Ids 3 and 4 differ from the foreground id 1, so result notifications remain after
        // stopForeground(true) removes that one, and each new result replaces the previous one of
        // the same kind.
        mNotificationManager.notify(3, notification)
    }

    private fun showSuccessNotification() {
          val channelId = "video_upload_success"
        val channelName = "Upload Success"
        createNotificationChannel(channelId, channelName)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSmallIcon(R.drawable.successIcon)
            .setContentTitle("Success")
            .setContentText("Video Message Sent")

        val notification = notificationBuilder.build()
        val mNotificationManager = NotificationManagerCompat.from(this)
        mNotificationManager.notify(4, notification)
    }

    override fun onHandleIntent(intent: Intent?) {
        // The channel must exist before the foreground notification built below is posted on API
        // 26 and later.
        createNotificationChannel("video_upload_channel", "Video Upload")

        // Missing extras leave these values null; a null path skips the upload and posts no result
        // notification.
        val recordedVideoPath = intent?.extras?.getString("recorded_video_path")
        recipientMdid = intent?.extras?.getString("recipient_mdid")
        message = intent?.extras?.getString("message")

        // Open the preview screen when the processing notification is clicked
        val intent = Intent(this, PreviewActivity::class.java)
        // Android 12 and later require a mutability flag on every PendingIntent.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        val notification = NotificationCompat.Builder(this, "video_upload_channel")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentTitle("Sending Video Text")
            .setContentText("Your video is processing")
            .setSmallIcon(R.drawable.uploadIcon)
            .setContentIntent(pendingIntent)
            .build()

        // Id 1 is the foreground notification's id, the one stopForeground(true) removes later.
        startForeground(1, notification)


        if (recordedVideoPath != null) {
            try {
                uploadVideo(recordedVideoPath)
            } catch (e: InterruptedException) {
                // Restore interrupt status.
                Thread.currentThread().interrupt()
            } catch (e: IOException) {
                // An IOException from either blocking call skips the stopForeground at the end of
                // uploadVideo, so the foreground notification is removed here instead.
                showErrorNotification()
                stopForeground(true)
            }
        }
    }

    private fun uploadVideo(filePath: String) {
        // Attach the file to a new multi-part request
        val videoFile = File(filePath)
        // The Uri string feeds getMimeType; when it returns null nothing is sent and no result
        // notification is shown, only the foreground notification is removed.
        val fileUri = Uri.fromFile(videoFile)
        val uriString = fileUri.toString()
        val mimeType = getMimeType(uriString)

        if (mimeType != null) {
            val mediaType = MediaType.parse(mimeType)
            val requestBody = RequestBody.create(mediaType,  videoFile)
            // The part is sent under the form field name data, with the file's own name as its
            // filename.
            val body = MultipartBody.Part.createFormData("data", videoFile.name, requestBody)
            val response = fileUploadService.uploadFile(body).execute()

            val uploadedVideos = response.body()
            if(response.isSuccessful && uploadedVideos != null) {
                // Only the first AttachedVideo in the response list is attached to the message.
                val uploadedVideo = uploadedVideos[0]
                val sendMessageRequest =
                    SendMessageRequest(uploadedVideo, message!!, "text", recipientMdid!!)
                val sendMessageResponse = videoMessageService.sendMessage(sendMessageRequest).execute()
                if(sendMessageResponse.isSuccessful) {
                    showSuccessNotification()
                } else {
               showErrorNotification()
                }
            }
             else {
                showErrorNotification()
            }
        }
        // Reached on every path that does not throw, including the null MIME type case.
        stopForeground(true)
    }
}
