package com.ixdezo.hbywmapp

/**
 * Settings of the visible app: the account server's address (this machine's server stand-in,
 * stubs/server) and the login test switch, which seeds a test account and skips the trading
 * engine when on.
 */
object HXYBConfigType {
    const val URL = "http://127.0.0.1:18080/"
    var isLoginTest = false
}
