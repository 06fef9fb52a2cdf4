package th.co.selrira.common.base

import androidx.fragment.app.DialogFragment

/** Base of the app's dialog fragments (declared nowhere in the tree; its subclasses call only DialogFragment's members). */
abstract class BaseDialogFragment : DialogFragment()
