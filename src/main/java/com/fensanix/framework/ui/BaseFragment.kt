/*
 * Base fragment whose subclasses supply an injector, a binding and two bind steps, which the
 * lifecycle calls in a fixed order.
 */
package com.fensanix.framework.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fensanix.framework.util.SnackbarUtils

/**
 * Injects itself on attach, shows [binding], then binds the views ([bindUi]) and the view model
 * ([bindVm]).
 */
abstract class BaseFragment : Fragment() {
    abstract val injector: (Context) -> Unit
    abstract val binding: ViewBinding

    val snackbar = SnackbarUtils(this)

    abstract fun bindUi()
    abstract fun bindVm()

    override fun onAttach(context: Context) {
        // Injection runs first, so injected fields are set before onCreate and the bind steps.
        injector(context)
        super.onAttach(context)
    }

    /**
     * Returns the binding's root instead of inflating a layout, so the binding has to produce its
     * own view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindUi runs before bindVm, so the views are set up before view model data reaches them.
        bindUi()
        bindVm()
    }
}

/**
 * Throws ClassCastException when the host activity does not extend BaseActivity.
 */
fun Fragment.getBaseActivity(): BaseActivity = requireActivity() as BaseActivity
