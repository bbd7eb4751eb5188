/*
 * Holds a list of picture entries, each of which is Parcelable so it can be written into and
 * rebuilt from an Android Parcel. PhotoAlbumDetail writes its four strings in a fixed order in
 * writeToParcel, and the Parcel constructor reads them back in that same order. CREATOR is the
 * entry point the platform uses to rebuild single instances and typed arrays.
 */
package com.solvivo.chaoshihotel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhotoAlbumBean {

    private ArrayList<PhotoAlbumDetail> pictureList;

    /**
     * Exposes the pictureList field under the dataList name and returns it as is, so it is null
     * until setDataList runs.
     */
    public ArrayList<PhotoAlbumDetail> getDataList() {
        return pictureList;
    }

    public void setDataList(ArrayList<PhotoAlbumDetail> dataList) {
        this.pictureList = dataList;
    }

    public static class PhotoAlbumDetail implements Parcelable {

        private String pictureTypeName;
        private String pictureNote;
        private String pictureId;
        private String pictureUrl;

        /**
         * Only the URL and type name are set here; note and id stay null until their setters run.
         */
        public PhotoAlbumDetail(String pictureUrl, String pictureTypeName) {
            this.pictureUrl = pictureUrl;
            this.pictureTypeName = pictureTypeName;
        }


        /**
         * Reads must follow writeToParcel's order exactly (type name, note, id, URL); swapping two
         * lines would silently put one field's text into another.
         */
        protected PhotoAlbumDetail(Parcel in) {
            pictureTypeName = in.readString();
            pictureNote = in.readString();
            pictureId = in.readString();
            pictureUrl = in.readString();
        }

        /**
         * Required by Parcelable: unparceling calls createFromParcel for each element and newArray
         * to size typed arrays.
         */
        public static final Creator<PhotoAlbumDetail> CREATOR = new Creator<PhotoAlbumDetail>() {
            @Override
            public PhotoAlbumDetail createFromParcel(Parcel in) {
                return new PhotoAlbumDetail(in);
            }

            @Override
            public PhotoAlbumDetail[] newArray(int size) {
                return new PhotoAlbumDetail[size];
            }
        };

        public String getPictureTypeName() {
            return pictureTypeName;

        }

        public void setPictureTypeName(String pictureTypeName) {
            this.pictureTypeName = pictureTypeName;
        }

        public String getPictureNote() {
            return pictureNote;
        }

        public void setPictureNote(String pictureNote) {
            this.pictureNote = pictureNote;
        }

        public String getPictureId() {
            return pictureId;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        /**
         * Zero means the parcel carries no file descriptors, which holds because only strings are
         * written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here is the parcel format; a new field must be added at the same
         * position both here and in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(pictureTypeName);
            parcel.writeString(pictureNote);
            parcel.writeString(pictureId);
            parcel.writeString(pictureUrl);

        }
    }
}
