// Stand-in for koin-android-viewmodel 2.0.1 (served only on android.arch types): its module DSL, handed on to
// koin-androidx-viewmodel 2.0.1 so that both packages mark definitions alike.
package org.koin.android.viewmodel.dsl

import androidx.lifecycle.ViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.dsl.setIsViewModel as androidxSetIsViewModel

inline fun <reified T : ViewModel> Module.viewModel(
    qualifier: Qualifier? = null,
    override: Boolean = false,
    noinline definition: Definition<T>
): BeanDefinition<T> {
    val beanDefinition = factory(qualifier, override, definition)
    beanDefinition.setIsViewModel()
    return beanDefinition
}

fun BeanDefinition<*>.setIsViewModel() = androidxSetIsViewModel()
