/*
 * Posts a notification that opens DashboardActivity, picking its sound and vibration from stored
 * preferences. showNotification derives a sound URI and a vibrate flag. On API 26+ it first calls
 * createNotificationChannel, which swaps the stored channel ID for a fresh random one and
 * registers a channel with that sound and vibration. The builder then reads the channelID field,
 * so the channel has to exist before the builder runs.
 */
package com.talvarex.utils.notification

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.talvarex.MyApp
import com.talvarex.R
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.utils.stringcolor.StringUtil
import com.talvarex.views.DashboardActivity

class NotificationCenter {
    private var channelID = ""
    fun showNotification(title: String, body: String, soundPref: Int) {
        val intent = Intent(MyApp.context, DashboardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent: PendingIntent = PendingIntent.getActivity(MyApp.context, 0, intent, 0)
        val sound = SharedPrefRepository().getPrayerSoundsUri(soundPref)
        val adhanSound =
            when (SharedPrefRepository().getSelectedAdhan(R.string.pref_adhan_selection)) {
                1 -> "android.resource://${MyApp.context.packageName}/${R.raw.adham_1}"
                2 -> "android.resource://${MyApp.context.packageName}/${R.raw.adham_shaykh}"
                else -> ""
            }
        // The stored preference is parsed as an Int: 1 uses the adhan URI built above, 2 the piano
        // resource, and any other number gives null; toInt throws NumberFormatException on a
        // non-numeric string.
        val soundUri: Uri? = when (sound.toInt()) {
            1 -> Uri.parse(adhanSound)
            2 -> Uri.parse("android.resource://${MyApp.context.packageName}/${R.raw.piano_sound}")
            else -> null
        }
        // Only the value 4 turns vibration on, and this one flag drives both the channel and the
        // builder.
        val shouldVibrate = sound.toInt() == 4
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(shouldVibrate, soundUri)
        }
        val builder = NotificationCompat.Builder(MyApp.context, channelID).setSmallIcon(R.drawable.ic_notification_icon).setContentTitle(title).setContentText(body)
                .setPriority(
                NotificationCompat.PRIORITY_DEFAULT).setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(
                    soundUri
                )
        // The pattern alternates off and on durations in milliseconds, starting with a delay: wait
        // 0, vibrate 100, pause 200, vibrate 300. The single 0 gives no vibration segment.
        if (shouldVibrate) {
            builder.setVibrate(longArrayOf(0, 100, 200, 300))
        } else {
            builder.setVibrate(longArrayOf(0));
        }
        with(NotificationManagerCompat.from(MyApp.context)) {
            // The fixed ID 0 means each call replaces the notification shown before instead of
            // adding another.
            notify(0, builder.build())
        }
    }



    @TargetApi(26)
    private fun createNotificationChannel(shouldVibrate: Boolean, soundUri: Uri?) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        val notificationManager = MyApp.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A channel's sound and vibration cannot be changed once it is created, so each call makes
        // a new random ID; when an ID was already stored, that old channel is deleted first.
        channelID = SharedPrefRepository().getChannelID()
        if (channelID.isEmpty()) {
            channelID = StringUtil.getRandomString()
            SharedPrefRepository().setChannelID(channelID)
        } else {
            notificationManager.deleteNotificationChannel(SharedPrefRepository().getChannelID())
            channelID = StringUtil.getRandomString()
            SharedPrefRepository().setChannelID(channelID)
        }
        val name = MyApp.context.getString(R.string.channel_name)
        val description = MyApp.context.getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelID, name, importance)
        channel.description = description;
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()
        channel.setSound(soundUri, audioAttributes)
        if (shouldVibrate)
            channel.vibrationPattern = longArrayOf(0, 100, 200, 300)
        else
            channel.setVibrationPattern(longArrayOf(0))
        notificationManager.createNotificationChannel(channel)
    }
}
