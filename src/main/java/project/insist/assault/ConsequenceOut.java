/*
 * Plain holder of public fields with no behaviour; code id and direction are ints, while prices,
 * uuid and trigger time are kept as strings.
 */
package project.insist.assault;

public class ConsequenceOut {
    public int CodeId;
    public String command;
    public int Direction;
    public String price ;
    public String cmp;
    public String uuid  ;
    public String triggertime;
    public String trggerbuyprice;
    public String trggersellprice;
}
