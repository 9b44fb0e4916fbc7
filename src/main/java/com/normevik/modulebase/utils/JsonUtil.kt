/*
 * Wraps one shared Gson instance for converting objects to and from JSON. Every parse or serialize
 * failure becomes an empty string, null or false instead of an exception. Decoding has three
 * forms: reified Kotlin, Class and Type. All three share the same rules for blank input and for
 * failure.
 */
package com.normevik.modulebase.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonUtil {

        @PublishedApi
        internal val gson: Gson by lazy {
            GsonBuilder()
                .serializeNulls() // 空值也序列化
                .disableHtmlEscaping() // 关闭HTML转义（如 < 转为 \u003C）
                .create()
        }

        /**
         * 对象转JSON字符串（兼容Java返回空字符串）
         */
        @JvmStatic
        fun toJson(src: Any?): String {
            return try {
                gson.toJson(src)
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * JSON字符串转对象（支持Kotlin泛型推断）
         */
        inline fun <reified T> fromJson(json: String?): T? {
            return try {
                if (json.isNullOrBlank()) return null
                // The anonymous TypeToken subclass keeps T's full generic type, so a call like
                // fromJson<List<Foo>> decodes each element as Foo.
                gson.fromJson(json, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
        /**
         * 核心JSON转换方法（兼容Kotlin/Java）
         */
        @JvmStatic
        fun <T> fromJson(json: String?, clazz: Class<T>): T? {
            return try {
                if (json.isNullOrBlank()) return null
                gson.fromJson(json, clazz)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * 核心JSON转换方法（兼容Kotlin/Java）
         */
        @JvmStatic
        fun <T> fromJson(json: String?, type: Type): T? {
            return try {
                if (json.isNullOrBlank()) return null
                gson.fromJson(json, type)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * 验证JSON合法性
         */
        @JvmStatic
        fun isJson(json: String?): Boolean {
            return try {
                if (json.isNullOrBlank()) return false
                // Parsing into Any only checks the syntax, and the result is discarded.
                gson.fromJson(json, Any::class.java)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
