/*
 * Parses a JSON file-list reply into nested objects: ApiResponse reads the "data" object,
 * FileListData turns its "files" array into FileInfo entries, and each FileInfo keeps the file
 * name. Every constructor returns early on a null JSONObject, leaving its fields at their
 * defaults. The inner classes are non-static, so each instance is tied to an enclosing
 * ApiResponse.
 */
package com.syvalix.cincnetworking;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiResponse {

    public class FileListData {
        ArrayList<FileInfo> files = new ArrayList<>();

        public FileListData(JSONObject json) {
            if (json == null) {
                return;
            }

            int clientId = json.optInt("clientId");
            JSONArray filesJson = json.optJSONArray("files");

            // A missing or non-array "files" leaves the list empty; the null check sits in the
            // loop condition.
            for (int i = 0; filesJson != null && i < filesJson.length(); i++) {
                JSONObject f = filesJson.optJSONObject(i);
                // optJSONObject yields null for a non-object element, and FileInfo then leaves
                // fileName null, so such entries still occupy a slot.
                files.add(new FileInfo(f));
            }
        }

        public ArrayList<FileInfo> getFiles() {
            return files;
        }
    }

    public class FileInfo {

        public FileInfo(JSONObject json) {
            if (json == null) {
                return;
            }

            String fileDid = json.optString("FileDID");
            String originalFileName = json.optString("OrigFileName");
            String fileExt = json.optString("FileExt");
            // optString returns a non-null default for a missing key, so fileName is null only
            // when json itself is null.
            fileName = json.optString("FileName");
            String error = json.optString("Error");
            String fileUrl = json.optString("FileURL");
            String fullUrl = json.optString("FullURL");
        }

        String fileName;

        public String getFileName() {
            return fileName;
        }
    }

    FileListData data;

    public ApiResponse(JSONObject json) {
        if (json == null) {
            return;
        }
        String error = json.optString("error");
        int status = json.optInt("status");
        boolean success = json.optBoolean("success");

        JSONObject fileListData = json.optJSONObject("data");
        // Built even when "data" is absent, so after a non-null json getData() returns an object
        // whose file list may be empty; for a null json, data stays null.
        data = new FileListData(fileListData);
    }

    public FileListData getData() {
        return data;
    }

}
