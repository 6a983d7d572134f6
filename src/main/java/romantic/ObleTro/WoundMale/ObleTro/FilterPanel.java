package romantic.ObleTro.WoundMale.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public class FilterPanel {
    public interface FilterCallback {
        void o000oOO0(String str1, String str2, String str3, String str4, String str5);
    }
}
