// Stand-in for the com.bravodex.mvvm framework (not served): a use case over a repository.
package com.bravodex.mvvm.usecases

abstract class BaseUseCase<REPO, in ARG, out RES>(protected val repository: REPO) {
    abstract fun start(arg: ARG? = null): RES
}
