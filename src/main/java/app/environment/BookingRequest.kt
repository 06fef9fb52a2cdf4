/*
 * Builds the request payload for booking and related calls, sends it to JSON through Gson's field
 * names, and passes it between Android components as a Parcelable. Callers fill a Builder; some of
 * its setters rewrite their input through the private helpers at the end of the file; build() then
 * copies the stored values into a new request. writeToParcel lays the fields out in one fixed
 * order, and CREATOR reads them back in exactly that order. Nullable Booleans, Doubles and the
 * banner list each get a leading 0/1 presence int, so both sides must change together whenever a
 * field is added, removed or moved.
 */
package app.environment

import app.braze.banner.BrazeBannerData
import app.common.enums.BannerType
import app.common.enums.ServiceCode
import app.util3.ifTrueGet
import com.google.gson.annotations.SerializedName

class BookingRequest private constructor(
    @SerializedName("userId") val userId: String?,
    @SerializedName("userType") val userType: String?,
    @SerializedName("userName") val userName: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("env") val env: String?,
    @SerializedName("hotelId") private val hotelId: String?,
    @SerializedName("cityId") private val cityId: String?,
    @SerializedName("countryId") private val countryId: String?,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("idToken") private val idToken: String?,
    @SerializedName("accessToken") private val accessToken: String?,
    @SerializedName("confirmationNo") private val confirmationNo: String?,
    @SerializedName("bookingType") private val bookingType: String?,
    @SerializedName("existingCust") private val existingCust: String?,
    @SerializedName("function") private val function: String?,
    @SerializedName("serviceType") val serviceType: String?,
    @SerializedName("paymentMethodId") private val paymentMethodId: String?,
    @SerializedName("cardRef") private val cardRef: String?,
    @SerializedName("cardNickname") private val cardNickname: String?,
    @SerializedName("cardMark") private val cardMark: String?,
    @SerializedName("cardType") private val cardType: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("className") val className: String?,
    @SerializedName("stackTrace") private val stackTrace: String?,
    @SerializedName("serviceName") private val serviceName: String?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("supplierId") private val supplierId: String?,
    @SerializedName("pickupLocation") private val pickupLocation: String?,
    @SerializedName("returnLocation") private val returnLocation: String?,
    @SerializedName("pickupCounter") private val pickupCounter: String?,
    @SerializedName("returnCounter") private val returnCounter: String?,
    @SerializedName("unfavorite") val unfavorite: Boolean?,
    @SerializedName("riderName") val riderName: String?,
    @SerializedName("riderProfileUrl") val riderProfileUrl: String?,
    @SerializedName("sessionToken") val sessionToken: String?,
    @SerializedName("riderId") val riderId: String?,
    @SerializedName("selectedMethod") private val selectedMethod: String?,
    @SerializedName("isToggleOnSelectedMethod") private val isToggleOnSelectedMethod: Boolean?,
    @SerializedName("action") val action: String?,
    @SerializedName("service") private val service: String?,
    @SerializedName("cardBank") private val cardBank: String?,
    @SerializedName("paymentType") private val paymentType: String?,
    @SerializedName("driverId") private val driverId: String?,
    @SerializedName("driverName") private val driverName: String?,
    @SerializedName("tripID") private val tripID: String?,
    @SerializedName("tripName") private val tripName: String?,
    @SerializedName("pickUpLat") private val pickUpLat: Double?,
    @SerializedName("pickUpLong") private val pickUpLong: Double?,
    @SerializedName("dropOffLat") private val dropOffLat: Double?,
    @SerializedName("dropOffLong") private val dropOffLong: Double?,
    @SerializedName("isDriverFound") private val isDriverFound: Boolean?,
    @SerializedName("tripStatus") private val tripStatus: String?,
    @SerializedName("timeToWaypoint") private val timeToWaypoint: Double?,
    @SerializedName("remainingDistanceInMeters") private val remainingDistanceInMeters: Double?,
    @SerializedName("tripErrorMsg") private val tripErrorMsg: String?,
    @SerializedName("carTypes") private val carTypes: List<String>?,
    @SerializedName("contentCardId") val contentCardId: String?,
    @SerializedName("bannerAction") val bannerAction: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("banners") private val banners: List<BrazeBannerData>?,
    @SerializedName("buildType") private val buildType: String?,
    @SerializedName("route") val route: String?,
    @SerializedName("workstreamCode") private val workstreamCode: String?,
    @SerializedName("hasAccess") private val hasAccess: Boolean?,
    @SerializedName("awsTargetDate") private val awsTargetDate: String?,
    ): android.os.Parcelable {

    // The write order here is the wire format. createFromParcel must read the same fields in the
    // same sequence, because the parcel stores no names. Parcel.writeString accepts null, so
    // String fields need no presence flag. The Boolean, Double and list fields below do need one,
    // because their primitive writers cannot carry null.
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userType)
        parcel.writeString(userName)
        parcel.writeString(language)
        parcel.writeString(env)
        parcel.writeString(hotelId)
        parcel.writeString(cityId)
        parcel.writeString(countryId)
        parcel.writeString(orderId)
        parcel.writeString(idToken)
        parcel.writeString(accessToken)
        parcel.writeString(confirmationNo)
        parcel.writeString(bookingType)
        parcel.writeString(existingCust)
        parcel.writeString(function)
        parcel.writeString(serviceType)
        parcel.writeString(paymentMethodId)
        parcel.writeString(cardRef)
        parcel.writeString(cardNickname)
        parcel.writeString(cardMark)
        parcel.writeString(cardType)
        parcel.writeString(message)
        parcel.writeString(className)
        parcel.writeString(stackTrace)
        parcel.writeString(serviceName)
        parcel.writeString(productId)
        parcel.writeString(supplierId)
        parcel.writeString(pickupLocation)
        parcel.writeString(returnLocation)
        parcel.writeString(pickupCounter)
        parcel.writeString(returnCounter)
        // A nullable Boolean becomes a presence int and then a value int. null writes only 0; true
        // writes 1 then 1; false writes 1 then 0. The reader takes the second int only when the
        // first is nonzero, so leaving out either write would shift every field after it.
        if (unfavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unfavorite) 1 else 0)
        }
        parcel.writeString(riderName)
        parcel.writeString(riderProfileUrl)
        parcel.writeString(sessionToken)
        parcel.writeString(riderId)
        parcel.writeString(selectedMethod)
        if (isToggleOnSelectedMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isToggleOnSelectedMethod) 1 else 0)
        }
        parcel.writeString(action)
        parcel.writeString(service)
        parcel.writeString(cardBank)
        parcel.writeString(paymentType)
        parcel.writeString(driverId)
        parcel.writeString(driverName)
        parcel.writeString(tripID)
        parcel.writeString(tripName)
        // A nullable Double follows the same scheme: a presence int, then the raw double only when
        // the value exists. For example, pickUpLat = 13.75 writes 1 followed by 13.75, while null
        // writes a lone 0. The reader must skip readDouble when it sees 0, or it would consume
        // bytes that belong to pickUpLong.
        if (pickUpLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pickUpLat)
        }
        if (pickUpLong == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pickUpLong)
        }

        if (dropOffLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(dropOffLat)
        }
        if (dropOffLong == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(dropOffLong)
        }
        if (isDriverFound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDriverFound) 1 else 0)
        }
        parcel.writeString(tripStatus)
        if (timeToWaypoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(timeToWaypoint)
        }
        if (remainingDistanceInMeters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(remainingDistanceInMeters)
        }
        parcel.writeString(tripErrorMsg)
        // writeStringList records null itself, so no separate flag is written here.
        // createStringArrayList on the reading side returns either null or a new ArrayList with
        // the same strings.
        parcel.writeStringList(carTypes)
        parcel.writeString(contentCardId)
        parcel.writeString(bannerAction)
        parcel.writeString(url)
        // The banner list is written as a presence int, then the element count, then each banner's
        // own writeToParcel output in list order. Two banners write 1, 2, banner0, banner1. An
        // empty list writes 1, 0 and is read back as an empty list, not null. A null list writes
        // only 0.
        if (banners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banners.size)
            for (banner in banners) {
                banner.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(buildType)
        parcel.writeString(route)
        parcel.writeString(workstreamCode)
        // hasAccess reuses the nullable-Boolean layout, and awsTargetDate is the final field read
        // back. Any new field must go in the same position here and in createFromParcel.
        if (hasAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasAccess) 1 else 0)
        }
        parcel.writeString(awsTargetDate)
    }

    // Returning 0 declares that the parcel carries no file descriptors or other special objects.
    // That holds because only strings, ints, doubles and banner data are written.
    override fun describeContents(): Int {
        return 0
    }

    // Every builder property starts as null. Each setter assigns its property and returns the same
    // Builder so calls can be chained. Setters that take a non-null parameter can set a value but
    // never clear it. build() reads whatever is stored at that moment, so one builder can produce
    // several requests. Lists are passed by reference, not copied.
    data class Builder(
        private var userId: String? = null,
        private var userType: String? = null,
        private var userName: String? = null,
        private var language: String? = null,
        private var env: String? = null,
        private var hotelId: String? = null,
        private var cityId: String? = null,
        private var countryId: String? = null,
        private var orderId: String? = null,
        private var idToken: String? = null,
        private var accessToken: String? = null,
        private var confirmationNo: String? = null,
        private var bookingType: String? = null,
        private var existingCust: String? = null,
        private var function: String? = null,
        private var serviceType: String? = null,
        private var paymentMethodId: String? = null,
        private var cardRef: String? = null,
        private var cardNickname: String? = null,
        private var cardMark: String? = null,
        private var cardType: String? = null,
        private var message: String? = null,
        private var className: String? = null,
        private var stackTrace: String? = null,
        private var serviceName: String? = null,
        private var productId: String? = null,
        private var supplierId: String? = null,
        private var pickupLocation: String? = null,
        private var returnLocation: String? = null,
        private var pickupCounter: String? = null,
        private var returnCounter: String? = null,
        private var unFavorite: Boolean? = null,
        private var riderName: String? = null,
        private var riderProfileUrl: String? = null,
        private var sessionToken: String? = null,
        private var riderId: String? = null,
        private var selectedMethod: String? = null,
        private var isToggleOnSelectedMethod: Boolean? = null,
        private var action: String? = null,
        private var service: String? = null,
        private var cardBank: String? = null,
        private var paymentType: String? = null,
        private var driverId: String? = null,
        private var driverName: String? = null,
        private var tripID: String? = null,
        private var tripName: String? = null,
        private var pickUpLat: Double? = null,
        private var pickUpLong: Double? = null,
        private var dropOffLat: Double? = null,
        private var dropOffLong: Double? = null,
        private var isDriverFound: Boolean? = null,
        private var tripStatus: String? = null,
        private var timeToWaypoint: Double? = null,
        private var remainingDistanceInMeters: Double? = null,
        private var tripErrorMsg: String? = null,
        private var carTypes: List<String>? = null,
        private var otaBrazeBannerData: List<BrazeBannerData>? = null,
        private var contentCardId: String? = null,
        private var bannerAction: String? = null,
        private var url: String? = null,
        private var buildType: String? = null,
        private var route: String? = null,
        private var workstreamCode: String? = null,
        private var hasAccess: Boolean? = null,
        private var chatAWSTargetDate: String? = null,
        ) {
        // Calling a setter again overwrites the earlier value. The last call before build() wins.
        fun setHasAccess(hasAccess: Boolean): Builder {
            this.hasAccess = hasAccess
            return this
        }
        fun setHotelId(hotelId: String): Builder {
            this.hotelId = hotelId
            return this
        }
        fun setIdToken(idToken: String): Builder {
            this.idToken = idToken
            return this
        }
        // The stored property is isToggleOnSelectedMethod. The parcel writes it in the
        // presence-flag Boolean form.
        fun setToggleOnSelectedMethod(toggleOn: Boolean): Builder {
            this.isToggleOnSelectedMethod = toggleOn
            return this
        }
        // The code is stored after it passes through toLanguageCode, so the request keeps the
        // normalized value, not the raw argument.
        fun setLanguage(language: String): Builder {
            this.language = language.toLanguageCode()
            return this
        }
        fun setOrderId(orderId: String): Builder {
            this.orderId = orderId
            return this
        }
        // Stores the caller's list reference under otaBrazeBannerData, and build() passes it on as
        // banners. Passing null clears any list set earlier.
        fun setBanners(otaBrazeBannerData: List<BrazeBannerData>?): Builder {
            this.otaBrazeBannerData = otaBrazeBannerData
            return this
        }
        fun setPaymentMethodId(paymentMethodId: String): Builder {
            this.paymentMethodId = paymentMethodId
            return this
        }
        // This setter and the others with a nullable parameter, such as setRoute, setService and
        // setAction, can reset their field to null by passing null.
        fun setPaymentType(paymentType: String?): Builder {
            this.paymentType = paymentType
            return this
        }
        fun setPickupCounter(pickupCounter: String): Builder {
            this.pickupCounter = pickupCounter
            return this
        }
        fun setPickupLocation(pickupLocation: String): Builder {
            this.pickupLocation = pickupLocation
            return this
        }
        fun setProductId(productId: String): Builder {
            this.productId = productId
            return this
        }
        fun setReturnCounter(returnCounter: String): Builder {
            this.returnCounter = returnCounter
            return this
        }
        fun setReturnLocation(returnLocation: String): Builder {
            this.returnLocation = returnLocation
            return this
        }
        fun setRoute(route: String?): Builder {
            this.route = route
            return this
        }
        fun setSelectedMethod(selectedMethod: String): Builder {
            this.selectedMethod = selectedMethod
            return this
        }
        fun setService(service: String?): Builder {
            this.service = service
            return this
        }
        fun setServiceName(serviceName: String): Builder {
            this.serviceName = serviceName
            return this
        }
        fun setServiceType(serviceType: String): Builder {
            this.serviceType = serviceType
            return this
        }
        fun setSessionToken(sessionToken: String): Builder {
            this.sessionToken = sessionToken
            return this
        }
        // Stores the value of the ServiceCode mapped from the banner type. A banner type with no
        // mapping, or null, sets workstreamCode to null and erases any earlier code.
        fun setWorkstreamCode(bannerType: BannerType?): Builder {
            this.workstreamCode = bannerType.toServiceCode()?.value
            return this
        }
        fun setSupplierId(supplierId: String): Builder {
            this.supplierId = supplierId
            return this
        }
        fun setUserId(userId: String): Builder {
            this.userId = userId
            return this
        }
        // An empty name is stored as null instead of "". A name made only of spaces is kept as it
        // is, because emptyToNull checks length only.
        fun setUserName(userName: String): Builder {
            this.userName = userName.emptyToNull()
            return this
        }
        // Only the exact string GUEST is kept. Any other input, including lowercase guest, is
        // stored as ACTIVE by toUserTypeCode.
        fun setUserType(userType: String): Builder {
            this.userType = userType.toUserTypeCode()
            return this
        }

        fun setAccessToken(accessToken: String): Builder {
            this.accessToken = accessToken
            return this
        }
        fun setAction(action: String?): Builder {
            this.action = action
            return this
        }
        fun setBookingType(bookingType: String): Builder {
            this.bookingType = bookingType
            return this
        }
        fun setBuildType(buildType: String?): Builder {
            this.buildType = buildType
            return this
        }
        fun setCardBank(cardBank: String?): Builder {
            this.cardBank = cardBank
            return this
        }
        fun setCardMark(cardMark: String): Builder {
            this.cardMark = cardMark
            return this
        }
        fun setCardNickname(cardNickname: String): Builder {
            this.cardNickname = cardNickname
            return this
        }
        fun setCardRef(cardRef: String): Builder {
            this.cardRef = cardRef
            return this
        }
        fun setCardType(cardType: String): Builder {
            this.cardType = cardType
            return this
        }

        // A null argument is stored as "", so once this setter is called the built awsTargetDate
        // is never null. If the setter is never called, the field stays null. The builder keeps
        // the value as chatAWSTargetDate, and build() renames it to awsTargetDate.
        fun setAwsTargetDate(awsTargetDate: String?): Builder {
            this.chatAWSTargetDate = awsTargetDate.nullToEmpty()
            return this
        }

        fun setCityId(cityId: String): Builder {
            this.cityId = cityId
            return this
        }
        fun setConfirmationNo(confirmationNo: String): Builder {
            this.confirmationNo = confirmationNo
            return this
        }
        fun setCountryId(countryId: String): Builder {
            this.countryId = countryId
            return this
        }

        // Accepts null, so a driver id set earlier can be cleared before build().
        fun setDriverId(driverId: String?): Builder {
            this.driverId = driverId
            return this
        }

        fun setDriverName(driverName: String?): Builder {
            this.driverName = driverName
            return this
        }

        // The raw environment key is translated by toEnvironmentName before it is stored. Unknown
        // keys therefore still produce a value, never null.
        fun setEnv(env: String): Builder {
            this.env = env.toEnvironmentName()
            return this
        }
        // The Boolean flag is stored as a text value, so the request carries YES or NO as a String
        // rather than a Boolean.
        fun setExistingCust(existingCust: Boolean): Builder {
            this.existingCust = existingCust.toYesNo()
            return this
        }
        // Stores the lowercased function code from toFunctionCode. Any argument yields one of two
        // fixed strings.
        fun setFunction(function: String): Builder {
            this.function = function.toFunctionCode()
            return this
        }

        // Creates a new request on every call and does no validation, so any field may be null.
        // Three names change on the way through: unFavorite becomes unfavorite, otaBrazeBannerData
        // becomes banners, and chatAWSTargetDate becomes awsTargetDate.
        fun build() = BookingRequest(
            userId = userId,
            userType = userType,
            userName = userName,
            language = language,
            env = env,
            hotelId = hotelId,
            cityId = cityId,
            countryId = countryId,
            orderId = orderId,
            idToken = idToken,
            accessToken = accessToken,
            confirmationNo = confirmationNo,
            bookingType = bookingType,
            existingCust = existingCust,
            function = function,
            serviceType = serviceType,
            paymentMethodId = paymentMethodId,
            cardRef = cardRef,
            cardNickname = cardNickname,
            cardMark = cardMark,
            cardType = cardType,
            message = message,
            className = className,
            stackTrace = stackTrace,
            serviceName = serviceName,
            productId = productId,
            supplierId = supplierId,
            pickupLocation = pickupLocation,
            returnLocation = returnLocation,
            pickupCounter = pickupCounter,
            returnCounter = returnCounter,
            unfavorite = unFavorite,
            riderName = riderName,
            riderProfileUrl = riderProfileUrl,
            sessionToken = sessionToken,
            riderId = riderId,
            selectedMethod = selectedMethod,
            isToggleOnSelectedMethod = isToggleOnSelectedMethod,
            action = action,
            service = service,
            cardBank = cardBank,
            paymentType = paymentType,
            driverId = driverId,
            driverName = driverName,
            tripID = tripID,
            tripName = tripName,
            pickUpLat = pickUpLat,
            pickUpLong = pickUpLong,
            dropOffLat = dropOffLat,
            dropOffLong = dropOffLong,
            isDriverFound = isDriverFound,
            tripStatus = tripStatus,
            timeToWaypoint = timeToWaypoint,
            remainingDistanceInMeters = remainingDistanceInMeters,
            tripErrorMsg = tripErrorMsg,
            carTypes = carTypes,
            banners = otaBrazeBannerData,
            contentCardId = contentCardId,
            bannerAction = bannerAction,
            url = url,
            buildType = buildType,
            route = route,
            workstreamCode = workstreamCode,
            hasAccess = hasAccess,
            awsTargetDate = chatAWSTargetDate,
            )
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<BookingRequest> = object : android.os.Parcelable.Creator<BookingRequest> {
            // Kotlin evaluates named arguments in the order they appear in the call, not in
            // constructor parameter order. So the order of the argument lines below is the read
            // order, and it must match writeToParcel line for line.
            override fun createFromParcel(parcel: android.os.Parcel): BookingRequest {
                // In each "if (parcel.readInt() == 0) null else ..." argument, the value is read
                // only when the presence int is nonzero. For example, the ints 1, 0 for unfavorite
                // give false, and a lone 0 gives null.
                return BookingRequest(
                    userId = parcel.readString(),
                    userType = parcel.readString(),
                    userName = parcel.readString(),
                    language = parcel.readString(),
                    env = parcel.readString(),
                    hotelId = parcel.readString(),
                    cityId = parcel.readString(),
                    countryId = parcel.readString(),
                    orderId = parcel.readString(),
                    idToken = parcel.readString(),
                    accessToken = parcel.readString(),
                    confirmationNo = parcel.readString(),
                    bookingType = parcel.readString(),
                    existingCust = parcel.readString(),
                    function = parcel.readString(),
                    serviceType = parcel.readString(),
                    paymentMethodId = parcel.readString(),
                    cardRef = parcel.readString(),
                    cardNickname = parcel.readString(),
                    cardMark = parcel.readString(),
                    cardType = parcel.readString(),
                    message = parcel.readString(),
                    className = parcel.readString(),
                    stackTrace = parcel.readString(),
                    serviceName = parcel.readString(),
                    productId = parcel.readString(),
                    supplierId = parcel.readString(),
                    pickupLocation = parcel.readString(),
                    returnLocation = parcel.readString(),
                    pickupCounter = parcel.readString(),
                    returnCounter = parcel.readString(),
                    unfavorite = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    riderName = parcel.readString(),
                    riderProfileUrl = parcel.readString(),
                    sessionToken = parcel.readString(),
                    riderId = parcel.readString(),
                    selectedMethod = parcel.readString(),
                    isToggleOnSelectedMethod = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    action = parcel.readString(),
                    service = parcel.readString(),
                    cardBank = parcel.readString(),
                    paymentType = parcel.readString(),
                    driverId = parcel.readString(),
                    driverName = parcel.readString(),
                    tripID = parcel.readString(),
                    tripName = parcel.readString(),
                    pickUpLat = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    pickUpLong = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    dropOffLat = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    dropOffLong = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    isDriverFound = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    tripStatus = parcel.readString(),
                    timeToWaypoint = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    remainingDistanceInMeters = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    tripErrorMsg = parcel.readString(),
                    carTypes = parcel.createStringArrayList(),
                    contentCardId = parcel.readString(),
                    bannerAction = parcel.readString(),
                    url = parcel.readString(),
                    banners = if (parcel.readInt() == 0) null else {
                        // The count follows the presence flag, as writeToParcel wrote it. The list
                        // is presized to that count.
                        val listSize = parcel.readInt()
                        val list = ArrayList<BrazeBannerData>(listSize)
                        for (i in 0 until listSize) {
                            // Each call consumes exactly the bytes that one banner's writeToParcel
                            // produced. After the loop, the parcel is positioned at buildType.
                            list.add(BrazeBannerData.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    buildType = parcel.readString(),
                    route = parcel.readString(),
                    workstreamCode = parcel.readString(),
                    hasAccess = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    awsTargetDate = parcel.readString(),
                )
            }
            // Parcel uses this to allocate typed arrays of requests. The slots start as null until
            // they are filled.
            override fun newArray(size: Int): Array<BookingRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * The match is exact and case-sensitive. EN stays EN; any other input, such as en or JA, becomes
 * TH.
 */
private fun String.toLanguageCode(): String {
    return when (this) {
        "EN" -> "EN"
        else -> "TH"
    }
}

/**
 * Only a zero-length string maps to null. Any other string, even whitespace, is returned
 * unchanged.
 */
private fun String.emptyToNull(): String? {
    return if (this.isNotEmpty()) this else null
}

/**
 * ifTrueGet comes from app.util3. For true it is expected to supply YES. If the receiver is null,
 * or ifTrueGet returns null, the elvis operator yields NO. setExistingCust always passes a
 * non-null Boolean.
 */
private fun Boolean?.toYesNo(): String {
    return this?.ifTrueGet { "YES" } ?: "NO"
}

/**
 * The when result is lowercased after matching. So ota_deeplink maps to OTA_DEEPLINK and then back
 * to ota_deeplink, and every other input becomes superapp_search.
 */
private fun String.toFunctionCode(): String {
    return when (this) {
        "ota_deeplink" -> "OTA_DEEPLINK"
        else -> "SUPERAPP_SEARCH"
    }.lowercase()
}

/**
 * The receiver is nullable, so a null BannerType reaches the else branch and returns null, just
 * like any unmapped type.
 */
private fun BannerType?.toServiceCode(): ServiceCode? {
    return when (this) {
        BannerType.FOOD -> ServiceCode.FOOD
        BannerType.MART -> ServiceCode.MART
        else -> null
    }
}

/**
 * Exact, case-sensitive match. GUEST is kept and every other string becomes ACTIVE.
 */
private fun String.toUserTypeCode(): String {
    return when (this) {
        "GUEST" -> "GUEST"
        else -> "ACTIVE"
    }
}

/**
 * Gives setAwsTargetDate its rule that a supplied null becomes "".
 */
private fun String?.nullToEmpty(): String {
    return this ?: ""
}

/**
 * Maps the lowercase environment keys to the names the request carries. For example, dev gives
 * ALPHA, qa gives STAGING, preprod gives PT and prod gives PROD. The match is case-sensitive, so
 * QA or any unlisted key gives DEV.
 */
private fun String.toEnvironmentName(): String {
    return when (this) {
        "dev" -> "ALPHA"
        "ps" -> "PREPROD"
        "qa" -> "STAGING"
        "preprod" -> "PT"
        "prod" -> "PROD"
        else -> "DEV"
    }
}
