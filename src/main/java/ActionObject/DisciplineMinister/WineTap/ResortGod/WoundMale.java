package ActionObject.DisciplineMinister.WineTap.ResortGod;

/**
 * Hands the network type and the auto-login flag to the native bridge (a reconnect), so it can be
 * handed to an executor instead of running on the caller's thread.
 */
class WoundMale implements Runnable {
    final ObleTro_2 participant;
    final int networkType;
    final boolean autoLogin;

    WoundMale(ObleTro_2 participant, int networkType, boolean autoLogin) {
        this.participant = participant;
        this.networkType = networkType;
        this.autoLogin = autoLogin;
    }

    @Override
    public void run() {
        StandTowards.instance().oOOO0000(this.networkType, this.autoLogin);
    }
}
