/*
 * An unchecked exception with no members of its own, so callers need not declare it.
 */
package com.sendbird.android.db;

public class SendBirdDBException extends RuntimeException {
}
