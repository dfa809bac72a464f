/*
 * Turns bracketed text tags inside a Spannable into inline emoji images. When the object
 * initializes, the table from createEmojiList is compiled into one literal regex per tag, each
 * mapped to that tag's drawable. replaceEmojis scans a Spannable with every pattern and attaches
 * an EmojiSpan over each match, sizing the drawable to 20 dp. toEmojiText copies plain text into a
 * new Spannable and runs the same pass. EmojiSpan then draws each image centred in its line.
 */
package tv.solrozo.components.ui.emoji

import android.content.Context
import android.text.Spannable
import android.text.style.ImageSpan
import tv.solrozo.components.R
import tv.solrozo.libraries.ui.DisplayUtils
import java.util.HashMap
import java.util.regex.Pattern

object EmojiResource {

    /**
     * Must be assigned before the init block reads it; inside an object, declaration order decides
     * initialization order.
     */
    val emojis: List<Emoji> = createEmojiList()

    /**
     * Keys are literal per-tag patterns and values are the drawables to show; iterating a HashMap
     * gives no fixed order.
     */
    private val emojiPatterns: HashMap<Pattern, Int> = hashMapOf()

    /**
     * Runs after emojis and emojiPatterns are assigned, because object initializers execute top to
     * bottom; above either declaration it would read them unset.
     */
    init {
        emojis.forEach { emoji ->
            emojiPatterns[Pattern.compile(Pattern.quote(emoji.name))] = emoji.resId
        }
    }

    /**
     * Used only by toEmojiText, which cannot run before the object has finished initializing.
     */
    private val spannableFactory: Spannable.Factory = Spannable.Factory.getInstance()

