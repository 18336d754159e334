package com.lorveza.linduu.domain.models.entities.user

/**
 * A row of the search_profile table; fields and Gson names come from ProfileModel.
 */
class SearchProfilesModel : ProfileModel()
