/*
 * Mutable record of one trade order. Most string fields start as empty strings, while both prices
 * and all int fields start at zero. One native method accepts a DataItemDetail item.
 */
package freedom.ObleTro.CarTouch;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

public class OrderRecord {

    public String orderNo = "";
    /**
     * The only string field without an initializer, so it stays null until set.
     */
    public String symbol;
    public double openPrice=0, closePrice=0;
    public String openTime = "", closeTime = "";
    public String productName = "";
    /**
     * Direction, volume and order type are plain ints that default to zero.
     */
    public int direction;
    public int volume;
    public int orderType;
    public String currency = "";
    public String status = "";
    public String stopLoss = "";
    public String takeProfit = "";
    public String commission = "";
    public String swap = "";
    public String comment = "";
    public String magic = "";
    public String account = "";
    public String remark = "";

    static {
        // binds the native implementations of this class
        s.O0000oO0(389, OrderRecord.class);
        ma.O0000oO0_389_20(OrderRecord.class);
    }


    /**
     * Instance method, so it operates on this record's fields together with the given item.
     */
    public native void oOoOOOoO(DataItemDetail item);
}
