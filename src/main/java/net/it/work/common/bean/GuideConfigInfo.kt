package net.it.work.common.bean

import androidx.annotation.Keep

/**
 * The new-user guide's config from the server: the bonus (yuan) of its big red packet.
 */
@Keep
class GuideConfigInfo {
    var bonus: Int = 0
}
