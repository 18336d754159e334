/*
 * Index of the first page. Paging counts from zero here, not one.
 */
package com.lorveza.linduu.constants

object Pagination {
    const val FIRST_PAGE = 0
}
