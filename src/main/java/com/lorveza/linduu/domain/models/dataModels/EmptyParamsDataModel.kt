/*
 * A stateless singleton with no fields, so it carries no parameter values.
 */
package com.lorveza.linduu.domain.models.dataModels

object EmptyParamsDataModel
