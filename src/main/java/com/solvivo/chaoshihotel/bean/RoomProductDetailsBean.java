/*
 * Holds one room product's details as strings, plus four lists: date-range price rules, grouped
 * app pictures, service classes and a flat picture list. Each string getter passes its field
 * through one of two BaseBean helpers, returnInfo or returnXieInfo, so callers get that helper's
 * output rather than the raw stored value. Each list getter returns a fresh empty ArrayList when
 * its field is null, so callers can iterate without a null check. Setters store values and list
 * references as given, with no validation or copying.
 */
package com.solvivo.chaoshihotel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseBean to get returnInfo and returnXieInfo, which every string getter here and in the
 * nested beans depends on.
 */
public class RoomProductDetailsBean extends BaseBean {
    /**
     * bed, squareMeters, livingRoom, people, room, toilet and kitchenRoom are read back through
     * returnInfo, and every other string field goes through returnXieInfo. Moving a field from one
     * group to the other changes what callers receive for it.
     */
    private String bed;
    private String vrUrl;
    private String squareMeters;
    private String  bookNote;
    private String  description;
    private String  livingRoom;
    private String  isOpenWeekend;
    private String  label;
    private String  people;
    private String  room;
    private String  ruleContent;
    private String  toilet;
    private String  videoUrl;
    private String  isOpenPeriod;
    private String  price;
    private String   name;
    private String  deposit;
    private String  kitchenRoom;
    private String  roomType;
    private List<RoomProductPriceRule> roomProductPriceRule;//价格表
    private List<PictureListAppBean> pictureListApp;       //图片
    private List<ServicesClassListBean> servicesClassList;      //服务
    private List<PictureListBean> pictureList;



