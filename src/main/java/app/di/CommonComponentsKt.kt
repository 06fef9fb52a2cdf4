package app.di

import androidx.fragment.app.Fragment
import app.di3.CommonComponent
import app.di3.fragmentComponent as fragmentComponentInDi3

/**
 * app.di3's fragmentComponent, also reachable here, taking the fragment.
 */
fun fragmentComponent(fragment: Fragment): CommonComponent = fragment.fragmentComponentInDi3()
