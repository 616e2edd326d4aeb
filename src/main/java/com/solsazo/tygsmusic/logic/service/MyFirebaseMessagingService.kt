/*
 * Turns incoming Firebase Cloud Messaging messages into local notifications. Only messages with a
 * notification payload post anything. Its title and body are shown, and a tap opens MainActivity,
 * carrying the data field "scheme" as the intent's data URI when present. All messages share the
 * id 0, so a new one replaces the previous one.
 */
package com.solsazo.tygsmusic.logic.service

import androidx.core.app.NotificationCompat
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solsazo.tygsmusic.R
import com.solsazo.tygsmusic.ui.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage : RemoteMessage) {
        val from: String? = remoteMessage.from
        "From: $from"

        val data:Map<String,String> = remoteMessage.data

        if(data.isNotEmpty()){
            "Message data payload: " + remoteMessage.data
        }

        // Check if message contains a notification payload.
        val notification: RemoteMessage.Notification? = remoteMessage.notification

        notification?.let {


            "Message Notification Body: ${it.body}"
            val messageTitle: String? = it.title
            val messageBody: String? = it.body

            // The scheme comes from the data map, not from the notification payload, so it is null
            // unless the sender adds that key.
            val messageScheme: String? = remoteMessage.data["scheme"]

            val intent = Intent(this, MainActivity::class.java)
            if (messageScheme != null) {
                intent.data = Uri.parse(messageScheme)
            }
            // CLEAR_TOP removes activities above an existing MainActivity instead of stacking a
            // new copy on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so the data from
            // the latest message replaces the earlier one.
            val pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat.Builder(this, "firebase_fcm_default_channel")
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
            notificationBuilder.setContentTitle(messageTitle)
            notificationBuilder.setContentText(messageBody)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(defaultSoundUri)
            notificationBuilder.setContentIntent(pendingIntent)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The id matches the one given to the builder above, and re-creating an existing
                // channel does not add a duplicate.
                val channel = NotificationChannel("firebase_fcm_default_channel",
                    "MusicNotification",
                    NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

            val notificationId = 0
            notificationManager.notify(notificationId, notificationBuilder.build())
        }

    }

    override fun onNewToken(token: String) {
        "Refreshed token: $token"

    }


}
