/*
 * Runs work on the calling thread instead of a pool. scheduleDirect runs a task at once, sleeping
 * first when given a delay. A worker queues tasks in a PriorityBlockingQueue ordered by due time,
 * then by arrival. The first caller to enqueue drains the queue, while schedule calls made by
 * running tasks only add to it. The wip counter is the shared state that picks the draining caller
 * and keeps it looping until no enqueued work is missed.
 */
package app.schedulers;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import disposables.EmptyDisposable;
import helpers.ObjectHelper;
import plugins.PluginHooks;
import reactive.Scheduler;
import rx.Disposable;
import rx.Disposables;

public final class TrampolineScheduler extends Scheduler {

    private static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    TrampolineScheduler() {
    }

    @Override
    public Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        PluginHooks.onSchedule(run).run();
        // The task has finished before this returns, so there is nothing left to cancel.
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the calling thread for the whole delay. On interrupt, the flag is restored,
            // the error goes to PluginHooks.onError and the task is skipped.
            unit.sleep(delay);
            PluginHooks.onSchedule(run).run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            PluginHooks.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }

    static final class TrampolineWorker extends Scheduler.Worker {
        final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();

        private final AtomicInteger wip = new AtomicInteger();

        volatile boolean disposed;

        /**
         * Gives each task a rising sequence number, so tasks with equal execTime keep submission
         * order.
         */
        final AtomicInteger counter = new AtomicInteger();

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // Example: a time of 1000 ms and a 50 ms delay give an execTime of 1050, so the task
            // sorts after anything due earlier.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new DelayedRunnable(run, this, execTime), execTime);
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());
            queue.add(timedRunnable);

            // Only the first caller drains the queue; nested calls just enqueue
            if (wip.getAndIncrement() == 0) {
                // missed counts the enqueues this loop has accounted for. Trace: A is enqueued
                // (wip 1) and, while running, enqueues B and C (wip 3). B and C are polled and
                // run. The next empty poll gives 3-1=2, so the loop continues, and the following
                // empty poll gives 2-2=0 and returns.
                int missed = 1;
                for (; ; ) {
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    timedRunnable = queue.poll();
                    if (timedRunnable == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!timedRunnable.disposed) {
                        timedRunnable.runnable.run();
                    }
                }
            }

            // Reached only by nested calls, which get a handle that can cancel their task before
            // the draining loop reaches it.
            return Disposables.fromRunnable(new QueueRemover(timedRunnable));
        }

        final class QueueRemover implements Runnable {
            final TimedRunnable timedRunnable;

            QueueRemover(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    /**
     * Sleeps on the draining thread until execTime, so later queue entries wait behind it.
     */
    static final class DelayedRunnable implements Runnable {
        private final Runnable runnable;
        private final TrampolineWorker worker;
        private final long execTime;

        DelayedRunnable(Runnable run, TrampolineWorker worker, long execTime) {
            runnable = run;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            if (!worker.disposed) {
                long t = worker.now(TimeUnit.MILLISECONDS);

                if (execTime > t) {
                    try {
                        Thread.sleep(execTime - t);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        PluginHooks.onError(e);
                        return;
                    }
                }

                // Re-checked after the sleep, so a worker disposed while waiting skips the task.
                if (!worker.disposed) {
                    runnable.run();
                }
            }
        }
    }

    static final class TimedRunnable implements Comparable<TimedRunnable> {
        volatile boolean disposed;

        final Runnable runnable;
        final long execTime;
        final int sequence;

        TimedRunnable(Runnable runnable, Long execTime, int sequence) {
            this.runnable = runnable;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        /**
         * Orders by execTime and breaks ties by sequence, so tasks due at the same time run first
         * in, first out.
         */
        @Override
        public int compareTo(TimedRunnable that) {
            int result = ObjectHelper.compare(execTime, that.execTime);
            if (result == 0) {
                return ObjectHelper.compare(sequence, that.sequence);
            }
            return result;
        }
    }
}
