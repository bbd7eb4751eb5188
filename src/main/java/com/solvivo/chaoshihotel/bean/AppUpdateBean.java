/*
 * Update-check result holding a version, a download note, a download link and a needs-update flag.
 * These are stored at the top level and again inside a nested UpdateDetail with the same four
 * fields. Getters return raw values, so any of them may be null.
 */
package com.solvivo.chaoshihotel.bean;

public class AppUpdateBean {

    private UpdateDetail detail;
    private String downNote;
    private String version;
    private String downloadUrl;
    /**
     * needsUpdate is a String rather than a boolean, so callers must compare its text to decide.
     */
    private String needsUpdate;

    public UpdateDetail getDetail() {
        return detail;
    }

    public void setDetail(UpdateDetail detail) {
        this.detail = detail;
    }

    public String getDownNote() {
        return downNote;
    }

    public void setDownNote(String downNote) {
        this.downNote = downNote;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The accessors named DownUrl read and write the field downloadUrl. Code that maps by field
     * name sees downloadUrl, while code that uses accessor names sees downUrl.
     */
    public String getDownUrl() {
        return downloadUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downloadUrl = downUrl;
    }

    public String getNeedsUpdate() {
        return needsUpdate;
    }

    public void setNeedsUpdate(String needsUpdate) {
        this.needsUpdate = needsUpdate;
    }

    /**
     * A non-static inner class, so instances need an enclosing AppUpdateBean.
     */
    public class UpdateDetail {
        private String downNote;
        private String version;
        private String downloadUrl;
        private String needsUpdate;

        public String getDownNote() {
            return downNote;
        }

        public void setDownNote(String downNote) {
            this.downNote = downNote;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDownUrl() {
            return downloadUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downloadUrl = downUrl;
        }

        public String getNeedsUpdate() {
            return needsUpdate;
        }

        public void setNeedsUpdate(String needsUpdate) {
            this.needsUpdate = needsUpdate;
        }
    }

}
