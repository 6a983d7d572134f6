/*
 * Runnable that passes a status code, captured at construction, to the native bridge;
 * ObleTro_2.onReconnect queues it on TaskExecutor.
 */
package ActionObject.DisciplineMinister.WineTap.ResortGod;

class CarTouch_2 implements Runnable {
    final ObleTro_2 participant;
    final int status;

    CarTouch_2(ObleTro_2 participant, int i) {
        this.participant = participant;
        this.status = i;
    }

    @Override
    public void run() {
        StandTowards.instance().OOOO0O0(this.status);
    }
}
