/*
 * Binds the library's generic use-case base to this app's Repository, leaving argument and result
 * types open.
 */
package com.lorveza.linduu.other.base

import com.lorveza.linduu.domain.repository.Repository

abstract class BaseUseCase<in ARG_TYPE, out RETURN_TYPE>(repository: Repository)
    : com.bravodex.mvvm.usecases.BaseUseCase<Repository, ARG_TYPE, RETURN_TYPE>(repository)
