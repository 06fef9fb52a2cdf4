package app.customer.api

/** The customer-profile endpoints' Retrofit interface, which the profile module provides under this name. */
typealias CustomerApi = historyservice.HistoryService
