/*
 * A serializable record holding a Calendar, a status string and three string lists, with native
 * methods that take a single status, Calendar, tag, category or note, plus a boolean check and a
 * long-valued accessor. Serialization succeeds only if the List objects assigned to these fields
 * are themselves serializable.
 */
package freedom.somewhere.resort;

import com.s.ma;
import com.s.s;


import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class ObleTro_2 implements Serializable {

    public Calendar calendar;
    public String status;
    public List<String> tags;
    public List<String> categories;
    public List<String> notes;

    static {
        s.O0000oO0(402, ObleTro_2.class);
        ma.O0000oO0_402_100(ObleTro_2.class);
    }

    native public boolean o0();

    native public void O00OOoO(String status);

    native public void OOOooo0(Calendar calendar);

    native public long oo00oooo();

    native public void OoOoOoO(String tag);

    native public void oOo00O0o(String category);

    native public void oooOoo0o(String note);

    native public void oooo0o00(String tag);

    native public void oooooOo0(String category);
}
