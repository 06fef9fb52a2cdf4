package th.co.selrira.common.utilities

import androidx.navigation.fragment.NavHostFragment

/** The mart screens' navigation host (the layouts name it; the screens read its navController). */
open class CustomNavHostFragment : NavHostFragment()
