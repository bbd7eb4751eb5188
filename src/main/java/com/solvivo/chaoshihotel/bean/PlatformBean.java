/*
 * Holds one platform's id, name, parent id and an integer selection flag. The three string getters
 * return "" in place of any value that StringUtils.isEmptyOrNull flags, so display and comparison
 * code never receives null from them.
 */
package com.solvivo.chaoshihotel.bean;

import com.solvivo.chaoshihotel.utils.StringUtils;

public class PlatformBean {

    private String platformId;
    private String platformName;
    private String parentPlatformId;
    /**
     * Integer selection flag, 0 by default because the field is never initialised; the values that
     * mean selected are chosen by callers.
     */
    private int is_select;

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public String getPlatformId() {
        return StringUtils.isEmptyOrNull(platformId) ? "" : platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformName() {
        return StringUtils.isEmptyOrNull(platformName) ? "" : platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;

    }

    public String getParentPlatformId() {
        return StringUtils.isEmptyOrNull(parentPlatformId) ? "" : parentPlatformId;
    }

    public void setParentPlatformId(String parentPlatformId) {
        this.parentPlatformId = parentPlatformId;
    }
}
