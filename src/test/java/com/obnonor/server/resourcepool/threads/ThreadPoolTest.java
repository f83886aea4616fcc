/*
 * Each test adds a resource-pool configuration of one thread, under a name of its own, to
 * obnonor.xml and creates a ThreadPool of that name. It submits tasks with a KeepingListener whose
 * queue it polls with a timeout. Because there is only one thread, a second task waits for the
 * first. Latches and sleeps hold that thread while the test interrupts the pool's submitter thread
 * or shuts the pool down, and the test then checks the outcomes reported and the waiting count.
 */
package com.obnonor.server.resourcepool.threads;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.resourcepool.ResourceCreationException;
import com.obnonor.xml.ParserFactory;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * A named ThreadPool sized by its resource-pool settings runs the tasks submitted to it and tells
 * their listeners how each ended.
 */
public class ThreadPoolTest
{
    /** Keeps "completed" or the failure of each task. */
    private static final class KeepingListener implements TaskListener
    {
        /**
         * Filled on pool threads and drained by the test thread; the raw queue holds both the
         * string "completed" and the failures.
         */
        private LinkedBlockingQueue _outcomes = new LinkedBlockingQueue();

        public void onCompletion(Runnable task)
        {
            _outcomes.add("completed");
        }

        public void onFailure(Runnable task, Throwable t)
        {
            _outcomes.add(t);
        }

        /**
         * Returns null when nothing is reported within the time, which the tests use to show that
         * a task was never reported.
         */
        Object next(long millis) throws InterruptedException
        {
            return _outcomes.poll(millis, TimeUnit.MILLISECONDS);
        }
    }

    /** A named pool of one thread. */
    private static ThreadPool oneThreadPool(String name) throws Exception
    {
        // Each pool name gets its own entry with minimum and maximum size 1, so the pool keeps
        // exactly one thread.
        Configuration.addConfiguration("obnonor.xml", ParserFactory.getParser().parseXml(
            "<server><resource-pools><resource-pool name='" + name + "'><pool-configuration>"
            + "<maximum-size>1</maximum-size><minimum-size>1</minimum-size>"
            + "</pool-configuration></resource-pool></resource-pools></server>"));
        return ThreadPool.createInstance(name);
    }

    /** A task that keeps its thread until release is counted down. */
    private static Runnable runUntil(CountDownLatch release)
    {
        // Runnable cannot throw a checked exception, so an interrupted wait is rethrown unchecked.
        return () -> {
            try
            {
                release.await();
            }
            catch (InterruptedException e)
            {
                throw new RuntimeException(e);
            }
        };
    }

    @Test
    public void tasksRunInTurnOnAOneThreadPoolAndNoneAfterShutdown() throws Exception
    {
        ThreadPool pool = oneThreadPool("OneThreadTestPool");
        assertEquals(1, pool.getSize());

        // StringBuffer is synchronized: it is appended to on the pool's thread and read on the
        // test thread.
        final StringBuffer order = new StringBuffer();
        KeepingListener listener = new KeepingListener();
        pool.submitTask(new Runnable()
        {
            public void run()
            {
                try
                {
                    // The first task holds the only thread for 200 ms, so "first second" shows
                    // that the second task waited for it rather than running alongside.
                    Thread.sleep(200);
                }
                catch (InterruptedException e)
                {
                    throw new RuntimeException(e);
                }
                order.append("first ");
            }
        }, listener);
        pool.submitTask(new Runnable()
        {
            public void run()
            {
                order.append("second");
                // The listener receives this exception through onFailure.
                throw new IllegalStateException("task failure");
            }
        }, listener);

        assertEquals("completed", listener.next(5000));
        Object failure = listener.next(5000);
        assertTrue(failure instanceof IllegalStateException, String.valueOf(failure));
        assertEquals("first second", order.toString());
        // A task that threw still leaves the pool with its one thread.
        assertEquals(1, pool.getSize());

        pool.shutdown();
        pool.submitTask(new Runnable()
        {
            public void run()
            {
                order.append(" never");
            }
        }, listener);
        // the pool's submitter has stopped: the task is neither run nor reported
        assertNull(listener.next(300));
        assertEquals("first second", order.toString());
    }

    @Test
    public void aTaskSubmittedAfterAnInterruptedWaitForAThreadRuns() throws Exception
    {
        ThreadPool pool = oneThreadPool("InterruptedTestPool");
        CountDownLatch release = new CountDownLatch(1);
        Runnable nothing = () -> {};
        KeepingListener listener = new KeepingListener();
        pool.submitTask(runUntil(release), listener);
        // the submitter waits for the pool's one thread, and is interrupted
        pool.submitTask(nothing);
        Thread submitter = null;
        // The submitter is found by its thread name, the pool name followed by ".TaskSubmitter".
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().equals("InterruptedTestPool.TaskSubmitter"))
                submitter = t;
        // Polls for up to 500 × 10 ms = 5 s until the submitter's stack shows it inside checkout,
        // waiting for the pool's one thread, before it is interrupted.
        for (int i = 0; i < 500 && !Arrays.toString(submitter.getStackTrace()).contains("checkout"); i++)
            Thread.sleep(10);
        submitter.interrupt();
        // Released only after the interrupt, so the interrupt falls while the thread is still
        // busy.
        release.countDown();
        assertEquals("completed", listener.next(5000));
        // the thread is back in the pool before the next task comes
        Thread.sleep(300);
        // This task must still run, showing that the interrupted wait neither lost the pool's
        // thread nor stopped the submitter.
        pool.submitTask(nothing, listener);
        assertEquals("completed", listener.next(5000));
        pool.shutdown();
    }

    @Test
    public void aTaskWaitingForAThreadFailsWhenThePoolShutsDown() throws Exception
    {
        ThreadPool pool = oneThreadPool("ShutdownWhileWaitingTestPool");
        CountDownLatch release = new CountDownLatch(1);
        KeepingListener listener = new KeepingListener();
        pool.submitTask(runUntil(release), listener);
        // the submitter waits for the pool's one thread while the pool shuts down
        pool.submitTask(() -> {}, listener);
        // Waits up to 5 s for the second task to be counted as waiting for the busy thread.
        for (int i = 0; i < 500 && pool.getWaitingCount() == 0; i++)
            Thread.sleep(10);
        assertEquals(1, pool.getWaitingCount());
        pool.shutdown();
        Object failure = listener.next(5000);
        // Shutdown fails the waiting task with ResourceCreationException and leaves no task
        // waiting.
        assertTrue(failure instanceof ResourceCreationException, String.valueOf(failure));
        assertEquals(0, pool.getWaitingCount());
        // the busy thread still finishes its task
        release.countDown();
        assertEquals("completed", listener.next(5000));
    }
}
