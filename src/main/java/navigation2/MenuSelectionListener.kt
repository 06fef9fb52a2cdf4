/*
 * Callback that receives the index of the menu entry the user chose.
 */
package navigation2

interface MenuSelectionListener {
    fun onMenuSelected(index: Int)
  }
