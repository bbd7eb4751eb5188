/*
 * Holds one review record with its creation and reply times, star class, room type, picture URL
 * and nickname, all stored as Strings. Every getter routes its field through BaseBean's
 * returnXieInfo rather than returnInfo. Setters store values exactly as given.
 */
package com.solvivo.chaoshihotel.bean;

public class CommentBean extends BaseBean{
    private String createTime;
    private String appraiseId;
    /**
     * The picture URL is stored as given; this class does no checking of it.
     */
    private String pictureUrl;
    private String roomTypeName;
    private String comment;
    /**
     * The star class is a String, so any numeric use needs parsing by the caller.
     */
    private String starClass;
    /**
     * content and comment are separate fields with no shared logic; each is set and read on its
     * own.
     */
    private String content;
    private String nickName;
    private String replyTime; //管家回复时间

    public String getReplyTime() {
        return returnXieInfo(replyTime);
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getCreateTime() {
        return returnXieInfo(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAppraiseId() {
        return returnXieInfo(appraiseId);
    }

    public void setAppraiseId(String appraiseId) {
        this.appraiseId = appraiseId;
    }

    public String getPictureUrl() {
        return returnXieInfo(pictureUrl);
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getRoomTypeName() {
        return returnXieInfo(roomTypeName);
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getComment() {
        return returnXieInfo(comment);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStarClass() {
        return returnXieInfo(starClass);
    }

    public void setStarClass(String starClass) {
        this.starClass = starClass;
    }

    public String getContent() {
        return returnXieInfo(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickName() {
        return returnXieInfo(nickName);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
