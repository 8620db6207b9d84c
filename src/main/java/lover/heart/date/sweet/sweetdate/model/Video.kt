package lover.heart.date.sweet.sweetdate.model

import java.io.Serializable

/**
 * 视频信息
 */
data class Video(
        /**
         * 作者信息
         */
        val author: Author,
        /**
         * 视频频道
         */
        val channel: String,
        /**
         * 评论数量
         */
        val commentCount: Int,
        /**
         * 封面图片
         */
        val cover: String,
        /**
         * 视频描述
         */
        val description: String,
        /**
         * 下载数量
         */
        val downloadCount: Int,
        /**
         * 视频时长
         */
        val duration: Int,
        /**
         * 视频高度
         */
        val height: Int,
        /**
         * 视频ID
         */
        val id: Int,
        /**
         * 视频资源ID
         */
        val library: String,
        /**
         * 喜欢数量
         */
        val likeCount: Int,
        /**
         * 是否喜欢
         */
        val liked: Boolean,
        /**
         * 分享链接
         */
        val link: String,
        /**
         * 原始播放地址
         */
        val originPlayUrl: String,
        val placement: Any,
        /**
         * 播放数量
         */
        val playCount: Int,
        /**
         * 播放链接列表
         */
        val playUrlList: List<String>,
        /**
         * 分享数量
         */
        val shareCount: Int,
        /**
         * 分类列表
         */
        val tagList: List<Tag>,
        /**
         * 类型
         */
        val type: String,
        /**
         * 视频宽度
         */
        val width: Int
) : Serializable
