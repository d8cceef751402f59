/*
 * Mutable sign-in result holder with a reward count, token, receive count and bonus; every field
 * is nullable.
 */
package net.it.work.common.bean

import androidx.annotation.Keep

@Keep
class SignSuccessInfo {
    var reward_num: Int? = 0
    var token: String? = ""
    var receive_count: Int? = 0
    var reward_bonus: Float? = 0f
}
