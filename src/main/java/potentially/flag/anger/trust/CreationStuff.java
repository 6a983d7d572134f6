package potentially.flag.anger.trust;

/** Chart data handed to romantic.fourth.CarTouch.ObleTro.ObleTro_2; no member of it is called from Java. */
public class CreationStuff {
}
