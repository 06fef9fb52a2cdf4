package app.notification

/** The inbox's read and delete bodies ({id, notificationType}), under the names the notification calls use. */
typealias ReadRequest = app.request.InquiryRequest2
typealias MarkAsReadRequest = app.request.InquiryRequest2
typealias DismissRequest = app.request.CalculateRequest
typealias DeleteRequest = app.request.CalculateRequest
