/*
 * Receives push events from the cloud push SDK and routes them. Data messages go to the message
 * callback held by the AliPushUtils singleton. On Android 8 and later, each arriving notification
 * is redrawn as a local notification through AliPushUtils.showNotification, and then the
 * notification callback is invoked. Opened notifications pass their raw extra string to that same
 * callback, and the remaining overrides only log.
 */
package zalvotia.net.ailipushlibrary;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;
import java.util.Set;

public class AlipushReceiver extends MessageReceiver {

   /**
    * Fetched from the singleton on first use and then kept for the lifetime of this receiver
    * instance.
    */
   private AliNotificaltionCallback aliNotificaltionCallback;
   private AliPushMessageCallback aliPushMessageCallback;

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Log.e("MPS:AgooMessageReceiver", cPushMessage.toString());

          // Looked up on every message, so a callback registered later is still picked up. Only
          // the message content is passed on.
          aliPushMessageCallback= AliPushUtils.getInstance().getAliPushMessageCallback();
         if(aliPushMessageCallback!=null){
             aliPushMessageCallback.onPushMessage(cPushMessage.getContent());
         }
    }

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e("MPS:AgooMessageReceiver", "通知接收回调:  " + title + "   " + summary+"   ");
        Log.i("MPS:AgooMessageReceiver", "map:" + extraMap.toString());

        try{
            // Below Android 8 no local notification is drawn, but the callback block after this
            // branch still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String deviceId =extraMap.get("deviceId");
                // A missing or empty deviceId shows title and summary on separate lines with an
                // empty-string flag value. Otherwise deviceId must parse as a long: "123" becomes
                // 123L under the flag key, and title and summary are joined on the first line. A
                // non-numeric value throws, is caught below, and no notification is shown.
                if(TextUtils.isEmpty(deviceId)){
                    AliPushUtils.getInstance().showNotification(title,summary,"",null);
                }else{
                    long device=Long.parseLong(deviceId);
                    Set<Map.Entry<String, String>> entrySet = extraMap.entrySet();
                    Bundle bundle=new Bundle();
                    // Copies every extra as a string, so the tapped activity receives all of them
                    // in the Bundle under the extraContent key.
                    for(Map.Entry<String, String> entry : entrySet){
                        bundle.putString(entry.getKey(),entry.getValue());
                    }
                    AliPushUtils.getInstance().showNotification(title+summary,"",device,bundle);
                }
            }


        // The callback is fetched and called only while the field is still unset on this instance.
        // Any exception from this block or the one above is caught and printed.
        if(aliNotificaltionCallback==null){
            aliNotificaltionCallback=AliPushUtils.getInstance().getAliNotificaltionCallback();
            aliNotificaltionCallback.onAliNotification();
            aliNotificaltionCallback.onAliNotification(title,summary,extraMap);
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e("MPS:AgooMessageReceiver", "通知打开的回调:  " + title + "   " + summary+"   "+extraMap);

        // Fetched lazily and invoked only if one is registered; the extras arrive as a single
        // unparsed string.
        if(aliNotificaltionCallback==null){
            aliNotificaltionCallback=AliPushUtils.getInstance().getAliNotificaltionCallback();
        }

        if(aliNotificaltionCallback!=null){
            aliNotificaltionCallback.onNotificationOpened(extraMap);
        }
    }

    /**
     * 无动作通知点击回调
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e("MPS:AgooMessageReceiver", "无跳转逻辑通知打开回调: " + title +summary);
    }

    /**
     * 删除通知回调
     * @param context
     * @param messageId
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.e("MPS:AgooMessageReceiver", "onNotificationRemoved: " +messageId);
    }



    /**
     * 应用内消息通知到达时触发
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     * @param openType
     * @param openActivity
     * @param openUrl
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e("MPS:AgooMessageReceiver", "通知在应用内到达回调: " + title +summary);
    }
}
