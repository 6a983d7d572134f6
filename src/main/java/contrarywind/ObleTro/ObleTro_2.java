/*
 * Indexed source of elements: one method returns an int, the other returns the T at a given index.
 */
package contrarywind.ObleTro;

public interface ObleTro_2<T> {

    int O00oOo();

    T getItem(int index);
}
