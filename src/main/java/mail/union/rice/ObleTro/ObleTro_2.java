package mail.union.rice.ObleTro;

/**
 * The list screen base under its other name.
 */
public abstract class ObleTro_2 extends BaseListActivity {
}
