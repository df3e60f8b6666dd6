/*
 * Decides whether an ad position may show. It scans mAdList for an entry whose number matches and
 * whose show is 1, and allows it only when the stored user's user_type is 0.
 */
package com.norsanor.commonmodule.network.ad

import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.sp.user.SpUser
import java.util.ArrayList

object AdManager {

    /**
     * The list starts empty, so isShow returns false until it is filled; it is a mutable list
     * shared by all callers.
     */
    var mAdList = ArrayList<AdBean>()

    const val AD_POS_1 = 1
    const val AD_POS_2 = 2
    const val AD_POS_3 = 3
    const val AD_POS_4 = 4
    const val AD_POS_5 = 5
    const val AD_POS_6 = 6


    fun isShow(asPos: Int): Boolean {
        mAdList.forEach {
            // SpUser.getUserInfo reparses the stored JSON each time this check reaches it, so it
            // runs once per entry whose number and show match.
            if (it.number == asPos && it.show == 1 && SpUser.getUserInfo().user_type == 0) {
                //广告存在且可以显示
                return true
            }
        }

        return false
    }


}
