/*
 * Records a clip from the camera while showing a live preview, and hands the finished file to the
 * activity through the shared view model. When the fragment resumes, it checks permissions and
 * opens the camera once the preview surface exists. When the device opens, a preview-only capture
 * session starts. A record tap prepares a MediaRecorder, rebuilds the session so it also feeds the
 * recorder's surface, and then starts the recorder. Stopping happens on a tap, on a countdown of
 * zero or on pause; it closes the recorder, goes back to preview-only and marks the model ready.
 * The camera, session and recorder fields are shared by these steps, and each step checks them for
 * null first.
 */
package com.syvalix.videomessaging.recording.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.syvalix.cincagent.R
import com.syvalix.videomessaging.permissions.CameraPermissions
import java.io.File

/**
 * Records up to 20 seconds of front-camera video (camera2 preview on an AutoFitTextureView, a
 * MediaRecorder writing an MP4) into the file whose path it puts in the activity's
 * CountdownViewModel, then marks the model ready so RecordingActivity opens the preview.
 */
class RecordingFragment : Fragment() {

    companion object {
        fun newInstance() = RecordingFragment()
    }

    private lateinit var viewModel: CountdownViewModel
    private lateinit var textureView: AutoFitTextureView
    private lateinit var recordButton: RecordButton
    /**
     * Set when the device opens and cleared by closeCamera. startSession does nothing while this
     * is null.
     */
    private var camera: CameraDevice? = null
    /**
     * The session now running. startSession closes it before building the next one, so this
     * fragment keeps at most one session open.
     */
    private var session: CameraCaptureSession? = null
    /**
     * Non-null only from startRecording to stopRecording. Its surface is the second session target
     * while recording.
     */
    private var recorder: MediaRecorder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recording, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textureView = view.findViewById(R.id.texture)
        recordButton = view.findViewById(R.id.record_button)
        // The model is scoped to the activity, so the countdown, recording flag, file path and
        // ready mark are shared with the activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(CountdownViewModel::class.java)
        val countdownText = view.findViewById<TextView>(R.id.countdown)
        // The observer is tied to the view's lifecycle, so countdown updates stop reaching the
        // text once the view is destroyed.
        viewModel.getCountdown().observe(viewLifecycleOwner, Observer {
            countdownText.text = it.toString()
            // The countdown stops at zero: the 20 seconds are up.
            if (it == 0 && viewModel.getIsRecording().value == true) stopRecording()
        })
        recordButton.setOnClickListener {
            // The model's recording flag decides what a tap means, so the same button toggles
            // between start and stop.
            if (viewModel.getIsRecording().value == true) stopRecording() else startRecording()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!hasPermissions()) {
            ConfirmationDialog().show(childFragmentManager, "dialog")
        } else if (textureView.isAvailable) {
            openCamera()
        } else {
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) = openCamera()
                override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}
                // Returning true lets the TextureView release the SurfaceTexture itself.
                override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true
                override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
            }
        }
    }

    override fun onPause() {
        // Recording stops first, so the recorder finishes its file and the model is marked ready
        // before the camera feeding the session is closed.
        if (viewModel.getIsRecording().value == true) stopRecording()
        closeCamera()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only a denial shows the error. A full grant does nothing here, because startRecording
        // returned after asking, so the next tap starts recording.
        if (requestCode == CameraPermissions.requestCode && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            ErrorDialog.newInstance(getString(R.string.request_permission)).show(childFragmentManager, "dialog")
        }
    }

    /**
     * This is true only when every listed permission is granted.
     */
    private fun hasPermissions() = CameraPermissions.permissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        val manager = requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Takes the first front-facing camera, or else the first camera of any kind. With no
        // cameras at all it returns without opening anything.
        val cameraId = manager.cameraIdList.firstOrNull { id ->
            manager.getCameraCharacteristics(id).get(android.hardware.camera2.CameraCharacteristics.LENS_FACING) ==
                    CameraMetadata.LENS_FACING_FRONT
        } ?: manager.cameraIdList.firstOrNull() ?: return
        // A portrait 3:4 view matches the recorder's 640x480 frames turned by the 270-degree hint,
        // which gives 480 by 640.
        textureView.setAspectRatio(3, 4)
        // With a null handler, the callbacks run on the calling thread's looper, which here is the
        // main thread from onResume.
        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                camera = device
                startSession(null)
            }
            override fun onDisconnected(device: CameraDevice) = closeCamera()
            override fun onError(device: CameraDevice, error: Int) {
                closeCamera()
                ErrorDialog.newInstance("Camera error $error").show(childFragmentManager, "dialog")
            }
        }, null)
    }

    /** Preview only, or preview plus the recorder's surface while recording. */
    private fun startSession(recorderSurface: Surface?) {
        // Returns without effect until both the camera and the preview surface exist.
        val device = camera ?: return
        val texture = textureView.surfaceTexture ?: return
        session?.close()
        val surfaces = mutableListOf(Surface(texture))
        recorderSurface?.let { surfaces.add(it) }
        // TEMPLATE_RECORD is used while the recorder surface is a target, and TEMPLATE_PREVIEW
        // otherwise.
        val template = if (recorderSurface == null) CameraDevice.TEMPLATE_PREVIEW else CameraDevice.TEMPLATE_RECORD
        val request = device.createCaptureRequest(template).apply { surfaces.forEach { addTarget(it) } }
        device.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) {
                session = s
                // The request repeats, so frames keep flowing to every target until the session is
                // closed or replaced.
                s.setRepeatingRequest(request.build(), null, null)
            }
            override fun onConfigureFailed(s: CameraCaptureSession) {}
        }, null)
    }

    private fun startRecording() {
        if (!hasPermissions()) {
            requestPermissions(CameraPermissions.permissions, CameraPermissions.requestCode)
            return
        }
        // The name carries the current time in milliseconds, so each recording gets a new file in
        // the app's external files directory.
        val file = File(requireContext().getExternalFilesDir(null), "video_${System.currentTimeMillis()}.mp4")
        viewModel.filePath = file.absolutePath
        // MediaRecorder needs its calls in order: sources, then output format, then file and
        // encoder settings, then prepare. The surface is only usable after prepare.
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(file.absolutePath)
            setVideoEncodingBitRate(2000000)
            setVideoFrameRate(30)
            setVideoSize(640, 480)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // This is stored as a rotation tag in the MP4, so players turn the frames by 270
            // degrees when playing. The pixels themselves are not rotated.
            setOrientationHint(270)
            prepare()
        }
        // The session is rebuilt with the recorder's surface before start, so the recorder
        // receives camera frames.
        if (camera != null) startSession(recorder?.surface)
        recorder?.start()
        viewModel.startRecording()
        recordButton.startProgress()
    }

    private fun stopRecording() {
        recorder?.apply {
            stop()
            release()
        }
        recorder = null
        viewModel.stopRecording()
        recordButton.stopProgress()
        // Goes back to a preview-only session without the released recorder's surface.
        if (camera != null) startSession(null)
        // The model is marked ready last, after stop and release have closed the file.
        viewModel.markReady()
    }

    private fun closeCamera() {
        // The session is closed before the device it was created on.
        session?.close()
        session = null
        camera?.close()
        camera = null
    }
}
