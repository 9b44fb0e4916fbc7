/*
 * Shows a user avatar either as a network image loaded through GlideShowImgUtil or as a coloured
 * background with a single letter. It returns a string tag describing what was shown. Stored
 * avatar values are handled as empty, a full image-host URL, a relative path that gets the host
 * prefix added, or a "color=N" tag whose digit indexes R.array.avatar_bg_array. The public
 * overloads only choose the cached, no-cache or NoFlash loading path and a name-based or
 * sex/age-based fallback, then delegate to four private methods. The sex/age methods show a
 * default drawable from getDefaultAvatar instead of a colour. addFamily and getAvatarPath produce
 * values in the same format.
 */
package com.normevik.modulebase.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.util.Consumer;

import com.normevik.modulebase.R;
import com.normevik.modulebase.config.ServerConfig;
import com.normevik.modulebase.widget.RoundBgTextView;

import java.util.List;
import java.util.Locale;

/**
 *
 * @Description:头像显示工具
 */

public class AvatarUtils {


    /**
     * 没有缓存的
     *
     * @param avatarTv
     * @param showBg
     * @param bgUrl
     * @param defaultName 默认名称
     */
    public static String showAvatarNoCache(Context context, RoundBgTextView avatarTv, int showBg, String bgUrl, String defaultName) {
        // Passing useGlideCache false sends network images through showRoundImgNoCache; the empty
        // and colour branches behave as in showAvatar.
        return showAvatar(context, avatarTv, showBg, false, bgUrl, defaultName);
    }


    /**
     * @param avatarTv
     * @param showBg
     * @param bgUrl
     * @param defaultName 默认名称
     */
    public static String showAvatar(Context context, RoundBgTextView avatarTv, int showBg, String bgUrl, String defaultName) {

        // Cached variant: network images load through GlideShowImgUtil.showRoundImg.
        return showAvatar(context, avatarTv, showBg, true, bgUrl, defaultName);
    }


    /**
     * @param avatarTv
     * @param showBg
     * @param bgUrl
     * @param defaultName 默认名称
     */
    public static String showAvatarNoFlash(Context context, RoundBgTextView avatarTv, int showBg, String bgUrl, String defaultName) {
        // The NoFlash core loads network images with showRoundImgNoflash when caching is on.
        return showAvatarNoFlash(context, avatarTv, showBg, true, bgUrl, defaultName);
    }

    /**
     * @param avatarTv
     * @param showBg
     * @param bgUrl
     * @param sex
     * @param age
     * @return
     */
    public static String showAvatarNoFlash(Context context, RoundBgTextView avatarTv, int showBg, String bgUrl,
                                           int sex, int age) {
        // Sex/age NoFlash variant; the default drawable comes from getDefaultAvatar.
        return showAvatarNoFlash(context, avatarTv, showBg, true, bgUrl, sex, age);
    }

    /**
     * @param context
     * @param avatarTv
     * @param showBg
     * @param bgUrl
     * @param sex
     * @param age
     * @return
     */
    public static String showAvatarNoCache(Context context, RoundBgTextView avatarTv, int showBg, String bgUrl,
                                           int sex, int age) {
        // Sex/age variant that skips the Glide cache for network images.
        return showAvatar(context, avatarTv, showBg, false, bgUrl, sex, age);
    }

    public static String showAvatar(Context context, RoundBgTextView avatarTv, int showBg, String bgUrl,
                                    int sex, int age) {
        return showAvatar(context, avatarTv, showBg, true, bgUrl, sex, age);
    }

    /**
     * Prefix of colour tags such as "color=3"; only the single character after its last occurrence
     * is read as the colour index.
     */
    public static final String COLOR_KEY = "color=";


