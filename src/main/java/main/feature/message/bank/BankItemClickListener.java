/*
 * Item click listener for the bank list adapter; each tap passes the adapter, the tapped view and
 * its position, and the owner field links the choice back to the BankSelectDialog.
 */
package main.feature.message.bank;

import com.s.ma;

import com.s.s;

import android.view.View;


import lib.adapter.quick.base.QuickAdapter;

class BankItemClickListener implements QuickAdapter.OnItemClickListener {
    final BankSelectDialog owner;

    static {
        // bind the native method implementations of this class
        s.O0000oO0(586, BankItemClickListener.class);
        ma.O0000oO0_586_20(BankItemClickListener.class);
    }

    BankItemClickListener(BankSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void onItemClick(QuickAdapter adapter, View view, int pos);
}
