package com.obnonor.server.resourcepool;

import com.obnonor.common.util.SharedTimer;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.XmlUtils;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

/**
 *  A small, efficient, non-draining pool meant for keeping track
 *  of and reusing re-usable object resources.
 *  Resources are grown on demand and shrunk when load drops.
 */
public abstract class ResourcePool
{
  //~ Static fields/initializers ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  // used for xml formating
  private static final MessageFormat POOL_STATE1 = 
          new MessageFormat("{0}<ResourcePool name=\"{1}\"\n" +
                            "{0}              class=\"{2}\" >\n" +
                            "{3}\n" +
                            "{4}\n");
  
  /**
   * Continues POOL_STATE1 and closes the element opened there, using the same indent {0}.
   */
  private static final MessageFormat POOL_STATE2 = 
          new MessageFormat("{1}\n" +
                            "{2}\n" +
                            "{0}</ResourcePool>");

  // used for xml formating
  private static final MessageFormat INTERVAL_HISTORY =
          new MessageFormat("{0}<IntervalHistory>\n" +
                            "{1}\n" +
                            "{0}</IntervalHistory>");
  
  // used for xml formating
  private static final MessageFormat INTERVAL_STATS1 =
          new MessageFormat("{0}<IntervalStatistics maxWaiting=\"{1}\"\n" +
                            "{0}                    maxUsed=\"{2}\"\n" +
                            "{0}                    checkedOut=\"{3}\"\n" +
                            "{0}                    checkedIn=\"{4}\"\n");
  
  // used for xml formating
  private static final MessageFormat INTERVAL_STATS2 =
          new MessageFormat("{0}                    created=\"{1}\"\n" +
                            "{0}                    destroyed=\"{2}\"\n" +
                            "{0}                    destroyedByAdjuster=\"{3}\"\n" +
                            "{0}                    sizeAtIntervalStart=\"{4}\"\n");

  // used for xml formating
  private static final MessageFormat INTERVAL_STATS3 =
          new MessageFormat("{0}                    unusedOverInterval=\"{1}\">\n" +
                            "{2}\n" +
                            "{0}</IntervalStatistics>");

  // used for xml formating
  private static final MessageFormat LIFETIME_STATS1 =
          new MessageFormat("{0}<LifetimeStatistics maxWaiting=\"{1}\"\n" +
                            "{0}                    maxUsed=\"{2}\"\n" +
                            "{0}                    checkedOut=\"{3}\"\n" +
                            "{0}                    checkedIn=\"{4}\"\n");
  
  // used for xml formating
  private static final MessageFormat LIFETIME_STATS2 =
          new MessageFormat("{0}                    created=\"{1}\"\n" +
                            "{0}                    destroyed=\"{2}\"\n" +
                            "{0}                    destroyedByAdjuster=\"{3}\">\n" +
                            "{4}\n" +
                            "{0}</LifetimeStatistics>");

  // error message properties
  private static final String MSG_ERROR_REPLACING_DESTROYED_RESOURCE = "errorReplacingDestroyedResource";
  private static final String MSG_ERROR_REAPING_RESOURCES = "errorReapingResources";
  
  // when a pool is created, a weak reference is created to this collection,
  // which is used to shutdown all pools.
  private static Map s_weakReferencesToInstances = new WeakHashMap();
  
  // used to shutdown all pools
  static synchronized void shutdownAllPools()
  {
    // Keys are weak and values are null, so pools no longer referenced elsewhere may already have
    // dropped out and are skipped.
    Iterator i = s_weakReferencesToInstances.keySet().iterator();
    while(i.hasNext())
    {
      ResourcePool pool = (ResourcePool)i.next();
      // This also cancels the pool's Timer. With the one-argument constructor that is
      // SharedTimer.TIMER, so every task on it stops.
      pool.shutdownPoolAndTimer();
    }
  }
  
  //~ Instance fields ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  private IntervalStatistics _intervalStats = null;
  private LifetimeStatistics _lifetimeStats = null;
  private LinkedList         _intervalStatsHistory = new LinkedList();
  private LinkedList         _resources = new LinkedList();
  private Log                _log = null;
  private Object             _mutex = new Object();

