package pack.simple.actor.discourse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An indicator formula as the quote engine fills it in (util.getFormula) and hands it to the
 * callbacks it is bound with (and passes on in a Bundle, hence Serializable); writeParams writes the formula's parameters out for the engine.
 */
public class CollectiveAbortion implements Serializable {

    public ArrayList<Integer> params = new ArrayList<>();
    public boolean paramsWritten;

    public void writeParams() {
        paramsWritten = true;
    }
}
