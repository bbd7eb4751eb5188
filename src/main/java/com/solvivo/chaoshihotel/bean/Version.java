package com.solvivo.chaoshihotel.bean;

import java.io.Serializable;

/**
 * Update offer passed to UpdateActivity: notes (HTML), needsUpdate ("1" = optional, so the
 * dialog can be closed; other values exit the app on close) and the apk URL.
 */
public class Version extends BaseBean implements Serializable {

    private String message;
    private String needsUpdate;
    private String downloadUrl;

    public String getMessage() {
        return returnInfo(message);
    }

    public String getNeedsUpdate() {
        return returnInfo(needsUpdate);
    }

    public String getDownloadUrl() {
        return returnInfo(downloadUrl);
    }
}