  private ResourcePoolConfig _config = null;
  private Timer              _timer = null;
  private TimerTask          _resourceReaper = null;

  // used for interval stats naming
  private int                _intervalCount = 0;

  // shutdown fields
  private volatile boolean _isShutdown = false;

  // concurrency state
  private volatile int _resourcesCheckedOut = 0;
  private volatile int _waitingForResources = 0;

  //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  /**
   * Constructor for ResourcePool.  This constructor will block and
   * create the minimum size number of resources.
   *
   * @param config
   *  the ResourcePoolConfig which contains info about the resource pool
   * @throws ResourceCreationException
   *  ResourceCreationException is thrown if the
   * synchronous creation method is used and an exception
   *  is thrown from the createResource() method.
   */
  public ResourcePool(
    final ResourcePoolConfig config
  ) throws ResourceCreationException
  {
    // Schedules on SharedTimer.TIMER, which shutdownAllPools cancels.
    this(config,SharedTimer.TIMER);
  }
  
  /**
   * Constructor for ResourcePool.  This constructor will block and
   * create the minimum size number of resources.
   *
   * @param config
   *  the ResourcePoolConfig which contains info about the resource pool
   * @param timer
   *  the Timer used for scheduled tasks for the pool
   * @throws ResourceCreationException
   *  ResourceCreationException is thrown if the
   * synchronous creation method is used and an exception
   *  is thrown from the createResource() method.
   */
  public ResourcePool(
    final ResourcePoolConfig config,
    final Timer timer
  ) throws ResourceCreationException
  {
    _log = LogFactory.getLog(config.getName());
    _config = config;
    _timer = timer;

    // internal initialization
    _lifetimeStats = new LifetimeStatistics();
    // Both statistics objects must exist before the warm-up below, since checkout and checkin
    // record into them.
    _intervalStats = new IntervalStatistics(0);

    // initialize the pool with minimumSize resources
    LinkedList out = new LinkedList();
    // All minimumSize resources are checked out before any is checked in, so each checkout finds
    // the pool empty and creates a new one. Checking in inside the loop would reuse a single
    // resource. If a creation fails, the constructor throws.
    for(int i=0;i<_config.getMinimumSize();i++)
      out.add(checkout());
    Iterator i = out.iterator();
    while(i.hasNext())
      checkin(i.next());

    // reset statistics
    _lifetimeStats = new LifetimeStatistics();
    // With the lifetime reset above, warm-up checkouts don't count toward isInUse(). The new
    // interval also records the warmed size as its starting size instead of the 0 seen earlier.
    _intervalStats = new IntervalStatistics(0);

    // timer starts now
    _resourceReaper = new ResourceReaper();
    // The first run comes one interval after construction, then one every interval.
    _timer.schedule(_resourceReaper,_config.getInterval(),_config.getInterval());
    
    // add to weak references collection so that all pools can be shut down together
    s_weakReferencesToInstances.put(this,null);
  }

  //~ Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  //
  // abstract methods
  //
  
  /**
   * Implementation-specific method used to create a new resource. The
   * implementation will typically create a JDBC, Socket, or
   * Perl interpreter connection. An implementation must not
   * call other ResourcePool methods.
   *
   * @return Object a new T resource that will be reused.
   * @throws <code>ResourceCreationException</code> thrown
   * by implementation if resource cannot be created.
   */
  protected abstract Object createResource()
                                    throws ResourceCreationException;

  /**
   * Implementation-specific method used to test if the resource is still
   * valid (and if it should be reused). An example of this method usage
   * would be checking to see if a JDBC connection was still active or if
   * it had been closed by the database server. The implementation should not
   * swallow exceptions but instead dump exceptions so that possible
   * programming errors in the implementation, such as calling other methods
   * of ResourcePool, are reported.
   *
   * @param o
   *  the of type T resource to be tested
   * @return boolean true if resource is valid.
   */
  protected abstract boolean isValid(Object o);

  /**
   * Implementation-specific method used to print some unique and
   * identifying information about a particular resource that is useful
   * for debugging problems with the ResourcePool.
   *
   * @param o
   *  Object a resource that this method extracts information for when a
   *  subclass has overridden this method
   */
  protected abstract String getResourceInfo(Object o);

