/*
 * Wraps a PersonalInfoBean profile, which defaults to null.
 */
package com.norsanor.commonmodule.bean

import com.lanrotro.basicmodule.entity.PersonalInfoBean

data class UserProfileBean(var profile: PersonalInfoBean? = null)
