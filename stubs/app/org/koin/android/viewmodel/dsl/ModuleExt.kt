// Stand-in for koin-android-viewmodel 2.0.1's dsl (built on android.arch types): the same names on androidx types,
// handed on to koin-androidx-viewmodel 2.0.1, so both mark a definition as a view model the same way.
package org.koin.android.viewmodel.dsl

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.dsl.setIsViewModel as androidxSetIsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel as androidxViewModel

inline fun <reified T : ViewModel> Module.viewModel(qualifier: Qualifier? = null, override: Boolean = false, noinline definition: Definition<T>): BeanDefinition<T> =
    androidxViewModel(qualifier, override, definition)

fun BeanDefinition<*>.setIsViewModel() = androidxSetIsViewModel()
