/*
 * Holds a two-value screen state for the channel page, starting at ShowChannel and exposed
 * read-only through state. handleIntent maps EditChannel to ShowEditChannel and SaveChannel to
 * ShowChannel. The when has no else branch, so every new intent subtype needs its own branch.
 */
package kt.gw.com.sdk.ui.tab1_main

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HomeMoreActivityViewModel : ViewModel() {
    /**
     * Only handleIntent writes this; collectors see the latest value through state.
     */
    private val _state = MutableStateFlow<HomeMoreActivityState>(HomeMoreActivityState.ShowChannel)
    val state: StateFlow<HomeMoreActivityState> = _state

    fun handleIntent(intent: HomeMoreActivityIntent) {
        when (intent) {
            is HomeMoreActivityIntent.EditChannel -> {
                _state.value = HomeMoreActivityState.ShowEditChannel
            }

            is HomeMoreActivityIntent.SaveChannel -> {
                _state.value = HomeMoreActivityState.ShowChannel
            }
        }
    }

    sealed class HomeMoreActivityState {
        object ShowChannel : HomeMoreActivityState()
        object ShowEditChannel : HomeMoreActivityState()
    }

    sealed class HomeMoreActivityIntent {
        object EditChannel : HomeMoreActivityIntent()
        object SaveChannel : HomeMoreActivityIntent()
    }
}
