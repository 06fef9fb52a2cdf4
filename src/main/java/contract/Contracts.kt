package contract

import androidx.activity.result.contract.ActivityResultContracts

/** The activity library's picker and camera contracts, under the names the screens use. */
typealias GetContentContract = ActivityResultContracts.GetContent
typealias TakePictureContract = ActivityResultContracts.TakePicture
