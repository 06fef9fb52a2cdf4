/*
 * Converts a landing menu-modifier response into the ordering model in three nested levels.
 * mapEntity drops null menus, mapItems turns each menu into an OrderMenu, mapItemDetail turns each
 * modifier group into a MenuModifier, and mapSubItem turns each modifier item. Missing scalar
 * values become 0, 0.0, "" or false, and null list entries are skipped.
 */
package app.product

import app.landing.model.LandingListMenuModifierEntity
import app.landing.model.LandingMenuModifierEntity
import app.landing.model.LandingMenuModifierGroupEntity
import app.landing.model.LandingMenuModifierItemsEntity
import app.order4.ListOrderMenu
import app.order4.MenuModifier
import app.order4.MenuModifierItems
import app.order4.OrderMenu
import javax.inject.Inject

class ProductMapper @Inject constructor() {
    private fun mapItemDetail(entity: LandingMenuModifierGroupEntity): MenuModifier {
        return MenuModifier().apply {
            groupId = entity.menuModifierGroupId ?: 0
            groupName = entity.menuModifierGroupName ?: ""
            groupMin = entity.menuModifierGroupMin ?: 0
            groupMax = entity.menuModifierGroupMax ?: 0
            isRequired = entity.isRequired ?: false
            isSelectOne = entity.isSelectOne ?: false
            isOffline = entity.isOffline ?: false
            // When the item list is null, items keeps whatever MenuModifier sets by default.
            entity.menuModifierItems?.let { list ->
                items = list.filterNotNull().map { mapSubItem(it) }
            }
        }
    }

    private fun mapSubItem(entity: LandingMenuModifierItemsEntity): MenuModifierItems {
        return MenuModifierItems().apply {
            id = entity.menuModifierItemId ?: 0
            name = entity.menuModifierItemName ?: ""
            price = entity.menuModifierItemPrice ?: 0.0
            isOffline = entity.isOffline ?: false
        }
    }

    private fun mapItems(entity: List<LandingMenuModifierEntity>): ArrayList<OrderMenu> {
        val result: ArrayList<OrderMenu> = arrayListOf()
        entity.forEach {
            val item = OrderMenu()
            item.menuId = it.menuId ?: 0
            item.name = it.menuName ?: ""
            // A null group list leaves menuModifiers at its OrderMenu default; null groups inside
            // the list are skipped.
            it.menuModifierGroups?.let { groups ->
                item.menuModifiers = groups.filterNotNull().map { group ->
                    return@map mapItemDetail(group)
                }
            }

            result.add(item)
        }
        return result
    }

    fun mapEntity(entity: LandingListMenuModifierEntity): ListOrderMenu {
        // For example, menus = [a, null, b] gives two OrderMenus, and menus = null gives an empty
        // list.
        return ListOrderMenu(listOrderMenuDisplay = mapItems(entity.menus?.filterNotNull() ?: listOf()))
    }
}
