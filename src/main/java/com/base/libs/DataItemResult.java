package com.base.libs;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of {@link DataItemDetail} records, as a request or a local store hands it back.
 * message stays "" on success; a request that failed puts its reason there. detailInfo carries
 * values that belong to the whole list rather than to one record. Parcelable, so a list can travel
 * in an Intent.
 */
public class DataItemResult implements Parcelable {

    public String message = "";

    public DataItemDetail detailInfo = new DataItemDetail();

    private List<DataItemDetail> mDataList = new ArrayList<>();

    public DataItemResult() {
    }

    protected DataItemResult(Parcel in) {
        message = in.readString();
        detailInfo = in.readParcelable(DataItemDetail.class.getClassLoader());
        if (detailInfo == null) {
            detailInfo = new DataItemDetail();
        }
        in.readTypedList(mDataList, DataItemDetail.CREATOR);
    }

    public synchronized int getDataCount() {
        return mDataList.size();
    }

    /**
     * The record at index, or null when index is outside the list.
     */
    public synchronized DataItemDetail getItem(int index) {
        if (index < 0 || index >= mDataList.size()) {
            return null;
        }
        return mDataList.get(index);
    }

    public synchronized void addItem(DataItemDetail item) {
        if (item != null) {
            mDataList.add(item);
        }
    }

    public synchronized void addItem(int index, DataItemDetail item) {
        if (item == null) {
            return;
        }
        if (index < 0 || index > mDataList.size()) {
            mDataList.add(item);
        } else {
            mDataList.add(index, item);
        }
    }

    /**
     * Adds every record of other at the end; the records themselves are shared, not copied.
     */
    public synchronized void appendItems(DataItemResult other) {
        if (other == null || other == this) {
            return;
        }
        mDataList.addAll(other.getDataList());
    }

    public synchronized void clear() {
        mDataList.clear();
    }

    public synchronized List<DataItemDetail> getDataList() {
        return mDataList;
    }

    public synchronized void setDataList(List<DataItemDetail> list) {
        mDataList = (list != null) ? list : new ArrayList<DataItemDetail>();
    }

    /**
     * The records as a JSON array text, or "" when there is none.
     */
    public static String getJsonString(List<DataItemDetail> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        JSONArray array = new JSONArray();
        for (DataItemDetail item : list) {
            if (item != null) {
                array.put(item.toJsonObject());
            }
        }
        return array.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public synchronized void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeParcelable(detailInfo, flags);
        dest.writeTypedList(mDataList);
    }

    public static final Creator<DataItemResult> CREATOR = new Creator<DataItemResult>() {
        @Override
        public DataItemResult createFromParcel(Parcel in) {
            return new DataItemResult(in);
        }

        @Override
        public DataItemResult[] newArray(int size) {
            return new DataItemResult[size];
        }
    };
}
