package com.lorveza.linduu.app.modules

import org.koin.dsl.module

/**
 * Module with resourceProvider module
 */
val resourceModule = module(moduleDeclaration = ResourceModuleDeclaration)
