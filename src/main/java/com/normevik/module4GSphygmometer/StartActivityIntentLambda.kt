/*
 * A singleton Function1<Intent, Unit> whose invoke ignores the Intent and does nothing.
 */
package com.normevik.module4GSphygmometer

import android.content.Intent

object StartActivityIntentLambda : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
    }
}