    /**
     * Returns a colour tag when a colour was drawn and null when a network image was requested;
     * defaultName supplies the letter shown on the colour.
     */
    private static String showAvatar(Context context, RoundBgTextView avatarTv, int showBg, boolean useGlideCache, String bgUrl,
                                     String defaultName) {
        //如果没有头像地址 显示随机背景色和名称
        if ((bgUrl == null || bgUrl.equals(""))) {
            List<Integer> bgIds = ArraysUtils.getArray(context, R.array.avatar_bg_array);
            // Picks a random index in 0..size-1, e.g. with 6 colours and Math.random() 0.5 it
            // gives 3, returned as "color=3".
            int position = (int) (Math.random() * bgIds.size());
            if (avatarTv != null) {
                avatarTv.setImg(false);
                avatarTv.setBackgroundColorText(bgIds.get(position));
                // A name containing Chinese keeps its last character and any other name keeps its
                // first, e.g. "张三" gives "三" and "alice" gives "a"; an empty name is shown as is.
                if (defaultName.length() > 0) {
                    if (CheckUtils.isContainChinese(defaultName)) {
                        defaultName = defaultName.substring(defaultName.length() - 1);
                    } else {
                        defaultName = defaultName.substring(0, 1);
                    }
                }
                avatarTv.setText(defaultName);
            }
            // Returns the tag of the random colour so that passing it back as bgUrl later
            // reproduces the same colour through the colour branch.
            return COLOR_KEY + position;
        } else {//如果有头像地址则显示图片
            //网络头像
            if (bgUrl.startsWith("http://images.example/") || !bgUrl.contains(COLOR_KEY)) {

                // Reached when bgUrl starts with the image host or contains no colour tag, so any
                // string without "color=" is treated as an image path.
                avatarTv.setImg(true);
                if (bgUrl.startsWith("http://images.example/")) {
                    if (useGlideCache) {
                        GlideShowImgUtil.showRoundImg(context, R.drawable.avatar, bgUrl, avatarTv.getImageView(), showBg);
                    } else {
                        GlideShowImgUtil.showRoundImgNoCache(context, R.drawable.avatar, bgUrl, avatarTv.getImageView(), showBg);
                    }
                } else {
                    if (useGlideCache) {
                        // A relative path gets the image host prefixed before loading.
                        GlideShowImgUtil.showRoundImg(context, R.drawable.avatar, "http://images.example/" + bgUrl, avatarTv.getImageView(), showBg);
                    } else {
                        GlideShowImgUtil.showRoundImgNoCache(context, R.drawable.avatar, "http://images.example/" + bgUrl, avatarTv.getImageView(), showBg);
                    }
                }
                // Null tells the caller an image was requested rather than a colour.
                return null;
            } else {
                //按保存的颜色序号显示背景色
                int position = Integer.parseInt(bgUrl.substring(bgUrl.lastIndexOf(COLOR_KEY) + COLOR_KEY.length(), bgUrl.lastIndexOf(COLOR_KEY) + COLOR_KEY.length() + 1));
                if (avatarTv != null) {
                    avatarTv.setImg(false);
                    // The parsed index must be within avatar_bg_array, or get throws.
                    int number = ArraysUtils.getArray(context, R.array.avatar_bg_array).get(position);
                    avatarTv.setBackgroundColorText(number);
                    if (defaultName.length() > 0) {
                        if (CheckUtils.isContainChinese(defaultName)) {
                            defaultName = defaultName.substring(defaultName.length() - 1);
                        } else {
                            defaultName = defaultName.substring(0, 1);
                        }
                    }
                    // Unlike the empty-URL branch, the letter here is upper-cased with Locale.US,
                    // e.g. "alice" shows "A".
                    avatarTv.setText(defaultName.toUpperCase(Locale.US));
                }
                return COLOR_KEY + position;
            }
        }
    }


