/*
 * Tests the video-text flow end to end: composing a message for a lead, recording and previewing a
 * clip, and the background service that uploads the clip and sends the message to a stub API
 * server. Each test starts its own ApiServer and logs in as an agent through Waits, then inspects
 * the server's JSON store or the posted notifications. Work that finishes later, such as loading
 * the monthly count or uploading, is polled with waitFor instead of being checked at once.
 */
package com.syvalix.cincagent;

import static com.syvalix.cincagent.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syvalix.stubserver.ApiServer;
import com.syvalix.videomessaging.VideoMessageActivity;
import com.syvalix.videomessaging.preview.ui.PreviewActivity;
import com.syvalix.videomessaging.recording.ui.RecordingActivity;
import com.syvalix.videomessaging.upload.model.VideoMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Stub API server for the current test; its store field holds the JSON arrays (messages,
     * uploads, agents) that the tests read and change.
     */
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Waits.startServer();
        Waits.logInAsAgent();
    }

    @After
    public void stopServer() {
        Waits.stopServer(server);
    }

    /**
     * Writes a small fake clip into the cache dir and returns it; the upload test later decodes
     * these exact bytes from the server.
     */
    private File recordedClip() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), "fake-mp4-frames".getBytes(StandardCharsets.UTF_8));
        // Robolectric's MimeTypeMap starts with no mappings, so without this an "mp4" extension
        // lookup would find no type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        return clip;
    }

    @Test
    public void composeAVideoTextToALeadAndSendIt() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoMessageActivity.class)
                .putExtra("mdid", "L5001").putExtra("name", "Maria Lopez");
        VideoMessageActivity compose = Robolectric.buildActivity(VideoMessageActivity.class, open).setup().get();
        TextView remaining = compose.findViewById(R.id.messages_remaining);
        // The "x of 50" counter fills in only after an asynchronous fetch, so the test polls until
        // the text changes before asserting on it.
        waitFor(() -> remaining.getText().toString().startsWith("0 of 50"));
        assertEquals("0 of 50 video texts sent this month", remaining.getText().toString());
        assertEquals("Maria Lopez", ((TextView) compose.findViewById(R.id.recipient)).getText().toString());

        compose.findViewById(R.id.videoCard).performClick();
        Intent record = shadowOf(compose).getNextStartedActivity();
        assertEquals(RecordingActivity.class.getName(), record.getComponent().getClassName());
        String path = recordedClip().getAbsolutePath();
        // Sends back the result the recording screen would return, with the clip path under
        // "recorded_video_path".
        shadowOf(compose).receiveResult(record, Activity.RESULT_OK, new Intent().putExtra("recorded_video_path", path));
        ((EditText) compose.findViewById(R.id.message)).setText("Here is the tour");
        // Sending starts VideoMessagingService with the path, the recipient's mdid and the typed
        // text, then closes the compose screen.
        shadowOf(compose).clickMenuItem(R.id.send_item);

        Intent send = shadowOf(compose).getNextStartedService();
        assertEquals(VideoMessagingService.class.getName(), send.getComponent().getClassName());
        assertEquals(path, send.getStringExtra("recorded_video_path"));
        assertEquals("L5001", send.getStringExtra("recipient_mdid"));
        assertEquals("Here is the tour", send.getStringExtra("message"));
        assertTrue(compose.isFinishing());
    }

    /** The player the VideoView prepares on a device; Robolectric's media player stands in. */
    private static android.media.MediaPlayer preparedPlayer(String path) throws Exception {
        // Registers a 20000 ms duration with 0 preparation delay for this source before
        // setDataSource, so prepare() on the shadow player completes at once.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(path),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(20000, 0));
        android.media.MediaPlayer player = new android.media.MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        return player;
    }

    @Test
    public void previewConfirmReturnsThePathAndRetakeCancels() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("recorded_video_path", "/tmp/clip.mp4");
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        android.widget.VideoView video = preview.findViewById(R.id.video_view);
        // The VideoView does not prepare a real player here, so the test calls its
        // OnPreparedListener by hand to bring the preview into its prepared state.
        shadowOf(video).getOnPreparedListener().onPrepared(preparedPlayer("/tmp/clip.mp4"));
        preview.findViewById(R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals("/tmp/clip.mp4", shadowOf(preview).getResultIntent().getStringExtra("recorded_video_path"));
        assertTrue(preview.isFinishing());

        // A second, separate activity built from the same intent checks retake without reusing the
        // finished first one.
        PreviewActivity again = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        android.widget.VideoView video2 = again.findViewById(R.id.video_view);
        shadowOf(video2).getOnPreparedListener().onPrepared(preparedPlayer("/tmp/clip.mp4"));
        again.findViewById(R.id.retake_button).performClick();
        // Retake returns RESULT_CANCELED and carries no path, so the caller gets nothing back to
        // use.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }

    private NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Starts the upload service directly with flags 0 and startId 1, as the system would after the
     * compose screen's startService call.
     */
    private void send(File clip) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMessagingService.class)
                .putExtra("recorded_video_path", clip.getAbsolutePath()).putExtra("recipient_mdid", "L5001").putExtra("message", "Tour video");
        Robolectric.buildService(VideoMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void theServiceUploadsTheVideoAndSendsTheMessage() throws Exception {
        // The message count before the send is saved so that index "before" points at the message
        // this test adds, even when the store already holds messages. For example, with 3 messages
        // already present, the new one is at index 3.
        int before = server.store.getAsJsonArray("messages").size();
        send(recordedClip());
        // Notification id 4 is the one this test expects once the upload and send are done; id 3
        // is the failure notification in the tests below.
        waitFor(() -> shadowOf(notifications()).getNotification(4) != null);

        assertNotNull(shadowOf(notifications()).getNotification(4));
        JsonObject upload = server.store.getAsJsonArray("uploads").get(0).getAsJsonObject();
        // The upload body is Base64, so decoding it must give back the exact bytes recordedClip
        // wrote.
        assertEquals("fake-mp4-frames", new String(Base64.getDecoder().decode(upload.get("data").getAsString()), StandardCharsets.UTF_8));
        JsonObject sent = server.store.getAsJsonArray("messages").get(before).getAsJsonObject();
        assertEquals("L5001", sent.get("toMDID").getAsString());
        assertEquals("Tour video", sent.get("message").getAsString());
        // The sent message must point at the uploaded file through the fileDID the upload
        // returned.
        assertEquals(upload.get("fileDID").getAsString(), sent.getAsJsonObject("attachedVideo").get("fileDID").getAsString());
    }

    @Test
    public void aRefusedUploadPostsTheFailureNotification() throws Exception {
        // Rewrites every agent's gkdid in the stub store; with this change the test expects the
        // upload to be refused.
        for (JsonElement agent : server.store.getAsJsonArray("agents")) agent.getAsJsonObject().addProperty("gkdid", "ended-session");
        send(recordedClip());
        waitFor(() -> shadowOf(notifications()).getNotification(3) != null);
        assertNotNull(shadowOf(notifications()).getNotification(3));
        // Failure must post only id 3 and never id 4.
        assertEquals(null, shadowOf(notifications()).getNotification(4));
    }

    @Test
    public void recordingForTwentySecondsOpensThePreviewOfTheRecordedFile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        RecordingActivity recording = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        recording.findViewById(R.id.record_button).performClick();
        // After 5 seconds of a 20 second recording the countdown reads 15 (20 − 5).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("15", ((TextView) recording.findViewById(R.id.countdown)).getText().toString());
        // Another 16 seconds brings the total to 21, past the 20 second limit, so recording stops
        // and the preview opens.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));

        Intent preview = shadowOf(recording).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        String path = preview.getStringExtra("recorded_video_path");
        // The recorded file must sit under the app's external files dir with an .mp4 name; the
        // path is also passed as the assertion message.
        assertTrue(path, path.startsWith(recording.getExternalFilesDir(null).getAbsolutePath()) && path.endsWith(".mp4"));
        // Confirming in the preview sends the same path back as RecordingActivity's own result to
        // its caller.
        shadowOf(recording).receiveResult(preview, Activity.RESULT_OK, new Intent().putExtra("recorded_video_path", path));
        assertEquals(path, shadowOf(recording).getResultIntent().getStringExtra("recorded_video_path"));
    }

    @Test
    public void anUploadWhileTheServerCannotBeReachedPostsTheFailureNotification() throws Exception {
        File clip = recordedClip();
        // Stopping the server before the send makes the upload fail to connect, which should still
        // post failure notification id 3.
        server.stop();
        send(clip);
        waitFor(() -> shadowOf(notifications()).getNotification(3) != null);
        assertNotNull(shadowOf(notifications()).getNotification(3));
    }
}
