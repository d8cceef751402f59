/*
 * Holds a mutable list of article material entries (text, icon, deep link, download URL) plus an
 * ad-source flag.
 */
package net.it.work.common.bean

data class AnswerPersonalInfo(
    val data: MutableList<Data> = mutableListOf(),

    //是否是穿山甲广告
    var isCsjVideo: Boolean = false
) {
    /**
     * 文章素材
     */
    data class Data(
        val content: String = "", //内容
        val icon: String = "", //图片
        val deep_link: String = "",
        val download_url: String = "",
    )
}
