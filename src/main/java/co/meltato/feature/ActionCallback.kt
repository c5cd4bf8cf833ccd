/*
 * Declares callbacks for transaction clicks and empty-state changes.
 */
package co.meltato.feature

import co.meltato.model.operation.Transaction

interface ActionCallback {
    fun onEventClicked(transaction: Transaction)
    fun onStateChange(empty: Boolean)
}
