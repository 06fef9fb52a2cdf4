/*
 * Base for paging adapters of non-null items that gives subclasses one helper to inflate a
 * data-binding layout when they create view holders.
 */
package th.co.selrira.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BasePagingAdapter<T: Any, VH: RecyclerView.ViewHolder>(diffUtil: DiffUtil.ItemCallback<T>)
    : PagingDataAdapter<T, VH>(diffUtil) {

    protected fun <DB: ViewDataBinding> inflateBinding(
            parent: ViewGroup, layoutId: Int
    ): DB {
        // The view is inflated without attaching it, since RecyclerView adds holder views itself.
        // DB must match the binding generated for layoutId, because the result is only cast.
        return DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), layoutId, parent, false
        ) as DB
    }
}