  /**
   * Override event used shutdown all resources
   */
  protected void onShutdown()
  {
    // implementations should use this
  }

  /**
   * This method can be overridden to implement checkout behavior
   * for a resource.
   *
   * @param o The resource that is being checked out.
   */
  protected void onCheckout(Object o)
  {
    // implementations should use this
  }

  /**
   * This method can be overridden to implement checkin behavior
   * for a resource.
   *
   * @param o The resource that is being checked in.
   */
  protected void onCheckin(Object o)
  {
    // implementations should use this
  }
  
  /**
   * This method can be overridden to implement destroy behavior
   * for a resource.
   *
   * @param o The resource that is being destroyed.
   */
  protected void onDestroy(Object o)
  {
    // implementations should use this
  }

  /**
   * Used to get additional info about the pool to be stored within
   * ResourcePool-elements in xml.  Default is an empty AdditionalInfo element.
   *
   * @param  indentationLevel The level to indent the additional info.
   * @return A string of xml for additional info about the pool.
   */
  protected String getAdditionalPoolInfoXml(int indentationLevel)
  {
    return XmlUtils.getIndentation(indentationLevel) + "<AdditionalInfo />";
  }
  
  //
  // public base class methods
  //

  /**
   * Shutdown all the resources in the pool and cancel all
   * pool management timer tasks.
   */
  public final void shutdown()
  {
    // assuming once the pool is shutdown, there are no more checkouts
    if(!_isShutdown)
    {
      // Draining under the lock means a checkout either completes first or sees _isShutdown once
      // the lock is free. Threads waiting in checkout are woken to see it too.
      synchronized(_mutex)
      {
        // call overrideable shutdown method for each resource
        while(_resources.size() > 0)
        {
          Object resource = _resources.removeFirst();
          destroyResource(resource);
        }
        _isShutdown = true;
        _mutex.notifyAll();
      }

      // Only this pool's task is cancelled; the Timer keeps running.
      _resourceReaper.cancel();

      // subclass override
      onShutdown();
    }
  }

  /**
   * Get the number of the pool resources, current the pool contains checked
   * out and checked in T resources.
   *
   * @return number of pool resources
   */
  public final int getSize()
  {
    // Available plus checked-out resources. Read without the lock, so the two parts may come from
    // different moments.
    return _resources.size() + _resourcesCheckedOut;
  }

  /**
   * size synonym for getSize()
   *
   * @return number of pool resources
   */
  public final int size()
  {
    return getSize();
  }

  /**
   * The number of reusable up of type T instances
   *
   * @return The number of reusable instances
   */
  public final int getAvailable()
  {
    return _resources.size();
  }

  /**
   * Used to test if a resource is available for immediate checkout without
   * having to create a resource.
   *
   * @return true if one or more resources is available for checkout.
   */
  public final boolean isResourceAvailable()
  {
    return _resources.size() > 0;
  }

  /**
   * Returns true if the pool can grow more resources, false if the resource count
   * is already at the ResourcePoolConfig's max size, in which case a checkout
   * would likely block (if no connections are available).
   *
   * @return <code>true</code> if the pool is currently below its maximum resource count
   */
  public final boolean canGrow()
  {
    return getSize() < _config.getMaximumSize();
  }

  /**
   * The number of threads currently waiting for a resource of type T
   *
   * @return The number of threads currently waiting
   */
  public final int getWaitingCount()
  {
    return _waitingForResources;
  }

  /**
   * The number of threads currently with resources checked out
   *
   * @return The number of threads currently with resources
   */
  public final int getCheckedOut()
  {
    return _resourcesCheckedOut;
  }

  /**
   * Returns the configuration object with all the information
   * about the resource pool.
   *
   * @return ResourcePoolConfig the configuration object with all the information
   * about the resource pool.
   */
  public final ResourcePoolConfig getConfig()
  {
    return _config;
  }

  /**
   * Returns a XML string containing the state of the ResourcePool.
   *
   * @return a XML string containing the state of the ResourcePool.
   */
  public final String getPoolStateAsXml()
  {
    return getPoolStateAsXml(0);
  }

