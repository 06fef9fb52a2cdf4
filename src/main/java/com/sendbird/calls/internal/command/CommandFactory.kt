/*
 * Turns JSON text from the server into typed Command objects using one shared Gson instance.
 * fromJson and fromJsonObject route by call_type: room frames go to createRoomEventCommand, and
 * every other frame goes to parseCommand. parseResponse handles replies to a request and tries
 * three things in order: an error flag, then a cmd field, then the request's own response class.
 * Both builders first copy envelope fields such as message_id into the payload object, then pick
 * the class from a fixed table keyed by type, and also by cmd on the non-room path. Malformed
 * input, a failed field read or an unlisted type yields null instead of an exception, and the JSON
 * object passed in may be changed along the way.
 */
package com.sendbird.calls.internal.command

import com.sendbird.calls.internal.command.directcall.AcceptPushCommand
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.AliveResponse
import com.sendbird.calls.internal.command.directcall.AnswerPushCommand
import com.sendbird.calls.internal.command.directcall.AudioStatusPushCommand
import com.sendbird.calls.internal.command.directcall.CancelPushCommand
import com.sendbird.calls.internal.command.directcall.CancelResponse
import com.sendbird.calls.internal.command.directcall.CandidatePushCommand
import com.sendbird.calls.internal.command.directcall.ConnectionLostPushCommand
import com.sendbird.calls.internal.command.directcall.ConnectionLostResponse
import com.sendbird.calls.internal.command.directcall.DeclinePushCommand
import com.sendbird.calls.internal.command.directcall.DeclineResponse
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsPushCommand
import com.sendbird.calls.internal.command.directcall.DialPushCommand
import com.sendbird.calls.internal.command.directcall.DialReceivedPushCommand
import com.sendbird.calls.internal.command.directcall.DialResponse
import com.sendbird.calls.internal.command.directcall.EndPushCommand
import com.sendbird.calls.internal.command.directcall.EndResponse
import com.sendbird.calls.internal.command.directcall.HoldPushCommand
import com.sendbird.calls.internal.command.directcall.HoldResponse
import com.sendbird.calls.internal.command.directcall.NoAnswerPushCommand
import com.sendbird.calls.internal.command.directcall.NoAnswerResponse
import com.sendbird.calls.internal.command.directcall.OfferPushCommand
import com.sendbird.calls.internal.command.directcall.OtherDeviceAcceptedPushCommand
import com.sendbird.calls.internal.command.directcall.RecordingStatusPushCommand
import com.sendbird.calls.internal.command.directcall.RemoveCandidatesPushCommand
import com.sendbird.calls.internal.command.directcall.TimeoutPushCommand
import com.sendbird.calls.internal.command.directcall.TimeoutResponse
import com.sendbird.calls.internal.command.directcall.TurnChangedPushCommand
import com.sendbird.calls.internal.command.directcall.UnknownEndPushCommand
import com.sendbird.calls.internal.command.directcall.UnknownEndResponse
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsPushCommand
import com.sendbird.calls.internal.command.directcall.VideoStatusPushCommand
import com.sendbird.calls.internal.command.room.RoomDeleteCustomItemsPushCommand
import com.sendbird.calls.internal.command.room.RoomUpdateCustomItemsPushCommand
import com.sendbird.calls.internal.command.room.event.ParticipantAudioStatusChangedPushCommand
import com.sendbird.calls.internal.command.room.event.ParticipantConnectedPushCommand
import com.sendbird.calls.internal.command.room.event.ParticipantDisconnectedPushCommand
import com.sendbird.calls.internal.command.room.event.ParticipantEnteredPushCommand
import com.sendbird.calls.internal.command.room.event.ParticipantExitedPushCommand
import com.sendbird.calls.internal.command.room.event.ParticipantVideoStatusChangedPushCommand
import com.sendbird.calls.internal.command.room.event.RoomDeletedPushCommand
import com.sendbird.calls.internal.command.room.event.RoomInvitationAcceptedPushCommand
import com.sendbird.calls.internal.command.room.event.RoomInvitationCanceledPushCommand
import com.sendbird.calls.internal.command.room.event.RoomInvitationDeclinedPushCommand
import com.sendbird.calls.internal.command.room.event.RoomInvitationReceivedPushCommand
import com.sendbird.calls.internal.command.room.event.RoomInvitationSentPushCommand
import com.sendbird.calls.internal.util.putValue
import com.sendbird.calls.shadow.com.google.gson.Gson
import com.sendbird.calls.shadow.com.google.gson.JsonObject
import com.sendbird.calls.shadow.com.google.gson.JsonParser

