/*
 * Holds one audio file entry as Gson decodes it from JSON, plus two local flags for whether the
 * entry is selected and whether it is playing. Data keeps a list of these under its files key, and
 * AudioMessages wraps Data. A whole response therefore decodes top-down into AudioMessages, then
 * Data, then AudioFile. Every field has a plain getter and setter with no checks.
 */
package com.syvalix.cincagent.dialer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioFile {

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Boolean getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(Boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    /**
     * These two flags have no Gson annotations and map to no JSON key. They start false on each
     * new instance, including those Gson builds through the implicit no-arg constructor.
     */
    private Boolean isSelected =false;
    private Boolean isPlaying =false;
    @SerializedName("FileDID")
    @Expose
    private String fileDID;
    @SerializedName("MDID")
    @Expose
    private String mDID;
    @SerializedName("FileURL")
    @Expose
    private String fileURL;
    @SerializedName("ThumbURL")
    @Expose
    private String thumbURL;
    @SerializedName("OrigFileName")
    @Expose
    private String origFileName;
    @SerializedName("FileName")
    @Expose
    private String fileName;
    /**
     * Stored as an int, so a missing FileSize key leaves 0, and a number beyond the int range
     * fails to parse.
     */
    @SerializedName("FileSize")
    @Expose
    private int fileSize;
    @SerializedName("FileType")
    @Expose
    private String fileType;
    @SerializedName("FileCategory")
    @Expose
    private String fileCategory;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("CreateDT")
    @Expose
    private String createDT;

    public String getFileDID() {
        return fileDID;
    }

    public void setFileDID(String fileDID) {
        this.fileDID = fileDID;
    }

    public String getMDID() {
        return mDID;
    }

    public void setMDID(String mDID) {
        this.mDID = mDID;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getThumbURL() {
        return thumbURL;
    }

    public void setThumbURL(String thumbURL) {
        this.thumbURL = thumbURL;
    }

    public String getOrigFileName() {
        return origFileName;
    }

    public void setOrigFileName(String origFileName) {
        this.origFileName = origFileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileCategory() {
        return fileCategory;
    }

    public void setFileCategory(String fileCategory) {
        this.fileCategory = fileCategory;
    }

    public String getCreateDT() {
        return createDT;
    }

    public void setCreateDT(String createDT) {
        this.createDT = createDT;
    }

}
