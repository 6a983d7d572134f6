/*
 * A Gson TypeToken subclass that keeps the List<BankInfo> element type available at runtime.
 */
package fitness.flower.CarTouch.ObleTro;

import com.google.gson.reflect.TypeToken;

import fitness.persuade.graduate.rating.BankInfo;

import java.util.List;

class BankInfoListToken extends TypeToken<List<BankInfo>> {
}
