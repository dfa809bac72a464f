/*
 * Holds a configuration response: storage and CDN hosts, bucket, region and path settings,
 * agreements, default audio, support contact, nested transcode, preview and create settings, and a
 * player choice.
 */
package tv.solrozo.main.base.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Every property has a default, so kotlinx.serialization fills in any key the payload leaves out
 * instead of failing. Nested objects are built from their own defaults.
 */
@Serializable
class GetConfigResponse(
    val cdn_url: String = "https://assets-bucket.cos.example",
    val cos_url: String = "https://assets-bucket.file.example",                     //腾讯云cos文件域名
    val bucket: String = "YOUR_BUCKET_NAME",                                        //腾讯云cos bucket名称
    val region: String = "ap-shanghai",                                             //腾讯云cos region
    val path: GetConfigResponsePath = GetConfigResponsePath(),                       //腾讯云cos path配置
    val agreement: GetConfigResponseAgreement = GetConfigResponseAgreement(),        //相关协议
    val default_audio: String = "https://assets-bucket.file.example/video_user/audio/default_audio.m4a",    //默认音频
    val service_qq: String = "100000000",                                                   //在线客服QQ
    val transcode: Transcode = Transcode(),
    val preview: ConfigPreview = ConfigPreview(),
    val create: ConfigCreate = ConfigCreate(),
    val video_player: String = "exo"
) : BaseModel()