  /**
   * Returns a XML string containing the state of the ResourcePool.
   * @param   indentationLevel  The indentation level to indent the xml
   *                            from the left side of the document.
   * @return A xml string containing the state of the ResourcePool.
   */
  public final String getPoolStateAsXml(int indentationLevel)
  {
    String indent = XmlUtils.getIndentation(indentationLevel);
    StringBuffer buff = new StringBuffer();
    buff.append(POOL_STATE1.format(
        new String[]{indent,
                     getConfig().getName(),
                     this.getClass().getName(),
                     getConfig().toXml(indentationLevel+1),
                     getIntervalStatisticsHistoryAsXml(indentationLevel+1)}));
    buff.append(POOL_STATE2.format(
        new String[]{indent,
                     getStatisticsAsXml(indentationLevel+1),
                     getAdditionalPoolInfoXml(indentationLevel+1),
                     getConfig().getName(),
                     }));
    return buff.toString();
  }

  /**
   * Return the current interval statistics.
   *
   * @return the current interval statistics.
   */
  public final IntervalStatistics getIntervalStatistics()
  {
    return _intervalStats;
  }

  /**
   * Returns cumulative statistics on the pool.
   *
   * @return cumulative statistics on the pool.
   */
  public final LifetimeStatistics getLifetimeStatistics()
  {
    return _lifetimeStats;
  }

  /**
   * Returns the XML string representing current interval statistics.
   *
   * @param indentationLevel to used to indent the xml string.
   * @return the XML string representing the current interval statistics.
   */
  public final String getIntervalStatisticsAsXml(int indentationLevel)
  {
    return _intervalStats.toXml(indentationLevel);
  }

  /**
   * Returns xml that represents an
   * <code>IntervalHistory</code> element which includes
   * the previous x number of <code>IntervalStatistics</code>
   * elements as set in the ResourcePoolConfig.
   * The history includes the current interval statistics as well.
   *
   * @param indentationLevel to used to indent the xml string.
   * @return string of xml representing the interval statistics history
   */
  public final String getIntervalStatisticsHistoryAsXml(int indentationLevel)
  {
    StringBuffer buff = new StringBuffer();

    // don't snapshot history while being altered in the ResourceReaper
    synchronized(_mutex)
    {
      buff.append( _intervalStats.toXml(indentationLevel+1));
      // The current interval comes first, then history newest first, one per line.
      if(_intervalStatsHistory.size() > 0)
        buff.append("\n");
      Iterator i = _intervalStatsHistory.iterator();
      while(i.hasNext())
      {
        IntervalStatistics is = (IntervalStatistics) i.next();
        buff.append(is.toXml(indentationLevel+1));
        if(i.hasNext())
          buff.append("\n");
      }
    }

    return INTERVAL_HISTORY.format(
        new String[]{XmlUtils.getIndentation(indentationLevel),
                     buff.toString()});
  }

  /**
   * Returns all the statistics contained within the ResourcePool.
   *
   * @param indentationLevel to used to indent the xml string.
   * @return an XML string containing all the statistics contained within
   * the ResourcePool.
   */
  public final String getStatisticsAsXml(int indentationLevel)
  {
    return _lifetimeStats.toXml(indentationLevel);
  }

  /**
   * Will return true if the pool has had any resource checkouts which means
   * that it has been used during its lifetime.
   *
   * @return true if resources were checked out.
   */
  public final boolean isInUse()
  {
    return _lifetimeStats.getCheckedOut() > 0;
  }
  
  //
  // protected methods
  //

