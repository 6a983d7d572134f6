/*
 * Serializable set of parameters for a K-line indicator: two indicator types with their names and
 * plain integer fields, with no behavior of its own.
 */
package toe.significance.forward.dinner;

import java.io.Serializable;

import potentially.flag.anger.trust.IndicatorType;

public class KLineIndicatorParams implements Serializable {


    public IndicatorType   superIndic;
    public IndicatorType   secondIndic;

    public String superName;
    public String secondName;

    public int uFromHead;
    public int uStartTime;
    public int uCodeID;
    public int nNum;
    public int uKLineType;

    public int uParam;



}
