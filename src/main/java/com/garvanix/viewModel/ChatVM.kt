/*
 * Loads one conversation's messages from ChatRepository page by page and shapes them for display.
 * chatDetail fetches the current page and replaces chatsList, and chatDetailPage fetches the next
 * page and prepends it, so it should follow a successful chatDetail. Both run chatDateWise, which
 * reverses a page, fills in each message's local date and time, and puts a date-header copy before
 * each date group. After a prepend, removeRepeatingDatesWithDateView drops the extra header of a
 * date that spans both pages, and progress is reported through inboxStatus and inboxPageStatus.
 */
package com.garvanix.viewModel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvanix.base.utils.TaskStatus
import com.garvanix.base.utils.convertUtcToLocal
import com.garvanix.model.ChatUserDetailModel
import com.garvanix.model.ChatUserListModel
import com.garvanix.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChatVM @Inject constructor(
    private val repository: ChatRepository,
) : ViewModel() {

    /**
     * Size of chatsList just before the latest page was prepended, so the view can find where the
     * old rows now start.
     */
    var pageLastPosition = 0
    /**
     * Number of rows, headers included, that the last successful chatDetailPage prepended, counted
     * before duplicate headers are removed.
     */
    var pageNewResults = 0
    var chatsList = mutableListOf<ChatUserDetailModel>()
    private var chatsListPage = mutableListOf<ChatUserDetailModel>()
    /**
     * True while page is below the server's totalPage; a null totalPage counts as 0, which makes
     * it false.
     */
    private var nextPageAvail = false
    var page = 1
    var inboxStatus = MutableLiveData<TaskStatus>()
    var inboxPageStatus = MutableLiveData<TaskStatus>()


    fun chatDetail(
        secondUserId: String,
        eventId: Int
    ) {
        viewModelScope.launch {
            inboxStatus.value = TaskStatus.LOADING
            val request = HashMap<String, Any>()
            // Sends whatever page currently holds; this method does not reset it to 1.
            request["page"] = page.toString()
            request["type"] = "1"
            request["receiver_id"] = secondUserId
            // Zero leaves event_id out of the request entirely.
            if (eventId!=0){
                request["event_id"] = eventId
            }
            val response = repository.chatDetail(request)
            when (response.first) {
                TaskStatus.SUCCESS -> {
                    (response.second as ChatUserListModel?)?.let {
                        // On success the whole list is replaced; on any other status chatsList
                        // keeps its previous contents.
                        chatsList = it.data?.toMutableList() ?: mutableListOf()
                        nextPageAvail = page < it.totalPage ?: 0
                        Log.e("chatsList   ", chatsList.toString())
                        chatDateWise(chatsList)
                    }
                }

                else -> {}
            }
            // The final status is posted after chatsList is rebuilt, so observers reacting to
            // SUCCESS read the finished list.
            inboxStatus.value = response.first
        }
    }


    fun chatDetailPage(
        secondUserId: String,
        eventId: Int
    ) {
        viewModelScope.launch {
            inboxPageStatus.value = TaskStatus.LOADING
            pageLastPosition = chatsList.size
            chatsListPage = ArrayList()
            val request = HashMap<String, Any>()
            // Page advances before the request and is stepped back if the request fails.
            page++
            request["page"] = page.toString()
            request["type"] = "1"
            request["receiver_id"] = secondUserId
            if (eventId!=0){
                request["event_id"] = eventId
            }
            val response = repository.chatDetail(request)
            when (response.first) {
                TaskStatus.SUCCESS -> {
                    (response.second as ChatUserListModel?)?.let {
                        chatsListPage = it.data?.toMutableList() ?: mutableListOf()
                        chatDateWise(chatsListPage)
                        // Inserted at index 0 because the page, once reversed, sits before the
                        // rows already shown; e.g. 20 existing rows plus a 12-row page give
                        // pageLastPosition 20 and pageNewResults 12.
                        chatsList.addAll(0, chatsListPage)
                        // A date that spans both pages now has two headers; the one nearer the top
                        // is kept.
                        removeRepeatingDatesWithDateView(chatsList)
                        nextPageAvail = page < it.totalPage ?: 0
                        pageNewResults = chatsListPage.size
                    }
                }

                else -> {
                    page--
                }
            }
            inboxPageStatus.value = response.first
        }
    }

    fun nextPageAvailable(): Boolean {
        return nextPageAvail
    }

    private fun chatDateWise(chatsList: MutableList<ChatUserDetailModel>) {

        // Reverses in place, so the rows are shown in the opposite of the server's order.
        chatsList.reverse()
        // map is used only to set date and time on each message; the list it returns is discarded.
        chatsList.map {
            // A null created_at is passed on as an empty string and yields an empty date and time.
            getDateTimeFromUTC(it.created_at ?: "").let { pair ->
                it.date = pair.first
                it.time = pair.second
            }
        }

        val newList = ArrayList<ChatUserDetailModel>()

        // Group chats by date
        val chatGroupedData = chatsList.groupBy {
            it.date
        }

        // Iterate through grouped data and add dateView to the first message of each group
        chatGroupedData.forEach { (_, chats) ->
            val dateViewMessage = chats[0].copy(dateView = true) // Add dateView to first message
            newList.add(dateViewMessage)
            // The header is a copy, so the real first message still follows it; e.g. messages A1,
            // A2 on one date and B1 on another become headerA, A1, A2, headerB, B1.
            newList.addAll(chats)
        }

        // Replace the original list with the modified list
        chatsList.clear()
        // Clearing and refilling the same list object keeps the caller's reference valid, which
        // both loaders rely on.
        chatsList.addAll(newList)

    }

    // Keeps only the first date header per date, dropping later duplicates
    private fun removeRepeatingDatesWithDateView(unreadMessages: MutableList<ChatUserDetailModel>) {
        // Maps each date to the index of its first header.
        val dateIndexMap = mutableMapOf<String?, Int>()
        val iterator = unreadMessages.listIterator()
        while (iterator.hasNext()) {
            val index = iterator.nextIndex()
            val chatUserDetailModel = iterator.next()
            if (chatUserDetailModel.dateView) {
                if (dateIndexMap.containsKey(chatUserDetailModel.date)) {
                    val firstIndex = dateIndexMap[chatUserDetailModel.date]!!
                    iterator.remove()
                    if (firstIndex < index)
                        iterator.previous()
                } else {
                    dateIndexMap[chatUserDetailModel.date] = index
                }
            }
        }
    }


    /**
     * convertUtcToLocal's result is split on '%', so "D%T" becomes Pair("D", "T"); a result
     * without '%', or a thrown exception, gives a pair of empty strings.
     */
    fun getDateTimeFromUTC(utcTime: String): Pair<String, String> {
        return try {
            val result = convertUtcToLocal(utcTime)
            if (result.contains("%")) {
                val parts = result.split("%")
                if (parts.size > 1) {
                    Pair(parts[0], parts[1])
                } else {
                    Pair("", "") // Handle error case
                }
            } else {
                Pair("", "") // Handle invalid format
            }
        } catch (e: Exception) {
            Pair("", "")
        }
    }
}