  /**
   * Retrieve a reusable resource from the pool. If none is
   * available and the number of up instances is equal to the
   * configured poolSize, the method will block, waiting for
   * another thread to release an up instance to the pool. If
   * poolSize has not been reached in terms of the number of up
   * instances, then a new instance will be created via the createResource()
   * abstract method and returned to the caller.
   *
   * @return Object a reusable resource.
   * @throws ResourceCreationException
   * in the event that poolSize has not been reached and a new
   * instance cannot be created via <code>createResource()</code>
   * abstract method call.
   */
  protected final Object checkout() throws ResourceCreationException
  {
    // Started on the lifetime meter but stopped on both the lifetime and interval meters.
    Token token = _lifetimeStats.getPerformanceMeter().start("checkout()");
    try
    {
      Object resource = null;

      // in case shutdown is called, make checkout an atomic operation
      synchronized(_mutex)
      {
        if(_isShutdown)
        {
          throw new ResourceCreationException("checkoutFailPoolShutdown", getConfig().getName());
        }

        // checking pool state and adding a new resource is an atomic operation,
        // so that the pool can grow in size and poolSize can be maintained
        if((_waitingForResources > 0) || (_resources.size() == 0 && _resourcesCheckedOut >= _config.getMaximumSize()))
        {
          // Entered when the pool is at maximumSize with nothing available, or when any thread is
          // already waiting. In the latter case a newcomer queues even if resources are free, so
          // it does not pass threads already waiting.
          try
          {
            // track waiting threads
            _waitingForResources++;
            _intervalStats.waiting(_waitingForResources);
            _lifetimeStats.waiting(_waitingForResources);

            Token waitingToken = _lifetimeStats.getPerformanceMeter().start("checkout.wait()");
            // Waits at least once, so a queued newcomer does not pass the waiters. The test is made
            // again after each wakeup: it may be spurious, or the reaper may have reclaimed the
            // resource that a checkin added before this thread got the lock back.
            do
            {
              _mutex.wait();
            }
            while(!_isShutdown && _resources.size() == 0 && _resourcesCheckedOut >= _config.getMaximumSize());
            _lifetimeStats.getPerformanceMeter().stop(waitingToken);
            _intervalStats.getPerformanceMeter().stop(waitingToken);
            // The counter drops only once the woken thread holds the lock again. A thread arriving
            // in between still sees a waiter and queues, instead of taking the resource that notify
            // was meant for.
            _waitingForResources--;
            if(_isShutdown)
            {
              throw new ResourceCreationException("checkoutFailPoolShutdown", getConfig().getName());
            }
            resource = (_resources.size() > 0) ? _resources.removeFirst() : create();
            // A second checkin may have notified while this thread was already woken and nobody
            // else waited, so the wakeup is passed on for a thread that queued meanwhile.
            if(_resources.size() > 0)
              _mutex.notify();
          }
          catch(InterruptedException e)
          {
            // An interrupted waiter gets null instead of a resource, so callers must check for it.
            _waitingForResources--;
            return null;
          }
        }
        else if(_resources.size() > 0)
          resource = _resources.removeFirst();
        else // create another resource
          resource = create();

        // we are in checkout routine, so assume a resource was available
        _resourcesCheckedOut++;
        // Passed the incremented count so maxUsed records the peak including this checkout.
        _intervalStats.checkedOut(_resourcesCheckedOut);
        _lifetimeStats.checkedOut(_resourcesCheckedOut);
      }
      // Runs outside the lock.
      onCheckout(resource);
      return resource;
    }
    finally
    {
      _lifetimeStats.getPerformanceMeter().stop(token);
      _intervalStats.getPerformanceMeter().stop(token);
    }
  }

  /**
   * Returns a reusable resource to the pool. An implementation may also
   * overload this method to capture any resource specific "postprocessing"
   * steps, such as logging and resetting state. If more up instances are
   * held in the pool than the configured poolSize, then the resource is
   * destroyed.
   *
   * @param o
   *  The Object instance to be checked in.
   */
  protected final void checkin(
    Object o
  )
  {
    Token token = _lifetimeStats.getPerformanceMeter().start("checkin()");
    try
    {
      // Resources returned after shutdown are destroyed here, since shutdown only destroyed the
      // ones available at the time.
      if(_isShutdown || !this.isValid(o))
      {
        // must keep resource count accurate here because a checkout may be waiting for a resource
        destroyResource(o);
        // Counted as destroyed, not as checked in.
        _intervalStats.destroyed();
        _lifetimeStats.destroyed();
        synchronized(_mutex)
        {
          // Decremented before the size test so the destroyed resource no longer counts toward
          // maximumSize.
          _resourcesCheckedOut--;

          // should we grow the pool?
          if(!_isShutdown && getSize() < _config.getMaximumSize())
          {
            // Growing here replaces the destroyed resource. Without it, a thread waiting at
            // maximumSize would not be woken, since checkin notifies only after an addLast.
            try
            {
              o = create();
              _resources.addLast(o);
              // One notify per added resource wakes at most one waiter.
              _mutex.notify();
            }
            catch(ResourceCreationException e)
            {
              // On failure nothing is added and no waiter is notified. Waiters stay blocked until
              // another checkin returns a resource or the pool is shut down.
              _log.exception(ResourceDictionary.getMessage(MSG_ERROR_REPLACING_DESTROYED_RESOURCE,ResourcePool.class,_config.getName()),e);
            }
          }
        }
      }
      else
      {
        // Runs outside the lock, before the resource is made available to other threads.
        onCheckin(o);
        boolean returnedToPool = false;
        synchronized(_mutex)
        {
          _intervalStats.checkedIn();
          _lifetimeStats.checkedIn();
          _resourcesCheckedOut--;
          // After the decrement the returned resource is no longer counted, so a pool within
          // maximumSize keeps it. Otherwise it is destroyed outside the lock.
          if(getSize() < _config.getMaximumSize())
          {
            returnedToPool = true;
            _resources.addLast(o);
            _mutex.notify();
          }
        }
        if(!returnedToPool)
        {
          destroyResource(o);
          _intervalStats.destroyed();
          _lifetimeStats.destroyed();
        }
      }
    }
    finally
    {
      _lifetimeStats.getPerformanceMeter().stop(token);
      _intervalStats.getPerformanceMeter().stop(token);
    }
  }

