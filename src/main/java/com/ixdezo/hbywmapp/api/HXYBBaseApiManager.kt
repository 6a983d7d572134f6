/*
 * Empty open base class that the account API manager extends.
 */
package com.ixdezo.hbywmapp.api

open class HXYBBaseApiManager {
}
