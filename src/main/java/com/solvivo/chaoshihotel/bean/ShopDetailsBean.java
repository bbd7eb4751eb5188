/*
 * Holds a shop's profile: contact details, coordinates, city and country, business licence, bank
 * account data, breakfast offer, type names and two picture collections. The top-level string
 * getters pass their fields through returnXieInfo, and the list getters replace null with a new
 * empty list. getTypeNameStr builds a comma-separated string from the typeName list on each call
 * rather than returning a stored value. The two nested picture beans do not extend BaseBean, so
 * their string getters return raw fields, which can be null.
 */
package com.solvivo.chaoshihotel.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsBean extends BaseBean {

    private List<CorpDetailAlbumListBean> corpDetailAlbumList;
    private String contactAddress;
    private String telephone;
    private String breakfastPrice;
    private String cityId;
    private String corpName;
    private String isBreakfast;
    /**
     * latitude and longitude are stored as strings, so callers needing numbers must parse them.
     * Nothing here checks their range.
     */
    private String latitude;
    private String corpIntro;
    private String countryId;
    private String longitude;
    private String operateCorpName;
    private String openBank;
    private String headIntroduce;
    private String cityName;
    private String openBankAcc;
    private String operatingLicense;
    private String address;
    private String countryName;
    private String contactUser;
    private String openNumber;
    private String servicePhone;
    private String openAccount;
    private String operatingLicenseUrl;
    private String contactPhone;
    /**
     * Source list for getTypeNameStr, whose entries are joined in list order.
     */
    private List<String> typeName;
    private List<PictureListBean> pictureList;
    private String typeNameStr;



    /**
     * Appends each entry followed by a comma, except the last, so ["A","B","C"] becomes "A,B,C"
     * and ["A"] becomes "A". A null entry is appended as the text null. A null or empty typeName
     * runs the loop zero times, so info keeps its initial value when passed to returnXieInfo.
     * getTypeName() is called afresh on each use, and when the field is null it builds a new empty
     * list per call.
     */
    public String getTypeNameStr() {
        String info="";
        for (int i=0;i<getTypeName().size();i++){
            if(i==getTypeName().size()-1){
                info=info+getTypeName().get(i);
            }else {
                info=info+getTypeName().get(i)+",";
            }
        }
        return returnXieInfo(info);
    }

    public void setTypeNameStr(String typeNameStr) {
        this.typeNameStr = typeNameStr;
    }

    public String getOpenBank() {
        return returnXieInfo(openBank);
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getLatitude() {
        return returnXieInfo(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCityId() {
        return returnXieInfo(cityId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getHeadIntroduce() {
        return returnXieInfo(headIntroduce);
    }

    public void setHeadIntroduce(String headIntroduce) {
        this.headIntroduce = headIntroduce;
    }

    public String getCountryId() {
        return returnXieInfo(countryId);
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getOperatingLicense() {
        return returnXieInfo(operatingLicense);
    }

    public void setOperatingLicense(String operatingLicense) {
        this.operatingLicense = operatingLicense;
    }

    public String getCityName() {
        return returnXieInfo(cityName);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCorpIntro() {
        return returnXieInfo(corpIntro);
    }

    public void setCorpIntro(String corpIntro) {
        this.corpIntro = corpIntro;
    }

    public String getOpenBankAcc() {
        return returnXieInfo(openBankAcc);
    }

    public void setOpenBankAcc(String openBankAcc) {
        this.openBankAcc = openBankAcc;
    }

    public String getContactAddress() {
        return returnXieInfo(contactAddress);
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getOpenAccount() {
        return returnXieInfo(openAccount);
    }

    public void setOpenAccount(String openAccount) {
        this.openAccount = openAccount;
    }

    public String getLongitude() {
        return returnXieInfo(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return returnXieInfo(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServicePhone() {
        return returnXieInfo(servicePhone);
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getOperatingLicenseUrl() {
        return returnXieInfo(operatingLicenseUrl);
    }

    public void setOperatingLicenseUrl(String operatingLicenseUrl) {
        this.operatingLicenseUrl = operatingLicenseUrl;
    }

    public String getCorpName() {
        return returnXieInfo(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getTelephone() {
        return returnXieInfo(telephone);
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getBreakfastPrice() {
        return returnXieInfo(breakfastPrice);
    }

    public void setBreakfastPrice(String breakfastPrice) {
        this.breakfastPrice = breakfastPrice;
    }

    public String getIsBreakfast() {
        return returnXieInfo(isBreakfast);
    }

    public void setIsBreakfast(String isBreakfast) {
        this.isBreakfast = isBreakfast;
    }

    public String getOperateCorpName() {
        return returnXieInfo(operateCorpName);
    }

    public void setOperateCorpName(String operateCorpName) {
        this.operateCorpName = operateCorpName;
    }

    public String getOpenNumber() {
        return returnXieInfo(openNumber);
    }

    public void setOpenNumber(String openNumber) {
        this.openNumber = openNumber;
    }

    public String getContactUser() {
        return returnXieInfo(contactUser);
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public String getCountryName() {
        return returnXieInfo(countryName);
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getContactPhone() {
        return returnXieInfo(contactPhone);
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * The empty list made for a null field is not stored, so additions to it are lost. A stored
     * list is returned as is, and changes to it alter what getTypeNameStr produces.
     */
    public List<String> getTypeName() {
        if(typeName==null){
            return new ArrayList<>();
        }
        return typeName;
    }

    public void setTypeName(List<String> typeName) {
        this.typeName = typeName;
    }

    /**
     * Returns ShopDetailsBean.PictureListBean entries, which group URLs by type, not the
     * single-picture bean of the same name in RoomProductDetailsBean.
     */
    public List<PictureListBean> getPictureList() {
        if(pictureList==null){
            return new ArrayList<>();
        }
        return pictureList;
    }

    public void setPictureList(List<PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    /**
     * Same null fallback as the other list getters: a throwaway empty list on null, the stored
     * list otherwise.
     */
    public List<CorpDetailAlbumListBean> getCorpDetailAlbumList() {
        if(corpDetailAlbumList==null){
            return new ArrayList<>();
        }
        return corpDetailAlbumList;
    }

    public void setCorpDetailAlbumList(List<CorpDetailAlbumListBean> corpDetailAlbumList) {
        this.corpDetailAlbumList = corpDetailAlbumList;
    }

    /**
     * One album picture with its type id and cover flag. Because it does not extend BaseBean, each
     * getter returns the stored value unchanged, including null.
     */
    public static class CorpDetailAlbumListBean {
        private String pictureTypeId;
        private String pictureUrl;
        private String isCover;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getPictureTypeId() {
            return pictureTypeId;
        }

        public void setPictureTypeId(String pictureTypeId) {
            this.pictureTypeId = pictureTypeId;
        }

        /**
         * Returned as the raw string. Nothing here limits it to particular flag values or ensures
         * that only one picture in the album list is the cover.
         */
        public String getIsCover() {
            return isCover;
        }

        public void setIsCover(String isCover) {
            this.isCover = isCover;
        }
    }

    /**
     * Groups URLs under a picture type name, with the same fields as
     * RoomProductDetailsBean.PictureListAppBean but without BaseBean, so getPictureTypeName can
     * return null.
     */
    public static class PictureListBean {
        private String pictureTypeName;
        private List<String> pictureUrlArray;

        public String getPictureTypeName() {
            return pictureTypeName;
        }

        public void setPictureTypeName(String pictureTypeName) {
            this.pictureTypeName = pictureTypeName;
        }

        /**
         * The only null-guarded getter in this nested class: a null field gives a new empty list
         * that is not saved.
         */
        public List<String> getPictureUrlArray() {
            if(pictureUrlArray==null){
                return new ArrayList<>();
            }
            return pictureUrlArray;
        }

        public void setPictureUrlArray(List<String> pictureUrlArray) {
            this.pictureUrlArray = pictureUrlArray;
        }
    }



}
