/*
 * Subclasses ProfileModel and adds no members, so ProfileModel must be open.
 */
package com.lorveza.linduu.domain.models.entities.user

class NearbyProfileModel : ProfileModel()
