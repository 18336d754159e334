/*
 * A stateless object that serves as the visits screen's only state.
 */
package com.lorveza.linduu.presentation.main.visits

object VisitViewState
