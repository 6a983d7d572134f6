package pack.simple.actor.federal;

import pack.simple.ordinary.valuable.ContemporaryRefer;
import toe.elect.wet.complain.KillerComputer;

/**
 * A chart of a two-chart page: it holds the markers it shows at a highlighted value, the value
 * markers of its left and right axes and the marker of the value itself.
 */
public class NothingCar {

    public KillerComputer leftMarker;
    public ContemporaryRefer marker;
    public KillerComputer rightMarker;

    public void setMarker(KillerComputer leftMarker, ContemporaryRefer marker, KillerComputer rightMarker) {
        this.leftMarker = leftMarker;
        this.marker = marker;
        this.rightMarker = rightMarker;
    }
}
