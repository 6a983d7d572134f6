package kt.gw.com.sdk.ui.tab3_sub_report.viewmodel

import androidx.lifecycle.ViewModel

/**
 * An empty ViewModel subclass that HistoryViewModel extends, adding no state or behavior.
 */
open class BaseHistoryViewModel : ViewModel() {

}
