/*
 * Keeps one channel's messages in sync each time the lifecycle resumes. If the user has joined the
 * channel, it refreshes the channel, requests change logs and schedules a gap fill; otherwise it
 * posts a channel-changelog event for the channel's URL on the UI thread. Separate executors
 * handle sync, change logs, reads and gap filling, and dispose shuts all four down after the base
 * class removes the handlers.
 */
package com.sendbird.android;

import androidx.annotation.NonNull;

import chat.event.EventType;

public class MessageCollection extends BaseCollection {

    private AmountLimitDisplay syncExecutor;
    private AmountLimitDisplay changeLogExecutor;
    private AmountLimitDisplay readExecutor;
    private AmountLimitDisplay gapFillExecutor;
    private Feedback channel;
    /**
     * It is volatile so that the gap-fill check and the log lines see writes made on other
     * threads.
     */
    private volatile boolean initCompleted;

    private void startSync() {
        if (channel.getMemberState() == GroupModel.JOINED) {
            channel.refresh(new Feedback.Callback() {});

            requestChangeLogs();

            fillHugeGap();
        } else {
            HandlerManager.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onChangelogFetched(EventType.CHANNEL_CHANGELOG, channel.getUrl());
                }
            });
        }
    }

    private void fillHugeGap() {
        logging.SdkLogger.debugFormat("checkHugeGapAndFillGap isInitCompleted=%s", initCompleted);

        // A gap fill is scheduled only when its executor is running and the initial load has
        // completed; failing either check skips it silently.
        if (!gapFillExecutor.isRunning() || !initCompleted) {
            return;
        }

        gapFillExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // keeps the SendBirdException handler below legal for the compiler
                    if (false) {
                        throw (SendBirdException) null;
                    }
                } catch (SendBirdException e) {
                    // A SendBirdException from the gap fill is logged and ends the task, so it
                    // does not propagate to the executor.
                    logging.SdkLogger.error(e);
                    return;
                }
                throw null;
            }
        });
    }

    private void onChangelogFetched(@NonNull EventType eventType, @NonNull String token) {
        isActive();
    }

    private void requestChangeLogs() {
        logging.SdkLogger.debugFormat(">> MessageCollection::requestChangeLogs(), isInitCompleted=%s", initCompleted);
        throw null;
    }

    @Override
    public void dispose() {
        super.dispose();

        syncExecutor.shutdownNow();
        changeLogExecutor.shutdownNow();
        readExecutor.shutdownNow();
        gapFillExecutor.shutdownNow();

        throw null;
    }

    @Override
    protected void onPause() {}

    @Override
    protected void onResume() {
        startSync();
    }
}
