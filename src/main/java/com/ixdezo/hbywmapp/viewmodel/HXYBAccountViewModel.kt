/*
 * Holds the account state for the UI and routes each account network call through sendApi: the
 * request runs on the IO dispatcher, and its HXYBResponse is handled back on the main thread. The
 * handler posts one HXYBEvent wrapping Success or Error into a fresh LiveData that is returned to
 * the caller. Successful login, registration and password reset store the account locally through
 * saveAccount, which updates an existing row or inserts a new one. Unregistering and logging out
 * delete that row, and accountListener observes it. Sending a verification message starts a
 * one-minute countdown exposed through verifyTimerCount.
 */
package com.ixdezo.hbywmapp.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdezo.hbywmapp.HXYBConfigType
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.entity.HXYBAccount
import com.ixdezo.hbywmapp.database.HXYBMainDbManager
import com.ixdezo.hbywmapp.net.HXYBResponse
import com.ixdezo.hbywmapp.net.HXYBResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HXYBAccountViewModel(
    internal val dbManager: HXYBMainDbManager,
    internal val apiManager: HXYBMainApiManager,
) : ViewModel() {


    /**
     * When the login-test config flag is on, seeds the database with a fixed test account, but
     * only if no account is stored yet, so an existing login is kept.
     */
    init {
        if (HXYBConfigType.isLoginTest) {
            viewModelScope.launch(Dispatchers.IO) {
                if (dbManager.accountDb.account == null) {
                    dbManager.accountDb.insert(
                        HXYBAccount(
                            account = "12345678901",
                            password = "test2022"
                        )
                    )
                }
            }
        }
    }

    /**
     * The getter calls loadAccount on every access instead of caching the result.
     */
    val accountListener: LiveData<HXYBAccount?>
        get() = dbManager.accountDb.loadAccount()

    /**
     * Backed directly by dataDb with nothing held here, so reads and writes happen on the calling
     * thread.
     */
    var push: Boolean
        set(value) {
            dbManager.dataDb.push = value
        }
        get() = dbManager.dataDb.push

    /**
     * Only one countdown exists at a time, because startRegisterVerifyTimer cancels the previous
     * timer before replacing it.
     */
    private var registerVerifyTimer: CountDownTimer? = null
    /**
     * Seconds left in the countdown, or null when no countdown has run or the last one has
     * finished.
     */
    private val _verifyTimerCount = MutableLiveData<Int?>(null)
    val verifyTimerCount: LiveData<Int?>
        get() = _verifyTimerCount


    /**
     * Registers first, then on success logs in with the same phone and password by chaining a
     * second sendApi from the first handler. The caller gets Success carrying the registration
     * response's data only when both calls succeed. If either call fails, the caller gets Error
     * with that call's message.
     */
    fun createAccount(
        mobilePhone: String,
        password: String,
        verificationCode: String
    ): LiveData<HXYBEvent<HXYBResult<String>>> {
        val data = MutableLiveData<HXYBEvent<HXYBResult<String>>>()
        sendApi({
            if (it.isSuccess) {
                sendApi({ loginRes ->
                    data.value = if (loginRes.isSuccess) {
                        HXYBEvent(HXYBResult.Success(it.data))
                    } else {
                        HXYBEvent(HXYBResult.Error(Exception(loginRes.errorMsg)))
                    }
                }, {
                    // saveAccount only launches the database write, so the row may be stored after
                    // the result has been posted to data.
                    withContext(Dispatchers.IO) {
                        val loginRes = apiManager.accountApi.loginAccount(mobilePhone, password)
                        if (loginRes.isSuccess) {
                            saveAccount(HXYBAccount(mobilePhone, password))
                        }
                        loginRes
                    }
                })
            } else {
                data.value = HXYBEvent(HXYBResult.Error(Exception(it.errorMsg)))
            }
        }, {
            withContext(Dispatchers.IO) {
                apiManager.accountApi.createAccount(mobilePhone, password, verificationCode)
            }
        })
        return data
    }


    /**
     * Works like the login step of createAccount: it stores the credentials only after a
     * successful login and maps the response to Success(data) or Error(errorMsg).
     */
    fun loginAccount(mobilePhone: String, password: String): LiveData<HXYBEvent<HXYBResult<String>>> {
        val data = MutableLiveData<HXYBEvent<HXYBResult<String>>>()
        sendApi({
            data.value = if (it.isSuccess) {
                HXYBEvent(HXYBResult.Success(it.data))
            } else {
                HXYBEvent(HXYBResult.Error(Exception(it.errorMsg)))
            }
        }, {
            withContext(Dispatchers.IO) {
                val res = apiManager.accountApi.loginAccount(mobilePhone, password)
                if (res.isSuccess) {
                    saveAccount(HXYBAccount(mobilePhone, password))
                }
                res
            }
        })
        return data
    }


    fun resetPassword(
        mobilePhone: String,
        verificationCode: String,
        password: String,
        confirmPassword: String
    ): LiveData<HXYBEvent<HXYBResult<String>>> {
        val data = MutableLiveData<HXYBEvent<HXYBResult<String>>>()
        sendApi({
            data.value = if (it.isSuccess) {
                // Keeps the stored user icon by copying it into the new account record. When
                // accountListener.value or its icon is null, the account is saved without an icon.
                accountListener.value?.userIcon?.also { photo ->
                    saveAccount(HXYBAccount(mobilePhone, password, photo))
                } ?: saveAccount(HXYBAccount(mobilePhone, password))
                HXYBEvent(HXYBResult.Success(it.data))
            } else {
                HXYBEvent(HXYBResult.Error(Exception(it.errorMsg)))
            }
        }, {
            withContext(Dispatchers.IO) {
                apiManager.accountApi.resetPassword(mobilePhone, verificationCode, password, confirmPassword)
            }
        })
        return data
    }


    fun unregisterAccount(): LiveData<HXYBEvent<HXYBResult<String>>> {
        val data = MutableLiveData<HXYBEvent<HXYBResult<String>>>()
        sendApi({
            data.value = if (it.isSuccess) {
                HXYBEvent(HXYBResult.Success(it.data))
            } else {
                HXYBEvent(HXYBResult.Error(Exception(it.errorMsg)))
            }
        }, {
            withContext(Dispatchers.IO) {
                // The stored account is read on IO and sent to the server, and the local row is
                // deleted only when the server reports success.
                val account = dbManager.accountDb.account!!
                val res = apiManager.accountApi.unregisterAccount(account)
                if (res.isSuccess) {
                    dbManager.accountDb.delete(account)
                }
                res
            }
        })
        return data
    }


    /**
     * Local only: deletes the stored account without any network call, and does nothing when no
     * account is stored.
     */
    fun logoutAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            dbManager.accountDb.account?.also { dbManager.accountDb.delete(it) }
        }
    }

    fun sendOpenMsg(msg: String, type: Int): LiveData<HXYBEvent<HXYBResult<String>>> {
        val data = MutableLiveData<HXYBEvent<HXYBResult<String>>>()
        sendApi({
            data.value = if (it.isSuccess) {
                // The countdown starts only after the server accepts the message, so a failed send
                // leaves verifyTimerCount unchanged.
                startRegisterVerifyTimer()
                HXYBEvent(HXYBResult.Success(it.data))
            } else {
                HXYBEvent(HXYBResult.Error(Exception(it.errorMsg)))
            }
        }, {
            withContext(Dispatchers.IO) {
                apiManager.accountApi.sendOpenMessage(msg, type)
            }
        })
        return data
    }

    fun forgetPassword(
        phone: String,
        verificationCode: String
    ): LiveData<HXYBEvent<HXYBResult<String>>> {
        val data = MutableLiveData<HXYBEvent<HXYBResult<String>>>()
        sendApi({
            if (it.isSuccess) {
                // Unlike the other calls, the success value comes from the raw JSON "data" field
                // via optString, so a missing field gives an empty string instead of an error.
                val str = it.jsonObject.optString("data")
                data.value = HXYBEvent(HXYBResult.Success(str))
            } else {
                data.value = HXYBEvent(HXYBResult.Error(Exception(it.errorMsg)))
            }
        }, {
            withContext(Dispatchers.IO) {
                apiManager.accountApi.forgetPassword(phone, verificationCode)
            }
        })
        return data
    }


    fun updatePhoto(str: String) {
        viewModelScope.launch {
            // Only the database read runs on IO. The icon is then set on the loaded object and
            // saved, and nothing happens when no account is stored.
            withContext(Dispatchers.IO) { dbManager.accountDb.account }?.also {
                it.userIcon = str
                saveAccount(it)
            }
        }
    }


    fun sendApi(
        handle: (HXYBResponse) -> Unit,
        api: suspend () -> HXYBResponse
    ) {
        // The request starts on IO through async. The handler runs in a second coroutine on
        // viewModelScope's main dispatcher after await, which lets handlers set LiveData values
        // directly. Both coroutines are cancelled with the ViewModel, and in that case the handler
        // never runs.
        val deferred = viewModelScope.async(Dispatchers.IO) { api() }
        viewModelScope.launch { handle(deferred.await()) }
    }

    fun saveAccount(account: HXYBAccount) {
        viewModelScope.launch(Dispatchers.IO) {
            // Updates when any account is already stored, otherwise inserts through addAccount,
            // which launches its own IO coroutine.
            dbManager.accountDb.account?.also { dbManager.accountDb.update(account) }
                ?: addAccount(account)
        }
    }


    fun addAccount(account: HXYBAccount) {
        viewModelScope.launch(Dispatchers.IO) {
            dbManager.accountDb.insert(account)
        }
    }

    fun sendStartLog(phone: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Sends flag 1 when the phone is null or empty and 0 otherwise, passing an empty
            // string for a null phone. The response is ignored.
            apiManager.accountApi.sendStartLog(if (phone.isNullOrEmpty()) 1 else 0, phone ?: "")
        }
    }


    internal fun startRegisterVerifyTimer() {
        registerVerifyTimer?.cancel()
        registerVerifyTimer = object : CountDownTimer(TIMER_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks every 1000 ms over TIMER_TIME, and the division truncates, so for example
                // 59,400 ms left posts 59.
                _verifyTimerCount.value = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                _verifyTimerCount.value = null
            }
        }
        registerVerifyTimer?.start()
    }


    companion object {
        /**
         * One minute in milliseconds: 1000 × 60 = 60,000.
         */
        private const val TIMER_TIME = 1000 * 60L
    }

}
