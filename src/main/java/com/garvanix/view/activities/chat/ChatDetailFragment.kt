/*
 * Runs a one-to-one chat screen: it loads the conversation history through ChatVM, keeps a socket
 * open for live messages, and lets the user send text or a photo, block or report the other
 * person, and accept a pending booking. onViewCreated registers the socket listeners, reads the
 * arguments in init to fix the receiver id, chat id and event id, and attaches the view model
 * observers. onResume connects the socket and onPause and onDestroy disconnect it, so onConnect
 * joins the room again on every resume. Incoming messages, history pages and sent messages all go
 * into the shared viewModel.chatsList, which one ChatMessageAdapter displays. A photo is uploaded
 * through S3UploadUtils first, and the upload callback then calls sendMessage with the returned
 * URL.
 */
package com.garvanix.view.activities.chat

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.garvanix.R
import com.garvanix.app.MyApp
import com.garvanix.base.BaseViewModel
import com.garvanix.base.CommonMethods
import com.garvanix.base.utils.AppConstants
import com.garvanix.base.utils.ktx.S3UploadUtils
import com.garvanix.base.utils.SharedPref
import com.garvanix.base.utils.TaskStatus
import com.garvanix.base.utils.getCurrentDateUTC
import com.garvanix.base.utils.hideLoader
import com.garvanix.base.utils.isToday
import com.garvanix.base.utils.showLoader
import com.garvanix.base.utils.visibilityGone
import com.garvanix.base.utils.visibilityInVisible
import com.garvanix.base.utils.visibilityVisible
import com.garvanix.databinding.ActivityChatDetailBinding
import com.garvanix.model.ChatUserDetailModel
import com.garvanix.model.ReceiverDetailUser
import com.garvanix.model.SenderDetailUser
import com.garvanix.model.UserDetail
import com.garvanix.socket.ChatNewModel
import com.garvanix.socket.Header
import com.garvanix.socket.MessageReceiverResponse
import com.garvanix.socket.SendMessageModel
import com.garvanix.socket.SocketCallModel
import com.garvanix.socket.SocketHandler
import com.garvanix.socket.SocketJoinModel
import com.garvanix.utils.Constant
import com.garvanix.view.activities.MainActivity
import com.garvanix.view.activities.SeekerMainActivity
import com.garvanix.viewModel.AuthViewModel
import com.garvanix.viewModel.ChatVM
import com.garvanix.viewModel.SeekerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.MyUtils

@AndroidEntryPoint
class ChatDetailFragment : Hilt_ChatDetailFragment() {
    /**
     * Assigned in getContentView and again in onCreateView, so views are read from the
     * onCreateView inflation; every handler below needs it set before it runs.
     */
    lateinit var binding: ActivityChatDetailBinding
    /**
     * Parsed from the USER_DATA argument in init; when present, its id becomes the receiver id,
     * otherwise the receiver_id string argument is used.
     */
    var userDetailData: UserDetail? = null
    /**
     * Obtained from SocketHandler in initSocket, which runs first in onViewCreated; onResume,
     * onPause and onDestroy all call it, so initSocket must have run before them.
     */
    lateinit var socket: Socket
    /**
     * Set to "1" in init whenever a receiver is known; the "2" branches in onConnect and init use
     * the user@receiver form instead.
     */
    var chatType: String? = null
    var chatDetailAdapter: ChatMessageAdapter? = null
    var vendorName: String? = null
    var from: String? = ""
    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick;
     * PERMISSION_CODE is shared by both permission requests.
     */
    val CAMERA_REQUEST_CODE = 102
    val REQUEST_GALLERY_PHOTO = 201
    val PERMISSION_CODE = 200
    /**
     * Built in init from the receiver and user ids and sent with each message as chatId.
     */
    var chatId = ""
    var userId = ""
    /**
     * Receiver id kept as a string; join and send parse it with toInt(), so it must hold digits by
     * then or those calls throw.
     */
    var reciverIdI = ""
    /**
     * Holds the Base64 JPEG of the last picked photo; cleared before a text send and after every
     * completed send.
     */
    var receiverImages: String = ""
    /**
     * Read once when the fragment object is created; compared with PLANNER and VENDOR to pick the
     * host activity, blocked-user field and booking UI.
     */
    var userType = SharedPref.instance?.getString(AppConstants.PrefConstants.USER_TYPE.value)
    /**
     * Camera target file, replaced by the compressed file after a gallery pick; this is the file
     * handed to the upload.
     */
    var mImageFile: File? = null
    /**
     * Local path of the resized or compressed image, stored as media_url on the sender's local
     * copy of the message and cleared after sending.
     */
    var imgPath = ""
    /**
     * "text" for typed messages and "file" after a photo is picked; sent as both type and
     * media_type.
     */
    var msgType = ""
    /**
     * Read from the isNav argument; together with eventId it decides whether non-vendors see the
     * booking card.
     */
    var isNav = false
    /**
     * eventId, bookingId and bookingStatus start from the arguments in init; eventId 0 means no
     * event and is sent as a null event_id. The other two are overwritten from the first history
     * row and after a booking is accepted.
     */
    private var eventId = 0
    private var bookingId = 0
    private var bookingStatus = 0
    /**
     * Becomes true once history returns rows or a message is sent; it hides the spinner on later
     * reloads and makes only the first send schedule a history reload.
     */
    private var isFirstMessageSent = false

    /**
     * Created in s3UploadImage during onViewCreated; the ?. calls in onActivityResult skip the
     * upload if it is still null.
     */
    var s3UploadUtils: S3UploadUtils? = null;
    val authVM: AuthViewModel by viewModels()
    val viewModel: ChatVM by viewModels()
    val seekerViewModel: SeekerViewModel by viewModels()


