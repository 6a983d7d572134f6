/*
 * Passes wheelView.o000O() to oOoOOOoO on the view's OOo0OOO field when run.
 */
package contrarywind.view;

class ObleTro_2 implements Runnable {
  final WheelView wheelView;

  ObleTro_2(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override public void run() {

    wheelView.OOo0OOO.oOoOOOoO(wheelView.o000O());
  }
}
