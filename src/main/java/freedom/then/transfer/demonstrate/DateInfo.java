package freedom.then.transfer.demonstrate;

/** Date data kept by the deposit fragment; no member of it is called from Java. */
public class DateInfo {
}
