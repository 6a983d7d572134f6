/*
 * Wraps the account DAO so that each call is passed straight to it, and keeps one shared instance
 * made by the first getInstance call. When login test mode is on, building that instance starts a
 * background coroutine that inserts a test account, but only if getAccount finds no stored
 * account.
 */
package com.ixdezo.hbywmapp.database

import androidx.lifecycle.LiveData
import com.ixdezo.hbywmapp.HXYBConfigType
import com.ixdezo.hbywmapp.bean.entity.HXYBAccount
import com.ixdezo.hbywmapp.database.dao.HXYBAccountRoomDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HXYBAccountDbManager(
    private val dao: HXYBAccountRoomDao
): HXYBAccountRoomDao {

    companion object {
        private var instance: HXYBAccountDbManager? = null

        /**
         * Only the first call builds the manager; the dao passed on any later call is ignored and
         * the first one stays in use.
         */
        fun getInstance(dao: HXYBAccountRoomDao): HXYBAccountDbManager {
            if (instance == null) {
                instance = HXYBAccountDbManager(dao)
            }
            return instance!!
        }
    }

    init {
        // In login test mode, seed a test account if none is stored yet
        if (HXYBConfigType.isLoginTest) {
            // The lookup and insert run on the IO dispatcher because Room's blocking queries are
            // rejected on the main thread unless the builder allows them, and HXYBMainRoom's
            // builder does not.
            CoroutineScope(Dispatchers.IO).launch {
                if (getAccount() == null) {
                    insert(HXYBAccount("12345678901", "test2022"))
                }
            }
        }
    }

    override fun insert(account: HXYBAccount): Long {
        return dao.insert(account)
    }

    // The view models read the stored account as a property.
    @get:JvmName("accountProperty") val account: HXYBAccount? get() = getAccount()

    override fun getAccount(): HXYBAccount? {
        return dao.getAccount()
    }

    override fun loadAccount(): LiveData<HXYBAccount?> {
        return dao.loadAccount()
    }

    override fun delete(account: HXYBAccount) {
        dao.delete(account)
    }

    override fun update(account: HXYBAccount) {
        dao.update(account)
    }
}
