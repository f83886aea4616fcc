package com.obnonor.server.servlet;

import com.obnonor.common.util.ArchiveUtils;
import com.obnonor.common.util.PropertiesLoader;
import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.licensing.LicenseManager;
import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.server.util.ObnonorServerLifecycleListener;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

import jakarta.servlet.ServletContext;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Initializes and de-initializes the Obnonor Server.
 *
 * <p>Initialization stores the servlet context in <code>ContextHome</code>, loads the
 * bootstrap properties, adds the server libraries to the Obnonor class loader,
 * initializes licensing and calls <code>onInitialize()</code> on every
 * <code>ObnonorServerLifecycleListener</code> listed in the
 * <code>ObnonorServer.lifecycleListeners</code> property.  De-initialization calls
 * <code>onDestroy()</code> on those listeners and releases the class loader.
 */
public class ObnonorServerLifecycleController
{

        // Global constants

    private static final String BOOTSTRAP_PROPERTIES = "com/obnonor/server/servlet/Bootstrap.properties";
    private static final String BUILDNUM_PROPERTIES  = "com/obnonor/server/buildnum.properties";
    private static final String LOG_NAME = "ObnonorServerInitializer";


        // Global variables

    private static Log s_log = null;
    /**
     * This is null until initialization gets past the listeners. deinit skips timing while it is
     * null.
     */
    private static PerformanceMeter s_perfMeter = null;
    /**
     * This stays null if initialization fails before the listeners are created. deinit checks for
     * that.
     */
    private static List s_lifecycleListeners = null;
    private static boolean s_initialized = false;

    
    
    
    /**
     * Initializes the Obnonor Server once: makes the servlet context available via the
     * ContextHome class, loads the properties, sets up the class path and licensing,
     * and calls onInitialize() on every configured ObnonorServerLifecycleListener.
     *
     * Finally, right before this method completes, a startup message is logged.
     */
    public static synchronized void initObnonorServer( ServletContext context)
    {
        try
        {
            if (s_initialized)
                return;
                
            // The flag is set before any step runs. A call that fails partway with a runtime
            // exception still leaves the server marked initialized, and later calls do not retry.
            s_initialized = true;
            
            // put the servlet context in some place where all classes can access it
            ContextHome.setServletContext( context );

                // create the Obnonor class loader on top of this class's loader
            ObnonorClassLoader.createInstance( ObnonorServerLifecycleController.class.getClassLoader());

                // load the bootstrap properties file
            PropertiesLoader.load(BOOTSTRAP_PROPERTIES);
            // The build properties are loaded after the bootstrap file.
            PropertiesLoader.load(BUILDNUM_PROPERTIES);

                // add the server libraries to the Obnonor class loader
            setUpObnonorClasspath();
            
                // initialize licensing
            LicenseManager.init();
        
        
            // notify every configured lifecycle listener
            s_lifecycleListeners = getLifecycleListenersList();
            // Listeners are notified in property order. An exception from one stops the loop, and
            // later listeners are not notified.
            Iterator i = s_lifecycleListeners.iterator();
            while (i.hasNext())
            {
                ObnonorServerLifecycleListener listener = (ObnonorServerLifecycleListener)i.next();
                listener.onInitialize(context);
            }

            // get the performance meter and logging set up state
            s_perfMeter = PerformanceMeterFactory.getPerformanceMeter(LOG_NAME);
            // s_log is assigned only here. outputStartupMessage uses it, so that call must stay
            // after this line.
            s_log = LogFactory.getLog(LOG_NAME);
 
        
                // success message
                outputStartupMessage();     // output a message saying that the ObnoNor Server was started successfully
        }
        catch (RuntimeException e) {
            // A fresh logger is used because s_log may still be null. Runtime exceptions are
            // rethrown to the caller; checked ones below clear the flag and are rethrown wrapped.
            LogFactory.getLog(LOG_NAME).exception(e);
            throw e;
        }
        catch (Exception e)
        {
            LogFactory.getLog(LOG_NAME).exception(e);
            s_initialized = false;
            throw new RuntimeException(e);
        }
    }
    