    /**
     * Set in setAdapter; the scroll listener and observers use it through ?. and so do nothing
     * before then.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * When scrolling stops at the very top, it asks the view model for the next page of older
     * messages unless a page is already loading or no further page exists. It then reads the date
     * of the first visible row into the date tooltip.
     */
    private val scroller = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // canScrollVertically(-1) is false only when the list is already at its first row.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                if (viewModel.inboxPageStatus.value != TaskStatus.LOADING) if (viewModel.nextPageAvailable())
                    viewModel.chatDetailPage(reciverIdI, eventId)
            }
            // -1 when no row is visible or layoutManager is unset; the size check below keeps the
            // index inside chatsList.
            val position = layoutManager?.findFirstVisibleItemPosition() ?: -1
            if (position != -1) {
                if (viewModel.chatsList.size > position) {
                    val date = viewModel.chatsList[position].date
                    // Example: a row whose date is today in MMM dd, yyyy form shows the localized
                    // today string; any other date is shown as it is stored.
                    binding.tvTooltipDate.text =
                        if (date.isToday("MMM dd, yyyy")) this@ChatDetailFragment.getString(R.string.today) else date
                    binding.tvTooltipDate.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Only logs the online event.
     */
    private val onlineReceived: Emitter.Listener = Emitter.Listener { args ->
        Log.d("socket_onlinerererer", "receive msg " + args)

    }
    /**
     * Runs on every socket connect. With chatType "2" the room key is the user@receiver string;
     * otherwise a SocketJoinModel holding numeric receiver, sender, type and event id is
     * serialized through Gson into a JSONObject. toInt() throws if either id is not numeric, for
     * example when init found no receiver.
     */
    private var onConnect = Emitter.Listener {
        Log.e("socket_isConnected()", socket.connected().toString() + "")
        if (chatType != null && chatType.equals("2")) {
            Log.e("socket_chatType", chatType.toString() + "")
            Log.e("socket_chatType_U_R_ID", "$userId@$reciverIdI")
            socket.emit("join", "$userId@$reciverIdI")
        } else {
            Log.e("socket_chatId_else", chatId.toString() + "")
            val data = SocketJoinModel()
            Log.e("reciverIdI..", "$reciverIdI")
            data.receiver_id = reciverIdI.toInt()
            data.sender_id = userId.toInt()
            // A null chatType leaves type null in the join payload instead of failing the parse.
            data.type = if (chatType != null) chatType!!.toInt() else null
            data.event_id = eventId
            Log.e("socket_join_params..", "" + JSONObject(Gson().toJson(data)))
            socket.emit("join", JSONObject(Gson().toJson(data)))
        }
    }
    /**
     * Emits join with the user and receiver ids joined without a separator, e.g. "12" + "7" gives
     * "127".
     */
    private var onDisconect = Emitter.Listener { args ->
        Log.e("socket_disconnect", "onDisconect")
        socket.emit("join", userId + reciverIdI)
    }
    /**
     * Parses the first event argument into a MessageReceiverResponse and copies its data into a
     * ChatUserDetailModel stamped with the current local date and time, not with the message's
     * created_at. Any failure, such as missing data, sender_detail or receiver_detail, is caught
     * and only logged, so that message is not shown.
     */
    private val onReceiveMessage = Emitter.Listener { args ->
        try {
            val objData = args[0] as JSONObject
            Log.d("socket_checkReceiver", "receive msg $objData")
            Log.d("socket_checkReceiver", "receive msg ${Gson().toJson(objData)}")
            val chatMessage = Gson().fromJson(
                objData.toString(),
                MessageReceiverResponse::class.java
            )
            Log.d("socket_checkReceiver11111", "receive msg $chatMessage")
            val chatList: MutableList<MessageReceiverResponse> = arrayListOf()
            chatList.add(chatMessage)

            // on below line we are getting our time and date from UTC to our local date and time.
            val utcDate = getCurrentDateUTC()
            // first is the date string compared with the last row's date for headers; second is
            // the time shown on the row.
            val dateTime = viewModel.getDateTimeFromUTC(utcDate ?: "")
            // The !! on data and on both detail objects throws NullPointerException, which the
            // catch below turns into a log line.
            val data = chatMessage.data!!
            val chatUserDetailModel = ChatUserDetailModel(
                id = data.id,
                chat_id = data.chat_id,
                sender_id = data.sender_id,
                receiver_id = data.receiver_id,
                message = data.message,
                file = data.file?.toString(),
                event_id = data.event_id,
                media_type = data.media_type,
                media_url = data.media_url,
                media_extension = data.media_extension,
                created_at = data.created_at,
                sender_detail = SenderDetailUser(
                    full_name = data.sender_detail!!.full_name,
                    fitness_type = data.sender_detail!!.fitness_type,
                    id = data.sender_detail!!.id,
                    image = data.sender_detail!!.image,
                    rating = data.sender_detail!!.rating,
                    logo_image = data.sender_detail!!.logo_image
                )
                , receiver_detail = ReceiverDetailUser(
                    full_name = data.receiver_detail!!.full_name,
                    fitness_type = data.receiver_detail!!.fitness_type,
                    id = data.receiver_detail!!.id,
                    image = data.receiver_detail!!.image,
                    rating = data.receiver_detail!!.rating,
                    email = "", name = data.receiver_detail!!.full_name ?: ""
                ),
                date = dateTime.first,
                time = dateTime.second)

            // Only messages for the open event are appended, but the adapter is refreshed and
            // scrolled either way. A date-header copy (dateView = true) goes in first when
            // the last row's date differs. With one row or none, a header is always added.
            // The list is mutated, notified and scrolled on the main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                if (this@ChatDetailFragment.eventId == chatUserDetailModel.event_id) {
                    if (viewModel.chatsList.size > 1) {
                        if (viewModel.chatsList[viewModel.chatsList.size - 1].date != dateTime.first) {
                            viewModel.chatsList.add(chatUserDetailModel.copy(dateView = true))
                        }
                    } else {
                        viewModel.chatsList.add(chatUserDetailModel.copy(dateView = true))
                    }
                    viewModel.chatsList.add(chatUserDetailModel)
                }
                chatDetailAdapter?.notifyDataSetChanged()
                layoutManager?.scrollToPositionWithOffset(viewModel.chatsList.size - 1, 10)
            }
        } catch (e: java.lang.Exception) {
            Log.i("socket_TAG", "Exception >>>>>>>>>>>>: " + e.message)
        }
    }
    /**
     * Only logs the join acknowledgement; the cast throws ClassCastException if the first argument
     * is not a JSONObject.
     */
    private val onJoinResponse = Emitter.Listener { args ->
        val objData = args[0] as JSONObject
        Log.d("socket_onJoinResponse", "receive msg ${Gson().toJson(objData)}")
    }
    private val onErrorResponse = Emitter.Listener { e ->
        println("Socket_Error_Response: " + e[0].toString())
    }

    /**
     * Only logs the sendData event; the local copy of a sent message is added by sendMessage
     * itself.
     */
    private val onSendMessage = Emitter.Listener { args ->
        Log.e("onSendMessage", "I am here")
        val objData = args[0] as JSONObject
        Log.d("socket_onSendMessage", "send msg ${Gson().toJson(objData)}")

    }

    /**
     * Reacts to the first-page history load. On success with rows it decides from the first row
     * whether the other user is blocked, builds a new adapter over chatsList, sets the booking
     * state from that row and scrolls to the end. With no rows it shows the empty view and clears
     * isFirstMessageSent.
     */
    private val inboxObserver = Observer<TaskStatus?> {
        when (it) {
            TaskStatus.LOADING -> {
                // Once a first message exists, the reload from callApiWithDelayHandler runs
                // without the spinner.
                if (isFirstMessageSent) {
                    binding.included.progressCircular.visibility = View.GONE
                } else {
                    binding.included.progressCircular.visibility = View.VISIBLE

                }
            }

            TaskStatus.SUCCESS -> {
                binding.included.progressCircular.visibility = View.GONE
                if (!viewModel.chatsList.isNullOrEmpty()) {
                    binding.rvChatMessage.visibility = View.VISIBLE
                    binding.tvTooltipDate.visibility = View.GONE
                    binding.noDataFound.visibility = View.GONE

                    // Planners read the block flag from sender_detail and everyone else from
                    // receiver_detail; the !! throws if that detail is missing.
                    if (userType == AppConstants.USER_TYPE.PLANNER.value) {
                        if (viewModel.chatsList[0].sender_detail!!.is_blocked_by_me) {
                            // INVISIBLE keeps the input bar's space in the layout while the
                            // unblock text is shown.
                            binding.rlBottom.visibilityInVisible()
                            binding.unblockTV.visibilityVisible()
                        } else {
                            binding.unblockTV.visibilityGone()
                            binding.rlBottom.visibilityVisible()
                        }
                    } else {
                        if (viewModel.chatsList[0].receiver_detail!!.is_blocked_by_me) {
                            binding.rlBottom.visibilityInVisible()
                            binding.unblockTV.visibilityVisible()
                        } else {
                            binding.unblockTV.visibilityGone()
                            binding.rlBottom.visibilityVisible()
                        }
                    }
                    // A fresh adapter replaces any earlier one each time history loads, bound to
                    // the same chatsList instance the other handlers change.
                    chatDetailAdapter =
                        ChatMessageAdapter(requireActivity(), viewModel.chatsList)
                    // Check booking status if eventId is having data
                    isFirstMessageSent = true
                    Log.e(
                        "viewModel.chatsList[0]  ",
                        viewModel.chatsList[0].toString() + ""
                    )
                    // booking_request_details wins when present; without it event_booking_status
                    // is read with !!, which throws if the row carries neither.
                    val list = viewModel.chatsList[0].booking_request_details
                    if (list != null) {
                        bookingId = list.id ?: 0
                        bookingStatus = list.request_status ?: 0
                    } else
                        bookingStatus = viewModel.chatsList[0].event_booking_status!!
                    // Example: a planner with bookingStatus 0 and eventId 5 sees the booking card.
                    // Otherwise, with request details whose request_status equals CURRENT_BOOKING,
                    // the card shows as booked with the filled icon.
                    if (userType == AppConstants.USER_TYPE.PLANNER.value && bookingStatus == 0 && eventId != 0) {
                        binding.bookCL.visibilityVisible()
                    } else if (list != null) {
                        Log.e("viewModel.chatsList[0]", list.id.toString())
                        if (list.request_status == AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value) {
                            binding.bookCL.visibilityVisible()
                            binding.bookTV.text = getString(R.string.booked)
                            binding.imageIv.setImageResource(R.drawable.filled_glass)
                        }
                    }

                    binding.rvChatMessage.adapter = chatDetailAdapter
                    binding.rvChatMessage.smoothScrollToPosition(viewModel.chatsList.size)
                } else {
                    // Clearing the flag makes the next send schedule a history reload again.
                    isFirstMessageSent = false
                    binding.bookCL.visibilityGone()
                    binding.rlBottom.visibilityVisible()
                    binding.rvChatMessage.visibility = View.GONE
                    binding.tvTooltipDate.visibility = View.GONE
                    binding.noDataFound.visibility = View.VISIBLE
                }
            }

            TaskStatus.NONE -> {}

            // Else will be error
            else -> {
                Toast.makeText(requireActivity(), it?.mMessage.toString(), Toast.LENGTH_SHORT).show()
                binding.included.progressCircular.visibility = View.GONE
            }
        }
    }
    /**
     * Handles loads of older pages started by the scroll listener. On success the adapter is
     * refreshed and the list is positioned at index pageNewResults, 10 px from the top; errors
     * only hide the spinner, without a toast.
     */
    private val inboxPageObserver = Observer<TaskStatus?> {
        when (it) {
            TaskStatus.LOADING -> {
                binding.included.progressCircular.visibility = View.VISIBLE
            }

            TaskStatus.SUCCESS -> {
                binding.included.progressCircular.visibility = View.GONE
                chatDetailAdapter?.notifyDataSetChanged()
                layoutManager?.scrollToPositionWithOffset(viewModel.pageNewResults, 10)
            }

            TaskStatus.NONE -> {}

            // Else will be error
            else -> {
                binding.included.progressCircular.visibility = View.GONE
            }
        }
    }

    /**
     * Base class hook; inflates without a parent, and onCreateView inflates again and replaces
     * binding.
     */
    override fun getContentView(): ViewBinding {
        binding = ActivityChatDetailBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * No base view model is supplied; the fragment works through the three viewModels() properties
     * instead.
     */
    override fun createViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ActivityChatDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: the socket exists before onResume connects it, setToolbar hides the vendor
     * booking card before init may show it again, and the layout manager is attached before any
     * load result is drawn.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSocket()
        setToolbar()
        init()
        s3UploadImage()
        observeViewModel()
        setAdapter()
        // Planners are assumed to be hosted by MainActivity and everyone else by
        // SeekerMainActivity; a different host throws ClassCastException here.
        if (userType == AppConstants.USER_TYPE.PLANNER.value) (activity as MainActivity).hideBottomBarOnKeyboardOpen(
            view
        )
        else (activity as SeekerMainActivity).hideBottomBarOnKeyboardOpen(view)

        // Above API 34 the fragment moves the input bar itself on each layout pass; older versions
        // rely on fitsSystemWindows instead.
        if (Build.VERSION.SDK_INT > 34) {
            view.viewTreeObserver.addOnGlobalLayoutListener {
                // Check if the keyboard is open
                val r = Rect()
                view.getWindowVisibleDisplayFrame(r)
                val screenHeight = view.rootView.height
                // keypadHeight is the part of the root view below the visible frame. Example: root
                // 2400 px with visible bottom 1500 gives 900, above the 15% threshold of 360, so
                // the bar is lifted 900 px and the list jumps to its last row after 100 ms.
                val keypadHeight = screenHeight - r.bottom

                val layoutParams = binding.rlBottom.layoutParams as ViewGroup.MarginLayoutParams
                val oldMargin = layoutParams.bottomMargin

                if (keypadHeight > screenHeight * 0.15) { // Check if keypad is open
                    // Move the bottom bar above the keypad
                    layoutParams.bottomMargin = keypadHeight
                    binding.rvChatMessage.postDelayed({
                        binding.rvChatMessage.scrollToPosition(
                            binding.rvChatMessage.adapter?.itemCount?.minus(
                                1
                            ) ?: 0
                        )
                    }, 100)
                } else {
                    // Reset margin when keypad is not open
                    layoutParams.bottomMargin = 60
                }

                // Set the updated layout parameters; only a changed margin asks for a new layout, as
                // each layout calls this listener again.
                if (layoutParams.bottomMargin != oldMargin) binding.rlBottom.layoutParams = layoutParams
            }

        } else {
            binding.parenCL.fitsSystemWindows = true
        }
        // LiveData hands the latest status to an observer once it becomes active, so a result that
        // arrives before these lines run is still delivered.
        viewModel.inboxStatus.observe(viewLifecycleOwner, inboxObserver)
        viewModel.inboxPageStatus.observe(viewLifecycleOwner, inboxPageObserver)
    }

    /**
     * Both authVM and seekerViewModel forward uiLiveEvent to onLiveEvent. The block, report and
     * accept handlers each hide the loader shown before their request and show the server message;
     * a successful block leaves the screen.
     */
    private fun observeViewModel() {
        listOf(authVM, seekerViewModel).forEach { vm -> vm.uiLiveEvent.observe(viewLifecycleOwner) { onLiveEvent(it) } }
        authVM.blockObservor.observe(viewLifecycleOwner) { it ->
            requireActivity().hideLoader()
            MyUtils.showSnackBar(requireActivity(), it.message.toString())
            if (it.success) {
                lifecycleScope.launch {
                    findNavController().navigateUp()
                }
            }
        }
        authVM.reportObservor.observe(viewLifecycleOwner) {
            requireActivity().hideLoader()
            MyUtils.showSnackBar(requireActivity(), it.message.toString())
        }
        seekerViewModel.acceptBooking.observe(viewLifecycleOwner) {
            requireActivity().hideLoader()
            if (it.success) {
                // The !! throws if a successful response has no data or no requestStatus.
                bookingStatus = it.data?.requestStatus!!
                binding.imageIv.setImageResource(R.drawable.filled_glass)
                binding.bookTV.text = getString(R.string.booked)
            }
            MyUtils.showSnackBar(requireActivity(), it.message.toString())
        }
    }

    /**
     * setUI runs first so its vendor changes to bookCL and chatTV come before init sets the
     * booking card.
     */
    private fun setToolbar() {
        setUI()
        binding.toolbar.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.toolbar.menu.visibilityVisible()
        binding.toolbar.menu.setOnClickListener { openBottomSheet() }
        binding.toolbar.btnNotification.visibilityGone()
    }


    /**
     * Shows the loader that the blockObservor handler hides; the request body carries only
     * user_id.
     */
    fun blockUser(userId: Int) {
        requireActivity().showLoader()
        val map = HashMap<String, Any>()
        map["user_id"] = userId
        authVM.blockUser(map)
    }

    /**
     * Sends user_id with an empty comment; reportObservor hides the loader.
     */
    fun apiReportUser(userId: Int) {
        requireActivity().showLoader()
        val map = HashMap<String, Any>()
        map["user_id"] = userId
        map["comment"] = ""
        authVM.ReportUser(map)
    }

    /**
     * Asks for confirmation with the given string followed by the display name, vendor_name unless
     * it is empty or the text "null", else the user's full name. On yes the target id is
     * userDetailData.id, falling back to reciverIdI parsed as Int; when both are missing apiCall
     * gets null and the callers do nothing.
     */
    private fun handleUserAction(
        messageResId: Int,
        apiCall: (Int?) -> Unit
    ) {
        val name = if (!vendorName.isNullOrEmpty() && !vendorName.equals(
                "null",
                ignoreCase = true
            )
        ) vendorName else userDetailData?.full_name
        val message = "${getString(messageResId)} $name"
        MyUtils.eventDialog(
            requireActivity(), message,
            getString(R.string.app_name), getString(R.string.yes_s), getString(R.string.no_s),
            false,
            { apiCall(userDetailData?.id ?: reciverIdI.toIntOrNull()) },
            {}
        )
    }

    /**
     * Each tap on the menu builds a new sheet; block and report open the confirmation dialog and
     * close the sheet at once.
     */
    private fun openBottomSheet() {
        val mBottomSheetDialog = BottomSheetDialog(requireContext())
        val sheetView: View = layoutInflater.inflate(R.layout.dialog_chat, null)
        val tvBlock: TextView = sheetView.findViewById(R.id.tvBlock)!!
        val tvReport: TextView = sheetView.findViewById(R.id.tvReport)!!
        val tvCancel: TextView = sheetView.findViewById(R.id.tvCancel)!!

        tvBlock.setOnClickListener {
            handleUserAction(
                R.string.block_message
            ) { id -> id?.let { blockUser(it) } }
            mBottomSheetDialog.dismiss()
        }

        tvReport.setOnClickListener {
            handleUserAction(
                R.string.report_message
            ) { id -> id?.let { apiReportUser(it) } }
            mBottomSheetDialog.dismiss()
        }

        tvCancel.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.show()
    }

    private fun setUI() {
        // Vendors get the planner chat title and no booking card at this point; init may show the
        // card again from bookingStatus.
        if (userType == AppConstants.USER_TYPE.VENDOR.value) {
            binding.chatTV.text = getString(R.string.chat_with_planner)
            binding.bookCL.visibilityGone()
        }
    }

    /**
     * Only the layout manager and scroll listener are attached here; the adapter is created when
     * history loads or when the first message is sent.
     */
    private fun setAdapter() {
        layoutManager = LinearLayoutManager(requireActivity())
        binding.rvChatMessage.layoutManager = layoutManager
        binding.rvChatMessage.addOnScrollListener(scroller)
    }

    /**
     * On a non-null URL, it stores it in imageUrlS3 and calls sendMessage, so a photo message goes
     * out only after the upload succeeds, carrying whatever text is in the box at that moment. A
     * null URL keeps the spinner visible and sends nothing.
     */
    private fun s3UploadImage() {
        s3UploadUtils =
            S3UploadUtils(requireActivity()) { s3UploadUrlResponse, s3UploadError ->

                Log.d("S3_bucket_Response_Image", s3UploadUrlResponse.toString())
                if (s3UploadUrlResponse != null) {
                    imageUrlS3 = s3UploadUrlResponse
                    binding.included.progressCircular.visibility = View.GONE

                    sendMessage(false)
                } else {
                    binding.included.progressCircular.visibility = View.VISIBLE
                }
            }
    }

    /**
     * Connects every time the screen resumes; onPause disconnects, and onConnect sends the join
     * again after each connect.
     */
    override fun onResume() {
        super.onResume()
        socket.connect()
        setToolbarAndBottomNav()
    }

    /**
     * Uses as? casts, so a host of another type just skips showing the bottom navigation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (userType == AppConstants.USER_TYPE.PLANNER.value) (activity as? MainActivity)?.showBottomNav()
        else (activity as? SeekerMainActivity)?.showBottomNav()
    }

    /**
     * Sets the host toolbar title with the same display-name rule as handleUserAction; the user
     * type is read from SharedPref again rather than from userType, with a missing value becoming
     * the text "null".
     */
    private fun setToolbarAndBottomNav() {
        val name = if (!vendorName.isNullOrEmpty() && !vendorName.equals(
            "null",
            ignoreCase = true
        )
        ) vendorName else userDetailData?.full_name
        if (SharedPref.instance?.getString(AppConstants.PrefConstants.USER_TYPE.value)
                .toString() == AppConstants.USER_TYPE.PLANNER.value
        ) {
            (activity as? MainActivity)?.hideBottomNav()
            (activity as MainActivity).updateToolbarForFragment(this, name, true)
        } else {
            (activity as SeekerMainActivity).updateToolbarForFragment(this, name)
            (activity as? SeekerMainActivity)?.hideBottomNav()
        }
    }

    /**
     * id.toString() turns a null id into the text "null" before it reaches chatDetail.
     */
    private fun callApi(id: Int?) {
        Log.e("id    ", id.toString())
        viewModel.chatDetail(id.toString(), eventId)
    }

    /**
     * Reads the navigation arguments, sets the booking card, then picks the receiver: parsed
     * USER_DATA wins, otherwise a non-empty receiver_id argument. Only in those two cases are
     * userId, chatType and reciverIdI set and the first history page requested; with neither, the
     * ids stay empty.
     */
    fun init() {
        val gson = Gson()
        userDetailData =
            gson.fromJson(arguments?.getString(Constant.USER_DATA), UserDetail::class.java)
        from = arguments?.getString("from")
        isNav = arguments?.getBoolean("isNav", false) ?: false
        Log.e("userDetailData  ", userDetailData.toString() + "")

        // toString() on a missing argument gives the text "null", which is why each use compares
        // it with "null" ignoring case.
        vendorName =
            arguments?.getString("vendor_name")
                .toString()
        eventId = arguments?.getInt(AppConstants.BUNDLE_INTENT_CONSTANT.EVENT_ID.value, 0) ?: 0
        Log.e("eventId", eventId.toString() + "")
        bookingId = arguments?.getInt(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_ID.value, 0) ?: 0
        bookingStatus =
            arguments?.getInt(AppConstants.BUNDLE_INTENT_CONSTANT.BOOKING_STATUS.value, 0) ?: 0
        if (userType == AppConstants.USER_TYPE.VENDOR.value) {
            handleVendorBookingStatus(bookingStatus)
        } else {
            handleNonVendorBookingStatus(isNav, eventId, bookingStatus)
        }
        binding.hotelTV.text =
            if (!vendorName.isNullOrEmpty() && !vendorName.equals("null", ignoreCase = true))
                vendorName else
                userDetailData?.full_name
        if (userDetailData != null) {
            // Both !! throw if SharedPref or the stored user id is missing.
            userId = SharedPref.instance!!.getString(AppConstants.PrefConstants.USER_ID.value)!!
            reciverIdI = userDetailData?.id.toString()
            chatType = "1"
            callApi(userDetailData?.id)
            Log.e("socket_chatType", "$chatType  $reciverIdI")
            Log.e("socket_chatType", "" + userDetailData!!.full_name)
        } else {
            if (!arguments?.getString("receiver_id").isNullOrEmpty()) {
                userId = SharedPref.instance!!.getString(AppConstants.PrefConstants.USER_ID.value)!!
                chatType = "1"
                Log.e("receiver_id", "1  $reciverIdI")
                reciverIdI = arguments?.getString("receiver_id").toString()
                // toInt() throws NumberFormatException if receiver_id holds anything but an
                // integer.
                callApi(arguments?.getString("receiver_id").toString().toInt())
            }
        }
        Log.i("TAG", "init: >>>>>>>>>$chatType")
        // chatType is only ever set to "1" here, so chatId becomes receiver + sender concatenated,
        // e.g. "7" + "12" = "712". sendMessage later parses this with toIntOrNull(), so long id
        // pairs that exceed the Int range give a null chat_id.
        if (chatType != null && chatType == "2") {
            chatId = "$userId@$reciverIdI"
            Log.e("socket_chatId", chatId + "")
        } else {
            chatId = reciverIdI + userId
            Log.e("socket_chatId", chatId + "")
        }
        // Tapping the booking card only acts while the booking is pending; acceptBooking then asks
        // to move it to CURRENT_BOOKING.
        binding.bookCL.setOnClickListener {
            if (bookingStatus == AppConstants.BOOKING_STATUS.PENDING_BOOKING.value) {
                acceptBooking()
            }
        }
        // The camera checks the CAMERA permission and the gallery the storage read permission
        // (below Android 13) before opening their picker.
        // The request result is not handled here, so the user must tap again after granting.
        binding.ivCamera.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    ),
                    PERMISSION_CODE
                )
            } else {
                dispatchTakePictureIntent()
            }
        }
        binding.ivGallery.setOnClickListener {
            // From Android 13 (TIRAMISU) the gallery opens without this check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    ),
                    PERMISSION_CODE
                )
            } else {
                dispatchGalleryIntent()
            }
        }

        // Blank or whitespace-only text shows a snackbar. Otherwise the photo state is cleared so
        // imageUrlS3 is empty, the type becomes "text", and the message is sent.
        binding.ivSend.setOnClickListener {
            when {
                binding.message.text.toString().trim() == "" -> {
                    MyUtils.showSnackBar(
                        requireActivity(),
                        getString(R.string.enter_message)
                    )
                }

                else -> {
                    receiverImages = ""
                    msgType = "text"
                    imageUrlS3 = ""
                    sendMessage(false)
                }

            }
        }

    }

    /**
     * For vendors, any status other than pending shows the card as booked; pending hides it.
     */
    private fun handleVendorBookingStatus(bookingStatus: Int) {
        if (bookingStatus != AppConstants.BOOKING_STATUS.PENDING_BOOKING.value) {
            binding.bookCL.visibilityVisible()
            binding.imageIv.setImageResource(R.drawable.filled_glass)
            binding.bookTV.text = getString(R.string.booked)
        } else {
            binding.bookCL.visibilityGone()
        }
    }

    /**
     * Only when the screen was not opened with isNav and an event id is set does a non-pending
     * status show the card as booked; a pending status leaves the card as it was. In every other
     * case the card is hidden.
     */
    private fun handleNonVendorBookingStatus(isNav: Boolean, eventId: Int, bookingStatus: Int) {
        if ((!isNav && eventId != 0)) {
            if (bookingStatus != AppConstants.BOOKING_STATUS.PENDING_BOOKING.value) {
                binding.bookCL.visibilityVisible()
                binding.imageIv.setImageResource(R.drawable.filled_glass)
                binding.bookTV.text = getString(R.string.booked)
            }
        } else
            binding.bookCL.visibilityGone()
    }

    /**
     * Builds the accept request from bookingId and eventId, which come from the arguments or the
     * first history row; sender_id is sent as the string userId.
     */
    private fun acceptBooking() {
        requireActivity().showLoader()
        val map = HashMap<String, Any>()
        map["request_status"] = AppConstants.BOOKING_STATUS.CURRENT_BOOKING.value
        map["request_id"] = bookingId
        map["event_id"] = eventId
        map["sender_id"] = userId
        seekerViewModel.acceptRejectRequest(map)
    }

    /**
     * setSocket runs on every view creation before the shared socket is fetched; each event name
     * then gets its listener registered with on().
     */
    private fun initSocket() {
        SocketHandler.setSocket()
        socket = SocketHandler.getSocket()
        socket.on(Socket.EVENT_CONNECT, onConnect)
        socket.on(Socket.EVENT_DISCONNECT, onDisconect)
        socket.on("receiveData", onReceiveMessage)
        socket.on("online", onlineReceived)
        socket.on("sendData", onSendMessage)
        socket.on("join", onJoinResponse)
        socket.on("error", onErrorResponse)
    }

    /**
     * Sends the model as a Gson JSON string, while join and sendData wrap their payloads in a
     * JSONObject.
     */
    fun seenMessage(model: SocketCallModel) {
        val emitData = Gson().toJson(model)
        Log.e("socket_message_seen", emitData.toString())
        socket.emit("message_seen", emitData)
    }

    /**
     * Needs network and a connected socket, or it shows a toast and sends nothing. It emits a
     * send-message request with a bearer header, then adds a local copy of the message to
     * chatsList at once, without waiting for the server, using the same date-header rule as
     * incoming messages. isBlocked is false at both call sites.
     */
    private fun sendMessage(isBlocked: Boolean) {
        if (CommonMethods.phoneIsOnline(requireActivity())) {
            Log.i(
                "socket_sendMessage",
                "idssss1111Socket: " + socket.connected()
            )
            if (socket.connected()) {
                if (!isBlocked) {
                    //Header
                    val data = SendMessageModel()
                    data.route = "send-message"
                    data.headers = Header(
                        "Bearer " + SharedPref.instance?.getString(
                            AppConstants.PrefConstants.ACCESS_TOKEN.value
                        )
                    )

                    //ChatNewModel
                    val chatdata = ChatNewModel()

                    chatdata.message = binding.message.text.toString().trim()
                    chatdata.receiver_id = reciverIdI.toInt()
                    chatdata.sender_id = (userId).toInt()
                    // eventId 0 is sent as null, the same rule as the local copy below.
                    chatdata.event_id = if (eventId == 0) null else eventId
                    chatdata.type = msgType
                    // Empty for text messages, the uploaded URL for photo messages.
                    chatdata.file = imageUrlS3
                    chatdata.chatId = chatId
                    // Read from MyApp.prefHelper under OTHERUSER_GET_CHAT_ID and passed as it is.
                    chatdata.other_chat_id = MyApp.prefHelper?.getString("OTHERUSER_GET_CHAT_ID")
                    chatdata.is_seen = "1"
                    chatdata.gift_id = ""
                    chatdata.sent_by = userId
                    chatdata.chat_type = "1"
                    chatdata.createdAt = CommonMethods.getCurrentDateUTC()
                    data.param = chatdata
                    // The request headers carry the access token, so only the message part is logged
                    Log.e("socket_params..", "" + JSONObject(Gson().toJson(chatdata)))
                    socket.emit("sendData",
                        JSONObject(Gson().toJson(data)))

                    val name = userDetailData?.first_name
                    val image = userDetailData?.image
                    val level = userDetailData?.fitness_level
                    if (!isBlocked) {
                        val utcDate = getCurrentDateUTC()
                        val dateTime = viewModel.getDateTimeFromUTC(utcDate ?: "")
                        Log.e("isBlocked", "I am here" )
                        // media_url uses the local imgPath, so the sender's row refers to the
                        // local file rather than the uploaded URL.
                        val chatUserDetailModel = ChatUserDetailModel(
                            chat_id = chatId.toIntOrNull(),
                            receiver_id = reciverIdI.toInt(),
                            created_at = utcDate,
                            media_url = imgPath,
                            media_extension = "",
                            type = msgType,
                            event_id = if (eventId == 0) null else eventId,
                            sender_id = userId.toInt(),
                            is_seen = "0",
                            message = binding.message.text.toString().trim(),
                            media_type = msgType,
                            date = dateTime.first,
                            time = dateTime.second,)
                            Log.d("sdadsadasd",msgType)
                        chatUserDetailModel.sender_detail = SenderDetailUser(
                            full_name = name.toString(), fitness_type = level.toString(),
                            id = userId.toInt(),
                            image = image.toString())
                        if (viewModel.chatsList.size > 1) {
                            if (viewModel.chatsList[viewModel.chatsList.size - 1].date != dateTime.first)
                                viewModel.chatsList.add(chatUserDetailModel.copy(dateView = true))
                        } else {
                            viewModel.chatsList.add(chatUserDetailModel.copy(dateView = true))
                        }

                        viewModel.chatsList.add(chatUserDetailModel)
                        // The list changed above; this block makes the adapter if history had
                        // none, refreshes it, hides the empty view and scrolls to the new row.
                        lifecycleScope.launch(Dispatchers.Main) {
                            if (chatDetailAdapter == null) {
                                chatDetailAdapter =
                                    ChatMessageAdapter(
                                        requireActivity(),
                                        viewModel.chatsList
                                    )
                                binding.rvChatMessage.adapter = chatDetailAdapter
                            }
                            chatDetailAdapter?.notifyDataSetChanged()
                            binding.noDataFound.visibility = View.GONE
                            binding.tvTooltipDate.visibility = View.GONE
                            layoutManager?.scrollToPositionWithOffset(
                                viewModel.chatsList.size - 1, 10
                            )
                            if (binding.rvChatMessage.visibility == View.GONE) {
                                binding.rvChatMessage.visibility = View.VISIBLE
                            }
                            // Marks the host activity's result as OK once a message has been
                            // added.
                            requireActivity().setResult(Activity.RESULT_OK)
                        }
                        Log.e("isFirstMessageSent", isFirstMessageSent.toString() + "")
                        // Check booking status if eventId is having data
                        if (!isFirstMessageSent) {
                            isFirstMessageSent = true
                            if (userType == AppConstants.USER_TYPE.PLANNER.value && eventId != 0) {
                                binding.bookCL.visibilityVisible()
                            }
                            // Reloads history one second later to replace the local copy with
                            // server data, using userDetailData.id or the parsed receiver id.
                            callApiWithDelayHandler(userDetailData?.id ?: reciverIdI.toInt())
                        }
                        binding.noDataFound.visibility = View.GONE
                        // The text was already read for both payloads, so clearing the box now
                        // does not affect this send.
                        binding.message.setText("")
                        receiverImages = ""
                        imgPath = ""
                    }
                }

            } else {
                Toast.makeText(requireActivity(), "Not connected", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(
                requireActivity(),
                "No internet connection available!",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Set by the upload callback for photos and to an empty string before text sends; read as
     * chatdata.file.
     */
    private var imageUrlS3: String? = null
    /**
     * Opens the system image picker; the chosen URI comes back in onActivityResult under
     * REQUEST_GALLERY_PHOTO.
     */
    private fun dispatchGalleryIntent() {
        val call = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        call.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(call, REQUEST_GALLERY_PHOTO)
    }

    /**
     * Creates the target file first and gives the camera a FileProvider URI with authority
     * packageName + ".provider"; the camera writes the full image there and onActivityResult reads
     * it back through mImageFile.
     */
    private fun dispatchTakePictureIntent() {
        val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        mImageFile = CommonMethods.createImageFile(requireActivity())
        i.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(
                requireActivity(),
                requireContext().packageName + ".provider",
                mImageFile!!
            )
        )
        startActivityForResult(i, CAMERA_REQUEST_CODE)
    }

    /**
     * Posts callApi to the main looper after delayMillis, 1000 ms by default.
     */
    fun callApiWithDelayHandler(userId: Int, delayMillis: Long = 1000) {
        Handler(Looper.getMainLooper()).postDelayed({
            callApi(userId)
        }, delayMillis)
    }

    /**
     * resultCode 0 is Activity.RESULT_CANCELED, so a cancelled pick returns early. Camera: the
     * photo is rotated, resized to 400 by 400 into imgPath, Base64-encoded as a 60% JPEG, and the
     * original file is uploaded. Gallery: it is encoded the same way, compressed to a new file
     * that becomes mImageFile, and uploaded. Errors are only logged, and the spinner stays until
     * the upload callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 0) return
        if (requestCode == CAMERA_REQUEST_CODE) {
            try {
                val imageUri = Uri.fromFile(mImageFile!!)
                var bitmap = BitmapFactory.decodeFile(mImageFile!!.path)
                // Both !! throw if the file cannot be decoded or the rotation returns null; the
                // catch below logs it.
                bitmap = CommonMethods.changeImageOrientation(mImageFile!!.path, bitmap!!)!!
                var resizedBitmap = CommonMethods.getResizedBitmap(bitmap, 400, 400)
                val resizedFile = CommonMethods.createFileFromBitMap(resizedBitmap!!)
                imgPath = resizedFile!!.path
                var bitmapImage =
                    MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, imageUri)
                val baos = ByteArrayOutputStream()
                bitmapImage!!.compress(Bitmap.CompressFormat.JPEG, 60, baos)
                val encodedBytes: String =
                    Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                receiverImages = encodedBytes
                msgType = "file"
                s3UploadUtils?.uploadFile(mImageFile!!, "0")
                binding.included.progressCircular.visibility = View.VISIBLE
            } catch (e: Exception) {
                Log.e("errorPrint", e.localizedMessage)
            }
        } else if (requestCode == REQUEST_GALLERY_PHOTO) {
            if (data != null) {
                val contentURI = data.data
                try {
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        requireActivity().contentResolver,
                        contentURI
                    )
                    val baos = ByteArrayOutputStream()
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 60, baos)
                    val imageBytes = baos.toByteArray()
                    val encodedBytes = Base64.encodeToString(imageBytes, Base64.DEFAULT)
                    receiverImages = encodedBytes
                    val picturePath: String? = CommonMethods.getRealPathFromUri(
                        requireActivity(),
                        contentURI
                    )!!.absolutePath
                    // The compressed file, not the picked one, becomes both imgPath and the
                    // uploaded mImageFile.
                    imgPath = CommonMethods.compressImage(picturePath!!).toString()
                    msgType = "file"
                    val encodedImage = File(imgPath)
                    mImageFile = encodedImage
                    s3UploadUtils?.uploadFile(mImageFile!!, "0")
                    binding.included.progressCircular.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Inserts the bitmap into MediaStore titled "IMG_" plus the current milliseconds and parses
     * the returned location string as a Uri.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            "IMG_" + System.currentTimeMillis(),
            null
        )
        return Uri.parse(path)
    }

    /**
     * Encodes at JPEG quality 10, far lower than the 60 used for picked photos.
     */
    private fun encodeImage(bm: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 10, baos)
        val b: ByteArray = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    /**
     * Disconnects once more as the fragment is destroyed, after onPause has already disconnected.
     */
    override fun onDestroy() {
        socket.disconnect()
        Log.d("socket_destroy", "disconnect")
        super.onDestroy()
    }

    /**
     * Disconnects whenever the screen leaves the foreground; onResume reconnects and onConnect
     * joins again.
     */
    override fun onPause() {
        super.onPause()
        Log.d("socket_destroy", "pause")
        socket.disconnect()
    }
}
