package potentially.incorporate.crash.CarTouch;

/** Chart marker style/data handed to MarkerChartView; no member of it is called from Java. */
public class ObleTro_2 {
}
