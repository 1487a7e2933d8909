/*
 * Opens the user agreement or privacy page in whatever app handles a view intent for the address;
 * startActivity throws ActivityNotFoundException when no app can.
 */
package com.renrarel.youjiang.utils.ext

import android.content.Context
import android.content.Intent
import android.net.Uri

const val USER_AGREEMENT_URL = "https://home.example/agreement/user"
const val USER_PRIVACY_URL = "https://home.example/agreement/privacy"

fun Context.openUserAgreement() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(USER_AGREEMENT_URL)))

fun Context.openUserPrivacy() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(USER_PRIVACY_URL)))
