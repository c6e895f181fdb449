/*
 * One notification record, linking its sender, job detail and notification data.
 */
package com.garvanix.model.notification_model

data class DataX(
    val body: String,
    val created_at: String,
    val id: Int,
    val job_detail: JobDetail,
    val sender: Sender,
    val model :String,
    val model_id :Int,
    val notification_data: NotificationData,
    var read: Boolean,
    val received_by: Int,
    val send_by: Int,
    val status: Int,
    val title: String,
    val type: String
)