/**
 * Holds no instance state; every entry point is a companion function, so callers never need an
 * instance.
 */
internal class CommandFactory {
    companion object {
        /**
         * The single Gson used by every deserialization in this class; it is not private, so other
         * code in the module can share it.
         */
        val gson = Gson()

        /**
         * Returns null, after printing the stack trace, when the text is not valid JSON or its top
         * level is not an object; for example, "[1,2]" parses but then fails at asJsonObject.
         */
        private fun parseJsonObject(json: String): JsonObject? {
            return try {
                JsonParser.parseString(json).asJsonObject
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Builds a room event from a frame that must carry all four of version, message_id,
         * call_type and type. If one is missing, get returns null, the asInt or asString call
         * throws, and the catch below turns that into null. When the payload is absent, the
         * command is built from an empty object holding only the four copied fields.
         */
        private fun createRoomEventCommand(jsonObject: JsonObject): Command? {
            try {
                // version must be numeric; asInt on a value that cannot be read as a number
                // throws, and the frame is discarded.
                val version = jsonObject.get("version").asInt
                val messageId = jsonObject.get("message_id").asString
                val callType = jsonObject.get("call_type").asString
                val type = jsonObject.get("type").asString

                // Room events carry these fields at the top level; copy them into the payload before deserializing.
                val payload = jsonObject.get("payload")?.asJsonObject ?: JsonObject()
                // When present, the payload is the object held inside jsonObject, so the caller's object gains
                // these fields as well.
                payload.putValue("version", version)
                payload.putValue("message_id", messageId)
                payload.putValue("call_type", callType)
                payload.putValue("type", type)

                // The type alone selects the class here; call_type is only copied, because the
                // caller has already matched it against ROOM_TYPE.
                return when (type) {
                    Constants.PARTICIPANT_ENTERED_COMMAND -> {
                        gson.fromJson(payload, ParticipantEnteredPushCommand::class.java)
                    }
                    Constants.PARTICIPANT_CONNECTED_COMMAND -> {
                        gson.fromJson(payload, ParticipantConnectedPushCommand::class.java)
                    }
                    Constants.PARTICIPANT_EXITED_COMMAND -> {
                        gson.fromJson(payload, ParticipantExitedPushCommand::class.java)
                    }
                    Constants.PARTICIPANT_AUDIO_STATUS_CHANGED_COMMAND -> {
                        gson.fromJson(payload, ParticipantAudioStatusChangedPushCommand::class.java)
                    }
                    Constants.PARTICIPANT_VIDEO_STATUS_CHANGED_COMMAND -> {
                        gson.fromJson(payload, ParticipantVideoStatusChangedPushCommand::class.java)
                    }
                    Constants.PARTICIPANT_DISCONNECTED_COMMAND -> {
                        gson.fromJson(payload, ParticipantDisconnectedPushCommand::class.java)
                    }
                    Constants.CUSTOM_ITEMS_UPDATE_COMMAND -> {
                        gson.fromJson(payload, RoomUpdateCustomItemsPushCommand::class.java)
                    }
                    Constants.CUSTOM_ITEMS_DELETE_COMMAND -> {
                        gson.fromJson(payload, RoomDeleteCustomItemsPushCommand::class.java)
                    }
                    Constants.ROOM_DELETED_COMMAND -> {
                        gson.fromJson(payload, RoomDeletedPushCommand::class.java)
                    }
                    Constants.INVITATION_SENT_COMMAND -> {
                        gson.fromJson(payload, RoomInvitationSentPushCommand::class.java)
                    }
                    Constants.INVITATION_CANCELED_COMMAND -> {
                        gson.fromJson(payload, RoomInvitationCanceledPushCommand::class.java)
                    }
                    Constants.INVITATION_RECEIVED_COMMAND -> {
                        gson.fromJson(payload, RoomInvitationReceivedPushCommand::class.java)
                    }
                    Constants.INVITATION_ACCEPTED_COMMAND -> {
                        gson.fromJson(payload, RoomInvitationAcceptedPushCommand::class.java)
                    }
                    Constants.INVITATION_DECLINED_COMMAND -> {
                        gson.fromJson(payload, RoomInvitationDeclinedPushCommand::class.java)
                    }
                    else -> {
                        // An unlisted type is not treated as an error; it returns null directly,
                        // just like a parse failure.
                        null
                    }
                }
            } catch (e: Exception) {
            }

            // Reached only after an exception, which is swallowed here without a stack trace,
            // unlike in parseCommand.
            return null
        }

        /**
         * Interprets a reply to request; request may be null, and then only the error and cmd
         * branches can produce a result. Invalid JSON returns null before any branch runs.
         */
        fun parseResponse(request: Request?, json: String): Command? {
            val jsonObject = parseJsonObject(json) ?: return null

            return try {
                // Checked first, so a frame with error true becomes ErrorResponse even when it
                // also carries cmd; error false, or no error key at all, falls through to the next
                // branch.
                if (jsonObject.has("error") && jsonObject.get("error").asBoolean) {
                    gson.fromJson(jsonObject, ErrorResponse::class.java)
                } else if (jsonObject.has("cmd")) {
                    // A frame with cmd is routed like a pushed command even though it arrived as a
                    // response; for example, DIAL_ACK under CALL_PREFIX becomes DialResponse.
                    parseCommand(jsonObject)
                } else if (request is Respondable<*>) {
                    // With neither error nor cmd present, the reply class comes from the request
                    // itself, and the original string is deserialized rather than the parsed
                    // object.
                    gson.fromJson(json, request.responseClass)
                } else {
                    // A request that is not Respondable, or a null request, cannot name a response
                    // class, so the reply is dropped.
                    null
                }
            } catch (e: Exception) {
                // Covers failures such as an error field holding JSON null, whose asBoolean
                // throws.
                e.printStackTrace()
                null
            }
        }

        /**
         * Builds a non-room command from a frame whose envelope fields cmd, type, request_id,
         * message_id, sequence_number and delivery_info sit around a payload object. Every
         * envelope field is optional here: a missing one falls back to a default instead of
         * failing, unlike on the room path.
         */
        fun parseCommand(obj: JsonObject): Command? {
            try {
                // Login is tested before the error flag and is deserialized from the whole frame,
                // not the payload, so {"type":"login","error":true} still yields LoginPushCommand.
                if (obj.has("type") && "login" == obj.get("type").asString) {
                    return gson.fromJson(obj, LoginPushCommand::class.java)
                } else if (obj.has("error") && obj.get("error").asBoolean) {
                    return gson.fromJson(obj, ErrorResponse::class.java)
                }

                // Missing keys default to empty strings, so a frame without cmd matches no prefix
                // below and ends in null.
                val requestId: String = if (obj.has("request_id")) { obj.get("request_id").asString } else { "" }
                val cmd: String = if (obj.has("cmd")) { obj.get("cmd").asString } else { "" }
                val type: String = if (obj.has("type")) { obj.get("type").asString } else { "" }
                val messageId: String = if (obj.has("message_id")) { obj.get("message_id").asString } else { "" }
                // -1 stands for an absent sequence number; it is still written into the payload,
                // so the built command always receives some value.
                val sequenceNumber: Int = if (obj.has("sequence_number")) { obj.get("sequence_number").asInt } else { -1 }
                // When present, this is the object held inside obj, so the additions below change
                // the caller's frame. A payload that is not an object throws and ends in null
                // through the catch.
                val payload = if (obj.has("payload")) { obj.get("payload").asJsonObject } else { JsonObject() }
                val deliveryInfo = if (obj.has("delivery_info")) { obj.get("delivery_info").asJsonObject } else { JsonObject() }

                // Copy the envelope fields into the payload so the command classes can read them.
                payload.addProperty("request_id", requestId)
                // These writes replace any same-named keys the payload already had, so the
                // envelope values win. For example, a frame with request_id "r1" and no message_id
                // or sequence_number gives a payload with request_id "r1", message_id "",
                // sequence_number -1 and an empty delivery_info.
                payload.addProperty("message_id", messageId)
                payload.addProperty("sequence_number", sequenceNumber)
                // delivery_info goes in as a whole object, and it is an empty object when the
                // frame had none.
                payload.add("delivery_info", deliveryInfo)

                // cmd selects the family and type selects the class within it. A type listed only
                // under another cmd is not matched, and any pair found in no table falls through
                // to the null at the end.
                if (cmd == Constants.CALL_PREFIX) {
                    when (type) {
                        Constants.DIAL_ACK -> {
                            return gson.fromJson(payload, DialResponse::class.java)
                        }
                        Constants.DIAL_COMMAND -> {
                            return gson.fromJson(payload, DialPushCommand::class.java)
                        }
                        Constants.DIAL_RCV_COMMAND -> {
                            return gson.fromJson(payload, DialReceivedPushCommand::class.java)
                        }
                        Constants.CANCEL_ACK -> {
                            return gson.fromJson(payload, CancelResponse::class.java)
                        }
                        Constants.CANCEL_COMMAND -> {
                            return gson.fromJson(payload, CancelPushCommand::class.java)
                        }
                        Constants.ACCEPT_ACK -> {
                            return gson.fromJson(payload, AcceptResponse::class.java)
                        }
                        Constants.ACCEPT_COMMAND -> {
                            return gson.fromJson(payload, AcceptPushCommand::class.java)
                        }
                        Constants.OTHER_DEVICE_ACCEPTED_COMMAND -> {
                            return gson.fromJson(payload, OtherDeviceAcceptedPushCommand::class.java)
                        }
                        Constants.DECLINE_ACK -> {
                            return gson.fromJson(payload, DeclineResponse::class.java)
                        }
                        Constants.DECLINE_COMMAND -> {
                            return gson.fromJson(payload, DeclinePushCommand::class.java)
                        }
                        Constants.END_ACK -> {
                            return gson.fromJson(payload, EndResponse::class.java)
                        }
                        Constants.END_COMMAND -> {
                            return gson.fromJson(payload, EndPushCommand::class.java)
                        }
                        Constants.NO_ANSWER_ACK -> {
                            return gson.fromJson(payload, NoAnswerResponse::class.java)
                        }
                        Constants.NO_ANSWER_COMMAND -> {
                            return gson.fromJson(payload, NoAnswerPushCommand::class.java)
                        }
                        Constants.TIMEOUT_ACK -> {
                            return gson.fromJson(payload, TimeoutResponse::class.java)
                        }
                        Constants.TIMEOUT_COMMAND -> {
                            return gson.fromJson(payload, TimeoutPushCommand::class.java)
                        }
                        Constants.CONNECTION_LOST_ACK -> {
                            return gson.fromJson(payload, ConnectionLostResponse::class.java)
                        }
                        Constants.CONNECTION_LOST_COMMAND -> {
                            return gson.fromJson(payload, ConnectionLostPushCommand::class.java)
                        }
                        Constants.UNKNOWN_END_ACK -> {
                            return gson.fromJson(payload, UnknownEndResponse::class.java)
                        }
                        Constants.UNKNOWN_END_COMMAND -> {
                            return gson.fromJson(payload, UnknownEndPushCommand::class.java)
                        }
                        Constants.TURN_CHANGED_COMMAND -> {
                            return gson.fromJson(payload, TurnChangedPushCommand::class.java)
                        }
                        Constants.HOLD_ACK -> {
                            return gson.fromJson(payload, HoldResponse::class.java)
                        }
                        Constants.HOLD_COMMAND -> {
                            return gson.fromJson(payload, HoldPushCommand::class.java)
                        }
                    }
                } else if (cmd == Constants.SIGNAL_PREFIX) {
                    when (type) {
                        Constants.OFFER_COMMAND -> {
                            return gson.fromJson(payload, OfferPushCommand::class.java)
                        }
                        Constants.ANSWER_COMMAND -> {
                            return gson.fromJson(payload, AnswerPushCommand::class.java)
                        }
                        Constants.CANDIDATE_COMMAND -> {
                            return gson.fromJson(payload, CandidatePushCommand::class.java)
                        }
                        Constants.REMOVE_CANDIDATE_COMMAND -> {
                            return gson.fromJson(payload, RemoveCandidatesPushCommand::class.java)
                        }
                        // This is the only acknowledgement in the signal family; the other entries
                        // are pushed commands.
                        Constants.ALIVE_ACK -> {
                            return gson.fromJson(payload, AliveResponse::class.java)
                        }
                    }
                } else if (cmd == Constants.COMM_PREFIX) {
                    when (type) {
                        Constants.AUDIO_COMMAND -> {
                            return gson.fromJson(payload, AudioStatusPushCommand::class.java)
                        }
                        Constants.VIDEO_COMMAND -> {
                            return gson.fromJson(payload, VideoStatusPushCommand::class.java)
                        }
                        // The same type constants map to RoomUpdateCustomItemsPushCommand and
                        // RoomDeleteCustomItemsPushCommand on the room path. These branches are
                        // reached only when call_type is not ROOM_TYPE, so they produce the
                        // direct-call classes.
                        Constants.CUSTOM_ITEMS_UPDATE_COMMAND -> {
                            return gson.fromJson(payload, UpdateCustomItemsPushCommand::class.java)
                        }
                        Constants.CUSTOM_ITEMS_DELETE_COMMAND -> {
                            return gson.fromJson(payload, DeleteCustomItemsPushCommand::class.java)
                        }
                        Constants.RECORDING_COMMAND -> {
                            return gson.fromJson(payload, RecordingStatusPushCommand::class.java)
                        }
                    }
                } else if (cmd == Constants.UTIL_PREFIX) {
                    when (type) {
                        Constants.LOG_COMMAND -> {
                            // UploadLogsPushCommand, like LoginPushCommand, is not imported and
                            // therefore comes from this package.
                            return gson.fromJson(payload, UploadLogsPushCommand::class.java)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reached after an unmatched cmd or type with nothing printed, or after any exception
            // with a printed stack trace.
            return null
        }

        /**
         * Entry point for a frame already parsed into a JsonObject; it uses the same routing as
         * fromJson but skips the text parse. Both builders may add fields to this object, so
         * callers that reuse it will see them.
         */
        fun fromJsonObject(jsonObject: JsonObject): Command? {
            return try {
                // A missing call_type counts as empty and therefore takes the parseCommand path.
                val callType = if (jsonObject.has("call_type")) {
                    jsonObject.get("call_type").asString
                } else {
                    ""
                }

                // This is an exact string match; any other call_type, including an empty one, is
                // handled as a non-room frame.
                if (callType == Constants.ROOM_TYPE) {
                    createRoomEventCommand(jsonObject)
                } else {
                    parseCommand(jsonObject)
                }
            } catch (e: Exception) {
                // Both builders catch their own errors, so this mainly covers reading call_type
                // itself, for example a JSON null whose asString throws.
                null
            }
        }

        /**
         * Entry point for raw text; invalid JSON, or a top level that is not an object, returns
         * null with a stack trace from parseJsonObject before call_type is read.
         */
        fun fromJson(json: String): Command? {
            val jsonObject = parseJsonObject(json) ?: return null

            return try {
                val callType = if (jsonObject.has("call_type")) {
                    jsonObject.get("call_type").asString
                } else {
                    ""
                }

                if (callType == Constants.ROOM_TYPE) {
                    createRoomEventCommand(jsonObject)
                } else {
                    parseCommand(jsonObject)
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
