/*
 * Serializes signals that may come from several threads into one downstream Subscriber. A thread
 * that finds no emission in progress sets emitting under the lock and delivers directly. Other
 * threads append NotificationLite entries to a queue, which the emitting thread drains after each
 * onNext. done turns later signals into no-ops once a terminal signal is accepted. request and
 * cancel go straight to the upstream subscription, which onSubscribe must have set first.
 */
package app.rx.subscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
  final Subscriber<? super T> downstream;
  final boolean delayError;

  /**
   * Set by onSubscribe and null before that.
   */
  Subscription upstream;

  /**
   * Guarded by this; true while some thread is delivering to downstream.
   */
  boolean emitting;

  /**
   * Created with capacity 4 only when a signal arrives during an emission; drainQueue takes it and
   * sets it back to null.
   */
  AppendOnlyLinkedArrayList<Object> queue;

  /**
   * Volatile so the unlocked checks at the top of each signal method can skip the lock after
   * termination.
   */
  volatile boolean done;

  public SerializedSubscriber(Subscriber<? super T> actual) {
    this(actual, false);
  }

  public SerializedSubscriber(Subscriber<? super T> actual, boolean delayError) {
    this.downstream = actual;
    this.delayError = delayError;
  }

  @Override
  public void onSubscribe(Subscription s) {
    // upstream is adopted only when SubscriptionHelper.validate accepts s. cancel and request dereference it, so they must not
    // run before this.
    if (SubscriptionHelper.validate(this.upstream, s)) {
      this.upstream = s;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void cancel() {
    upstream.cancel();
  }

  @Override
  public void request(long n) {
    upstream.request(n);
  }

  @Override
  public void onComplete() {
    // Unlocked fast path; it is checked again inside the lock because another thread may terminate
    // in between.
    if (done) {
      return;
    }
    synchronized (this) {
      if (done) {
        return;
      }
      if (emitting) {
        AppendOnlyLinkedArrayList<Object> q = queue;
        if (q == null) {
          q = new AppendOnlyLinkedArrayList<>(4);
          queue = q;
        }
        // Completion is queued behind the pending items. done stays false here, so items that
        // arrive later still queue behind it.
        q.add(NotificationLite.complete());
        return;
      }

      // Set before delivering, so signals that arrive afterwards are dropped.
      done = true;
      emitting = true;
    }
    downstream.onComplete();
  }

  @Override
  public void onError(Throwable t) {
    if (done) {
      //发出OnError钩子函数
      io.reactivex.plugins.RxJavaPlugins.onError(t);
      return;
    }
    boolean reportError;
    synchronized (this) {
      if (done) {
        reportError = true;
      } else {
        if (emitting) {
          // done is set now, so later onNext calls are dropped even though the error is still
          // waiting in the queue.
          done = true;
          AppendOnlyLinkedArrayList<Object> q = queue;
          if (q == null) {
            q = new AppendOnlyLinkedArrayList<>(4);
            queue = q;
          }
          Object error = NotificationLite.error(t);
          // With delayError the error goes through q.add like items do. Otherwise q.setFirst is used.
          if (delayError) {
            q.add(error);
          } else {
            q.setFirst(error);
          }
          return;
        }
        reportError = false;
        done = true;
        emitting = true;
      }
    }

    if (reportError) {
      // An error that arrives after termination goes to the global RxJava handler instead of
      // downstream.
      io.reactivex.plugins.RxJavaPlugins.onError(t);
      return;
    }

    downstream.onError(t);
  }

  @Override
  public void onNext(T t) {
    if (done) {
      return;
    }

    if (t == null) {
      // A null item cancels upstream and is turned into a NullPointerException error.
      upstream.cancel();
      onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
      return;
    }

    synchronized (this) {
      if (done) {
        return;
      }
      if (emitting) {
        AppendOnlyLinkedArrayList<Object> q = queue;
        if (q == null) {
          q = new AppendOnlyLinkedArrayList<>(4);
          queue = q;
        }
        q.add(NotificationLite.next(t));
        return;
      }

      emitting = true;
    }

    // Delivered outside the lock; drainQueue then flushes anything queued in the meantime and
    // clears emitting.
    downstream.onNext(t);
    drainQueue();
  }

  void drainQueue() {
    AppendOnlyLinkedArrayList<Object> q;
    // Takes the whole queue each pass and clears emitting only when none is left. A true result
    // from q.accept returns with emitting still set.
    for (; ; ) {
      synchronized (this) {
        q = queue;
        if (q == null) {
          emitting = false;
          return;
        }
        queue = null;
      }
      // accept delivers the entries in order and returns true at a terminal one. Example: with
      // next(a) and complete queued, downstream gets a and then onComplete.
      if (q.accept(downstream)) {
        return;
      }
    }
  }

}
