/*
 * Ties a collection's event handlers to an Android lifecycle owner. Resume registers connection,
 * channel and message-lifecycle handlers and then calls the subclass's onResume; pause removes
 * them and then calls onPause; destroy calls dispose. The active flag is cleared only by dispose,
 * and subclasses read it through isActive to refuse work once the collection is disposed.
 */
package com.sendbird.android;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.UUID;

abstract class BaseCollection implements LifecycleObserver {

    /**
     * Each random suffix gives this instance its own handler ids, and registerHandlers and
     * unregisterHandlers both use these same ids.
     */
    private final String connectionHandlerId = "COLLECTION_CONNECTION_HANDLER_ID" + UUID.randomUUID();
    private final String channelHandlerId = "COLLECTION_CHANNEL_HANDLER_ID" + UUID.randomUUID();
    private final String messageLifecycleHandlerId = "COLLECTION_MESSAGE_LIFECYCLE_HANDLER_ID" + UUID.randomUUID();
    /**
     * Starts true and is only ever set false, by dispose. A later resume re-registers handlers but
     * does not restore it.
     */
    private boolean active = true;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroyEvent() {
        dispose();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPauseEvent() {
        // Handlers are removed before the subclass hook, so onPause runs with none registered.
        unregisterHandlers();
        onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResumeEvent() {
        // Handlers are registered first, so the subclass's resume work runs with them in place.
        registerHandlers();
        onResume();
    }

    public void dispose() {
        active = false;
        unregisterHandlers();
    }

    protected boolean isActive() {
        return active;
    }

    void registerHandlers() {
        HandlerManager.addConnectionHandler(connectionHandlerId, new HandlerManager.ConnectionHandler() {});
        BannerSquare.getInstance().addLifecycleHandler(messageLifecycleHandlerId, new LifecycleHandler() {});
        HandlerManager.addChannelHandler(channelHandlerId, new HandlerManager.ChannelHandler() {});
    }

    void unregisterHandlers() {
        HandlerManager.removeConnectionHandler(connectionHandlerId);
        HandlerManager.removeChannelHandler(channelHandlerId);
        BannerSquare.getInstance().removeLifecycleHandler(messageLifecycleHandlerId);
    }

    protected abstract void onPause();

    protected abstract void onResume();
}
