package fitness.persuade.graduate.rating;

/** One bank of the bank list (parsed from JSON by Gson): its code and the name of its image. */
public class BankInfo {

    /** The bank's code, as the bank cards carry it. */
    public String code;

    /** The name of the bank's image. */
    public String image;
}
