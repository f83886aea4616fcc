package com.obnonor.server.resourcepool.threads;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.resourcepool.ResourceCreationException;
import com.obnonor.server.resourcepool.ResourcePool;
import com.obnonor.server.resourcepool.ResourcePoolConfig;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.XmlUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The ThreadPool provides a mechanism for running tasks asynchronously. The idea is that some work needs to be done,
 * but it does not need to be done immediately and can be delegated to another thread that is already running.<P>
 * The pool maintains pooled threads. When a task is submitted a thread is checked out of the pool and used to run
 * the task. Then it is returned to the pool for the next task.
 *
 */
public class ThreadPool extends ResourcePool
{

    /**
     * Submit a Runnable to the default ThreadPool instance for processing
     *
     * @param r a Runnable
     */
    public static final void submit(Runnable r)
    {
        // The first submit creates the default pool lazily.
        getInstance().submitTask(r);
    }

    /**
     * Submit a Runnable to the default ThreadPool instance for processing. The pool will notify the TaskListener
     * when the Runnable is complete or it failed.
     *
     * @param r a Runnable
     * @param l a TaskListener
     */
    public static final void submit(Runnable r, TaskListener l)
    {
        getInstance().submitTask(r, l);
    }

    /**
     * Retrieve the default ThreadPool
     *
     * @return a ThreadPool instance
     */
    public static synchronized ThreadPool getInstance()
    {

        // The whole method is synchronized on the class, so two first callers cannot both try to
        // create the default pool. If they did, the second would get an IllegalArgumentException
        // from createInstance.
        ThreadPool pool = getNamedInstance(DEFAULT_POOL);
        if (pool == null)
        {
            // If creation fails this returns null, and the next call tries to create the pool
            // again because nothing was stored.
            pool = createInstance(DEFAULT_POOL);
        }

        return pool;
    }

    /**
     * Create a named ThreadPool instance.
     *
     * @param name a String with the name of the pool
     * @return a ThreadPool, or null if the pool could not be created
     */
    public static synchronized ThreadPool createInstance(String name)
    {

        // Pool names are unique, and creating a pool under an existing name throws.
        if (s_instances.containsKey(name))
        {
            throw new IllegalArgumentException(ResourceDictionary.getMessage(MSG_NAMED_INSTANCE_ALREADY_EXISTS, ThreadPool.class, name));
        }

        ResourcePoolConfig config = new ResourcePoolConfig(name);

        try
        {
            ThreadPool p = new ThreadPool(config);
            s_instances.put(name, p);
        } catch (ResourceCreationException e)
        {
            s_log.exception(ResourceDictionary.getMessage(
                            MSG_FAILED_TO_CREATE_NAMED_INSTANCE,
                            ThreadPool.class,
                            config.getName()),
                    e);
        }

        // Returns null when the constructor failed, because the pool was never put in the map.
        return getNamedInstance(name);
    }

    /**
     * Get a pool instance by name
     *
     * @param name the name of the pool
     * @return the ThreadPool instance
     */
    public static synchronized ThreadPool getNamedInstance(String name)
    {
        return (ThreadPool) s_instances.get(name);
    }

    /**
     * Get an xml representation of all the pools used by the system
     *
     * @param indent an int for how much to indent the xml
     * @return an xml String of the pools in the system
     */
    public static synchronized String getReportForAllPoolsAsXml(int indent)
    {

        StringBuffer buff = new StringBuffer();
        Iterator i = s_instances.values().iterator();
        while (i.hasNext())
        {
            buff.append(((ResourcePool) i.next()).getPoolStateAsXml(indent + 1));
            // The newline goes only between entries. With no pools the result is the two tags with
            // an empty line between them.
            if (i.hasNext())
                buff.append("\n");
        }

        // {0} indents both the opening and the closing tag, and each pool is indented one level
        // deeper.
        return ALL_POOLS_XML.format(new String[]{XmlUtils.getIndentation(indent), buff.toString()});
    }

    /**
     * Get a list of all the pools that are used by the system
     *
     * @return a List of pools
     */
    public static synchronized List getAllPools()
    {
        // A snapshot copy, so pools created later do not show up in a list that was already
        // returned.
        ArrayList list = new ArrayList(s_instances.size());
        list.addAll(s_instances.values());
        return list;
    }

    /**
     * Create the pool
     *
     * @param name a String with the name of the pool
     * @throws ResourceCreationException
     */
    private ThreadPool(String name) throws ResourceCreationException
    {
        this(new ResourcePoolConfig(name));
    }

