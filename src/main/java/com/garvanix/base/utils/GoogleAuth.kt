/*
 * Wraps Google sign-in for one AppCompatActivity. At construction it builds a client that also
 * asks for the email, reports any already signed-in account to listener, and registers an
 * activity-result launcher. signIn() opens the sign-in screen through that launcher. An OK result
 * is turned into an account and passed to listener, or null is passed on an ApiException. While
 * the isSignOut flag stays true, each successful sign-in is followed at once by a sign-out of the
 * client, so the result lives only in the account object handed over.
 */
package com.garvanix.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleAuth constructor(private val context: Context, val listener: (GoogleSignInAccount?) -> Unit) {

    private val TAG = GoogleAuth::class.java.name
    /**
     * Defaults to true, so handleSignInResult signs the client out after every success unless
     * isSignOut(false) is called first.
     */
    private var isSignOut = true
    private var mGoogleSignInClient: GoogleSignInClient? = null

    init {
        // Runs before launcher is initialised, so listener gets the cached account, or null,
        // before the constructor returns.
        configure()
    }

    /**
     * The cast throws at construction if context is not an AppCompatActivity. A cancelled or
     * failed result skips the callback, so listener is not called in that case.
     */
    private val launcher  =
        (context as AppCompatActivity).registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                handleSignInResult(task)
            }
        }

    private fun configure() {
        val gso: GoogleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
        val account = GoogleSignIn.getLastSignedInAccount(context)
        listener.invoke(account)
    }

    /**
     * Returns this so it can be chained onto the constructor before signIn().
     */
    fun isSignOut(isSignOut: Boolean): GoogleAuth {
        this.isSignOut = isSignOut
        return this
    }

    fun signIn() {
        val signInIntent: Intent? = mGoogleSignInClient?.signInIntent
        if (signInIntent != null) {
            launcher.launch(signInIntent)
        }

    }

    private fun signOut() {
        if (isSignOut)
            mGoogleSignInClient?.signOut()?.addOnCompleteListener(context as AppCompatActivity) {
                Log.w(
                    TAG,
                    "signInResult: signOut= ${it.isSuccessful}"
                )
            }
    }

    fun selfSignOut() {
        mGoogleSignInClient?.signOut()?.addOnCompleteListener(context as AppCompatActivity) {
            Log.w(
                TAG,
                "signInResult: signOut= ${it.isSuccessful}"
            )
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            signOut()
            listener.invoke(account)
        } catch (e: ApiException) {
            Log.w(TAG, "signInResult:failed code=" + e.statusCode)
            listener.invoke(null)
        }
    }
}
