package com.lorveza.linduu.app.modules

import org.koin.dsl.module

/**
 * Module with repository module
 */
val repositoryModule = module(moduleDeclaration = RepositoryModuleDeclaration)
