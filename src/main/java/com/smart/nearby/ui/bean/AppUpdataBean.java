/*
 * Serializable update descriptor: description, version name and number, a force-update flag kept
 * as text, and a nested ApkFile with the download's file name and URL.
 */
package com.smart.nearby.ui.bean;

import java.io.Serializable;

public class AppUpdataBean implements Serializable {
    private String description;
    /**
     * forceUpdate is a String rather than a boolean, so callers must compare its text.
     * versionNumber is also text, so it has to be parsed before any numeric comparison.
     */
    private String forceUpdate;
    /**
     * file stays null until it is set, so getFile() can return null.
     */
    private ApkFile file;
    private String versionName;
    private String versionNumber;

    public String getDescription() {
        return description;
    }

    public ApkFile getFile() {
        return file;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(ApkFile file) {
        this.file = file;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * Static nested, so it holds no reference to an outer instance; being Serializable lets it be
     * written along with the outer bean. Its fields are public as well as reachable through
     * accessors.
     */
    public static class ApkFile implements Serializable {
        public String fileUrl;
        public String fileName;

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
