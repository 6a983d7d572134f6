package ActionObject.DisciplineMinister.WineTap.ResortGod;

import counter.level.smart.lovely.NetworkChangeReceiver;

/** Told by the network change receiver whether a network is connected; hands it on to the native bridge. */
class YouPowder implements NetworkChangeReceiver.NetworkStateListener {
    final NegotiateAdd negotiateAdd;

    YouPowder(NegotiateAdd negotiateAdd) {
        this.negotiateAdd = negotiateAdd;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        ObleTro_2.getInstance().setNetworkEnabled(isConnected);
    }
}