    /**
     * 显示表情
     *
     * @param context 上下文
     * @param spannable 预览Text
     *
     * @return 是否有表情被替换
     */
    fun replaceEmojis(context: Context, spannable: Spannable): Boolean {
        // Becomes true once any match gets a span; stays false for empty text or text with no
        // tags.
        var result = false
        // Every pattern is tried over the whole text, in whatever order the HashMap yields.
        for ((pattern, resId) in emojiPatterns) {
            val matcher = pattern.matcher(spannable)
            // For "hi[赞]!" the pattern for [赞] finds start 2 and end 5, so the span covers those
            // three chars.
            while (matcher.find()) {
                var set = true
                // Finds ImageSpans already overlapping this match, such as ones left by an earlier
                // call on the same text, so images are not stacked.
                val replaceSpans = spannable.getSpans(
                    matcher.start(),
                    matcher.end(),
                    ImageSpan::class.java
                )
                // 遇到超出匹配范围的 span 时跳过本次匹配
                for (span in replaceSpans) {
                    // A span reaching past either end of the match belongs to a wider range, so
                    // this match is skipped and that span kept.
                    if (spannable.getSpanStart(span) < matcher.start()
                        || spannable.getSpanEnd(span) > matcher.end()
                    ) {
                        set = false
                        break
                    }
                    // A span lying wholly inside the match is dropped so the new EmojiSpan
                    // replaces it instead of drawing over it.
                    spannable.removeSpan(span)
                }
                if (set) {
                    result = true
                    // Fetched again for every match, and sized just below before the span receives
                    // it.
                    val emoji = context.resources.getDrawable(resId)
                    val emojiTextSize = DisplayUtils.dpToPx(context, 20f)
                    // A 20 dp square in pixels. Bounds start at 0,0, which EmojiSpan relies on
                    // when it reads bounds.bottom as the height.
                    emoji.setBounds(0, 0, emojiTextSize, emojiTextSize)
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted right before or after the tag
                    // outside the image span.
                    spannable.setSpan(
                        EmojiSpan(emoji),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return result
    }

    /**
     * 文字转文字表情符
     */
    fun toEmojiText(context: Context, text: CharSequence): Spannable {
        // The factory copies text into a new Spannable, so the caller's CharSequence is left
        // unchanged.
        val spannable = spannableFactory.newSpannable(text)
        replaceEmojis(context, spannable)
        return spannable
    }

    /**
     * Public and rebuilt on every call; this object calls it once, to fill emojis. Tags match
     * exactly, brackets included.
     */
    fun createEmojiList(): List<Emoji> = listOf(
        Emoji(R.drawable.e_wx, "[微笑]"),
        Emoji(R.drawable.e_se, "[色]"),
        Emoji(R.drawable.e_fd, "[发呆]"),
        Emoji(R.drawable.e_kz, "[酷拽]"),
        Emoji(R.drawable.e_kb, "[抠鼻]"),
        Emoji(R.drawable.e_ll, "[流泪]"),
        Emoji(R.drawable.e_wl, "[捂脸]"),
        Emoji(R.drawable.e_fn, "[发怒]"),
        Emoji(R.drawable.e_ciya, "[呲牙]"),
        Emoji(R.drawable.e_hx, "[害羞]"),
        Emoji(R.drawable.e_tp, "[调皮]"),
        Emoji(R.drawable.e_y, "[晕]"),
        Emoji(R.drawable.e_s, "[衰]"),
        Emoji(R.drawable.e_bz, "[闭嘴]"),
        Emoji(R.drawable.e_jiz, "[机智]"),
        Emoji(R.drawable.e_zan, "[赞]"),
        Emoji(R.drawable.e_gz, "[鼓掌]"),
        Emoji(R.drawable.e_gx, "[感谢]"),
        Emoji(R.drawable.e_lkw, "[来看我]"),
        Emoji(R.drawable.e_ljyd, "[灵机一动]"),
        Emoji(R.drawable.e_ye, "[耶]"),
        Emoji(R.drawable.e_dl, "[打脸]"),
        Emoji(R.drawable.e_daxiao, "[大笑]"),
        Emoji(R.drawable.e_hq, "[哈欠]"),
        Emoji(R.drawable.e_zj, "[震惊]"),
        Emoji(R.drawable.e_sx, "[送心]"),
        Emoji(R.drawable.e_kun, "[困]"),
        Emoji(R.drawable.e_yw, "[疑问]"),
        Emoji(R.drawable.e_qbcs, "[泣不成声]"),
        Emoji(R.drawable.e_xgz, "[小鼓掌]"),
        Emoji(R.drawable.e_djy, "[大金牙]"),
        Emoji(R.drawable.e_tx, "[偷笑]"),
        Emoji(R.drawable.e_sh, "[石化]"),
        Emoji(R.drawable.e_sk, "[思考]"),
        Emoji(R.drawable.e_tuxue, "[吐血]"),
        Emoji(R.drawable.e_kl, "[可怜]"),
        Emoji(R.drawable.e_x, "[嘘]"),
        Emoji(R.drawable.e_pz, "[撇嘴]"),
        Emoji(R.drawable.e_kx, "[笑哭]"),
        Emoji(R.drawable.e_jx, "[奸笑]"),
        Emoji(R.drawable.e_dy, "[得意]"),
        Emoji(R.drawable.e_hx2, "[憨笑]"),
        Emoji(R.drawable.e_huaixiao, "[坏笑]"),
        Emoji(R.drawable.e_zk, "[抓狂]"),
        Emoji(R.drawable.e_lb, "[泪奔]"),
        Emoji(R.drawable.e_qian, "[钱]"),
        Emoji(R.drawable.e_kj, "[恐惧]"),
        Emoji(R.drawable.e_yk, "[愉快]"),
        Emoji(R.drawable.e_kkl, "[快哭了]"),
        Emoji(R.drawable.e_fby, "[翻白眼]"),
        Emoji(R.drawable.e_hf, "[互粉]"),
        Emoji(R.drawable.e_wxjj, "[我想静静]"),
        Emoji(R.drawable.e_wq, "[委屈]"),
        Emoji(R.drawable.e_tianpin, "[舔屏]"),
        Emoji(R.drawable.e_bs, "[鄙视]"),
        Emoji(R.drawable.e_fw, "[飞吻]"),
        Emoji(R.drawable.e_zaijian, "[再见]"),
        Emoji(R.drawable.e_zwbz, "[紫薇别走]"),
        Emoji(R.drawable.e_tg, "[听歌]"),
        Emoji(R.drawable.e_jwns, "[绝望的凝视]"),
        Emoji(R.drawable.e_bslmdwx, "[不失礼貌的微笑]"),
        Emoji(R.drawable.e_bk, "[不看]"),
        Emoji(R.drawable.e_ts, "[吐舌]"),
        Emoji(R.drawable.e_dwg, "[呆无辜]"),
        Emoji(R.drawable.e_kan, "[看]"),
        Emoji(R.drawable.e_by, "[白眼]"),
        Emoji(R.drawable.e_xj, "[熊吉]"),
        Emoji(R.drawable.e_zt, "[猪头]"),
        Emoji(R.drawable.e_hl, "[黑脸]"),
        Emoji(R.drawable.e_cgqz, "[吃瓜群众]"),
        Emoji(R.drawable.e_lmz, "[绿帽子]"),
        Emoji(R.drawable.e_mt, "[摸头]"),
        Emoji(R.drawable.e_cm, "[皱眉]"),
        Emoji(R.drawable.e_ch, "[擦汗]"),
        Emoji(R.drawable.e_honglian, "[红脸]"),
        Emoji(R.drawable.e_gaxiao, "[尬笑]"),
        Emoji(R.drawable.e_tu, "[吐]"),
        Emoji(R.drawable.e_xh, "[嘿哈]"),
        Emoji(R.drawable.e_jhy, "[加好友]"),
        Emoji(R.drawable.e_jk, "[惊恐]"),
        Emoji(R.drawable.e_jy, "[惊讶]"),
        Emoji(R.drawable.e_j, "[囧]"),
        Emoji(R.drawable.e_ng, "[难过]"),
        Emoji(R.drawable.e_xy, "[斜眼]"),
        Emoji(R.drawable.e_yx, "[阴险]"),
        Emoji(R.drawable.e_yx, "[悠闲]"),
        Emoji(R.drawable.e_zm, "[咒骂]"),
        Emoji(R.drawable.e_zhh, "[左哼哼]"),
        Emoji(R.drawable.e_yhh, "[右哼哼]"),
        Emoji(R.drawable.e_sb, "[生病]"),
        Emoji(R.drawable.e_qq, "[亲亲]"),
        Emoji(R.drawable.e_kulou, "[骷髅]"),
        Emoji(R.drawable.e_lh, "[流汗]"),
        Emoji(R.drawable.e_jz, "[击掌]"),
        Emoji(R.drawable.e_zs, "[左上]"),
        Emoji(R.drawable.e_ws, "[握手]"),
        Emoji(R.drawable.e_bq, "[抱拳]"),
        Emoji(R.drawable.e_gy, "[勾引]"),
        Emoji(R.drawable.e_r, "[弱]"),
        Emoji(R.drawable.e_sl, "[胜利]"),
        Emoji(R.drawable.e_zb, "[左边]"),
        Emoji(R.drawable.e_yb, "[右边]"),
        Emoji(R.drawable.e_zc, "[嘴唇]"),
        Emoji(R.drawable.e_ax, "[爱心]"),
        Emoji(R.drawable.e_xs, "[心碎]"),
        Emoji(R.drawable.e_mg, "[玫瑰]"),
        Emoji(R.drawable.e_dx, "[凋谢]"),
        Emoji(R.drawable.e_pj, "[啤酒]"),
        Emoji(R.drawable.e_kf, "[咖啡]"),
        Emoji(R.drawable.e_dg, "[蛋糕]"),
        Emoji(R.drawable.e_lw, "[礼物]"),
        Emoji(R.drawable.e_v5, "[V5]"),
        Emoji(R.drawable.e_666, "[666]"),
        Emoji(R.drawable.e_gl, "[给力]"),
        Emoji(R.drawable.e_hb, "[红包]"),
        Emoji(R.drawable.e_f, "[发]"),
        Emoji(R.drawable.e_18, "[18禁]"),
        Emoji(R.drawable.e_zd, "[炸弹]"),
        Emoji(R.drawable.e_qwf, "[去污粉]"),
        Emoji(R.drawable.e_xg, "[西瓜]"),
        Emoji(R.drawable.e_ty, "[太阳]"),
        Emoji(R.drawable.e_yl, "[月亮]"),
        Emoji(R.drawable.e_hg, "[胡瓜]"),
        Emoji(R.drawable.e_bb, "[便便]"),
        Emoji(R.drawable.e_pd, "[派对]")
    )
}
