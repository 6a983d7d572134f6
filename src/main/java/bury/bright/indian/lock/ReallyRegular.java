package bury.bright.indian.lock;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ReallyRegular implements java.io.Serializable {
    // chart reply head: code, interval, parameter, start time, row count, append flag
    public int uiCodeID;
    public int uiInterval;
    public int uiParam;
    public int uiStartTime;
    public int nShNum;
    public int uiAppend;
}