  protected final int getResourcesCheckedOutCount()
  {
    return _resourcesCheckedOut;
  }

  //
  // private methods
  //
  
  /**
   * overrideable onDestroy() wrapper for performance metering.
   */
  private void destroyResource(Object obj)
  {
    Token token = _lifetimeStats.getPerformanceMeter().start("destroyResource()");
    try
    {
      // allow implementations to handle onDestroy()
      onDestroy(obj);
    }
    finally
    {
      _lifetimeStats.getPerformanceMeter().stop(token);
      _intervalStats.getPerformanceMeter().stop(token);
    }
  }
  
  /**
   * shuts down the pool and cancels all timer tasks using the timer, only used internally.
   */
  private void shutdownPoolAndTimer()
  {
    shutdown();
    // Cancels the Timer itself, ending all of its tasks, not just this pool's reaper.
    _timer.cancel();
  }
  
  /**
   * Create a resource.
   *
   * @return T resource object instance.
   * @throws ResourceCreationException if there is an error creating the
   * resource.
   */
  private Object create() throws ResourceCreationException
  {
    Token token = _lifetimeStats.getPerformanceMeter().start("createResource()");
    try
    {
      if(getConfig().isLoggingState())
        _log.info(_config.getName() + " Created resource");
      // Every caller holds _mutex at this point, so createResource runs under the pool lock and
      // all other checkouts and checkins wait for it.
      Object resource = createResource();
      // Counted only once creation succeeds; a thrown ResourceCreationException leaves the counts
      // unchanged.
      _lifetimeStats.created();
      _intervalStats.created();
      return resource;
    }
    finally
    {
      _lifetimeStats.getPerformanceMeter().stop(token);
      _intervalStats.getPerformanceMeter().stop(token);
    }
  }

  private int getShrinkAmount(
    final int unused
  )
  {
    // Truncates, but never returns less than 1, so any unused capacity shrinks. For example, 7
    // unused at 0.25 gives 1.75, so 1; 10 at 0.5 gives 5; 1 at 0.1 gives 0, which is raised to 1.
    return Math.max((int)(unused*_config.getShrinkPercentage()),1);
  }

  /**
   * Destroys up to x available resources, never shrinking the pool
   * below its configured minimum size.
   */
  private void reclaimResources(int x)
  {
    Token token = _lifetimeStats.getPerformanceMeter().start("reclaimResources()");
    try
    {
      // Stops at x, at minimumSize, or when nothing is available; checked-out resources are never
      // taken. For example, size 10, minimum 4, 3 available and x 5 destroys 3. Only called from
      // the reaper with _mutex held, so onDestroy runs under the lock here.
      for(int i=0;i<x && getSize() > _config.getMinimumSize() && getAvailable() > 0;i++)
      {
        Object deadResource = _resources.removeFirst();
        destroyResource(deadResource);

        // set stats
        _intervalStats.reclaim();
        _lifetimeStats.reclaim();
      }
    }
    finally
    {
      _lifetimeStats.getPerformanceMeter().stop(token);
      _intervalStats.getPerformanceMeter().stop(token);
    }
  }

