package freedom.somewhere.cookie.ObleTro;

/** Holder kept by the product screen (fitness.boyfriend.chef.WoundMale.ObleTro_2); no member of it is called from Java. */
public class ObleTro_2 {
}
