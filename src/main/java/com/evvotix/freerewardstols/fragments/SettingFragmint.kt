/*
 * Builds a settings screen that shows the stored display name and user id and copies the id to the
 * clipboard. It also loads a circle-cropped logo and lists six fixed menu rows in a RecyclerView.
 * The fragment's own list instance is handed to ProfileAdapter. The adapter's click handler picks
 * an action from each row's id: open history, open a web page, confirm logout, delete the account
 * through a server call, or open a bottom sheet that sends a support message. Logout and
 * successful deletion both end in closeAllActivitiesAndOpenNewActivity, which restarts the app at
 * Splash in a fresh task. onCreateView must set serveruserinfo and fill the list before the
 * adapter is built.
 */
package com.evvotix.freerewardstols.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quaveno.josefhhanzon.Helper.Auth
import com.quaveno.josefhhanzon.ServerCmethods.ServerSupport
import com.quaveno.josefhhanzon.ServerCmethods.ServerUserinfo
import com.quaveno.josefhhanzon.ServerCmethods.UserInfoCallback
import com.quaveno.josefhhanzon.ServerCmethods.UserSupportCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.evvotix.freerewardstols.Apps
import com.evvotix.freerewardstols.R
import com.evvotix.freerewardstols.activities.History_Activity
import com.evvotix.freerewardstols.activities.Splash
import com.evvotix.freerewardstols.activities.WebSurf
import com.evvotix.freerewardstols.helpFun.Help
import com.evvotix.freerewardstols.helpFun.PopupDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SettingFragmint : Fragment() {
    private var auth: Auth? = null
    /**
     * Assigned only in onCreateView and passed to the adapter for the delete call; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var serveruserinfo: ServerUserinfo
    /**
     * Shows the "dname" preference.
     */
    private var textView28: TextView? = null
    /**
     * Shows the "userid" preference.
     */
    private var textView29: TextView? = null
    /**
     * Tapping it copies the "userid" preference to the clipboard.
     */
    private var imageView78: ImageView? = null
    // Declare ImageView for profile logo
    private var profileLogoImageView: ImageView? = null

    /**
     * The service is cast to a nullable type, so nothing is copied when it is absent. When
     * present, the text replaces the current primary clip under the label "Copied Text".
     */
    fun copyToClipboard(context: Context, text: String) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            val clip = ClipData.newPlainText("Copied Text", text)
            clipboard.setPrimaryClip(clip)
        }
    }
    var recyclerView: RecyclerView? = null
    /**
     * The same ArrayList instance is given to the adapter, so populateList's clear-and-refill
     * changes exactly what the adapter shows.
     */
    var list = arrayListOf<ProfileModel>()
    var adapter: ProfileAdapter? = null

    /**
     * id selects the click action in onBindViewHolder; title and icon fill the row.
     */
    class ProfileModel (
        var id:Int,
        var title: String,
        var icon: Int,
    ) {
        var subtitle: String? = null
    }


    /**
     * Clearing first keeps rows from doubling when onCreateView runs again for a recreated view.
     * Rows are added in id order 1, 6, 2, 3, 4, 5, so positions differ from ids: "Get support" has
     * id 6 but sits at position 1.
     */
    private fun populateList() {
        list.clear()
        list.add(ProfileModel( 1,"My Rewards", R.drawable.ic_gifts_black))
        list.add(ProfileModel( 6,"Get support",R.drawable.support_ic))

        list.add(ProfileModel( 2,"Privacy Policy",R.drawable.ic_polic))
        list.add(ProfileModel( 3,"Terms & Conditions",R.drawable.term))
        list.add(ProfileModel( 4,"Logout",R.drawable.logout))
        list.add(ProfileModel( 5,"Delete Account",R.drawable.bin))
    }

    /**
     * Binds the rows and runs their actions. context is used to start activities and build
     * dialogs, and fragment is used for restarting the app and showing the support sheet.
     */
    class ProfileAdapter(
        private val context: Context,val fragment:SettingFragmint,

        private var serveruserinfo: ServerUserinfo,

        private val list: List<ProfileModel>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Every row gets type 0, so onCreateViewHolder takes its first branch and inflates
         * list_item_profile each time.
         */
        override fun getItemViewType(position: Int): Int {
            // All rows currently use the same view type
            return 0
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.li_profile_title)
            val icon: ImageView = itemView.findViewById(R.id.li_profile_icon)
            val layout: View = itemView.findViewById(R.id.li_profile_layout)
        }

        inner class ViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.findViewById(R.id.li_title)
            val icon: ImageView = itemView.findViewById(R.id.li_icon)
            val subtitle: TextView = itemView.findViewById(R.id.li_subtitle)
            val layout: ConstraintLayout = itemView.findViewById(R.id.li_layout)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    // Create ViewHolder for type 0
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_profile, parent, false)
                    ViewHolder(view)
                }

                else -> {
                    // Create ViewHolder for any other type
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_profile2, parent, false)
                    ViewHolder2(view)
                }
            }
        }

        override fun getItemCount(): Int {
            return list.size

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // The model is taken by position but acted on by id, so reordering populateList
            // changes the backgrounds chosen below but not which action a row runs.
            val model = list[position]

            when (holder.itemViewType) {
                0 -> {
                    val holder = holder as ViewHolder
                    holder.title.text = model.title
                    holder.icon.setImageResource(model.icon)
                    // Backgrounds are chosen by position, not id: position 0 (My Rewards) gets the
                    // top-card drawable and position 4 (Logout) the red card. Other positions keep
                    // the layout's own background.
                    when (position) {
                        0 -> {
                            holder.layout.setBackgroundResource(R.drawable.li_profile_list1_top)
                        }
                        4 -> {
                            holder.layout.setBackgroundResource(R.drawable.background_card_red)
                        }

                    }
                    holder.layout.setOnClickListener {
                        // Ids 1 to 6 map to history, privacy page, terms page, logout, delete
                        // account and support; any other id does nothing.
                        when (model.id) {
                            1 ->{
                                val intent = Intent(context, History_Activity::class.java)
                                context.startActivity(intent)
                            }
                            2 -> {
                                Log.d("MASAS", "" + model.id)
                                val privacyIntent = Intent(context, WebSurf::class.java)
                                privacyIntent.putExtra("url", "https://portal.example/privacy")
                                // WebSurf receives the page address under "url" and a "fullscreen"
                                // flag set to true.
                                privacyIntent.putExtra("fullscreen", true)
                                context.startActivity(privacyIntent)
                            }
                            3 -> {
                                val privacyIntent = Intent(context, WebSurf::class.java)
                                privacyIntent.putExtra("url", "https://portal.example/terms")
                                privacyIntent.putExtra("fullscreen", true)
                                context.startActivity(privacyIntent)
                            }
                            4 -> {

                                // Only an OK button is configured, and touching outside does not
                                // dismiss the dialog.
                                PopupDialog.Builder(context)
                                .setTitle("Note :")
                                .setMessage(
                                    "Do you want to log out?"
                                )
                                .setPositiveBtnText("OK")
                                .setCancelableOnTouchOutside(false)
                                .OnPositiveClicked {
                                    // A new Auth over the app's shared preferences clears them and
                                    // writes four empty values through save_data, then the app
                                    // restarts at Splash.
                                    val auth = Auth(Apps.getInstance().spf)
                                    auth.clearAllData(Apps.getInstance().spf)
                                    auth.save_data("","","","")
                                    fragment.closeAllActivitiesAndOpenNewActivity()
                                }.build()

                            }
                            5 -> {

                                PopupDialog.Builder(context)
                                    .setTitle("Note :")
                                    .setMessage(
                                        "Do you want to delete the account? \n" +
                                                " You will not be able to recover your coins\n" +
                                                "Your data will be permanently deleted \n" +
                                                " from our server"
                                    )
                                    .setPositiveBtnText("OK")
                                    .setCancelableOnTouchOutside(false)
                                    .OnPositiveClicked {
                                        // Local data is wiped and the app restarted only after the
                                        // server confirms. On failure the user is told and stays
                                        // signed in with data intact.
                                        serveruserinfo.connectuserinf(
                                            Apps.getInstance().spf,
                                            object : UserInfoCallback {
                                                // The whole preference file is cleared with apply(),
                                                // which writes asynchronously, before the restart.
                                                // closeAllActivitiesAndOpenNewActivity uses
                                                // requireContext, so the fragment must still be
                                                // attached when this callback runs.
                                                override fun onSuccess(data: String) {
                                                    Apps.getInstance().spf.edit().clear().apply()
                                                    fragment.closeAllActivitiesAndOpenNewActivity()
                                                }

                                                // The server's data string is not shown; the user
                                                // gets a fixed message.
                                                override fun onFailure(data: String) {
                                                    Toast.makeText(context, "Your account could not be deleted, please try again", Toast.LENGTH_SHORT).show()
                                                }
                                            },
                                            "https://portal.example/api/me/del"
                                        )
                                    }.build()

                            }
                            6 -> {
                                val customBottomSheetDialogFragment =
                                    BottomSheetWithInputText.newInstance(fragment,context,"get support message")
                                // parentFragmentManager throws when the fragment is not attached,
                                // so the sheet is shown only while it is added.
                                if (fragment.isAdded) {
                                    customBottomSheetDialogFragment.show(fragment.parentFragmentManager, "bottom_sheet")

                                }

                            }
                        }

                    }
                }
            }

        }


    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view= inflater.inflate(R.layout.fragment_setting, container, false)
        // The !! throws a NullPointerException if the fragment has no activity at this point.
        serveruserinfo = activity?.let { ServerUserinfo(it) }!!
        textView28=view?.findViewById(R.id.textView28)
        // Falls back to an empty string when the preference is missing.
        textView28?.text=  Apps.getInstance().spf.getString("dname","")
        textView29=view?.findViewById(R.id.textView29)
        textView29?.text=  Apps.getInstance().spf.getString("userid","")
        imageView78=view?.findViewById(R.id.imageView78)
        imageView78?.setOnClickListener {
            // The id is read from preferences at tap time, not from textView29, so the copy
            // reflects the stored value even if the label is stale.
            Apps.getInstance().spf.getString("userid","")?.let { userId ->
                activity?.let { host ->
                    copyToClipboard(
                        host, userId)
                }
            }
        }
        // Initialize the ImageView for the profile logo
        profileLogoImageView = view.findViewById(R.id.profile_logo)

        // Create Glide RequestOptions
        val requestOptions = RequestOptions().transform(CircleCrop())

        // Load drawable resource into the ImageView using Glide
        val requestBuilder = Glide.with(this)
            .load(resources.getDrawable(R.drawable.logo))
            .apply(requestOptions)
        // The !! requires the layout to contain profile_logo.
        requestBuilder.into(profileLogoImageView!!)

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(activity)

        // Populate the list and set it to the adapter
        populateList()

         // The activity is passed as context, so the adapter's startActivity calls and dialogs run
         // in the activity.
         adapter = ProfileAdapter(requireActivity(),this,serveruserinfo,list)
        // The list has a fixed number of rows, so size changes never need to trigger a new layout
        // pass.
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.adapter = adapter
        return view
    }

    companion object {
        /**
         * Creates a new instance of this fragment with an empty arguments bundle.
         *
         * @return A new instance of fragment SettingFragmint.
         */
        @JvmStatic
        fun newInstance() =
            SettingFragmint().apply {
                // The bundle is empty, and onCreate reads nothing from it.
                arguments = Bundle().apply {

                }
            }
    }



    /**
     * Must be called while the fragment is attached, because requireContext and requireActivity
     * throw IllegalStateException otherwise. FLAG_ACTIVITY_CLEAR_TASK together with
     * FLAG_ACTIVITY_NEW_TASK removes every activity in the task before Splash starts. finish()
     * then closes the host activity.
     */
    fun closeAllActivitiesAndOpenNewActivity() {
        // Create an intent to open the splash activity
        val intent = Intent(requireContext(), Splash::class.java)

        // Start it in a fresh task, clearing the existing back stack
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

        // Close the current activity
        requireActivity().finish()
    }

    /**
     * The sheet has no constructor arguments, so the fragment manager can make it again when the
     * activity is recreated; it takes its context from the activity it is attached to.
     */
    class BottomSheetWithInputText : BottomSheetDialogFragment() {
        companion object {
            /**
             * All parameters are ignored; it returns a plain sheet that uses its host activity.
             */
            fun newInstance(settingFragmint: SettingFragmint,context: Context,m:String): BottomSheetWithInputText {
                return BottomSheetWithInputText()
            }
        }
        /**
         * The activity, ServerSupport and the loading dialog are taken on first use, once the sheet
         * is attached.
         */
        private val hostContext by lazy { requireActivity() }
        /**
         * Built on first tap of Send, from the activity the sheet is attached to.
         */
        private val serverSupport by lazy { ServerSupport(hostContext) }
        /**
         * The loading dialog's first use in the click handler also resolves hostContext. The later
         * Toast calls in the callbacks therefore reuse that activity and do not call
         * requireActivity again after dismiss.
         */
        val loading by lazy { Help.loadingDiag(hostContext) }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Inflate the layout for the bottom sheet dialog fragment
            val view = inflater.inflate(R.layout.roshan, container, false)

            val editText = view.findViewById<EditText>(R.id.editText)
            editText.minLines = 2
            // Text class plus the multi-line flag lets the message span several lines, with at
            // least two visible.
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            val confirmButton = view.findViewById<Button>(R.id.confirmButton)
            val closeButton = view.findViewById<ImageButton>(R.id.closeButton)
            val dialogTitle = view.findViewById<TextView>(R.id.dialogTitle)
            dialogTitle.text="Send a message to support"
            confirmButton.text = "Send"
            // Set a click listener for the confirm button
            confirmButton.setOnClickListener {
                // The check stops a second show() on a visible dialog. Each tap still sends a new
                // request.
                if(loading.isShowing.not())loading.show()
                // The text is sent as typed, so an empty message is also sent.
                val userInput = editText.text.toString()
                serverSupport.sendSupport(userInput, Apps.getInstance().spf,
                    object :UserSupportCallback{
                        override fun onSuccess(result: String) {
                            // On success the loading dialog closes first, then the sheet, then the
                            // confirmation toast appears.
                            if(loading.isShowing)loading.dismiss()
                            dismiss()
                            Toast.makeText(hostContext, "Your support message has been sent and you will receive support soon", Toast.LENGTH_SHORT).show()

                        }

                        override fun onFailure(error: String) {
                            if(loading.isShowing)loading.dismiss()
                            dismiss()
                            // On failure the sheet also closes, and the error string from the
                            // callback is shown as is.
                            Toast.makeText(hostContext, error, Toast.LENGTH_SHORT).show()
                        }

                    }
                    )
            }

            // Set a click listener for the close button
            closeButton.setOnClickListener {
                // Closes the sheet without sending anything.
                dismiss() // Dismiss the bottom sheet
            }

            return view
        }


    }
}
