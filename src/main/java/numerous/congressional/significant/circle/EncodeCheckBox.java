/*
 * An AppCompatCheckBox whose three constructors each finish by calling oo0Oo0o with the context
 * and attributes, so the same setup runs whether the box is built in code or inflated from XML;
 * setEncodeText accepts either an int or a String.
 */
package numerous.congressional.significant.circle;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;


public class EncodeCheckBox extends AppCompatCheckBox {
    static {
        s.O0000oO0(1032, EncodeCheckBox.class);
        ma.O0000oO0_1032_60(EncodeCheckBox.class);
    }

    public EncodeCheckBox(Context context) {
        super(context);
        // A box built from code has no XML attributes, so null is passed.
        oo0Oo0o(context, null);
    }

    public EncodeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        oo0Oo0o(context, attrs);
    }

    public EncodeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        oo0Oo0o(context, attrs);
    }

    /**
     * Private, so a subclass cannot replace this setup; it always runs after the superclass
     * constructor has returned.
     */
    private native void oo0Oo0o(Context context, AttributeSet attrs);

    /**
     * 设置编码文本
     *
     * @param encodeCode 编码文本
     */
    public native void setEncodeText(int encodeCode);

    public native void setEncodeText(String encodeCode);
}
