package th.co.selrira.common.errors

/** ErrorMessageMapper under the name the order screens' error callbacks use. */
typealias ErrorMapper = ErrorMessageMapper
