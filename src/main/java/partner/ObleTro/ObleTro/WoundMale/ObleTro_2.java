package partner.ObleTro.ObleTro.WoundMale;

/**
 * Binds a chart item's marker: o000oOO0 with the item, its position and the entry; o0000o0 when
 * nothing is shown.
 */
public interface ObleTro_2 {
    void o0000o0();

    void o000oOO0(toe.CarTouch.ExpensivePipe.WoundMale.ObleTro_2 item, int position, bury.ObleTro.CarTouch_2 entry);
}
