/*
 * Single-method callback reporting the selected item, typed as the BrushLetter from
 * project.frequently.majority, not the one in this package.
 */
package project.insist.heritage;

public  interface ObleTro_2 {
    void onItemSelected(project.frequently.majority.BrushLetter item);
}
