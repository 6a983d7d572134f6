/*
 * Interface with a single method returning a string, so a lambda can implement it.
 */
package contrarywind.CarTouch;

public interface ObleTro_2 {
    String oOo0O0oO();
}
