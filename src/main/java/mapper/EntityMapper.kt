/*
 * Turns authentication and customer OTP entities into the matching customer.otp objects; the class
 * holds no state and has no dependencies to inject. Most methods build an empty target and assign
 * fields inside an apply block. The validation methods also take a successStatus that comes from
 * the caller rather than from the entity. Each method assigns fields directly and does no checks
 * of its own.
 */
package mapper

import authentication.AuthenticationOtpTokenScopeEntity
import authentication.AuthenticationRemainTimesEntity
import authentication.AuthenticationRemainTimesInfoEntity
import authentication.AuthenticationTokenDetailsEntity
import authentication.AuthenticationTokenEntity
import authentication.AuthenticationTokenInfoEntity
import authentication.AuthenticationOtpMobileEntity
import authentication.AuthenticationOtpMobileValidationEntity
import authentication.CustomerConsentOtpSmsValidationEntity
import authentication.CustomerOtpSmsEntity
import customer.otp.AuthenticationOtpEmail
import customer.otp.AuthenticationOtpEmailValidation
import customer.otp.AuthenticationOtpMobile
import customer.otp.AuthenticationOtpMobileValidation
import customer.otp.CustomerConsentOtpSmsValidation
import customer.otp.CustomerOtpEmail
import customer.otp.CustomerOtpEmailValidation
import customer.otp.OtpToken
import customer.otp.CustomerOtpMobileValidation
import customer.otp.CustomerOtpSms
import javax.inject.Inject

class EntityMapper @Inject constructor() {

    /**
     * Copies the five token fields: refToken, tokenUUID, expiry, issue time and valid duration.
     * toSummaryDto, toStatusDto and toGroupDto copy the same five from their own entity types.
     */
    fun toItemDto(entity: AuthenticationTokenEntity): AuthenticationOtpEmail =
        AuthenticationOtpEmail().apply {
            refToken = entity.refToken
            tokenUUID = entity.tokenUUID
            expireDateTime = entity.expireDateTime
            issueDateTime = entity.issueDateTime
            validDuration = entity.validDuration
        }

    /**
     * Sets the successStatus argument alongside four entity fields, scope among them; toDetailDto
     * does the same for the mobile validation types.
     */
    fun toBulkDto(
        successStatus: String?,
        entity: AuthenticationOtpTokenScopeEntity
    ): AuthenticationOtpEmailValidation =
        AuthenticationOtpEmailValidation().apply {
            this.successStatus = successStatus
            refToken = entity.refToken
            remainTimes = entity.remainTimes
            tokenId = entity.tokenId
            scope = entity.scope
        }

    fun toSummaryDto(entity: AuthenticationOtpMobileEntity): AuthenticationOtpMobile =
        AuthenticationOtpMobile().apply {
            refToken = entity.refToken
            expireDateTime = entity.expireDateTime
            validDuration = entity.validDuration
            issueDateTime = entity.issueDateTime
            tokenUUID = entity.tokenUUID
        }

    fun toDetailDto(
        successStatus: String?,
        entity: AuthenticationOtpMobileValidationEntity
    ): AuthenticationOtpMobileValidation =
        AuthenticationOtpMobileValidation().apply {
            this.successStatus = successStatus
            refToken = entity.refToken
            remainTimes = entity.remainTimes
            tokenId = entity.tokenId
            scope = entity.scope
        }

    /**
     * Unlike its neighbours, this builds through the constructor and puts successStatus into
     * statusCode. It takes only refToken, remainTimes and tokenId from the entity.
     */
    fun toCodeDto(
        successStatus: String?,
        entity: CustomerConsentOtpSmsValidationEntity
    ): CustomerConsentOtpSmsValidation =
        CustomerConsentOtpSmsValidation(
            statusCode = successStatus,
            refToken = entity.refToken,
            remainTimes = entity.remainTimes,
            tokenId = entity.tokenId,
        )

    /**
     * Copies the same five fields as toItemDto, from the details entity into CustomerOtpEmail.
     */
    fun toStatusDto(entity: AuthenticationTokenDetailsEntity): CustomerOtpEmail =
        CustomerOtpEmail().apply {
            refToken = entity.refToken
            tokenUUID = entity.tokenUUID
            expireDateTime = entity.expireDateTime
            issueDateTime = entity.issueDateTime
            validDuration = entity.validDuration
        }

    /**
     * Takes only refToken and remainTimes from the entity, with no tokenId or scope; toTagDto
     * follows the same shape.
     */
    fun toLinkDto(
        successStatus: String?,
        entity: AuthenticationRemainTimesEntity
    ): CustomerOtpEmailValidation =
        CustomerOtpEmailValidation().apply {
            this.successStatus = successStatus
            refToken = entity.refToken
            remainTimes = entity.remainTimes
        }

    fun toGroupDto(entity: AuthenticationTokenInfoEntity): OtpToken =
        OtpToken().apply {
            refToken = entity.refToken
            tokenUUID = entity.tokenUUID
            expireDateTime = entity.expireDateTime
            issueDateTime = entity.issueDateTime
            validDuration = entity.validDuration
        }

    fun toTagDto(
        successStatus: String?,
        entity: AuthenticationRemainTimesInfoEntity
    ): CustomerOtpMobileValidation =
        CustomerOtpMobileValidation().apply {
            this.successStatus = successStatus
            refToken = entity.refToken
            remainTimes = entity.remainTimes
        }

    /**
     * Copies the seven SMS session fields, including sessionId, sentDateTime and mobileNo, which
     * the token mappers do not have.
     */
    fun toOrderDto(entity: CustomerOtpSmsEntity): CustomerOtpSms =
        CustomerOtpSms().apply {
            refToken = entity.refToken
            createDateTime = entity.createDateTime
            validDuration = entity.validDuration
            sessionId = entity.sessionId
            expireDateTime = entity.expireDateTime
            sentDateTime = entity.sentDateTime
            mobileNo = entity.mobileNo
        }
}
