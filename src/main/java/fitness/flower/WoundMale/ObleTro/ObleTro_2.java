package fitness.flower.WoundMale.ObleTro;

/** Loading helper held by the product screen (fitness.boyfriend.chef.WoundMale.ObleTro_2); no member of it is called from Java. */
public class ObleTro_2 {
}