    /**
     * Same branching as the cached core, except that cached network loads use showRoundImgNoflash.
     */
    private static String showAvatarNoFlash(Context context, RoundBgTextView avatarTv, int showBg, boolean useGlideCache, String bgUrl,
                                            String defaultName) {
        //如果没有头像地址 显示随机背景色和名称
        if ((bgUrl == null || bgUrl.equals(""))) {
            List<Integer> bgIds = ArraysUtils.getArray(context, R.array.avatar_bg_array);
            // Random colour index chosen exactly as in showAvatar.
            int position = (int) (Math.random() * bgIds.size());
            if (avatarTv != null) {
                avatarTv.setImg(false);
                avatarTv.setBackgroundColorText(bgIds.get(position));
                if (defaultName.length() > 0) {
                    if (CheckUtils.isContainChinese(defaultName)) {
                        defaultName = defaultName.substring(defaultName.length() - 1);
                    } else {
                        defaultName = defaultName.substring(0, 1);
                    }
                }
                avatarTv.setText(defaultName);
            }
            return COLOR_KEY + position;
        } else {//如果有头像地址则显示图片
            //网络头像
            if (bgUrl.startsWith("http://images.example/") || !bgUrl.contains(COLOR_KEY)) {
                avatarTv.setImg(true);
                if (bgUrl.startsWith("http://images.example/")) {
                    if (useGlideCache) {
                        GlideShowImgUtil.showRoundImgNoflash(context, R.drawable.avatar, bgUrl, avatarTv.getImageView(), showBg);
                    } else {
                        GlideShowImgUtil.showRoundImgNoCache(context, R.drawable.avatar, bgUrl, avatarTv.getImageView(), showBg);
                    }
                } else {
                    if (useGlideCache) {
                        GlideShowImgUtil.showRoundImgNoflash(context, R.drawable.avatar, "http://images.example/" + bgUrl, avatarTv.getImageView(), showBg);
                    } else {
                        GlideShowImgUtil.showRoundImgNoCache(context, R.drawable.avatar, "http://images.example/" + bgUrl, avatarTv.getImageView(), showBg);
                    }
                }
                return null;
            } else {
                //按保存的颜色序号显示背景色
                int position = Integer.parseInt(bgUrl.substring(bgUrl.lastIndexOf(COLOR_KEY) + COLOR_KEY.length(), bgUrl.lastIndexOf(COLOR_KEY) + COLOR_KEY.length() + 1));
                if (avatarTv != null) {
                    avatarTv.setImg(false);
                    int number = ArraysUtils.getArray(context, R.array.avatar_bg_array).get(position);
                    avatarTv.setBackgroundColorText(number);
                    if (defaultName.length() > 0) {
                        if (CheckUtils.isContainChinese(defaultName)) {
                            defaultName = defaultName.substring(defaultName.length() - 1);
                        } else {
                            defaultName = defaultName.substring(0, 1);
                        }
                    }
                    // Upper-cased initial, as in the colour branch of showAvatar.
                    avatarTv.setText(defaultName.toUpperCase(Locale.US));
                }
                return COLOR_KEY + position;
            }
        }
    }

    /**
     * Only returns a random colour tag such as "color=2" for a new member, without drawing
     * anything.
     */
    public static String addFamily(Context context) {
        List<Integer> bgIds = ArraysUtils.getArray(context, R.array.avatar_bg_array);
        int position = (int) (Math.random() * bgIds.size());
        return COLOR_KEY + position;
    }

    private static String showAvatar(Context context, RoundBgTextView avatarTv, int showBg, boolean useGlideCache, String bgUrl,
                                     int sex, int age) {
        // The fallback drawable is chosen once from sex and age and used both as the placeholder
        // and as the image shown when there is no URL.
        int bgId = getDefaultAvatar(age, sex);

        //如果没有头像 显示默认头像
        if ((bgUrl == null || bgUrl.equals(""))) {
            avatarTv.setImg(true);
            // An empty URL makes Glide fall back to the bgId drawable.
            GlideShowImgUtil.showRoundImg(context, bgId, "", avatarTv.getImageView(), showBg);
            // Returns the fixed tag "color=1" rather than a random colour.
            return COLOR_KEY + 1;
        } else {//如果有头像地址则显示图片
            //网络头像
            if (bgUrl.startsWith("http://images.example/") || !bgUrl.contains(COLOR_KEY)) {
                avatarTv.setImg(true);
                if (bgUrl.startsWith("http://images.example/")) {
                    if (useGlideCache) {
                        GlideShowImgUtil.showRoundImg(context, bgId, bgUrl, avatarTv.getImageView(), showBg);
                    } else {
                        GlideShowImgUtil.showRoundImgNoCache(context, bgId, bgUrl, avatarTv.getImageView(), showBg);
                    }
                } else {
                    if (useGlideCache) {
                        GlideShowImgUtil.showRoundImg(context, bgId, "http://images.example/" + bgUrl, avatarTv.getImageView(), showBg);
                    } else {
                        GlideShowImgUtil.showRoundImgNoCache(context, bgId, "http://images.example/" + bgUrl, avatarTv.getImageView(), showBg);
                    }
                }
                return null;
            } else {
                //颜色头像改为显示默认头像
                if (avatarTv != null) {
                    // Colour tags are not drawn as colours here; the default drawable is shown
                    // instead.
                    avatarTv.setImg(true);
                    GlideShowImgUtil.showRoundImg(context, bgId, "", avatarTv.getImageView(), showBg);
                }

            }
        }
        // The colour-tag branch also ends with the fixed "color=1" tag.
        return COLOR_KEY + 1;
    }


