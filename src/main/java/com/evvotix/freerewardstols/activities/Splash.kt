/*
 * Runs the launch screen: it stores a country code and a device id, reads the install referrer,
 * gets privacy and notification consent, then asks the server about the saved token and sends the
 * user on. Control goes from onCreate through the consent dialogs to startProcess, which calls
 * call. The server's answer either opens MainActivity, forces an update dialog, offers a retry,
 * closes the screen, or shows the sign-in buttons. Google sign-in goes through signInLauncher to
 * cLoginCall, which registers the account and opens MainActivity on status 1. The steps share
 * state through the preference keys cc, did, token, nfprm and accept_prvicy and through the email
 * and active_ads flags.
 */
package com.evvotix.freerewardstols.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.credentials.CredentialManager
import androidx.preference.PreferenceManager

import com.quaveno.josefhhanzon.ApiMethods.CallBacksCC
import com.quaveno.josefhhanzon.ServerCmethods.AuthCC
import com.quaveno.josefhhanzon.ServerCmethods.RegCallback
import com.quaveno.josefhhanzon.ServerCmethods.ServerCallback
import com.quaveno.josefhhanzon.ServerCmethods.ServerConnection
import com.quaveno.josefhhanzon.ServerCmethods.ServerRegUser
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.evvotix.freerewardstols.Apps
import com.evvotix.freerewardstols.BuildConfig
import com.evvotix.freerewardstols.R
import com.evvotix.freerewardstols.helpFun.Help
import com.evvotix.freerewardstols.helpFun.IDRetriever
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Splash:BaseActivity() {
    val help = Help()
    lateinit var spf:SharedPreferences
    private var credentialManager: CredentialManager? = null
    private var googleIdOption: GetGoogleIdOption? = null
    lateinit var sign_in_button :Button
    lateinit var sign_in_gmail  :Button
    private lateinit var btn_policy    :TextView
    /**
     * Both flags start false and are set only from the server's response map in call. email
     * decides whether the sign-up and email sign-in buttons appear next to the Google button.
     */
    var active_ads = false
    var email = false
    lateinit var sign_up_button: Button
    /**
     * Holds the install referrer string once it has been read; the same value is stored under
     * refcode.
     */
    var irc = ""
    private lateinit var activityForResult: ActivityResultLauncher<String>
    private lateinit var serverConnection:ServerConnection
    private lateinit var serverreguser:ServerRegUser
    lateinit var pb:ProgressBar
    @SuppressLint("QueryPermissionsNeeded")
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val context: Context = this
        spf = PreferenceManager.getDefaultSharedPreferences(context)
        pb = findViewById(R.id.my_progress)
        sign_in_button = findViewById(R.id.sign_in_button)
        sign_in_gmail = findViewById(R.id.sign_in_email)
        serverConnection = ServerConnection(context)
        serverreguser = ServerRegUser(context)

        // The work runs on an IO coroutine and this call returns at once, so did may not be stored
        // yet when later steps read it.
        performTask(spf)
        // The country code is lowercased before it is stored. If the lookup fails, the network
        // country from the telephony service is used, and if that throws, "us" is stored. call
        // reads cc with "ir" as its default when nothing is stored yet.
        AuthCC.getCC(context,spf,object: CallBacksCC {
            override fun onSecsess(cc: String?) {
                spf.edit().putString("cc",cc!!.lowercase(Locale.ROOT)).apply()
            }
            override fun onFiald() {
                try {
                    val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val country = manager.networkCountryIso
                    spf.edit().putString("cc",country.lowercase(Locale.ROOT)).apply()
                }catch (e :Exception){spf.edit().putString("cc", "us").apply()}
            }
        })
        // The referrer is read only until one successful read sets irc. A non-OK response code
        // leaves the flag false, so the next launch tries again.
        if (!Apps.getInstance().spf.getBoolean("irc",false))
        {
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                               irc = referrerClient.installReferrer.installReferrer
                                Apps.getInstance().spf.edit().putString("refcode", irc).apply()
                                Apps.getInstance().spf.edit().putBoolean("irc", true).apply()
                            } catch (e: RemoteException) {
                                Log.e("InstallReferrer", "RemoteException occurred: ${e.message}")
                            }
                        }
                    }
                    // The connection is closed whatever the response code, and whether or not the
                    // read succeeded.
                    referrerClient.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {
                    Log.e("InstallReferrer", "InstallReferrerService disconnected")

                }
            })
        }

        sign_in_gmail.setOnClickListener {
            val loginIntent = Intent(this,Login::class.java)
            startActivity(loginIntent)
        }
        sign_up_button = findViewById(R.id.sign_up_button)
        sign_up_button.setOnClickListener {
            val loginIntent = Intent(this,RegActivity::class.java)
            startActivity(loginIntent)
        }
        btn_policy = findViewById(R.id.btn_policy)
        btn_policy.setOnClickListener {
            val policyIntent = Intent(this,WebSurf::class.java)
            policyIntent.putExtra("url","https://policy-site.example/privacy")
            policyIntent.putExtra("fullscreen",true)
            startActivity(policyIntent)
        }

        // Nothing contacts the server until the disclosure is accepted. Accepting stores the flag,
        // so later launches go straight to startProcess.
        if (!spf.getBoolean("accept_prvicy",false)){

            help.showBottomDialog(this,
                {
                    spf.edit().putBoolean("accept_prvicy",true).apply()
                    startProcess()
                },
                "Disclosure :",
                "By using the app, you agree that this app is uploading user's installed packages " +
                        "information to third party SDKs to provide best in app offers" +
                        " and agree to our ")
        }else{startProcess()}

        // This is registered during onCreate, before any tap on the permission dialog can launch
        // it. On Android 13 and above, a denial for which the system still wants a rationale
        // reopens the custom dialog. Otherwise a grant is recorded in nfprm and startProcess runs
        // again. After a denial without a rationale, nfprm stays false, so startProcess shows the
        // dialog again until the user grants the permission or taps no.
        activityForResult = registerForActivityResult(ActivityResultContracts.RequestPermission()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    showPrDiag()
                } else {
                    if (it) {
                        spf.edit().putBoolean("nfprm", true).apply()
                    }
                    startProcess()
                }
            }else{
                startProcess()
            }
        }

      sign_in_button.setOnClickListener {
            onSignInButtonClicked()
        }

    }
    /**
     * The permission dialog appears only on Android 13 and above, when POST_NOTIFICATIONS is not
     * granted and nfprm is still false. Every other case goes to call with a 1000 ms delay.
     */
    private fun startProcess() {
        if (!spf.getBoolean("nfprm", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            showPrDiag()
        } else {
            call(1000)
        }
    }

    /**
     * delayMillis is the delay before contacting the server: 1000 on the first attempt, 0 on every
     * retry from an error dialog.
     */
    fun call(delayMillis:Long){
        val context: Context = this
        // Without a network the server is not contacted. The dialog's retry calls call(0), which
        // checks the network again.
        if (IDRetriever.isNetworkAvailable(context)) {
            Handler(Looper.getMainLooper()).postDelayed({
                runOnUiThread {
                    try {
                        serverConnection.connectToServer(
                            Apps.getInstance().getSpf(),
                            spf.getString("token",""),
                            spf.getString("cc", "ir"),
                            object : ServerCallback {
                                // Only status values -1, 1, 0 and -2 are handled. Any other value
                                // leaves the progress bar showing and the sign-in buttons hidden.
                                override fun onSuccess(dataMap: Map<String, Any>, data: String, size: String) {
                                    dataMap2 = dataMap
                                    val status = dataMap["status"]
                                    if (dataMap.containsKey("email")) {
                                        email = dataMap["email"] as Boolean
                                    }
                                    // is_ads is written as true whenever the key is present,
                                    // whatever its value, while active_ads keeps the value itself.
                                    if (dataMap.containsKey("active_ads")) {
                                        active_ads = dataMap["active_ads"] as Boolean
                                        Apps.getInstance().getSpf().edit().putBoolean("is_ads",true).apply()

                                    }
                                    // For status -1, when no update is needed, the flow ends at
                                    // the sign-in screen: the progress bar is hidden and the
                                    // Google button is shown, and the email buttons appear only
                                    // when the server sent email as true.
                                    if (status == -1) {
                                        // vc is read through its string form, so a missing key or
                                        // a non-numeric value throws NumberFormatException here
                                        // and lands in the outer catch as a server error; values
                                        // above the app's version code force the update dialog
                                        // before any sign-in button is shown.
                                        if ("${dataMap2["vc"]}".toInt() > BuildConfig.VERSION_CODE) {
                                            // For example, a vc of 12 against a version code of 10
                                            // lands here, and confirming opens the store listing
                                            // through promptUserToUpdate. A vc of 10 would show
                                            // the sign-in buttons instead.
                                            help.showBottomDialog(this@Splash,
                                                { promptUserToUpdate(this@Splash) },
                                                "The App needs updating :",
                                                "Please visit the app store to get the last update ")

                                        }else{
                                            pb.visibility = View.GONE
                                            sign_in_button.visibility = View.VISIBLE
                                            if (email) {
                                                sign_up_button.visibility = View.VISIBLE
                                                sign_in_gmail.visibility = View.VISIBLE
                                            }
                                        }
                                    } else if (status == 1) {
                                        // Same version gate as the status -1 branch: a logged-in
                                        // user with vc above the version code is held at the
                                        // update dialog instead of reaching MainActivity.
                                        if ("${dataMap2["vc"]}".toInt() > BuildConfig.VERSION_CODE) {
                                            help.showBottomDialog(this@Splash,
                                                { promptUserToUpdate(this@Splash) },
                                                "The App needs updating :",
                                                "Please visit the app store to get the last update ")
                                            }else{
                                                // Only status 1 with vc not above the version code
                                                // leaves the splash. finish() takes it off the back
                                                // stack, so Back does not return here.
                                                val regIntent= Intent(this@Splash,MainActivity::class.java)
                                                startActivity(regIntent)
                                                finish()
                                            }
                                    } else if (status == 0) {
                                        // The retry passes delay 0, so it skips the one-second
                                        // wait of the first attempt.
                                        help.showBottomDialog(this@Splash,
                                            {call(0)},
                                            "Server error :",
                                            "There seems to be a weak connection or error. " +
                                                    "Do you want to try again? "
                                        )
                                    }else if (status == -2) {
                                        // Confirming this dialog closes the splash instead of
                                        // retrying.
                                        help.showBottomDialog(this@Splash,
                                            {finish()},
                                            "The user has been blocked :",
                                            "There seems to be a weak connection or error. " +
                                                    "Do you want to try again? "
                                        )
                                    }
                                }
                                // Failure codes other than -2 and 0 show nothing and leave the
                                // screen as it was.
                                override fun onFailure(error: String,code:Int) {
                                    if (code == -2){
                                        help.showBottomDialog(this@Splash,
                                            { finish() },
                                            "User blocked",
                                            error)
                                    }else if (code == 0){
                                        help.showBottomDialog(this@Splash,
                                            { call(0) },
                                            "Server error :",
                                            "There seems to be a weak connection or error. " +
                                                    "Do you want to try again? ")
                                    }
                                }
                            })
                    }catch (e:Exception){
                        // Any exception thrown inside the try block gets the same retry dialog,
                        // which retries with delay 0.
                        help.showBottomDialog(this,{call(0)},
                            "Server error :", "There seems to be a weak connection or error. Do you want to try again? ")
                    }
                }}, delayMillis)
        } else {
            help.showBottomDialog(context,
                {call(0)},
                "No internet connection", "There seems to be a weak connection or error. Do you want to try again? ")
        }
    }

    /**
     * The dialog is sized to the display's full pixel width and height. Allow launches the system
     * permission request on Android 13 and above, and otherwise continues with startProcess. No
     * stores nfprm, so startProcess skips this dialog from then on and calls the server.
     */
    private fun showPrDiag() {
        val dialog: Dialog = Help.decoratedDiag(this, R.layout.dialog_perm, 1f)
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        dialog.window?.setLayout(width, height)
        val btnOk: View? = dialog.findViewById<View>(R.id.dialog_perm_allow)
        btnOk?.setOnClickListener {
            dialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activityForResult.launch(Manifest.permission.POST_NOTIFICATIONS)
            }else{
                startProcess()}
        }
        val btnNo: View? = dialog.findViewById<View>(R.id.dialog_perm_no)
        btnNo?.setOnClickListener {
            spf.edit().putBoolean("nfprm",true).apply()
            dialog.dismiss()
            startProcess()
           }
        dialog.show()
    }

    /**
     * The progress bar is shown, then Google sign-in starts and asks for an ID token for the
     * client id in resources and for the email. The result arrives in signInLauncher. If the
     * client or the intent cannot be created, the progress bar is hidden and the user can tap
     * again.
     */
    private fun onSignInButtonClicked() {
        // Launch sign in flow
        if (pb.visibility != View.VISIBLE){
            pb.visibility = View.VISIBLE
        }
        val context: Context = this
        Toast.makeText(context,getString(R.string.please_wite), Toast.LENGTH_SHORT).show()

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_clint_id))
            .requestEmail()
            .build()
        try {
            val  signInIntent: Intent = GoogleSignIn.getClient(this, gso).signInIntent
            signInLauncher.launch(signInIntent)
            }catch (e:Exception){if (pb.visibility == View.VISIBLE){
                pb.visibility = View.GONE
            }
                Toast.makeText(context,"please try agine",Toast.LENGTH_SHORT).show()
            }

    }
    /**
     * It is registered as a property initializer, so registration happens while the activity is
     * constructed and before it starts, as the result API requires. Only RESULT_OK is parsed; any
     * other code shows a toast and hides the progress bar.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    // Google Sign In was successful
                    val account = task.getResult(ApiException::class.java)
                    val email = account.email
                    val idToken = account.idToken
                    val name = account.displayName
                    // Without an email the result is dropped silently and the progress bar stays
                    // visible; a missing idToken or displayName is sent empty, and the server
                    // answers a missing token with a refusal.
                    if (email != null) {
                        cLoginCall(idToken ?: "",email,name ?: "")
                    }
                } catch (e: ApiException) {
                    // On ApiException the toast shows the message, and the progress bar is left as
                    // it is.
                    Toast.makeText(this,"Error 2 ${e.message}"+result.resultCode+Activity.RESULT_OK,Toast.LENGTH_SHORT).show()

                }
            }else{
                Toast.makeText(this,"Error ${result.resultCode}"+Activity.RESULT_OK,Toast.LENGTH_SHORT).show()
                if (pb.visibility == View.VISIBLE){
                    pb.visibility = View.GONE
                }
            }

        }

    /**
     * Sends the Google ID token, the device id, the email and the display name to the server. did
     * falls back to an empty string when performTask has not stored it yet. Only status 1 moves on
     * to MainActivity; other statuses change nothing on screen. onFailure shows the error and
     * hides the progress bar so the user can try again.
     */
    private fun cLoginCall(token:String,email:String,dname:String) {
        if (pb.visibility == View.GONE){
            pb.visibility = View.VISIBLE
        }
        val did = spf.getString("did", "")
        serverreguser.connectToRegUser(this,spf,token,did,email,dname, object :RegCallback{
            override fun onSuccess(status: Int) {
                if (status == 1){
                    Toast.makeText(this@Splash,"You have been logged in successfully",Toast.LENGTH_SHORT).show()
                    if (pb.visibility != View.GONE){
                        pb.visibility = View.GONE
                    }
                    val intent = Intent(this@Splash, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }
            }

            override fun onFailure(error: String) {
                Toast.makeText(this@Splash,error,Toast.LENGTH_SHORT).show()
                if (pb.visibility == View.VISIBLE){
                    pb.visibility = View.GONE
                }
            }
        })



    }
 /**
  * Both links are built from the running package name, so the listing opened is always this app's
  * own. The method is public, and the update dialogs in call pass this activity as the context.
  */
 fun promptUserToUpdate(context: Context) {
        val packageName = context.packageName

        // Try to open the Play Store app first
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // If Play Store app is not available, open the Play Store website
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }


    /**
     * The coroutine runs on a new IO scope that is not tied to the activity's lifecycle, so it
     * keeps running if the splash finishes first. The id it stores under did is the one cLoginCall
     * sends to the server.
     */
    @SuppressLint("HardwareIds")
    fun performTask(spf:SharedPreferences)  { CoroutineScope(Dispatchers.IO).launch {
            val did =IDRetriever.get_ID(this@Splash,getString(R.string.package_name))
        spf.edit().putString("did",did).apply()

        } }
}
