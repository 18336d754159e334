/*
 * Shows a menu screen whose content is a two-tab pager of incoming and outgoing gifts. renderView
 * hides the shared titled recycler and calls setupViewPager, which builds the pager adapter once
 * and then binds it and the tab strip on every render. The view model holds no data, so
 * reflectState has nothing to draw.
 */
package com.lorveza.linduu.presentation.main.gifts

import android.os.Bundle
import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.IncomingGiftsFragment
import com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.OutgoingGiftsFragment
import com.mikepenz.fastadapter.paged.ExperimentalPagedSupport
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.bravodex.mvvm.common.LayoutResId
import kotlinx.android.synthetic.main.fragment_gifts.*
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_gifts)
@ExperimentalPagedSupport
class GiftsFragment : BaseMenuFragment<GiftsViewState, GiftsViewModel>() {

    private val viewModel: GiftsViewModel by viewModel()

    override fun provideViewModel(): GiftsViewModel = viewModel

    override fun reflectState(viewState: GiftsViewState) {
    }

    /**
     * Kept on the fragment rather than the view, so a recreated view reuses the same adapter and
     * its pages.
     */
    private var adapter: FragmentPagerItemAdapter? = null

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        // The base menu layout's recycler is not used here; the pager takes its place.
        titledRecycler.showRecyclerView(false)
        setupViewPager()
    }

    private fun setupViewPager() {
        // The pages are built only on the first call; later calls skip straight to rebinding the
        // adapter to the new view.
        if (adapter == null) {
            val pages = FragmentPagerItems(requireContext())
            // Tab titles come from the first and last array entries, so a one-entry array would
            // give both tabs the same title.
            val stringArray = resources.getStringArray(R.array.gifts_tabs)
            pages.add(
                FragmentPagerItem.of(
                    stringArray.first(),
                    IncomingGiftsFragment::class.java
                )
            )
            pages.add(
                FragmentPagerItem.of(
                    stringArray.last(),
                    OutgoingGiftsFragment::class.java
                )
            )
            adapter = FragmentPagerItemAdapter(
                childFragmentManager,
                pages
            )
        }
        vpGifts.adapter = adapter
        // Runs after the adapter is set so the tab strip can read the pager's pages and titles.
        tabs.setViewPager(vpGifts)
    }

}