    private static String showAvatarNoFlash(Context context, RoundBgTextView avatarTv, int showBg, boolean useGlideCache, String bgUrl,
                                            int sex, int age) {
        int bgId = getDefaultAvatar(age, sex);
        //如果没有头像 显示默认头像
        if ((bgUrl == null || bgUrl.equals(""))) {
            avatarTv.setImg(true);
            // The NoFlash variant loads the default drawable through showRoundImgNoCache.
            GlideShowImgUtil.showRoundImgNoCache(context, bgId, "", avatarTv.getImageView(), showBg);
            return COLOR_KEY + 1;
        } else {//如果有头像地址则显示图片
            //网络头像
            if (bgUrl.startsWith("http://images.example/") || !bgUrl.contains(COLOR_KEY)) {
                avatarTv.setImg(true);
                if (bgUrl.startsWith("http://images.example/")) {
                    if (useGlideCache) {
                        GlideShowImgUtil.showRoundImgNoflash(context, bgId, bgUrl, avatarTv.getImageView(), showBg);
                    } else {
                        GlideShowImgUtil.showRoundImgNoCache(context, bgId, bgUrl, avatarTv.getImageView(), showBg);
                    }
                } else {
                    if (useGlideCache) {
                        GlideShowImgUtil.showRoundImgNoflash(context, bgId, "http://images.example/" + bgUrl, avatarTv.getImageView(), showBg);
                    } else {
                        GlideShowImgUtil.showRoundImgNoCache(context, bgId, "http://images.example/" + bgUrl, avatarTv.getImageView(), showBg);
                    }
                }
                return null;
            } else {
                //颜色头像改为显示默认头像
                if (avatarTv != null) {
                    avatarTv.setImg(true);
                    // Colour tags show the default drawable through the no-cache loader.
                    GlideShowImgUtil.showRoundImgNoCache(context, bgId, "", avatarTv.getImageView(), showBg);
                }

            }
        }
        return COLOR_KEY + 1;
    }


    private static int getDefaultAvatar(int age, int sex) {
        // Sex 0 selects the girl drawable, 1 the boy drawable, and any other value keeps the
        // generic default.
        int bgId = R.drawable.ailink_default_avtor_ic;
        if (sex == 0) {
            bgId = R.drawable.ailink_girl_head;
        } else if (sex == 1) {
            bgId = R.drawable.ailink_boy_head;
        }
        // Within BABY_MIN..BABY_MAX inclusive, sex 0 or 1 switches to the baby or children
        // drawable, e.g. sex 1 at an age in range gives ailink_children_head; other sex values
        // keep the generic default.
        if (age >= ServerConfig.BABY_MIN && age <= ServerConfig.BABY_MAX) {
            if (sex == 0) {
                bgId = R.drawable.ailink_4_baby_nv_ic;
            } else if (sex == 1) {
                bgId = R.drawable.ailink_children_head;
            }
        }
        return bgId;

    }


    /**
     * 获取头像地址
     *
     * @param avatarPath
     * @return
     */
    public static String getAvatarPath(String avatarPath) {
        String strAvatarPath = "";
        // A null or empty path becomes "color=1".
        if (TextUtils.isEmpty(avatarPath)) {
            //为空情况
            strAvatarPath = COLOR_KEY + "1";
        } else {
            // Full host URLs and colour tags pass through unchanged, while anything else is
            // treated as a relative path and gets the host prefixed.
            if (avatarPath.startsWith("http://images.example/") || avatarPath.contains(COLOR_KEY)) {
                //完整链接或颜色头像直接返回
                strAvatarPath = avatarPath;
            } else {
                //相对路径需要加上地址
                strAvatarPath = "http://images.example/" + avatarPath;
            }
        }
        return strAvatarPath;
    }

    /**
     * 显示头像 带回调
     *
     * @param context
     * @param imageView
     * @param showBg
     * @param avatarPath
     * @param sex
     * @param age
     * @param consumer
     */
    public static void showAvatar(Context context, ImageView imageView, int showBg, String avatarPath,
                                  int sex, int age, Consumer<Boolean> consumer) {
        int bgId = getDefaultAvatar(age, sex);
        // The consumer is handed on to GlideShowImgUtil, which decides when it is called and with
        // what value.
        GlideShowImgUtil.showRoundImg(context, bgId, avatarPath, imageView, showBg, consumer);
    }


}
