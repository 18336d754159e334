/*
 * A singleton object with no fields, used as the editor's only state.
 */
package com.lorveza.linduu.presentation.editor

object EditorViewState