  //~ Inner Classes ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

  /**
   * Scans the reclaimable resources and destroys some percentage
   * at fixed interval as set in ResourcePoolConfig.
   */
  private final class ResourceReaper extends TimerTask
  {
    //~ Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    /**
     * The method finds the number of unused resources and
     * reclaims some percentage of that value if possible.
     */
    public void run()
    {
      // Kept because _intervalStats is replaced below, so the token is stopped on the meter of the
      // interval it started in.
      IntervalStatistics oldIntervalStats = _intervalStats;
      Token token = _lifetimeStats.getPerformanceMeter().start("ResourceReaper.run()");
      try
      {
        // so that reaping only happens when pool availability is being adjusted, and snapshotted if necessary
        synchronized(_mutex)
        {
          // Unused is the current size minus the interval's peak checked-out count, so only
          // capacity idle for the whole interval is shrunk.
          int unused = _intervalStats.getUnused();
          if(unused > 0)
            reclaimResources(getShrinkAmount(unused));

          // snapshot current state so we can decorate old stats - 0 based index
          _intervalStatsHistory.addFirst( _intervalStats);
          // The list holds historySize-1 past intervals, newest first; with the current interval
          // added by the XML that makes historySize. For example, historySize 5 keeps 4 here. A
          // size of 1 or less leaves the list empty after each tick.
          if(_intervalStatsHistory.size()> _config.getHistorySize()-1)
            _intervalStatsHistory.removeLast();

          // Constructed after reclaiming, so the new interval's start size is the shrunk size. The
          // constructor used 0, so reaper intervals number from 1.
          _intervalStats = new IntervalStatistics(++_intervalCount);

          // Logged only after a real checkout, since lifetime stats were reset after warm-up.
          // getPoolStateAsXml re-enters _mutex, which this thread already holds.
          if(isInUse() && getConfig().isLoggingState())
            _log.info("\n" + getPoolStateAsXml());
        }
      }
      catch(Throwable t)
      {
        // Throwable is caught so the task never throws. An exception out of a TimerTask ends the
        // Timer's thread and every task scheduled on it.
        _log.exception(ResourceDictionary.getMessage(MSG_ERROR_REAPING_RESOURCES,ResourcePool.class,_config.getName()),t);
      }
      finally
      {
        _lifetimeStats.getPerformanceMeter().stop(token);
        oldIntervalStats.getPerformanceMeter().stop(token);
      }
    }
  }

  /**
   * Counters over the pool's life; IntervalStatistics reuses the same fields for a single
   * interval.
   */
  protected class LifetimeStatistics
  {
    //~ Instance Variables ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    public LifetimeStatistics()
    {
      // IntervalStatistics overrides init(), so for that subclass this call creates no lifetime
      // meter; its own constructor sets the interval meter instead.
      init();
    }
    
    protected int _maximumWaiting = 0;
    protected int _maximumUsed = 0;
    protected int _checkedOut = 0;
    protected int _checkedIn = 0;
    protected int _created = 0;
    protected int _destroyed = 0;
    protected int _destroyedAsResultOfShrink = 0;
    protected PerformanceMeter _perfMeter = null;

    public void init(){
      _perfMeter = PerformanceMeterFactory.getPerformanceMeter(getConfig().getName() + ".LifetimeStatistics");  
    }
    
    //~ Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    /**
     * LifetimeStatistics toString wrapper.
     *
   * @return XML string of the LifetimeStatistics.
   */
    public String toString()
    {
      return toXml(0);
    }

    /**
     * LifetimeStatistics state in an xml string.
     *
     * @param  indentationLevel The level to indent the statistics start tag.
   * @return XML string of the LifetimeStatistics.
   */
    public String toXml(int indentationLevel)
    {
      StringBuffer buff = new StringBuffer();
      String indentation = XmlUtils.getIndentation(indentationLevel);

      // translate values into xml
      buff.append(LIFETIME_STATS1.format(
          new String[]{indentation,
                       String.valueOf(_maximumWaiting),
                       String.valueOf(_maximumUsed),
                       String.valueOf(_checkedOut),
                       String.valueOf(_checkedIn)
                       }));
      buff.append(LIFETIME_STATS2.format(
          new String[]{indentation,
                       String.valueOf(_created),
                       String.valueOf(_destroyed),
                       String.valueOf(_destroyedAsResultOfShrink),
                       _perfMeter.getReportAsXml(indentationLevel + 1),
                       }));
      return buff.toString();
    }


