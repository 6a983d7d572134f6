/*
 * Single-method callback that receives one int when invoked.
 */
package code.fortune.ObleTro.ObleTro;

public interface OnBtnClickListener {
    void onBtnClick(int i);
}
