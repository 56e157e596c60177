package com.fensanix.framework.util

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.fensanix.puffin.R
import com.google.android.material.snackbar.Snackbar

/** Shows the snackbars queued in the fragment's view one at a time, in the order they came */
class SnackbarUtils(private val fragment: Fragment) {
    enum class Style(@AttrRes val background: Int, @AttrRes val text: Int) {
        Error(R.attr.error_primary, R.attr.text_error_primary)
    }

    private val queue = ArrayDeque<Pair<String, Snackbar>>()

    /**
     * Queues [message], with an [action] button unless it is [ResourcesCompat.ID_NULL], for
     * [duration] (a Snackbar length). A [unique] message is left out while the same message is
     * shown or queued.
     */
    fun queueSnackbar(
        @StringRes message: Int,
        @StringRes action: Int,
        onAction: View.OnClickListener?,
        style: Style,
        duration: Int,
        unique: Boolean
    ) {
        val view = fragment.requireView()
        val text = view.context.getString(message)
        if (unique && queue.any { it.first == text }) return

        val snackbar = Snackbar.make(view, text, duration)
            .setBackgroundTint(resolveColor(style.background, view.context))
            .setTextColor(resolveColor(style.text, view.context))
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                    queue.removeFirst()
                    queue.firstOrNull()?.second?.show()
                }
            })
        if (action != ResourcesCompat.ID_NULL) snackbar.setAction(action, onAction)
        queue.addLast(text to snackbar)
        if (queue.size == 1) snackbar.show()
    }
}
