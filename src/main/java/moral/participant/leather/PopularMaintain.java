/*
 * A plain data holder that pairs a province name with its list of cities, each having a code and a
 * name.
 */
package moral.participant.leather;

import java.util.List;

public class PopularMaintain {
    public String province;
    /**
     * No list is created here, so this stays null until assigned.
     */
    public List<AreaCity> citys;


    public static class AreaCity {
        public String cityCode;
        public String city;
    }

}
