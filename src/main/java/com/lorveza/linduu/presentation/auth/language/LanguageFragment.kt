/*
 * Shows a fixed list of languages. When one is picked, it stores that language's code, applies the
 * locale and leaves the screen. A click goes only to the view model. The fragment acts when new
 * state reaches reflectState, which either fills the list or switches the language. The entries
 * come from a hardcoded list of flags, names and codes.
 */
package com.lorveza.linduu.presentation.auth.language

import android.content.Context
import android.os.Bundle

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.extensions.setLocale
import com.lorveza.linduu.other.items.LanguageItem
import com.lorveza.linduu.other.items.LanguageItemDataModel
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.fragments.BaseFragment

import kotlinx.android.synthetic.main.fragment_language.*

import org.koin.android.viewmodel.ext.android.getViewModel

@LayoutResId(R.layout.fragment_language)
class LanguageFragment : BaseFragment<LanguageViewState, LanguageViewModel>() {

    override fun reflectState(viewState: LanguageViewState) {
        // Any non-null drawData value, true or false, fills the list.
        viewState.drawData?.value?.run {
            drawData()
        }
        // A non-null language code is a selection to apply.
        viewState.language?.value?.run {
            changeLanguage(this)
        }
    }

    private fun changeLanguage(language: String) {
        // Saves the code under APP_LANGUAGE in private preferences; apply writes asynchronously,
        // so the value may reach disk after the locale has already changed.
        requireContext().getSharedPreferences(
            "LINDUU_SHAREDPREFS",
            Context.MODE_PRIVATE
        ).edit().putString("APP_LANGUAGE", language).apply()
        setLocale(language)
        // Returns to the previous screen once the new locale is set.
        findNavController().popBackStack()
    }

    private fun drawData() {
        // Replaces any existing items, so repeated calls do not duplicate rows.
        adapter.set(getLanguages().map { LanguageItem(it) })
    }


    private val adapter = FastItemAdapter<LanguageItem>()
    private val viewModel: LanguageViewModel by lazy { getViewModel() }

    override fun provideViewModel(): LanguageViewModel {
        return viewModel
    }


    override fun renderView(savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupListeners()
    }

    private fun setupListeners() {
        // Returning true tells FastAdapter that the click was handled.
        adapter.onClickListener = { _, _, item, _ ->
            viewModel.onLanguageSelectRequested(item.model.language)
            true
        }
    }

    private fun setupRecyclerView() {
        rvLanguages.layoutManager =
            LinearLayoutManager(requireContext())
        rvLanguages.adapter = adapter
    }


    /**
     * Order here is the display order; each entry pairs a flag drawable and a name string with the
     * code that is later stored and passed to setLocale.
     */
    private fun getLanguages(): List<LanguageItemDataModel> {
        return listOf(
            LanguageItemDataModel(
                R.drawable.flag_de,
                R.string.language_country_de,
                "de"
            ),
            LanguageItemDataModel(
                R.drawable.flag_es,
                R.string.language_country_es,
                "es"
            ),
            LanguageItemDataModel(
                R.drawable.flag_fr,
                R.string.language_country_fr,
                "fr"
            ),
        )
    }
}
