/*
 * Each function hands its arguments unchanged to the extension of the same name and returns what
 * that extension returns, so all behaviour lives in those extensions.
 */
package com.meldenia.prescriptions.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import com.meldenia.prescriptions.utils.async.ResponseError
import org.json.JSONObject

// The forms the screens call these extensions by, with the receiver passed as the first argument.

fun showSoftKeyboard(view: View) = view.showSoftKeyboard()

/**
 * The call with a receiver resolves to the extension rather than back to this function, because
 * this function takes the view as a parameter, so there is no recursion.
 */
fun hideSoftKeyboard(view: View) = view.hideSoftKeyboard()

fun toggleSoftKeyboard(view: View) = view.toggleSoftKeyboard()

fun setTooltipTextCompat(view: View, textId: Int) = view.setTooltipTextCompat(textId)

fun addBundleArgs(graph: NavGraph, bundle: Bundle?) = graph.addBundleArgs(bundle)

fun parseJsonOrEmpty(json: String): JSONObject = json.parseJsonOrEmpty()

fun getMailAppIntents(context: Context): List<Intent> = context.getMailAppIntents()

fun handleFragmentError(fragment: Fragment, e: Throwable?) = fragment.handleFragmentError(e)

fun showMessageDialog(fragment: Fragment, message: String) = fragment.showMessageDialog(message)

/**
 * A null error is passed through as-is, and the extension decides what to do with it.
 */
fun showResponseError(context: Context, e: ResponseError?) = context.showResponseError(e)

fun showFragmentResponseError(fragment: Fragment, errorResponse: ResponseError?) = fragment.showFragmentResponseError(errorResponse)
