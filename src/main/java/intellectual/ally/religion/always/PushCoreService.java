/*
 * Declares a JPush JCommonService subclass that adds no behaviour of its own.
 */
package intellectual.ally.religion.always;

import cn.jpush.android.service.JCommonService;

public class PushCoreService extends JCommonService {
}
