/*
 * Registers PaymentViewModel in a Koin module as a view-model definition whose instances come from
 * PaymentViewModelFactory.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.payment.PaymentViewModel
import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PaymentViewModelModuleDeclaration : Function1<Module, Unit> {
    override operator fun invoke(it: Module) {
        val def: Function2<Scope, DefinitionParameters, PaymentViewModel> = PaymentViewModelFactory
        val definition = BeanDefinition<PaymentViewModel>(null, null, PaymentViewModel::class)
        definition.definition = def
        // Factory kind means every request runs PaymentViewModelFactory again and yields a fresh
        // instance, not one shared object.
        definition.kind = Kind.Factory
        it.declareDefinition(definition, Options(false, false))
        // Marks the definition object declared above as a view model, changing that same instance
        // rather than declaring a new one.
        definition.setIsViewModel()
    }
}
