package occupy.given.ObleTro.ObleTro;

/** Told when a row of a list is clicked (onClick with its position and data); the same as ObleTro_2. */
public interface OnDetailItemClickListener extends ObleTro_2 {
}