    /**
     * Create the pool
     *
     * @param config the ResourcePoolConfig config information
     * @throws ResourceCreationException
     */
    private ThreadPool(ResourcePoolConfig config) throws ResourceCreationException
    {
        super(config);

        // The instance log is named after the pool, while s_log serves the static methods.
        _log = LogFactory.getLog(config.getName());

        // One submitter thread per pool, named for example "DefaultThreadPool.TaskSubmitter". As a
        // daemon it does not keep the JVM alive.
        Thread t = new Thread(_submitter, getConfig().getName() + ".TaskSubmitter");
        t.setDaemon(true);
        // Defaults to 5. Thread.setPriority throws IllegalArgumentException for values outside 1
        // to 10.
        t.setPriority(config.getInteger("submit-thread-priority", 5));
        t.start();
    }

    /**
     * Add a Runnable to the pool to be processed by the next available thread
     *
     * @param r a Runnable
     */
    public void submitTask(Runnable r)
    {
        // With no listener, a failure is only logged.
        submitTask(r, null);
    }

    /**
     * Add a Runnable to the pool to be processed by the next available thread, the Listener will be notified
     * when the Runnable is complete or the processing failed
     *
     * @param r a Runnable
     * @param l a TaskListener
     */
    public void submitTask(Runnable r, TaskListener l)
    {
        // Returns immediately, and the task runs later on a pooled thread in submission order.
        _submitter.addTask(r, l);
    }

    /**
     * Set the max number of threads in this pool
     *
     * @param size an integer
     */
    public void setMaxSize(int size)
    {
        getConfig().setMaximumSize(size);
    }

    /**
     * Set the minimum number of threads in this pool
     *
     * @param size an integer
     */
    public void setMinSize(int size)
    {
        getConfig().setMinimumSize(size);
    }

    /**
     * Return a new pooled thread object
     */
    protected final Object createResource()
    {
        // Each thread starts right away and blocks in run() until a task is handed to it.
        PooledThread pooled = new PooledThread(++_count);
        pooled.setDaemon(true);
        pooled.start();
        return pooled;
    }

    /**
     * Return true if the thread is still running and should be considered a valid resource
     */
    protected final boolean isValid(Object resource)
    {
        // A destroyed thread is no longer valid, even while it is still finishing its last task.
        return !((PooledThread) resource).isDone();
    }

    /**
     * Return a String with info about what resources have been created
     */
    protected final String getResourceInfo(Object resource)
    {
        return resource.toString();
    }

    /**
     * Called when a resource is being removed from the pool altogether. The pooled thread
     * will be asked to stop.
     */
    protected void onDestroy(Object resource)
    {
        ((PooledThread) resource).destroy();
    }

    protected void onShutdown()
    {
        // Stops the submitter thread when the pool shuts down. Tasks still queued are not
        // dispatched.
        _submitter.destroy();
    }

    /**
     * Make sure the task submitter thread is destroyed when we are not using this anymore
     */
    public void finalize()
    {
        // Stops the submitter thread when the pool is garbage collected.
        _submitter.destroy();
    }

    //A private monitor object that will be waited on by the submitter and the pooled thread
    private static final class ThreadPoolMonitor
    {
        public ThreadPoolMonitor()
        {
        }
    }

    //A submitted task, filled when addTask is called
    private static final class Submitted
    {
        private Runnable _runnable = null;
        private TaskListener _listener = null;

        public Submitted(Runnable r, TaskListener l)
        {
            _runnable = r;
            _listener = l;
        }

        public Runnable getRunnable()
        {
            return _runnable;
        }

        public TaskListener getTaskListener()
        {
            return _listener;
        }
    }

    //The wrapper thread used by the pool
    private final class PooledThread extends Thread
    {

        private Runnable _current = null;
        private int _count = -1;
        private TaskListener _listener = null;
        private boolean _done = false;
        private ThreadPoolMonitor _monitor = new ThreadPoolMonitor();
        private long _startTime = -1;
        private PerformanceMeter _lifeMeter = getLifetimeStatistics().getPerformanceMeter();

        public PooledThread(int count)
        {
            super(POOLED_THREAD_NAME.format(new String[]{getConfig().getName(), String.valueOf(count)}));
            _count = count;
        }

