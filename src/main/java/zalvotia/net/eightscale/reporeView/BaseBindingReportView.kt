/*
 * Inflates a view binding into this report view when it is constructed, and gives subclasses
 * access to it as binding.
 */
package zalvotia.net.eightscale.reporeView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

abstract class BaseBindingReportView<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseReportView(context, attrs, defStyleAttr) {

    private val viewBinding: B

    init {
        clipChildren = false
        clipToPadding = false
        val inflater = LayoutInflater.from(context)
        // This runs from this class's init, before subclass properties are initialised, so
        // implementations should only inflate and should not read their own fields.
        viewBinding = inflateBinding(inflater, this, true)
    }

    protected val binding: B
        get() = viewBinding

    protected abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): B
}
