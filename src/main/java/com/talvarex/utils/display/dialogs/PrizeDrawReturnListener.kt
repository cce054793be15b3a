/*
 * Single-method callback for reporting that return was pressed.
 */
package com.talvarex.utils.display.dialogs

interface PrizeDrawReturnListener {
    fun onReturnPressed()
}
