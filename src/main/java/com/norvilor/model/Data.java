/*
 * Holds one page of a channel listing as returned by the REST calls. Gson fills the fields from
 * the JSON keys named in @SerializedName, and Parcelable lets Android pass a page and its channels
 * between components. Data writes its status, page and item count, then the channel list, handing
 * each element to Channel.writeToParcel. The Parcel constructors read the same values back in the
 * same order, so adding, removing or moving a field means changing both the writer and the reader
 * together.
 */
package com.norvilor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data implements Parcelable {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("page")
    @Expose
    public int page;
    @SerializedName("itemCount")
    @Expose
    public int itemCount;
    @SerializedName("channels")
    @Expose
    public ArrayList<Channel> channels = null;

    protected Data(Parcel in) {
        status = in.readString();
        page = in.readInt();
        itemCount = in.readInt();
        // The element type must match writeTypedList in writeToParcel, since each Channel is
        // rebuilt by Channel.CREATOR from its own slice of the Parcel.
        channels = in.createTypedArrayList(Channel.CREATOR);
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flattened into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeInt(page);
        dest.writeInt(itemCount);
        dest.writeTypedList(channels);
    }


    public static class Channel implements Parcelable {

        @SerializedName("_id")
        @Expose
        public String id;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("username")
        @Expose
        public String username;
        @SerializedName("org_desc")
        @Expose
        public String orgDesc;
        @SerializedName("cat")
        @Expose
        public String cat;
        @SerializedName("language")
        @Expose
        public String language;
        @SerializedName("created_on")
        @Expose
        public String createdOn;
        @SerializedName("updated_on")
        @Expose
        public String updatedOn;
        @SerializedName("members")
        @Expose
        public int members;
        @SerializedName("logo")
        @Expose
        public String logo;


        /**
         * Members is read last, after logo, to mirror writeToParcel rather than the field order
         * above; reordering either side alone would misread the strings and the int.
         */
        protected Channel(Parcel in) {
            id = in.readString();
            title = in.readString();
            username = in.readString();
            orgDesc = in.readString();
            cat = in.readString();
            language = in.readString();
            createdOn = in.readString();
            updatedOn = in.readString();
            logo = in.readString();
            members = in.readInt();
        }

        public static final Creator<Channel> CREATOR = new Creator<Channel>() {
            @Override
            public Channel createFromParcel(Parcel in) {
                return new Channel(in);
            }

            @Override
            public Channel[] newArray(int size) {
                return new Channel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(username);
            dest.writeString(orgDesc);
            dest.writeString(cat);
            dest.writeString(language);
            dest.writeString(createdOn);
            dest.writeString(updatedOn);
            dest.writeString(logo);
            dest.writeInt(members);
        }
    }

}
