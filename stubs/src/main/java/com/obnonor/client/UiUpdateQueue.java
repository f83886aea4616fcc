// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client;

import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the client runtime host (not rebuilt here): the session's UI update thread. Work
 * that changes the UI is queued to it and runs there one piece at a time, in order.
 */
public class UiUpdateQueue
{
    private volatile Thread _thread;
    private final ExecutorService _executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "UI update thread");
        thread.setDaemon(true);
        _thread = thread;
        return thread;
    });

    public void invokeLater(Runnable task)
    {
        _executor.execute(task);
    }

    /**
     * Queues the call of the method on the target with the arguments; a failing call is logged.
     */
    public void invokeLater(final Object target, final Method method, final Object[] args)
    {
        invokeLater(new Runnable()
        {
            public void run()
            {
                try
                {
                    method.invoke(target, args);
                }
                catch (Exception e)
                {
                    LogFactory.getLog("UiUpdateQueue").log(Log.EXCEPTION, "Queued call of " + method + " failed", e);
                }
            }
        });
    }

    /**
     * Runs the task on the UI update thread and waits for it (at once when called there).
     */
    public void invokeAndWait(Runnable task) throws InterruptedException, ExecutionException
    {
        if (isUiUpdateThread())
        {
            task.run();
            return;
        }
        Future done = _executor.submit(task);
        done.get();
    }

    public boolean isUiUpdateThread()
    {
        return Thread.currentThread() == _thread;
    }

    /**
     * Stops the thread once the queued work is done.
     */
    public void shutdown()
    {
        _executor.shutdown();
    }
}
