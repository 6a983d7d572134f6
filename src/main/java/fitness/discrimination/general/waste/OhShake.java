package fitness.discrimination.general.waste;

/** Shake view kept by SoonAppoint; no member of it is called from Java. */
public class OhShake {
}
