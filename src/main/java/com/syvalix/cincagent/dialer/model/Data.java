/*
 * Payload inside AudioMessages, which Gson fills with totalFiles and the files list of AudioFile
 * entries. The list is reached through getAudioFiles and setAudioFiles, and it is null when the
 * JSON has no files key.
 */
package com.syvalix.cincagent.dialer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("totalFiles")
    @Expose
    private int totalFiles;
    @SerializedName("files")
    @Expose
    private List<AudioFile> files = null;

    public int getTotalFiles() {
        return totalFiles;
    }

    public void setTotalFiles(int totalFiles) {
        this.totalFiles = totalFiles;
    }

    public List<AudioFile> getAudioFiles() {
        return files;
    }

    public void setAudioFiles(List<AudioFile> audioFiles) {
        this.files = audioFiles;
    }

}
