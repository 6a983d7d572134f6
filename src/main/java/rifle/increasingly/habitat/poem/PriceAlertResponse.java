/*
 * Response type extending BaseResponse that carries a list of price alerts in data, plus an
 * untyped ext value. Each alert is a DataBean that can travel through a Parcel. Its Parcel
 * constructor reads ten fields in a fixed order, and DataBeanCreator in this package is a creator
 * for it.
 */
package rifle.increasingly.habitat.poem;

import com.s.ma;

import com.s.s;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.List;

import pack.criteria.pause.able.BaseResponse;

public class PriceAlertResponse extends BaseResponse {

    public List<DataBean> data;
    public Object ext;

    public native List<DataBean> getData();

    public static class DataBean implements Parcelable {
        public static final Parcelable.Creator<DataBean> CREATOR = null;
        public String id;
        public int accountId;
        public int symbolCode;
        public String price;
        public String direct;
        public int condition;
        public int notifyType;
        public String curprice;
        public String ChinaName;
        public String SymbolName;

        static {
            s.O0000oO0(1513, DataBean.class);
            ma.O0000oO0_1513_100(DataBean.class);
        }

        /**
         * Fields are read in this exact order: string id, int accountId, int symbolCode, price and
         * direct as strings, int condition and notifyType, then curprice, ChinaName and SymbolName
         * as strings. Parcel reads are positional, so writeToParcel has to write the same types in
         * the same order. Otherwise every later field is read from the wrong slot.
         */
        public DataBean(Parcel in) {
            id = in.readString();
            accountId = in.readInt();
            symbolCode = in.readInt();
            price = in.readString();
            direct = in.readString();
            condition = in.readInt();
            notifyType = in.readInt();
            curprice = in.readString();
            ChinaName = in.readString();
            SymbolName = in.readString();
        }

         public native int eD();

         public native String eE();

         public native int eG();

         public native int eH();

         public native void o000OOO0(String price);

         public native String eF();

         @Override
         public native int describeContents();

         @Override
         public native void writeToParcel(Parcel dest, int flags);

         public native String getId();
    }

    static {
        s.O0000oO0(1514, PriceAlertResponse.class);
        ma.O0000oO0_1514_20(PriceAlertResponse.class);
    }
}
