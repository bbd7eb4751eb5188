/*
 * Holds startup and sharing settings as plain fields: a customer phone, a startup page and its
 * forward URL, a city code array, and share texts and URLs. Unlike the other beans it does not
 * extend BaseBean, so every getter returns the stored value as it is, including null when the
 * value was never set.
 */
package com.solvivo.chaoshihotel.bean;

public class SplashBean {

    private String platformCustomerPhone;
    private String startupPage;
    private String startupPageForwordUrl;

    private String[] cityCodeArray;


    private String shareContent;
    private String shareTitle;

    private String  shareUrl;
    private String  sharePicUrl;

    /**
     * Returns the array object itself, so a caller that writes into it changes this bean's
     * contents.
     */
    public String[] getCityCodeArray() {
        return cityCodeArray;
    }

    public void setCityCodeArray(String[] cityCodeArray) {
        this.cityCodeArray = cityCodeArray;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getStartupPageForwordUrl() {
        return startupPageForwordUrl;
    }

    public void setStartupPageForwordUrl(String startupPageForwordUrl) {
        this.startupPageForwordUrl = startupPageForwordUrl;
    }

    public String getStartupPage() {
        return startupPage;
    }

    public void setStartupPage(String startupPage) {
        this.startupPage = startupPage;
    }

    public String getPlatformCustomerPhone() {
        return platformCustomerPhone;
    }

    public void setPlatformCustomerPhone(String platformCustomerPhone) {
        this.platformCustomerPhone = platformCustomerPhone;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    /**
     * Writes the same field as setShareTitle, so either setter name sets shareTitle and the last
     * call wins.
     */
    public void setShareTitile(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }
}
