/*
 * Shows the poke screen as two swipeable tabs, incoming and outgoing pokes, each hosted as a child
 * fragment. renderView turns off the titled recycler's list and then wires the pager. The pager
 * adapter is built once and reused on later renders. The view state carries nothing, so
 * reflectState has no work to do.
 */
package com.lorveza.linduu.presentation.main.poke

import android.os.Bundle

import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.CustomViewPager
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.IncomingPokesFragment
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.OutgoingPokesFragment
import com.mikepenz.fastadapter.paged.ExperimentalPagedSupport
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.bravodex.mvvm.common.LayoutResId

import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_poke)
@ExperimentalPagedSupport
class PokeFragment : BaseMenuFragment<PokeViewState, PokeViewModel>() {

    /**
     * Koin resolves the view model lazily on first access, and provideViewModel hands this
     * instance to the base class.
     */
    private val viewModel by viewModel<PokeViewModel>()
    override fun provideViewModel(): PokeViewModel = viewModel

    /**
     * Kept across renderView calls so the pages are created once and tied to this fragment's
     * childFragmentManager.
     */
    private var adapter: FragmentPagerItemAdapter? = null

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        // The titled recycler's list is turned off because the pager below supplies the content.
        view!!.findViewById<TitledRecyclerView>(R.id.titledRecycler).showRecyclerView(false)
        setupViewPager()
    }

    override fun reflectState(viewState: PokeViewState) {

    }

    private fun setupViewPager() {
        // On a repeated render the existing adapter is reattached instead of building a second
        // page set.
        if (adapter == null) {
            // Tab titles are the first and last entries of poke_tabs; an array with one entry
            // gives both tabs the same title, and an empty array makes first() throw.
            val pages: FragmentPagerItems = FragmentPagerItems.with(requireContext())
                .add(
                    resources.getStringArray(R.array.poke_tabs).first(),
                    IncomingPokesFragment::class.java
                )
                .add(
                    resources.getStringArray(R.array.poke_tabs).last(),
                    OutgoingPokesFragment::class.java
                )
                .create()

            adapter = FragmentPagerItemAdapter(
                childFragmentManager,
                pages
            )
        }

        // The adapter must be on the pager before setViewPager, because the tab strip builds its
        // tabs from the pager's adapter.
        view!!.findViewById<CustomViewPager>(R.id.vpPoke).adapter = adapter
        view!!.findViewById<SmartTabLayout>(R.id.tabs).setViewPager(view!!.findViewById<CustomViewPager>(R.id.vpPoke))
    }
}
