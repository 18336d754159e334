/*
 * Builds a two-tab pager that switches between the incoming-visits and outgoing-visits child
 * fragments. renderView hides the TitledRecyclerView's list and calls setupViewPager.
 * setupViewPager creates the page adapter once and then links it to the CustomViewPager and the
 * SmartTabLayout each time the view is rendered.
 */
package com.lorveza.linduu.presentation.main.visits

import android.os.Bundle
import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.CustomViewPager
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsFragment
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsFragment
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.bravodex.mvvm.common.LayoutResId
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_visit)

class VisitFragment :

    BaseMenuFragment<VisitViewState, VisitViewModel>() {

    private val viewModel: VisitViewModel by viewModel()

    override fun provideViewModel(): VisitViewModel = viewModel

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)

        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).showRecyclerView(false)

        setupViewPager()
    }

    /**
     * Kept across view recreation so the pages and their adapter are built only once for this
     * fragment instance.
     */
    private var adapter: FragmentPagerItemAdapter? = null

    private fun setupViewPager() {
        // On a second renderView the existing adapter is reused and only reattached to the new
        // views.
        if (adapter == null) {
            val pages = FragmentPagerItems(requireContext())

            // Only the first and last entries are read: a one-entry array gives both tabs the same
            // title, and an empty array makes first() throw.
            val tabs = resources.getStringArray(R.array.visit_tabs)

            pages.add(
                FragmentPagerItem.of(
                    tabs.first(),
                    IncomingVisitsFragment::class.java
                )
            )
            pages.add(
                FragmentPagerItem.of(
                    tabs.last(),
                    OutgoingVisitsFragment::class.java
                )
            )

            // childFragmentManager ties the two page fragments to this fragment rather than to the
            // activity.
            adapter = FragmentPagerItemAdapter(
                childFragmentManager, pages
            )
        }

        // Reattached on every render because the pager and tab views are new each time the view is
        // recreated. The adapter is set before the tab strip is linked, so the tab strip sees the
        // two pages.
        requireView().findViewById<CustomViewPager>(R.id.vpVisit).adapter = adapter
        requireView().findViewById<SmartTabLayout>(R.id.tabs)
            .setViewPager(requireView().findViewById<CustomViewPager>(R.id.vpVisit))
    }

    override fun reflectState(viewState: VisitViewState) {

    }
}
