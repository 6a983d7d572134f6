/*
 * Plain holder for an image entry with name, code and image strings, all null until set.
 */
package fitness.persuade.graduate.rating;

public class ImageItem {

    public String name;
    public String code;
    public String image;
}
