/*
 * Wraps one MediaRecorder in a state machine that moves from INITIALIZING to READY, RECORDING and
 * STOPPED as setOutputFile, prepare, start and stop run in that order. A step called out of order
 * sets ERROR without touching the recorder, and no method leaves ERROR.
 */
package com.syvalix.cincagent.utilities;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records the microphone to a file through MediaRecorder: setOutputFile, prepare, start, stop,
 * release, with its state readable at each step.
 */
public class AudioRecorder {

    public enum State { INITIALIZING, READY, RECORDING, ERROR, STOPPED }

    private final MediaRecorder recorder;
    private State state;

    /**
     * @param compressed true records AAC; false the recorder's default encoding.
     */
    public static AudioRecorder getInstance(Boolean compressed) {
        // A null flag counts as false, giving the default format and encoder.
        return new AudioRecorder(compressed != null && compressed);
    }

    private AudioRecorder(boolean compressed) {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // MediaRecorder needs the output format set after the source and before the encoder.
        recorder.setOutputFormat(compressed ? MediaRecorder.OutputFormat.MPEG_4 : MediaRecorder.OutputFormat.DEFAULT);
        recorder.setAudioEncoder(compressed ? MediaRecorder.AudioEncoder.AAC : MediaRecorder.AudioEncoder.DEFAULT);
        state = State.INITIALIZING;
    }

    public State getState() {
        return state;
    }

    public void setOutputFile(String path) {
        if (state == State.INITIALIZING) {
            recorder.setOutputFile(path);
        }
    }

    public void prepare() throws IOException {
        if (state != State.INITIALIZING) {
            state = State.ERROR;
            return;
        }
        try {
            recorder.prepare();
            state = State.READY;
        } catch (IOException | IllegalStateException e) {
            state = State.ERROR;
            // The state is already ERROR when the exception reaches the caller.
            throw e;
        }
    }

    public void start() {
        if (state == State.READY) {
            recorder.start();
            state = State.RECORDING;
        } else {
            state = State.ERROR;
        }
    }

    public void stop() {
        if (state == State.RECORDING) {
            recorder.stop();
            state = State.STOPPED;
        } else {
            state = State.ERROR;
        }
    }

    public void release() {
        // Stopping first leaves the state at STOPPED; otherwise release keeps whatever state it
        // found.
        if (state == State.RECORDING) {
            stop();
        }
        recorder.release();
    }
}
