/*
 * Base list adapter whose rows bind each item to their layout under the constructor's variable id,
 * so subclasses need only a layout and that id.
 */
package com.torlenex.k12study.pack2.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

open class BaseDataBindingAdapter<T, B : ViewDataBinding>(@LayoutRes layoutResId: Int,var variableId: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<B>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<B>, item: T) {
        if (item == null)
            return
        val binding = holder.dataBinding ?: return
        binding.setVariable(variableId, item)
        // Applies the new item now, not on the next frame.
        binding.executePendingBindings()
    }

}