    public String getBed() {
        return returnInfo(bed);
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getVrUrl() {
        return returnXieInfo(vrUrl);
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public String getSquareMeters() {
        return returnInfo(squareMeters);
    }

    public void setSquareMeters(String squareMeters) {
        this.squareMeters = squareMeters;
    }

    public String getBookNote() {
        return returnXieInfo(bookNote);
    }

    public void setBookNote(String bookNote) {
        this.bookNote = bookNote;
    }

    public String getDescription() {
        return returnXieInfo(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLivingRoom() {
        return returnInfo(livingRoom);
    }

    public void setLivingRoom(String livingRoom) {
        this.livingRoom = livingRoom;
    }

    public String getIsOpenWeekend() {
        return returnXieInfo(isOpenWeekend);
    }

    public void setIsOpenWeekend(String isOpenWeekend) {
        this.isOpenWeekend = isOpenWeekend;
    }

    public String getLabel() {
        return returnXieInfo(label);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPeople() {
        return returnInfo(people);
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getRoom() {
        return returnInfo(room);
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRuleContent() {
        return returnXieInfo(ruleContent);
    }

    public void setRuleContent(String ruleContent) {
        this.ruleContent = ruleContent;
    }

    public String getToilet() {
        return returnInfo(toilet);
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getVideoUrl() {
        return returnXieInfo(videoUrl);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getIsOpenPeriod() {
        return returnXieInfo(isOpenPeriod);
    }

    public void setIsOpenPeriod(String isOpenPeriod) {
        this.isOpenPeriod = isOpenPeriod;
    }

    /**
     * The top-level price is a single string, while date-specific prices are held separately in
     * roomProductPriceRule. Nothing in this bean picks between the two.
     */
    public String getPrice() {
        return returnXieInfo(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return returnXieInfo(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeposit() {
        return returnXieInfo(deposit);
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getKitchenRoom() {
        return returnInfo(kitchenRoom);
    }

    public void setKitchenRoom(String kitchenRoom) {
        this.kitchenRoom = kitchenRoom;
    }

    public String getRoomType() {
        return returnXieInfo(roomType);
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    /**
     * When the field is null, the empty list returned is not stored, so items added to it are
     * lost. When the field is set, the bean's own list is returned and changes to it persist.
     */
    public List<RoomProductPriceRule> getRoomProductPriceRule() {
        if(roomProductPriceRule==null){
            return new ArrayList<>();
        }
        return roomProductPriceRule;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show up here. Passing
     * null makes the getter fall back to an empty list again.
     */
    public void setRoomProductPriceRule(List<RoomProductPriceRule> roomProductPriceRule) {
        this.roomProductPriceRule = roomProductPriceRule;
    }

    /**
     * Same null handling as getRoomProductPriceRule: a temporary empty list on null, otherwise the
     * stored list itself.
     */
    public List<PictureListAppBean> getPictureListApp() {
        if(pictureListApp==null){
            return new ArrayList<>();
        }
        return pictureListApp;
    }

    public void setPictureListApp(List<PictureListAppBean> pictureListApp) {
        this.pictureListApp = pictureListApp;
    }

    /**
     * A null field yields a new list that is never saved, while a set field is returned directly
     * and can be changed in place.
     */
    public List<ServicesClassListBean> getServicesClassList() {
        if(servicesClassList==null){
            return new ArrayList<>();
        }
        return servicesClassList;
    }

    public void setServicesClassList(List<ServicesClassListBean> servicesClassList) {
        this.servicesClassList = servicesClassList;
    }

    /**
     * Follows the same rule as the other list getters: a throwaway empty list for null, the live
     * stored list otherwise.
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
     * One price rule: a price string tied to a start date and an end date, all three read back
     * through returnXieInfo. Nothing here checks that the start comes before the end or that rules
     * in the list do not overlap.
     */
    public static class RoomProductPriceRule extends BaseBean {
        private String specifiedDateStart;
        private String specifiedDateEnd;
        private String price;

        public String getSpecifiedDateStart() {
            return returnXieInfo(specifiedDateStart);
        }

        public void setSpecifiedDateStart(String specifiedDateStart) {
            this.specifiedDateStart = specifiedDateStart;
        }

        public String getSpecifiedDateEnd() {
            return returnXieInfo(specifiedDateEnd);
        }

        public void setSpecifiedDateEnd(String specifiedDateEnd) {
            this.specifiedDateEnd = specifiedDateEnd;
        }

        public String getPrice() {
            return returnXieInfo(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Groups picture URLs under one picture type name, so one entry carries many URLs, unlike
     * PictureListBean below.
     */
    public static class PictureListAppBean extends BaseBean {
        private String pictureTypeName;
        private List<String> pictureUrlArray;

        public String getPictureTypeName() {
            return returnXieInfo(pictureTypeName);
        }

        public void setPictureTypeName(String pictureTypeName) {
            this.pictureTypeName = pictureTypeName;
        }

        /**
         * The URLs are plain strings returned as stored, without passing through returnXieInfo. A
         * null field yields a new empty list that is not saved.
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

    /**
     * One service class entry holding its own id and name plus its parent class's id and name. All
     * four are strings read back through returnXieInfo.
     */
    public static class ServicesClassListBean extends BaseBean {
        private String servicesClassId;
        private String parentClassId;
        private String parentClassName;
        private String servicesClassName;

        public String getServicesClassId() {
            return returnXieInfo(servicesClassId);
        }

        public void setServicesClassId(String servicesClassId) {
            this.servicesClassId = servicesClassId;
        }

        public String getParentClassId() {
            return returnXieInfo(parentClassId);
        }

        public void setParentClassId(String parentClassId) {
            this.parentClassId = parentClassId;
        }

        public String getParentClassName() {
            return returnXieInfo(parentClassName);
        }

        public void setParentClassName(String parentClassName) {
            this.parentClassName = parentClassName;
        }

        public String getServicesClassName() {
            return returnXieInfo(servicesClassName);
        }

        public void setServicesClassName(String servicesClassName) {
            this.servicesClassName = servicesClassName;
        }
    }

    /**
     * One picture per entry, with its id, type id, type name and note. It shares its simple name
     * with ShopDetailsBean.PictureListBean, which has different fields, so imports must pick the
     * right one.
     */
    public static class PictureListBean extends BaseBean{
        private String picture;
        private String pictureTypeId;
        private String pictureId;
        private String pictureNote;
        private String pictureTypeName;

        public String getPictureTypeName() {
            return returnXieInfo(pictureTypeName);
        }

        public void setPictureTypeName(String pictureTypeName) {
            this.pictureTypeName = pictureTypeName;
        }

        public String getPictureNote() {
            return returnXieInfo(pictureNote);
        }

        public void setPictureNote(String pictureNote) {
            this.pictureNote = pictureNote;
        }

        public String getPictureId() {
            return returnXieInfo(pictureId);
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getPictureTypeId() {
            return returnXieInfo(pictureTypeId);
        }

        public void setPictureTypeId(String pictureTypeId) {
            this.pictureTypeId = pictureTypeId;
        }

        public String getPicture() {
            return returnXieInfo(picture);
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
