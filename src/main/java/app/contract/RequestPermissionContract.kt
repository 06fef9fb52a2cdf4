package app.contract

import androidx.activity.result.contract.ActivityResultContracts

/** The activity library's permission contract, under the name the screens use. */
typealias RequestPermissionContract = ActivityResultContracts.RequestPermission
