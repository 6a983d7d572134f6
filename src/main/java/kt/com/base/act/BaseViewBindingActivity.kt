package kt.com.base.act

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.base.act.BaseActivity

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity() {

    protected lateinit var binding: T

    /**
     * The binding in the form subclasses ask for it (getBinding()), as its ViewBinding type.
     */
    @JvmName("viewBinding")
    fun getBinding(): ViewBinding = binding

    /**
     * Returning 0 means no layout resource; the view comes from the binding instead.
     */
    override fun getLayoutView(): Int {
        return 0
    }

    // The binding is created and handed over before the base class finishes onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = createViewBinding()
        initialViewBinding(binding)
        // The binding must exist before super.onCreate runs, since the base class may use it while
        // setting up the screen.
        super.onCreate(savedInstanceState)
    }

    protected abstract fun createViewBinding(): T
}
