/*
 * Callback with a single method that receives an int index, so a lambda can implement it.
 */
package contrarywind.WoundMale;

public interface CarTouch_2 {
    void oOoOOOoO(int index);
}