    public static synchronized void deinitObnonorServer( ServletContext context)
    {
        Token token = null;
        if (s_perfMeter != null)
        {
            token = s_perfMeter.start("deinitObnonorServer()");
        }

        try
        {
            // Returning here still runs the finally block, so the class loader is destroyed even
            // when the server was never initialized.
            if (!s_initialized)
                return;
                
            s_initialized = false;
            
            if (s_lifecycleListeners != null)
            {
                // Only ObnonorException is caught per listener. Any other exception stops the
                // remaining listeners and skips LicenseManager.deinit.
                for (Iterator i = s_lifecycleListeners.iterator(); i.hasNext();)
                {
                    try
                    {
                        ObnonorServerLifecycleListener listener = (ObnonorServerLifecycleListener)i.next();
                        listener.onDestroy(context);
                    }
                    catch (ObnonorException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            s_lifecycleListeners = null;

            LicenseManager.deinit();
        }
        finally
        {
            if (s_perfMeter != null)
            {
                s_perfMeter.stop(token);
            }

            // The class loader is released last, after the listeners and licensing are shut down.
            ObnonorClassLoader.destroyInstance();
        }
    }
    
    
    
    private static void setUpObnonorClasspath() throws MalformedURLException, IOException
    {
        ObnonorClassLoader obnonorLoader = ObnonorClassLoader.getInstance();
        
        // add every .jar and .zip archive of the library directory, found through the servlet context
        String dirProp    = PropertiesLoader.getProperty("ObnonorServer.libDir", "/WEB-INF/Obnonor/lib/");
        ServletContext context = ContextHome.getServletContext();
        // The library directory must exist in the web application for this iteration to work.
        Set resourcePaths = context.getResourcePaths( dirProp);
        for (Iterator i = resourcePaths.iterator(); i.hasNext();)
        {
            String jarPath = (String)i.next();
            // Extensions match case-insensitively, so "Foo.JAR" qualifies. Subdirectory entries
            // end with "/" and are skipped.
            if (jarPath.toLowerCase().endsWith(".jar") || jarPath.toLowerCase().endsWith(".zip"))
            {
                URL url = context.getResource(jarPath);
                if (url != null)
                {
                    // turn off URL connection caching
                    try
                    {
                        // setDefaultUseCaches changes the default for all later URLConnections,
                        // not only this one. The connection is opened just to reach that setter.
                        url.openConnection().setDefaultUseCaches(false);
                    }
                    catch (IOException ex)
                    {
                        ex.printStackTrace();
                    }
                }
                    
                            
                url = ArchiveUtils.makeArchiveSafeUrl( url, (File)context.getAttribute( ContextHome.CONTEXT_TEMPDIR_ATTRIBUTE_NAME), true);
                obnonorLoader.addURL( url);
            }
        }
    }
    
    
    
    

    /**
     * Creates and returns a List of lifecycle listener objects.
     */
    private static List getLifecycleListenersList() throws ClassNotFoundException, InstantiationException, IllegalAccessException
    {
        // The property must be set. It holds class names separated by whitespace; for example,
        // "a.B c.D" yields two listeners.
        StringTokenizer toker = new StringTokenizer( PropertiesLoader.getProperty("ObnonorServer.lifecycleListeners"));
        
        ArrayList result = new ArrayList( toker.countTokens());
        while (toker.hasMoreTokens())
        {
            // Listeners load through the Obnonor class loader, so they can live in the library
            // archives. setUpObnonorClasspath must run before this.
            Class cls = Class.forName( toker.nextToken(), true, ObnonorClassLoader.getInstance());
            // Each listener class needs an accessible no-argument constructor.
            result.add( cls.newInstance());
        }
        
        return result;
    }
            
    
    /**
     * Loads the startup message from the property <code>ObnonorServer.startupMessage</code>
     * into a <code>java.text.MessageFormat</code> and gives it an array of String objects.
     * These strings are:  1) Obnonor.version.major, 2) Obnonor.version.minor,
     * and 3) Obnonor.version.maintenance.
     */
    private static void outputStartupMessage()
    {
        // {0}, {1} and {2} receive major, minor and maintenance. For example, "Started
        // {0}.{1}.{2}" with 4, 5 and 1 gives "Started 4.5.1".
        MessageFormat format = new MessageFormat(PropertiesLoader.getProperty("ObnonorServer.startupMessage"));
        String msg = format.format( new String [] {
                            PropertiesLoader.getProperty("Obnonor.version.major"),
                            PropertiesLoader.getProperty("Obnonor.version.minor"),
                            PropertiesLoader.getProperty("Obnonor.version.maintenance"),
                            
        });
        s_log.info( msg);
    }
}
