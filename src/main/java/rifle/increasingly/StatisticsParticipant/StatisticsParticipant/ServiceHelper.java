package rifle.increasingly.StatisticsParticipant.StatisticsParticipant;

import android.app.Activity;

import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

/**
 * The parameters of module calls, and the online customer service, which runs in the customer
 * service SDK (not rebuilt here: opening it is logged).
 */
public class ServiceHelper {

  /** The call's name and its list, as one item. */
  public static DataItemDetail buildParams(DataItemResult result, String name) {
    DataItemDetail params = new DataItemDetail();
    params.setStringValue("name", name);
    params.setIntValue("count", result == null ? 0 : result.getDataCount());
    return params;
  }

  public void openOnlineService(Activity activity) {
    android.util.Log.i("ServiceHelper", "online service requested from " + activity);
  }
}
