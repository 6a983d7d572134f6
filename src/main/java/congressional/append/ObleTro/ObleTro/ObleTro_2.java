package congressional.append.ObleTro.ObleTro;

/** Told when a popup window has been dismissed (PopupMenuWindow's dismissed listener). */
public interface ObleTro_2 {
    void o0O0OO0O();
}
