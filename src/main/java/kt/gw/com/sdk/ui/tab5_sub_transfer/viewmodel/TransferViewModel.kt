package kt.gw.com.sdk.ui.tab5_sub_transfer.viewmodel

import androidx.lifecycle.ViewModel

/**
 * View model of the transfer screens. FirstLaunchIntroActivity obtains it from its
 * ViewModelProvider; no state is read from it yet.
 */
class TransferViewModel : ViewModel()
