/*
 * Hands out one named logger per name and moves their events through a single static queue to a
 * set of shared consumers. log() filters by level on the caller's thread and enqueues a
 * ServerLogEvent; the LogProcessor daemon started in the static block dequeues each event and
 * passes it to every consumer while holding the consumer set's lock. loadConfiguration refreshes
 * the default and per-name levels and adds consumers named in the configuration. shutdown makes
 * the processor stop, destroy and drop every consumer, and forget all loggers.
 */
package com.obnonor.common.log;

import com.obnonor.common.util.BlockingQueue;
import com.obnonor.common.util.Configuration;
import com.obnonor.util.AbstractLog;
import com.obnonor.util.Log;
import com.obnonor.util.LogConsumer;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Element;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class Logger extends AbstractLog
{
    /**
     * Shared by all loggers and by the setup code below, which queues its own failures here
     * instead of throwing.
     */
    static final BlockingQueue QUEUE = new BlockingQueue();

    private static final MessageFormat LEVEL_PROP = new MessageFormat( "/server/log-configuration/log[@name=''{0}'']/@log-level" );
	private static final String MSG_INVALID_CONSUMER_TAG = "invalidConsumerTag";
	private static final String MSG_CONSUMER_LOAD_FAILURE = "consumerFailed";
    static final String MSG_LOG_SHUTDOWN_MESSAGE = ResourceDictionary.getMessage( "logShutdownMessage", Logger.class );

	static LogProcessor s_queueProcessor = null;
    private static Map s_instances = new HashMap();
    static Set s_consumers = new HashSet(3);

    private static short s_level = Log.INFO;

	/**
	 * Set once the static block has registered the console consumer; the next addStaticLogConsumer
	 * call adds the console consumer again and clears the flag.
	 */
	private static boolean s_firstConsumer = false;

    /**
     * The processor thread starts before any consumer exists; a failure here is only printed, so
     * class loading still succeeds.
     */
    static
    {
        try
        {
			s_queueProcessor = new LogProcessor();
			Thread thread = new Thread( s_queueProcessor );
			thread.setDaemon( true );
			thread.setName( "LogQueueProcessor" );
			thread.start();

			addStaticLogConsumer( ConsoleLogConsumer.getInstance() );
			s_firstConsumer = true;
        }
        catch( Throwable t )
        {
			t.printStackTrace();
        }
    }

    public static Set getAllLogNames()
    {
        Set set;
        synchronized( s_instances )
        {
            // Copied under the lock so callers can iterate the names without holding it.
            set = new HashSet();
            set.addAll( s_instances.keySet() );
        }
        return set;
    }

    public static Logger getInstance( String name )
    {
        Logger logger;
        synchronized( s_instances )
        {
            // Creation and lookup share one lock, so concurrent calls with the same name get the
            // same instance.
            if ( ! s_instances.containsKey( name ) )
            {
                s_instances.put( name, new Logger( name ) );
            }
            logger = (Logger)s_instances.get( name );
        }
        return logger;
    }

	public static void addStaticLogConsumer( LogConsumer consumer )
	{
		synchronized( s_consumers )
		{
			if ( s_firstConsumer )
			{
				s_consumers.add( ConsoleLogConsumer.getInstance() );
				s_firstConsumer = false;
			}

			s_consumers.add( consumer );
		}
	}

	public static void removeStaticLogConsumer( LogConsumer consumer )
	{
		synchronized( s_consumers )
		{
			s_consumers.remove( consumer );
		}
	}

    public static void loadConfiguration()
    {
        ServerLogEvent.reloadConfig();

        // The default is updated before resetLevel so that loggers with no level of their own pick
        // it up; consumers from the configuration are added to the current set and none are
        // removed.
        s_level = evaluateLevel( Configuration.getString( "/server/log-configuration/@default-log-level", "info" ).toLowerCase() );

        synchronized( s_instances )
        {
            Iterator i = s_instances.values().iterator();
            while( i.hasNext() )
            {
                Logger instance = (Logger)i.next();
                instance.resetLevel();
            }
        }

		initializeConsumers();
    }

    public static void shutdown()
    {
		s_queueProcessor.done();
    }

    public static short evaluateLevel( String level )
    {
        // Unknown text such as "warn" falls back to INFO; a null argument throws.
        level = level.toLowerCase();
        if ( "debug".equals( level ) ) return Log.DEBUG;
        if ( "info".equals( level ) ) return Log.INFO;
        if ( "error".equals( level ) ) return Log.ERROR;
        if ( "exception".equals( level ) ) return Log.EXCEPTION;

        return Log.INFO;
    }

	private static void initializeConsumers()
	{
	    Element consumers = Configuration.getElement( "/server/log-configuration/consumers", "obnonor.xml" );
		if ( consumers != null )
		{
			Vector children = consumers.getChildren();
			for ( Enumeration e = children.elements(); e.hasMoreElements(); )
			{
				Element consumer = (Element)e.nextElement();

				if ( ! "consumer".equals( consumer.getLocalName() ) )
				{
					String msg = ResourceDictionary.getMessage( MSG_INVALID_CONSUMER_TAG, Logger.class, new String[] {"/server/log-configuration/consumers", "obnonor.xml", "consumer"} );
					QUEUE.enqueue( new ServerLogEvent( "LogInit", Log.EXCEPTION, null, new IllegalArgumentException( msg ), null ) );
				}

				LogConsumer impl = getLogConsumer( consumer );

				if ( impl != null )
				{
					Logger.addStaticLogConsumer( impl );
				}
			}
		}
	}

	/**
	 * Tries, in order, a constructor taking the consumer Element, a no-argument getInstance
	 * method, then a no-argument constructor, and returns the first non-null result. Any
	 * exception, such as an unknown class name, is queued as an EXCEPTION event and yields null;
	 * if none of the three exists, null is returned after the stack trace is printed.
	 */
	private static LogConsumer getLogConsumer( Element consumer )
	{
		LogConsumer instance = null;

		try
		{
			Class cls = Class.forName( consumer.getAttribute( "class" ), true, Logger.class.getClassLoader() );
			Constructor c = null;

			try
			{
				c = cls.getDeclaredConstructor( Element.class );
			}
			catch (NoSuchMethodException e)
			{
				// expected condition -- continue
			}

			if ( c != null )
			{
				instance = (LogConsumer)c.newInstance( consumer );
			}


			if ( instance != null )
			{
				return instance;
			}

			Method getInstanceMethod = null;

			try
			{
				getInstanceMethod = cls.getDeclaredMethod( "getInstance" );
			}
			catch (NoSuchMethodException e)
			{
				// expected condition -- continue
			}

			if ( getInstanceMethod != null )
			{
				instance = (LogConsumer)getInstanceMethod.invoke( null );
			}


			if ( instance != null )
			{
				return instance;
			}

			try
			{
				c = cls.getDeclaredConstructor();
			}
			catch (NoSuchMethodException e)
			{
				e.printStackTrace();
			}

			if ( c != null )
			{
				instance = (LogConsumer)c.newInstance();
			}
		}
		catch (Exception e)
		{
			String msg = ResourceDictionary.getMessage( MSG_CONSUMER_LOAD_FAILURE, Logger.class, consumer.toString() );
			QUEUE.enqueue( new ServerLogEvent( "LogInit", Log.EXCEPTION, msg, e, null ) );
			return null;
		}

		return instance;
	}

    private Logger( String name )
    {
        super( name );
        String level = Configuration.getString( LEVEL_PROP.format( new String[] { name }  ) );
        // A per-name level in the configuration wins; otherwise the current default is used.
        if ( level == null )
        {
            setLevel( s_level );
        }
        else
        {
            setLevel( evaluateLevel( level ) );
        }
    }

    public void resetLevel()
    {
        String level = Configuration.getString( LEVEL_PROP.format( new String[] { getName() }  ) );
        if ( level == null )
        {
            setLevel( s_level );
        }
        else
        {
            setLevel( evaluateLevel( level ) );
        }
    }

    public void log( short type, String message, Throwable t, Object source )
    {
        // Events whose type fails shouldLog are dropped before queuing; a missing message is taken
        // from the throwable.
        if ( ! shouldLog( type ) ) return;

        if ( message == null && t != null ) message = t.getMessage();
        QUEUE.enqueue( new ServerLogEvent( getName(), type, message, t, source ) );
    }

	private final static class LogProcessor implements Runnable
	{
		private boolean _done = false;

		public void run()
		{
			while( ! _done )
			{
				ServerLogEvent event = (ServerLogEvent)QUEUE.dequeue();
				// An event dequeued after _done is set is not dispatched, and the loop then ends.
				if ( ! _done )
				{
					synchronized ( s_consumers )
					{
						for ( Iterator i = s_consumers.iterator(); i.hasNext(); )
						{
							LogConsumer consumer = (LogConsumer)i.next();
							// One consumer throwing does not stop delivery to the rest.
							try
							{
								consumer.log( event );
							}
							catch( Throwable t )
							{
								t.printStackTrace();
							}
						}
					}
				}
			}

			// Runs after the loop ends: every consumer is destroyed, then the set is emptied so
			// that none outlives shutdown.
			synchronized ( s_consumers )
			{
				for ( Iterator i = s_consumers.iterator(); i.hasNext(); )
				{
					LogConsumer consumer = (LogConsumer)i.next();
					try
					{
						consumer.destroy();
					}
					catch( Throwable t )
					{
						t.printStackTrace();
					}
				}
			}

			synchronized ( s_consumers )
			{
				s_consumers.clear();
			}

			synchronized ( s_queueProcessor )
			{
				s_queueProcessor.notify();
			}

            synchronized ( s_instances )
            {
                // Cleared so that later getInstance calls build new loggers.
                s_instances.clear();
            }
		}

		public void done()
		{
			_done = true;

			QUEUE.enqueue( new ServerLogEvent( "LogShutdown", Log.INFO, MSG_LOG_SHUTDOWN_MESSAGE, null, null) );
		}
	}
}
