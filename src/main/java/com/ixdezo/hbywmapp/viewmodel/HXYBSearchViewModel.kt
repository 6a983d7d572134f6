/*
 * Holds search results as LiveData and fills them by matching a hint against the item store
 * returned by dbManager, inside a viewModelScope coroutine.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.database.HXYBMainDbManager
import kotlinx.coroutines.launch

class HXYBSearchViewModel(
    private val dbManager: HXYBMainDbManager,
    private val apiManager: HXYBMainApiManager
) : ViewModel() {

    private val _onSearchList = MutableLiveData<List<HXYBItemBean>>()

    private val _onTipList = MutableLiveData<List<HXYBItemBean>>()

    private val _onRankList = MutableLiveData<List<HXYBItemBean>>()

    val onSearchList: LiveData<List<HXYBItemBean>> = _onSearchList

    val onTipList: LiveData<List<HXYBItemBean>> = _onTipList

    val onRankList: LiveData<List<HXYBItemBean>> = _onRankList

    fun setSearch(hint: String?) {

        // For a non-null hint, let returns the launched Job, which is non-null, so the run branch
        // executes only when hint is null.
        hint?.let {
            viewModelScope.launch {
                // 获取与搜索文字匹配的商品
                _onSearchList.value = dbManager.getItemDataDb().getSearchArticleByHint(it)
            }
        } ?: run {
            // This is set synchronously, so a query launched earlier can still finish afterwards
            // and replace this null.
            _onSearchList.value = null
        }

    }

    companion object {
        private const val SEARCH_COUNT = 10

        private const val RANK_COUNT = 5

        private const val TIPS_COUNT = 5
    }
}
