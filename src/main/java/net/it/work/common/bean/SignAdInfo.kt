/*
 * Builds ad-report payloads and encrypts them. Both builder methods fill a fresh SignAdInfo and
 * then call toEncrypted on it, so the instance they are called on is never changed. toNormalInfo
 * uses fixed ids, and the incentive variant copies its ids from the cached ad data.
 */
package net.it.work.common.bean

import android.com.ali.AliServiceManager
import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import com.max.get.model.CacheAdInfoChild
import com.max.get.model.NetAdInfo
import com.daldania.fastcleaner.common.utils.TimeUtils

@Keep
class SignAdInfo {
    var ad_id: Int = 0
    var ecpm: Int = 0
    var nonce: String = ""
    var platform: Int = 0

    //广告位
    var position: Int = 0
    var sid: String = ""
    var timestamp: Int = 0
    var token: String = ""
    var scene_code = 0

    /**
     * Serializes this object to pretty-printed JSON with HTML escaping off and encrypts it through
     * AliServiceManager. A null result becomes an empty string, and newlines are removed so the
     * output is one line.
     */
    fun toEncrypted(): String {
        val gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
        val infoString = gson.toJson(this)

        return (AliServiceManager.getInstance().encrypt(infoString) ?: "").replace("\n", "")
    }

    /**
     * @param info 固定值
     * @param token
     *   token.isEmpty()的有：
     *       激励广告
     */
    @JvmOverloads
    fun toEncryptedIncentiveAdVideo(
        cacheAdInfoChild: CacheAdInfoChild?,
        info: NetAdInfo?,
        adPo: Int,
        sceneCode: Int? = 0,
        token: String? = null,
        icpm: Int? = null,
    ): String {
        val adInfo = SignAdInfo()

        //广告ID
        adInfo.ad_id = info?.ad_id ?: 0
        //BID
        adInfo.ecpm = cacheAdInfoChild?.adData?.bid?.toInt() ?: 0
        // For pid 13 the bid-derived ecpm is replaced by icpm, or by 0 when icpm is null.
        if (cacheAdInfoChild?.adData?.pid == 13) { // dp仓库
            adInfo.ecpm = icpm ?: 0
        }

        //签名
        adInfo.nonce = AliServiceManager.getInstance().noInfo ?: ""
        //dp广告平台 4 穿山甲
        adInfo.platform = cacheAdInfoChild?.adData?.pid ?: 0
        //广告位(广告位ID ：DSP wh) 激励视频 :1
        adInfo.position = adPo
        //广告ID
        adInfo.sid = cacheAdInfoChild?.adData?.sid ?: ""
        //时间戳
        adInfo.timestamp = TimeUtils.getLongSecondCurrentTime()
        // Newlines are stripped from the token, and a null token becomes an empty string.
        adInfo.token = token?.replace("\n", "") ?: ""
        adInfo.scene_code = sceneCode ?: 0
        return adInfo.toEncrypted()
    }

    @JvmOverloads
    fun toNormalInfo(token: String? = null): String {
        // Only nonce, timestamp and token change between calls; every other field is a fixed
        // value.
        val adInfo = SignAdInfo()

        //广告ID
        adInfo.ad_id = 489
        //BID
        adInfo.ecpm = 0
        //签名
        adInfo.nonce = AliServiceManager.getInstance().noInfo ?: ""
        //dp广告平台 2 字节
        adInfo.platform = 2
        //广告位(广告位ID ：DSP wh) 激励视频 :1
        adInfo.position = 7
        //广告ID
        adInfo.sid = "4043502170308934"
        //时间戳
        adInfo.timestamp = TimeUtils.getLongSecondCurrentTime()
        adInfo.token = token?.replace("\n", "") ?: ""
        adInfo.scene_code = 10
        return adInfo.toEncrypted()
    }
}
