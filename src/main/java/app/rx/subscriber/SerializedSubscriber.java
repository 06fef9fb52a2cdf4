package app.rx.subscriber;

import gh.e_2;

import hh.a_2;
import hh.f_2;

import oi.b_2;
import oi.c_2;

import pg.g_2;

/**
 * Signals may arrive from several threads but reach downstream one at a time. The thread that set
 * emitting delivers, and the others add to queue.
 */
public final class SerializedSubscriber<T> implements g_2<T>, c_2 {
  final b_2<? super T> downstream;
  final boolean delayError;

  c_2 upstream;

  boolean emitting;

  a_2<Object> queue;

  volatile boolean done;

  public SerializedSubscriber(b_2<? super T> actual) {
    this(actual, false);
  }

  public SerializedSubscriber(b_2<? super T> actual, boolean delayError) {
    this.downstream = actual;
    this.delayError = delayError;
  }

  @Override
  public void b(c_2 s) {
    // upstream is adopted only when e_2.j accepts s. cancel and g dereference it, so they must not
    // run before this.
    if (e_2.j(this.upstream, s)) {
      this.upstream = s;
      downstream.b(this);
    }
  }

  @Override
  public void cancel() {
    upstream.cancel();
  }

  @Override
  public void g(long n) {
    upstream.g(n);
  }

  @Override
  public void onComplete() {
    // This unlocked read of the volatile flag skips the lock once terminated. The flag is checked
    // again inside the lock.
    if (done) {
      return;
    }
    synchronized (this) {
      if (done) {
        return;
      }
      // Completion is queued behind items that another thread is still delivering.
      if (emitting) {
        a_2<Object> q = queue;
        if (q == null) {
          q = new a_2<>(4);
          queue = q;
        }
        q.b(f_2.d());
        return;
      }

      done = true;
      emitting = true;
    }
    downstream.onComplete();
  }

  @Override
  public void onError(Throwable t) {
    if (done) {
      //发出OnError钩子函数
      ih.a_2.p(t);
      return;
    }
    boolean reportError;
    synchronized (this) {
      if (done) {
        reportError = true;
      } else {
        // Setting done here makes any later onNext return early instead of queueing.
        if (emitting) {
          done = true;
          a_2<Object> q = queue;
          if (q == null) {
            q = new a_2<>(4);
            queue = q;
          }
          Object error = f_2.e(t);
          // With delayError the error goes through q.b like items do. Otherwise q.d is used.
          if (delayError) {
            q.b(error);
          } else {
            q.d(error);
          }
          return;
        }
        reportError = false;
        done = true;
        emitting = true;
      }
    }

    // Another terminal signal won the race, so this error never reaches downstream.
    if (reportError) {
      ih.a_2.p(t);
      return;
    }

    downstream.onError(t);
  }

  @Override
  public void onNext(T t) {
    if (done) {
      return;
    }

    // A null item cancels upstream and ends the stream with a NullPointerException instead.
    if (t == null) {
      upstream.cancel();
      onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
      return;
    }

    synchronized (this) {
      if (done) {
        return;
      }
      if (emitting) {
        a_2<Object> q = queue;
        if (q == null) {
          q = new a_2<>(4);
          queue = q;
        }
        q.b(f_2.i(t));
        return;
      }

      emitting = true;
    }

    // Delivered outside the lock, so other threads only hold it long enough to enqueue.
    downstream.onNext(t);
    drainQueue();
  }

  void drainQueue() {
    a_2<Object> q;
    // Takes the whole queue each pass and clears emitting only when none is left. A true result
    // from q.a returns with emitting still set.
    for (; ; ) {
      synchronized (this) {
        q = queue;
        if (q == null) {
          emitting = false;
          return;
        }
        queue = null;
      }
      if (q.a(downstream)) {
        return;
      }
    }
  }

}