        public void run()
        {
            // Records when the thread began running, not when it was constructed. Until then
            // toString shows the time for -1 ms.
            _startTime = System.currentTimeMillis();
            while (!_done)
            {
                synchronized (_monitor)
                {
                    try
                    {
                        // The _current == null test sits under the same monitor that setRunnable
                        // uses to set _current, so a task handed over before this thread reaches
                        // wait() is not missed. After any wakeup the outer loop checks both flags
                        // again.
                        if (!_done && _current == null)
                            _monitor.wait();
                    } catch (InterruptedException e)
                    {
                        _log.exception(
                                ResourceDictionary.getMessage(
                                        MSG_INTERRUPTED_WAITING_FOR_RUNNABLE,
                                        ThreadPool.class,
                                        getConfig().getName()),
                                e);
                    }
                }

                // After destroy, _done is true, so a runnable set in the meantime is not run and
                // the loop exits.
                if (!_done && _current != null)
                {
                    // Timing is grouped by the runnable's class name, for example "MyTask.run()".
                    Token token = _lifeMeter.start(RUNNABLE_TOKEN_NAME.format(new String[]{_current.getClass().getName()}));
                    try
                    {
                        _current.run();
                        if (_listener != null)
                        {
                            // onCompletion has its own catch, so a listener that throws here is
                            // only logged and is never reported to onFailure as a task failure.
                            try
                            {
                                _listener.onCompletion(_current);
                            } catch (Throwable t)
                            {
                                _log.exception(
                                        ResourceDictionary.getMessage(
                                                MSG_ON_COMPLETION_FAILED,
                                                ThreadPool.class,
                                                new String[]{_current.getClass().getName(), _listener.getClass().getName()}),
                                        t);
                            }
                        }
                    } catch (Throwable t)
                    {
                        // This second token starts only after the task has failed. It times the
                        // failure handling, and it records failures under their own name, such as
                        // "MyTask.run() - FAILURE".
                        Token fail = _lifeMeter.start(RUNNABLE_FAILURE_TOKEN_NAME.format(new String[]{_current.getClass().getName()}));
                        if (_listener == null)
                        {
                            _log.exception(
                                    ResourceDictionary.getMessage(
                                            MSG_NO_TASK_LISTENER_TO_HANDLE_FAILURE,
                                            ThreadPool.class,
                                            _current.getClass().getName()),
                                    t);
                        } else
                        {
                            try
                            {
                                _listener.onFailure(_current, t);
                            } catch (Throwable t2)
                            {
                                _log.exception(
                                        ResourceDictionary.getMessage(
                                                MSG_ON_FAILURE_FAILED,
                                                ThreadPool.class,
                                                new String[]{_current.getClass().getName(), _listener.getClass().getName()}),
                                        t2);
                                _log.exception(
                                        ResourceDictionary.getMessage(
                                                MSG_ON_FAILURE_FAILED_ORIGINAL_EXCEPTION,
                                                ThreadPool.class,
                                                new String[]{_current.getClass().getName(), _listener.getClass().getName()}),
                                        t);
                            }
                        }
                        _lifeMeter.stop(fail);
                        getIntervalStatistics().getPerformanceMeter().stop(fail);
                    } finally
                    {
                        // Both meters are stopped whether the task succeeded or failed.
                        _lifeMeter.stop(token);
                        getIntervalStatistics().getPerformanceMeter().stop(token);
                        // _current and _listener are cleared before checkin, and checkin comes
                        // last. Once the thread is back in the pool it can be checked out again,
                        // and setRunnable throws if _current is still set.
                        _current = null;
                        _listener = null;
                        checkin(this);
                    }
                }
            }
        }

        public void setTaskListener(TaskListener l)
        {
            _listener = l;
        }

        public void setRunnable(Runnable r)
                throws ThreadPoolStateException
        {
            // Handing a busy thread a second task throws and names both runnable classes.
            if (_current != null)
                throw new ThreadPoolStateException("threadInUse", new String[]{_current.getClass().getName(), r.getClass().getName()});
            else
            {
                synchronized (_monitor)
                {
                    _current = r;
                    _monitor.notify();
                }
            }
        }

        public void destroy()
        {
            // _done is only checked between tasks, so a thread that is running a task finishes it,
            // checks in, and then exits.
            _done = true;
            synchronized (_monitor)
            {
                _monitor.notify();
            }
        }

        public long getStartTime()
        {
            return _startTime;
        }

        public boolean isDone()
        {
            return _done;
        }

        public String toString()
        {
            return "PooledThread(#" + _count + ") - Started at: " + DATE_FORMAT.format(new Date(_startTime));
        }
    }

    //This runnable will actually do the work of checking out the pooled thread
    //and then submitting the Runnable to that thread.
    private final class TaskSubmitter implements Runnable
    {

        private LinkedList _tasksSubmitted = new LinkedList();
        private ThreadPoolMonitor _monitor = new ThreadPoolMonitor();
        private boolean _done = false;

