package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.database.HXYBMainDbManager
import com.ixdezo.hbywmapp.utils.HXYBLogger
import kotlin.LazyThreadSafetyMode

class HXYBViewModelFactory private constructor() : ViewModelProvider.Factory {
    private var apiManager: HXYBMainApiManager? = null

    private var dbManager: HXYBMainDbManager? = null

    fun createRepository(dbManager: HXYBMainDbManager, apiManager: HXYBMainApiManager) {
        this.dbManager = dbManager
        this.apiManager = apiManager
    }

    inline fun <reified VM : ViewModel> getViewModel(owner: ViewModelStoreOwner): VM {
        // ViewModelProvider calls create only when the owner has no stored instance of VM, so
        // repeated calls with the same owner return the same ViewModel.
        return ViewModelProvider(owner, this).get(VM::class.java)
    }

    /** Creates a new instance of the given `Class`.
     *
     * @param modelClass a `Class` whose instance is requested
     *
     * @return a newly created ViewModel
     *
     * @throws IllegalArgumentException if the repository has not been initialized.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // createRepository must run before any ViewModel is requested, or this throws.
        if (dbManager == null || apiManager == null) throw IllegalArgumentException(
            "Not Initialized Repository"
        )
        HXYBLogger.e("${modelClass.simpleName} onCreate")
        // Every ViewModel built here needs a public constructor taking (HXYBMainDbManager,
        // HXYBMainApiManager) in that order, otherwise getConstructor throws
        // NoSuchMethodException.
        return modelClass.getConstructor(HXYBMainDbManager::class.java, HXYBMainApiManager::class.java)
            .newInstance(dbManager, apiManager)
    }

    companion object {
        /**
         * A single factory is shared across the process, so all ViewModels it creates get the same
         * two managers.
         */
        private val lazyInstance: HXYBViewModelFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HXYBViewModelFactory()
        }

        /** The callers ask for the single instance as getInstance(). */
        fun getInstance() = lazyInstance
    }
}
