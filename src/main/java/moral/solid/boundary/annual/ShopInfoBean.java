package moral.solid.boundary.annual;

/** Shop information handed to FrameworkShopActivity; no member of it is called from Java. */
public class ShopInfoBean {
}