    /**
     * Record that a resource was destroyed as a result of
     * the interval checker.
     */
    public void reclaim()
    {
      _destroyedAsResultOfShrink++;
    }

    /**
     * One resource of type T was destroyed.
     */
    public void destroyed()
    {
      _destroyed++;
    }

    /**
     * One resource of type T was created.
     */
    public void created()
    {
      _created++;
    }

    /**
     * Setting the maximum number of waiting threads for the
     * interval for resources.
     *
     * @param x should equal _waitingForResources
     */
    public void waiting(
      final int x
    )
    {
      // Keeps only the peak.
      if(x > _maximumWaiting)
        _maximumWaiting = x;
    }

    /**
     * One resource of type T was checked in to the pool.
     */
    public void checkedIn()
    {
      _checkedIn++;
    }

    /**
     * One resource of type T was checked out of the pool.
     *
     * @param x should be _resourcesCheckedOut
     */
    public void checkedOut(
      final int x
    )
    {
      if(x > _maximumUsed)
        _maximumUsed = x;
      _checkedOut++;
    }
    
    public int getCheckedOut(){
      return _checkedOut;
    }
    
    /**
     * Return the pool level peformance meter for this interval.  Could return null.
     *
     * @return this interval's performance metering class
     */
    public PerformanceMeter getPerformanceMeter()
    {
      return _perfMeter;
    }
  }

  /**
   * A historical report on the pool for the current interval in
   * which resources were checked in or out.
   */
  protected final class IntervalStatistics extends LifetimeStatistics
  {
    //~ Instance Variables ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    //~ Constructors ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    public IntervalStatistics(int count)
    {
      // The interval number goes into the meter name.
      _perfMeter = PerformanceMeterFactory.getIntervalPerformanceMeter(getConfig().getName() + ".IntervalStatistics(" + count + ")");
    }

    
    /**
     * Field initializers run after the base constructor and before this constructor's body, so
     * this is the pool size when the interval starts.
     */
    private int _sizeAtConstruction = getSize();

    //~ Methods ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~


    /**
     * Does nothing; the interval performance meter is set in the constructor.
     */
    public void init()
    {
      // override to do nothing but satisfy requirements of base class constructur.
    }
    
    /**
     * IntervalStatistics state in an xml string.
     * @param  indentationLevel Level used to indent the xml string
     *                          form the left side of the document.
   * @return XML string of the IntervalStatistics.
   */
    public String toXml(int indentationLevel)
    {
      StringBuffer buff = new StringBuffer();

      String indentation = XmlUtils.getIndentation(indentationLevel);

      // translate values into xml
      buff.append(INTERVAL_STATS1.format(
          new String[]{indentation,
                       String.valueOf(_maximumWaiting),
                       String.valueOf(_maximumUsed),
                       String.valueOf(_checkedOut),
                       String.valueOf(_checkedIn)
                       }));
      buff.append(INTERVAL_STATS2.format(
            new String[]{indentation,
                         String.valueOf(_created),
                         String.valueOf(_destroyed),
                         String.valueOf(_destroyedAsResultOfShrink),
                         String.valueOf(_sizeAtConstruction)
                         }));

      buff.append(INTERVAL_STATS3.format(
            new String[]{indentation,
                         String.valueOf(getUnused()),
                         _perfMeter.getReportAsXml(indentationLevel + 1),
                         }));
      return buff.toString();
    }

    /**
     * Get the number of resources that were up
     * during the interval but never used.
     *
     * @return number of resources unused during the interval.
     */
    public int getUnused()
    {
      // Uses the size now, not at interval start. For example, 10 resources with a peak of 6 out
      // gives 4. The result is clamped at 0 when destroyed resources drop the size below the peak.
      return Math.max(getSize() - _maximumUsed,0);
    }
  }
}