        public void run()
        {
            while (!_done)
            {
                try
                {
                    Submitted s = null;
                    synchronized (_monitor)
                    {
                        // A while loop rather than an if, so a wakeup with nothing queued simply
                        // waits again.
                        while (!_done && _tasksSubmitted.size() == 0)
                        {
                            try
                            {
                                _monitor.wait();
                            } catch (InterruptedException e)
                            {
                                _log.exception(
                                        ResourceDictionary.getMessage(
                                                MSG_TASK_SUBMITTER_INTERRUPTED_WAITING,
                                                ThreadPool.class,
                                                getConfig().getName()),
                                        e);
                            }
                        }

                        // The continue returns to the outer loop, which then exits because _done
                        // is set.
                        if (_done)
                            continue;
                        // Tasks leave in the order they were added.
                        s = (Submitted) _tasksSubmitted.removeFirst();
                    }

                    try
                    {
                        PooledThread pooled = (PooledThread) checkout();
                        // The listener is set before setRunnable because setRunnable wakes the
                        // pooled thread, and the listener must already be in place when the task
                        // starts running.
                        pooled.setTaskListener(s.getTaskListener());
                        pooled.setRunnable(s.getRunnable());
                    } catch (ObnonorException e)
                    {
                        if (s.getTaskListener() == null)
                        {
                            _log.exception(
                                    ResourceDictionary.getMessage(
                                            MSG_NO_TASK_LISTENER_TO_HANDLE_FAILURE,
                                            ThreadPool.class,
                                            s.getRunnable().getClass().getName()),
                                    e);
                        } else
                        {
                            try
                            {
                                s.getTaskListener().onFailure(s.getRunnable(), e);
                            } catch (Throwable t)
                            {
                                _log.exception(
                                        ResourceDictionary.getMessage(
                                                MSG_ON_FAILURE_FAILED,
                                                ThreadPool.class,
                                                new String[]{s.getRunnable().getClass().getName(), s.getTaskListener().getClass().getName()}),
                                        t);
                                _log.exception(
                                        ResourceDictionary.getMessage(
                                                MSG_ON_FAILURE_FAILED_ORIGINAL_EXCEPTION,
                                                ThreadPool.class,
                                                new String[]{s.getRunnable().getClass().getName(), s.getTaskListener().getClass().getName()}),
                                        e);
                            }
                        }
                    }
                } catch (Throwable t)
                {
                    _log.exception(ResourceDictionary.getMessage(
                            MSG_ERROR_IN_TASK_SUBMITTER,
                            ThreadPool.class,
                            getConfig().getName()),
                            t);
                }
            }
        }

        public void addTask(Runnable r, TaskListener l)
        {
            synchronized (_monitor)
            {
                _tasksSubmitted.add(new Submitted(r, l));
                // A single notify is enough because only the one submitter thread waits on this
                // monitor.
                _monitor.notify();
            }
        }

        public void destroy()
        {
            synchronized (_monitor)
            {
                _done = true;
                _monitor.notify();
            }
        }
    }

    //The default pool name
    private static final String DEFAULT_POOL = "DefaultThreadPool";

    //The format used to display the date
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm:ss MM/dd/yyyy");

    //Static map of pools by name
    private static Map s_instances = new HashMap();

    //Format for the xml representation listing all pools
    private static final MessageFormat ALL_POOLS_XML =
            new MessageFormat("{0}<ThreadPools>\n{1}\n{0}</ThreadPools>");

    //Message keys
    private static final String MSG_NAMED_INSTANCE_ALREADY_EXISTS = "namedInstanceAlreadyExists";
    private static final String MSG_FAILED_TO_CREATE_NAMED_INSTANCE = "failedToCreateNamedInstance";
    private static final String MSG_INTERRUPTED_WAITING_FOR_RUNNABLE = "interruptedWaitingForRunnable";
    private static final String MSG_ON_COMPLETION_FAILED = "onCompletionFailed";
    private static final String MSG_NO_TASK_LISTENER_TO_HANDLE_FAILURE = "noTaskListenerToHandleFailure";
    private static final String MSG_ON_FAILURE_FAILED = "onFailureFailed";
    private static final String MSG_ON_FAILURE_FAILED_ORIGINAL_EXCEPTION = "onFailureFailedOriginalException";
    private static final String MSG_TASK_SUBMITTER_INTERRUPTED_WAITING = "taskSubmitterInterruptedWaiting";
    private static final String MSG_ERROR_IN_TASK_SUBMITTER = "errorInTaskSubmitter";

    //Formats for some token names
    private static final MessageFormat POOLED_THREAD_NAME = new MessageFormat("{0}.PooledThread({1})");
    private static final MessageFormat RUNNABLE_TOKEN_NAME = new MessageFormat("{0}.run()");
    private static final MessageFormat RUNNABLE_FAILURE_TOKEN_NAME = new MessageFormat("{0}.run() - FAILURE");

    //Log used by the static pool management methods
    private static Log s_log = LogFactory.getLog("ThreadPool");
    /**
     * Starts at -1 and is pre-incremented, so the first pooled thread gets number 0, as in
     * "DefaultThreadPool.PooledThread(0)".
     */
    private int _count = -1;
    /**
     * Field initializers run after super(config) returns, so the submitter exists before the
     * constructor body starts its thread.
     */
    private TaskSubmitter _submitter = new TaskSubmitter();
    private Log _log = null;


}
