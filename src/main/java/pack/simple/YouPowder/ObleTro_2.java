package pack.simple.YouPowder;

/**
 * Base of the line renderers: a renderer that fills the area under its path (FilledPathRenderer).
 */
public abstract class ObleTro_2 extends FilledPathRenderer {

    public ObleTro_2(toe.CarTouch.CarTouch.ObleTro.ObleTro_2 viewPort, curious.president.CarTouch.CarTouch.ObleTro_2 animator) {
        super(viewPort, animator);
    }
}
