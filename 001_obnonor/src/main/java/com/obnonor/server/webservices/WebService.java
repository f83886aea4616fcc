package com.obnonor.server.webservices;

import com.obnonor.common.util.ArchiveUtils;
import com.obnonor.common.util.Configuration;
import com.obnonor.server.clientmgmt.ClientClassService;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.servlet.ContextHome;
import com.obnonor.server.util.ObnonorClassLoader;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.webservices.WebServiceException;

import jakarta.servlet.ServletContext;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.rpc.Service;

import org.apache.axis.wsdl.toJava.Emitter;

/**
 * Contains the necessary information to dynamically invoke the methods of a Web Service (WSDL) at runtime.
 */
public class WebService {
    
    /**
     * The ClassLoader that is used for compiling the milestone-specific ObnonorClientProxy classes that abstract
     * away the Java API of the Axis implementation.
     */
    private static final ObnonorClassLoader CLIENT_CLASSLOADER = new ObnonorClassLoader(true, WebService.class.getClassLoader());
    
    private static final DirectoryFilter DIRECTORIES = new DirectoryFilter();
    private static final SourceFilter SOURCE_FILES = new SourceFilter();
    
    /**
     * Each pattern comes from the resource dictionary and is formatted with the logical name as
     * its only argument, {0}.
     */
    private static final MessageFormat METER_AXIS_SOURCE_GENERATION =
        new MessageFormat(ResourceDictionary.getMessage("axisSourceGeneration", WebService.class)); 
    private static final MessageFormat METER_AXIS_COMPILATION =
        new MessageFormat(ResourceDictionary.getMessage("axisCompilation", WebService.class));
    private static final MessageFormat METER_NX_BEAN_GENERATION =
        new MessageFormat(ResourceDictionary.getMessage("nxBeanGeneration", WebService.class));
    private static final MessageFormat METER_NX_BEAN_COMPILATION =
        new MessageFormat(ResourceDictionary.getMessage("nxBeanCompilation", WebService.class));
    private static final MessageFormat METER_NX_SERVER_PROXY_GENERATION =
        new MessageFormat(ResourceDictionary.getMessage("nxServerProxyGeneration", WebService.class));
    private static final MessageFormat METER_NX_SERVER_PROXY_COMPILATION =
        new MessageFormat(ResourceDictionary.getMessage("nxServerProxyCompilation", WebService.class));
    private static final MessageFormat METER_NX_CLIENT_PROXY_GENERATION =
        new MessageFormat(ResourceDictionary.getMessage("nxClientProxyGeneration", WebService.class));
    private static final MessageFormat METER_NX_CLIENT_PROXY_COMPILATION =
        new MessageFormat(ResourceDictionary.getMessage("nxClientProxyCompilation", WebService.class));
    private static final MessageFormat METER_NX_OBNONOR_PORT_GENERATION =
        new MessageFormat(ResourceDictionary.getMessage("nxObnonorPortGeneration", WebService.class));
    private static final MessageFormat METER_NX_OBNONOR_PORT_COMPILATION =
        new MessageFormat(ResourceDictionary.getMessage("nxObnonorPortCompilation", WebService.class));
    
    /**
     * Read once, when this class is initialized.
     */
    private static final String COMPILER_CLASS_NAME =
        Configuration.getString("/server/web-service-broker/compiler/@class", 
            "com.obnonor.server.webservices.JdtCompiler");
	
   /**
    * Synchronized so that concurrent constructors fetch the broker log only once.
    */
   private static synchronized void initLog() {
       if(s_log==null)
          s_log = WebServiceBrokerImpl.getInstance().getLog();
   }

    /**
     * Gets the compiler for this web service.  Uses the web services broker's configuration
     * for this.
     *
     * @return JavaCompiler The compiler to be used for this web service
     * @throws WebServiceException Thrown if an error occurs attempting to get the correct compiler.
     */
    private static JavaCompiler getCompiler() throws WebServiceException {
        try {
            // A new compiler instance is created on every compileSourceCode call. The configured
            // class must be loadable by this class's loader, have a public no-argument constructor
            // and implement JavaCompiler. Any failure, a ClassCastException included, is reported
            // under couldntObtainCompiler with the class name.
            Class compilerClass = Class.forName(COMPILER_CLASS_NAME);
            return (JavaCompiler)compilerClass.newInstance();
        } catch (Exception e) {
            throw new WebServiceException("couldntObtainCompiler", COMPILER_CLASS_NAME, e);
        }
    }
    
    /**
     * Both loaders and _service stay null until prepareForUse has run. Before then the port
     * lookups fail inside their try blocks and surface as WebServiceException.
     */
    private ObnonorClassLoader _wsClassLoader = null;
    private ObnonorClassLoader _nxClassLoader = null;
    private File _axisSourceDir = null;
    private File _obnonorSourceDir = null;
    private File _axisClassesDir = null;
    private File _serverClassesDir = null;
    private File _clientClassesDir = null;
    private PerformanceMeter _meter = null;
    private String _logicalName = null;
    /**
     * Filled only by buildAndCompileObnonorVersionsOfPorts, with the fully qualified names of the
     * Axis port interfaces.
     */
    private List _axisPortNames = new ArrayList();
    private Service _service = null;
    private URL _wsdlUrl = null;

    private static Log s_log= null;
    
    static {
        try {
            ServletContext context = ContextHome.getServletContext();
            // Now get the location of the ObnonorClient.jar such that it can be added to the
            // ObnonorClassLoader's classpath for the purposes of compiling the
            // milestone-specific ObnonorClientProxy instances.
            String obnonorClientPath = Configuration.getStringFromConfig(
                "/client-app/obnonor-client-archives/archive[@name='ObnonorClient-4.5.67.jar']/@path",
                "client.xml",
                "/WEB-INF/Obnonor/client/lib/ObnonorClient.jar");
            // The jar path is resolved within the web application and passed through ArchiveUtils
            // with the container's temp directory. It is then added to the loader that every
            // service shares for client proxy compilation.
            URL url = context.getResource(obnonorClientPath);
            url = ArchiveUtils.makeArchiveSafeUrl(url,
            	(File)context.getAttribute("jakarta.servlet.context.tempdir"), true);
            CLIENT_CLASSLOADER.addURL(url);
        } catch (Throwable t) {
        	// Any failure here is only logged, including a jar that cannot be found. The class
        	// still initializes, and client proxy compilation goes ahead with whatever
        	// CLIENT_CLASSLOADER already holds.
        	LogFactory.getLog("WebServiceBroker").exception("Couldn't load ObnonorClient.jar for client proxy compilation.", t);
        }
        // The static log stays null until the first constructor calls initLog, which is why the
        // failure above logs through LogFactory directly.
        s_log = null;
    }    

    /**
     * Creates a WebService instance.
     * @param logicalName The logical name that is used by the StubManager to identify this WebService instance.
     * @param wsdlUrl The location of the WSDL for this web service.
     * @param webServiceRoot The base folder for the whole of this web service.  The helper classes necessary to
     * invoke the web services' methods will be stored within this directory for each unique web service.
     * @param meter The PerformanceMeter that is to be used to measure the performance of the generation / compilation
     * of the web service's classes.
     */
    public WebService(String logicalName, URL wsdlUrl, File webServiceRoot, PerformanceMeter meter) {
	// The log must be set before any instance method runs, since getActualAxisPorts,
	// generateAxisSource and debugType use s_log without a null check.
	initLog();
        _logicalName = logicalName;
        _wsdlUrl = wsdlUrl;
        _meter = meter;
        // Create folder (if it doesn't already exist) where all classes / source for this service is stored.
        if (!webServiceRoot.exists()) { webServiceRoot.mkdirs(); }
        // The top-level source and classes directories are handled before the subdirectories that
        // are created or cleaned inside them. A second instance on the same root clears the first
        // one's files.
        File sourceDir = createOrCleanDir(webServiceRoot, "source");
        File classesDir = createOrCleanDir(webServiceRoot, "classes");
        // Source: AxisSource
        _axisSourceDir = createOrCleanDir(sourceDir, "AxisSource");
        // Source: ObnonorSource
        _obnonorSourceDir = createOrCleanDir(sourceDir, "ObnonorSource");
        // Classes: AxisClasses
        _axisClassesDir = createOrCleanDir(classesDir, "AxisClasses");
        // Classes: ServerClasses
        _serverClassesDir = createOrCleanDir(classesDir, "ServerClasses");
        // Classes: ClientClasses
        _clientClassesDir = createOrCleanDir(classesDir, "ClientClasses");
    }
    
    /**
     * Gets the WSDL URL of this web service.
     * @return The URL of the WSDL for this web service.
     */
    URL getWsdlUrl() { return _wsdlUrl; }
    
    /**
     * Invokes all of the generation and compilation steps needed to use this web service.
     */
    void prepareForUse() throws WebServiceException, ClassNotFoundException, IOException, InstantiationException,
        IllegalAccessException {
        // Call Axis's WSDL2Java functionality to map WSDL to Java classes
        CompiledClass[] axisClasses = buildAndCompileAxisComponents();
        // Generate beans and enum types for the types defined within the WSDL as well as Obnonor-safe
        // implementations of those types.
        CompiledClass[] obnonorBeans = buildAndCompileObnonorBeansAndEnumeratedTypes(axisClasses);
        // Build Obnonor-specific port interfaces.
        buildAndCompileObnonorVersionsOfPorts(axisClasses, obnonorBeans);
        // Build server-side classes that actually invoke the stub
        buildAndCompileServerProxies(axisClasses, obnonorBeans);
        // Build client-side classes that invoke the server-side classes
        buildAndCompileClientProxies(axisClasses, obnonorBeans);
        // The steps above must run in this order. The Axis step creates _wsClassLoader and
        // _service, and the bean step creates _nxClassLoader over ServerClasses. The port step
        // fills _axisPortNames, which getActualAxisPorts reads, and both proxy steps compile
        // against _nxClassLoader. After them, the meter given to the constructor, which timed
        // generation and compilation, is replaced by the meter for this logical name. That meter
        // is the one handed to every server port proxy.
        _meter = PerformanceMeterFactory.getPerformanceMeter(_logicalName);
    }

    /**
     * Gets the web service's service.
     */
    Service getService() { return _service; }

    /**
     * Gets an instance of the web service's service port using the default address.  It obtains the very first port
     * that is returned by Axis's Service instance.
     * @return A port that can be used to invoke methods on the web service.
     * @throws WebServiceException If the port interface class cannot be obtained using the discovered web service
     * port class.
     */
    Object getServicePort() throws WebServiceException {
        // The cast selects the URL overload; a null endpoint means each port's default address.
        return getServicePort((URL)null);
    }

    /**
     * Gets an instance of a web service's port using the default address.
     * @param name The interface class name.
     * @return The requested port proxy.
     * @throws WebServiceException If the port interface class cannot be obtained using the discovered web service
     * port class.
     */
    Object getServicePort(String name) throws WebServiceException {
        return getServicePort(name, (URL)null);
    }

    /**
     * Gets an instance of the web service's service port using the specified address.  It obtains the very first port
     * that is returned by Axis's Service instance.
     * @param endpoint The URL of the service port that is to be used
     * @return A port that can be used to invoke methods on the web service.
     * @throws WebServiceException If the port interface class cannot be obtained using the discovered web service
     * port class.
     */
    Object getServicePort(URL endpoint) throws WebServiceException {
        // With no interface name, the first stub found by getActualAxisPorts is wrapped.
        return getServerPortProxy(getActualAxisPort(endpoint));
    }

    /**
     * Gets an instance of a web service's port.
     * @param name The interface class name.
     * @param endpoint The URL of the service port that is to be used
     * @return The requested port proxy.
     * @throws WebServiceException If the port interface class cannot be obtained using the discovered web service
     * port class.
     */
    Object getServicePort(String name, URL endpoint) throws WebServiceException {
        return getServerPortProxy(getActualAxisPort(name, endpoint));
    }

    /**
     * Gets instances of all the web service ports using the default address.
     * @return An array of port proxies.
     * @throws WebServiceException If the port interface class cannot be obtained using the discovered web service
     * port class.
     */
    Object[] getServicePorts() throws WebServiceException { return getServicePorts(null); }

    /**
     * Gets instances of all the web service ports for a specified address.
     * @param endpoint The URL of the service port that is to be used
     * @return An array of port proxies.
     * @throws WebServiceException If the port interface class cannot be obtained using the discovered web service
     * port class.
     */
    Object[] getServicePorts(URL endpoint) throws WebServiceException {
        // One proxy per Axis stub, in the same order. The array is empty when the locator has no
        // matching getters.
        Remote[] axisPorts = getActualAxisPorts(endpoint);
        Object[] proxies = new Object[axisPorts.length];
        for(int i=0;i<axisPorts.length; i++) {
            proxies[i] = getServerPortProxy(axisPorts[i]);
        }
        return proxies;
    }

    /**
     * Creates a new instance of the server proxy of the particular interface supported by the Remote instance
     * that is passed in.
     * @param axisPort The Remote port that is to be wrapped.
     * @return An instance of a service's milestone-specific port proxy.
     * @throws WebServiceException If there is a problem constructing the milestone-specific runtime port proxy instance.
     */
    private AbstractServerPortProxy getServerPortProxy(Remote axisPort) throws WebServiceException{
        try {
            String portInterfaceClassName = getPortInterfaceNameFromAxisPort(axisPort);
            // The server proxy class name is the port interface name plus "ServerProxy", e.g.
            // com.foo.Quote gives com.foo.QuoteServerProxy. It was compiled into ServerClasses,
            // the directory given to _nxClassLoader, so it is loaded there rather than through
            // _wsClassLoader.
            Class proxyClass = Class.forName(portInterfaceClassName+"ServerProxy", true, _nxClassLoader);
            // The generated proxy must declare a public constructor with exactly these five
            // parameter types in this order. A mismatch surfaces as NoSuchMethodException, which
            // is wrapped below.
            Constructor constructor = proxyClass.getConstructor(new Class[]{Remote.class, ClassLoader.class,
                ClassLoader.class, PerformanceMeter.class, Class.class});
            AbstractServerPortProxy proxy = (AbstractServerPortProxy)
                constructor.newInstance(new Object[]{axisPort, _wsClassLoader, _nxClassLoader, _meter,
                    Class.forName("javax.xml.namespace.QName")});
            return proxy;
        } catch (WebServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new WebServiceException("Unable to obtain the service port.", e);
        }
    }
    
    /**
     * Given the Axis-dependent Stub instance, this method will return the milestone-dependent Java class name of the
     * interface that it implements.
     * @param axisPort The Stub that is to be used to discover the port interface class name.
     * @return The milestone-dependent name of the Java class specified by the Stub
     * @throws WebServiceException If the port interface class cannot be obtained using the discovered web service
     * port class.
     */
    private String getPortInterfaceNameFromAxisPort(Remote axisPort) throws WebServiceException {
        try {
            Class axisPortClass = axisPort.getClass();
            // The port interface is taken to be the one declared in the same package as the stub
            // class. A stub in com.foo implementing com.foo.Quote and an interface from another
            // package yields com.foo.Quote.
            String packageName = axisPortClass.getPackage().getName();
            Class[] axisPortInterfaces = axisPortClass.getInterfaces();
            String portInterfaceClassName = null;
            for (int i = 0; i < axisPortInterfaces.length; i++) {
                // If several interfaces share that package, the last one in getInterfaces order
                // wins. Only interfaces the stub class implements directly are examined, not those
                // of its superclasses.
                if (axisPortInterfaces[i].getPackage().getName().equals(packageName)) {
                    portInterfaceClassName = axisPortInterfaces[i].getName();
                }
            }
            if (portInterfaceClassName == null) {
                throw new WebServiceException("Couldn't discover port interface class name");
            }
            return portInterfaceClassName;
        } catch (WebServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new WebServiceException("Couldn't discover port interface class name.", e);
        }
    }

    /**
     * Gets an instance of the web service's Stub implementation for the given interface class name that is sitting
     * out at its default address.
     * @param name The interface class name.
     * @return The requested Stub
     * @throws WebServiceException If the requested port is not provided.
     */
    private Remote getActualAxisPort(String name) throws WebServiceException { return getActualAxisPort(name, null); }

    /**
     * Gets an instance of the web service's Stub implementation for the web service port sitting out at the
     * endpoint address.
     * @param endpoint The URL of the Stub that is to be used.
     * @return The requested Stub
     * @throws WebServiceException If the requested port is not provided.
     */
    private Remote getActualAxisPort(URL endpoint) throws WebServiceException {
        return getActualAxisPort(null, endpoint);
    }

    /**
     * Gets an instance of the web service's Stub implementation for the web service port with the interface named
     * specified by the passed in String that is sitting out at the endpoint address.
     * @param name The fully-qualified name of the requested Stub's interface
     * @param endpoint The URL of the Stub that is to be used.
     * @return The requested Stub
     * @throws WebServiceException If the requested port is not provided.
     */
    private Remote getActualAxisPort(String name, URL endpoint) throws WebServiceException{
        try{
            Remote[] ports = getActualAxisPorts(endpoint);
            // A null name accepts any port and returns the first one. An empty result is an error
            // only in this branch.
            if (name == null) {
                if (ports == null || ports.length == 0) {
                    throw new WebServiceException(
                        "There are no ports provided by the service " + _logicalName);
                }
                return ports[0];
            }
            // The interface is loaded through the loader that defined the locator, so it is the
            // same Class object the stubs implement and isAssignableFrom can match. The first
            // matching stub wins.
            Class portInterface = Class.forName(name, true, _service.getClass().getClassLoader());
            for(int i=0;i<ports.length;i++){
                if(portInterface.isAssignableFrom(ports[i].getClass())){
                    return ports[i];
                }
            }
        } catch (WebServiceException e) {
            throw e;
        } catch (Exception e) {
            // A name that cannot be loaded is reported the same way as a name no port implements.
            throw new WebServiceException("There was no available port by the name '" + name + "'.", e);
        }
        // Reached when the name loads but no stub implements it.
        throw new WebServiceException("There was no available port by the name '" + name + "'.");
    }
    
    /**
     * Gets an instances of the Stub implementations for all of the web service's ports (if the endpoint is
     * <tt>null</tt>).  Otherwise, gets all instances of the Stub implementations for all of the web service's ports at the
     * endpoint address.
     * @param endpoint The URL of the Stub that is to be used.
     * @return An array of Stub implementations for this service
     * @throws WebServiceException Thrown if there is a problem obtaining the service's ports.  This could be because
     * the service cannot be used or because the required method on the service cannot be called.
     */
    private Remote[] getActualAxisPorts(URL endpoint) throws WebServiceException {
        Class[] argTypes = null;
        Object[] args = null;
        // Without an endpoint, zero-argument getters on the locator return each port at its
        // default address. With one, one-argument getters are called with the URL instead.
        if (endpoint != null) {
            argTypes = new Class[]{URL.class};
            args = new Object[]{endpoint};
        }
        try {
            List resultingPorts = new ArrayList(_axisPortNames.size());
            Class svcClass = _service.getClass();
            for(Iterator i = _axisPortNames.iterator(); i.hasNext();) {
                String portName = (String)i.next();
                Class axisPort = Class.forName(portName, true, _wsClassLoader);
                // Only methods declared directly on the locator class are searched, and the return
                // type must equal the port interface exactly. Each matching public getter adds one
                // stub, so a port can appear more than once.
                Method[] methods = svcClass.getDeclaredMethods();
                for(int k=0;k<methods.length;k++) {
                    if (Modifier.isPublic(methods[k].getModifiers())) {
                        // Only the parameter count is compared, so the endpoint is passed to any
                        // public one-argument getter with the matching return type.
                        if (((endpoint == null && methods[k].getParameterTypes().length <= 0) ||
                            (endpoint != null && methods[k].getParameterTypes().length == 1)) &&
                            methods[k].getReturnType().equals(axisPort)) {
                            // With no endpoint args is null, which Method.invoke accepts for a
                            // zero-parameter method.
                            resultingPorts.add(methods[k].invoke(_service, args));
                        }
                    }
                }
            }
            Remote[] ports = new Remote[resultingPorts.size()];
            ports = (Remote[])resultingPorts.toArray(ports);
            return ports;
        } catch (Exception e) {
            // The cause is written to the log before being wrapped.
            s_log.exception(e);
    		throw new WebServiceException("Unable to obtain the service ports.", e);
		}
    }
    
    /**
     * Generates and compiles the Obnonor versions of the Axis port interfaces.
     * @param ac The compiled Axis classes.
     * @param nb The compiled Obnonor beans and enumerated types.
     * @return CompiledClass[]
     * @throws IOException
     * @throws WebServiceException
     */
    private CompiledClass[] buildAndCompileObnonorVersionsOfPorts(CompiledClass[] ac, CompiledClass[] nb)
        throws IOException, WebServiceException {
        // Generate from AxisPort to ObnonorPort
        // 1) Get list of axis port interfaces
        List ports = new ArrayList();
        // getActualAxisPorts finds nothing until this loop has run, because this is the only place
        // _axisPortNames is filled.
        for (int i = 0; i < ac.length; i++) {
            if (ac[i].isPort()) {
                // getClassObject is set at this point because loadClasses already ran on these
                // classes in the Axis step.
                _axisPortNames.add(ac[i].getClassObject().getName());
                ports.add(ac[i]);
            }
        }
        // 2) Construct source file for "ObnonorPort" variant of the above port(s)
        ObnonorPortVersionBuilder builder = null;
        Token token = _meter.start(METER_NX_OBNONOR_PORT_GENERATION.format(new String[]{_logicalName}));
        List sourceFiles = new ArrayList();
        CompiledClass port = null;
        try {
            for (Iterator i = ports.iterator(); i.hasNext(); ) {
                port = (CompiledClass)i.next();
                builder = new ObnonorPortVersionBuilder(port, nb);
                builder.writeFile(_obnonorSourceDir);
                sourceFiles.add(builder.getSourceFile());
            }
        } catch (IOException e) {
            throw new WebServiceException("nxBeanGenFail", (port == null) ? "null port" :
                port.getFullyQualifiedName());
        } finally {
            // Stopping the token in finally ends the measurement even when source generation
            // fails; the other steps follow the same pattern.
            _meter.stop(token);
        }
        // 3) Compile using server class loader
        CompiledClass[] classes = null;
        token = _meter.start(METER_NX_OBNONOR_PORT_COMPILATION.format(new String[]{_logicalName}));
        SourceFile[] source = new SourceFile[sourceFiles.size()];
        source = (SourceFile[])sourceFiles.toArray(source);
        try {
            // Compiled into ServerClasses against _nxClassLoader so that the Obnonor bean types
            // from the previous step resolve.
            classes = compileSourceCode(source, _serverClassesDir, _nxClassLoader);
        } finally {
            _meter.stop(token);
        }
        // Exactly one compiled class is expected per port; any other count is reported under
        // couldntObtainClasses.
        if (classes.length != ports.size()) {
            throw new WebServiceException("couldntObtainClasses", _logicalName);
        }
        for (int i = 0; i < classes.length; i++) {
            // The port interfaces are also written to ClientClasses, the directory later added to
            // the client classpath.
            classes[i].writeFile(_clientClassesDir);
        }
        return classes;
    }

    /**
     * Generates the Axis "normal" Java representation of the web service's definition.
     * @return An array of compiled classes that can be used to create the milestone-dependent presentation of
     * the web service.
     * @throws MalformedURLException If the Axis classes directory cannot be converted to a URL.
     * @throws ClassNotFoundException If there is a problem instantiating a compiled class that has just been created.
     * @throws WebServiceException If there is any problem while generating the Axis source or compiling the source
     * files into binary classes.
     * @throws InstantiationException If there is a problem in the class loading subsystem of the JVM.
     * @throws IllegalAccessException If there is a problem in the class loading subsystem of the JVM.
     */
    private CompiledClass[] buildAndCompileAxisComponents() throws MalformedURLException, ClassNotFoundException,
                                                        WebServiceException, InstantiationException, IllegalAccessException{
        SourceFile[] sourceFiles = generateAxisSource();
        // Compile generated code
        CompiledClass[] axisClasses = null;
        Token token = _meter.start(METER_AXIS_COMPILATION.format(new String[]{_logicalName}));
        try {
            axisClasses = compileSourceCode(sourceFiles, _axisClassesDir);
        } finally {
            _meter.stop(token);
        }
        // Configure classloader
        _wsClassLoader = new ObnonorClassLoader(false, ObnonorClassLoader.getInstance());
        _wsClassLoader.addURL(_axisClassesDir.toURL());
        // Load classes found while compiling the WSDL
        loadClasses(axisClasses, _wsClassLoader);
        // Obtain service port / service instance
        String portName = null;
        // The loop stops once both a port and a locator have been seen, so only the first locator
        // is instantiated. Without a locator, _service stays null. The locator needs a public
        // no-argument constructor.
        for (int i = 0; ( portName == null || _service == null ) && i < axisClasses.length; i++) {
            if (axisClasses[i].isPort()) {
                portName = axisClasses[i].getFullyQualifiedName();
            } else if (axisClasses[i].isLocator()){
                _service = (Service)axisClasses[i].getClassObject().newInstance();
            }
        }
        return axisClasses;
    }
    
    /**
     * Generates and compiles Obnonor-safe implementations of all enumerated types and beans.
     * @param ac The classes that were discovered during the source generation phase of the WSDL2Java normal Java API
     * source generation.
     * @return An array of the Obnonor-safe implementations of the enumerated types and beans that are to be used for 
     * this service.
     * @throws MalformedURLException If the server classes directory cannot be converted to a URL.
     * @throws ClassNotFoundException If a Class cannot be loaded correctly.  Most often caused when loading the servlet
     * running the code does not have all of the jars required to process or operate on the WSDL.
     * @throws WebServiceException If there is a problem generating the milestone-dependent representation of the beans
     * and enumerated types.
     * @throws IOException If there is a problem creating the files necessary to compile the system.
     */
    private CompiledClass[] buildAndCompileObnonorBeansAndEnumeratedTypes(CompiledClass[] ac)
        throws MalformedURLException, ClassNotFoundException, WebServiceException, IOException{
        // First convert types to "Obnonor" types.
        SourceFile[] obnonorBeanSources = null;
        Token token = _meter.start(METER_NX_BEAN_GENERATION.format(new String[]{_logicalName}));
        try {
            obnonorBeanSources = mirrorBeansAndEnumeratedTypes(ac);
        } finally {
            _meter.stop(token);
        }
        // Compile
        CompiledClass[] obnonorBeans = null;
        token = _meter.start(METER_NX_BEAN_COMPILATION.format(new String[]{_logicalName}));
        try {
            obnonorBeans = compileSourceCode(obnonorBeanSources, _serverClassesDir);
        } finally {
            _meter.stop(token);
        }
        // Write to client classes
        for (int i = 0; i < obnonorBeans.length; i++) {
            // Copied into ClientClasses so the client side receives the same bean classes.
            obnonorBeans[i].writeFile(_clientClassesDir);
        }
        // Configure classloader
        _nxClassLoader = new ObnonorClassLoader(true, ObnonorClassLoader.getInstance());
        _nxClassLoader.addURL(_serverClassesDir.toURL());
        
        return obnonorBeans;
    }
    
    /**
     * Generates and compiles the server-side proxies for all ports of the service.
     * @param ac The compiled Axis classes.
     * @param nb The compiled Obnonor beans and enumerated types.
     * @return CompiledClass[]
     * @throws IOException
     * @throws WebServiceException
     */
    private CompiledClass[] buildAndCompileServerProxies(CompiledClass[] ac, CompiledClass[] nb)
        throws IOException, WebServiceException {
        // Generate - server proxies for all ports in the system
        // 1) Grab all the axis ports
        List ports = new ArrayList();
        for (int i = 0; i < ac.length; i++) {
            if (ac[i].isPort()) { ports.add(ac[i]); }
        }
        // 2) Separate out the library build to allow us to create source files for all of the port classes
        //    prior to compilation.
        ServerPortProxyBuilder builder = null;
        Token token = _meter.start(METER_NX_SERVER_PROXY_GENERATION.format(new String[]{_logicalName}));
        List sourceFiles = new ArrayList();
        CompiledClass port = null;
        try {
            for (Iterator i = ports.iterator(); i.hasNext(); ) {
                port = (CompiledClass)i.next();
                builder = new ServerPortProxyBuilder(port, nb);
                builder.writeFile(_obnonorSourceDir);
                sourceFiles.add(builder.getSourceFile());
            }
        } catch (IOException e) {
            throw new WebServiceException("nxBeanGenFail", (port == null) ? "null port" :
                port.getFullyQualifiedName());
        } finally {
            _meter.stop(token);
        }
        // 3) Source files built - simply compile with the server classes directory as the destination / the nx classloader
        //    for the type resolution.
        SourceFile[] source = new SourceFile[sourceFiles.size()];
        source = (SourceFile[])sourceFiles.toArray(source);
        token = _meter.start(METER_NX_SERVER_PROXY_COMPILATION.format(new String[]{_logicalName}));
        try {
            // Output goes to ServerClasses, where getServerPortProxy looks up each ServerProxy
            // class through _nxClassLoader.
            return compileSourceCode(source, _serverClassesDir, _nxClassLoader);
        } finally {
            _meter.stop(token);
        }
    }

    /**
     * Generates and compiles the client-side proxies for all ports of the service.
     * @param ac The compiled Axis classes.
     * @param nb The compiled Obnonor beans and enumerated types.
     * @return CompiledClass[]
     * @throws IOException
     * @throws WebServiceException
     */
    private CompiledClass[] buildAndCompileClientProxies(CompiledClass[] ac, CompiledClass[] nb)
        throws IOException, WebServiceException, MalformedURLException {
        // Generate - client proxies for all ports in the system
        // 1) Grab all the axis ports
        List ports = new ArrayList();
        for (int i = 0; i < ac.length; i++) {
            if (ac[i].isPort()) { ports.add(ac[i]); }
        }
        // 2) Separate out the library build to allow us to create source files for all of the port classes
        //    prior to compilation.
        ClientPortProxyBuilder builder = null;
        Token token = _meter.start(METER_NX_CLIENT_PROXY_GENERATION.format(new String[]{_logicalName}));
        List sourceFiles = new ArrayList();
        CompiledClass port = null;
        try {
            for (Iterator i = ports.iterator(); i.hasNext(); ) {
                port = (CompiledClass)i.next();
                builder = new ClientPortProxyBuilder(port, nb);
                builder.writeFile(_obnonorSourceDir);
                sourceFiles.add(builder.getSourceFile());
            }
        } catch (IOException e) {
            throw new WebServiceException("nxBeanGenFail", (port == null) ? "null port" :
                port.getFullyQualifiedName());
        } finally {
            _meter.stop(token);
        }
        // 3) Source files built - compile with the client classes directory as the destination / the nx classloader
        //    and the client classloader for the type resolution.
        SourceFile[] source = new SourceFile[sourceFiles.size()];
        source = (SourceFile[])sourceFiles.toArray(source);
        token = _meter.start(METER_NX_CLIENT_PROXY_COMPILATION.format(new String[]{_logicalName}));
        try {
            // Referenced types resolve through _nxClassLoader for the Obnonor beans and ports, and
            // through CLIENT_CLASSLOADER for the ObnonorClient jar added in the static
            // initializer.
            CompiledClass[] clientProxies = compileSourceCode(source, _clientClassesDir,
            	new ClassLoader[]{_nxClassLoader, CLIENT_CLASSLOADER});
            // Add the client classes to the classpath of the session
            ClientClassService clientClassService = (ClientClassService)
                ServiceManager.getServiceByInterface(ClientClassService.class);
            // Registered only after a successful compile. This registration sits inside the
            // metered block, so it counts toward the compilation time.
            clientClassService.addDirectoryToClasspath(_clientClassesDir.toURL());
            return clientProxies;
        } finally {
            _meter.stop(token);
        }
    }
    
    /**
     * Utility method for loading a set of CompiledClass instances.  Given an array of CompiledClass instances, this
     * method loads each of the classes into the specified classloader (using the Class.forName(name, true, loader)
     * method).
     * @param classes The CompiledClass instances that are to be loaded.
     * @param loader The classloader into which the actual classes by the name specified by the CompiledClass instances
     * will be loaded.
     * @throws ClassNotFoundException Thrown if there is a problem loading any of the classes into the JVM.  Generally
     * occurs when the class loader doesn't have access to the necessary resources/classes to load the specified class.
     */
    private void loadClasses(CompiledClass[] classes, ClassLoader loader) throws ClassNotFoundException {
        for (int i = 0; i < classes.length; i++) {
            CompiledClass compiledClass = classes[i];
            // Passing true initializes each class, so static initializers of generated classes run
            // here. The first class that cannot be loaded stops the loop.
            Class cls = Class.forName(compiledClass.getFullyQualifiedName(), true, loader);
            compiledClass.setClassObject(cls);
            debugType(compiledClass);
        }
    }
    
    /**
     * Generates new updated Obnonor beans for any beans and enumerated types found while generating source from the
     * WSDL.
     * @param axisClasses The list of known classes (for generation of the classloader)
     * @return An array of Obnonor-safe representations of the consumed WSDL beans / enumerated types.
     * @throws WebServiceException If there is a problem generating the source or compiling the source into usable
     * classes.
     */ 
    private SourceFile[] mirrorBeansAndEnumeratedTypes(CompiledClass[] axisClasses)
                                                        throws WebServiceException{
        ArrayList list = new ArrayList();
        for (int i = 0; i < axisClasses.length; i++) {
            // The enumerated check comes first, so a class that reports both kinds is mirrored
            // only as an enumerated type. Ports, locators and stubs produce no source.
            if (axisClasses[i].isEnumeratedType()) {
                list.add(buildObnonorEnumeratedType(axisClasses[i]));
            } else if (axisClasses[i].isBean()) {
                list.add(buildObnonorBeanSource(axisClasses[i]));
            }
        }
        SourceFile[] files = new SourceFile[list.size()];
        return (SourceFile[])list.toArray(files);
    }

    /**
     * Generates a Obnonor-specific POJO that represents the given compiled enumerated type implementation.
     * @param cls The enumerated type class to be mirrored by a Obnonor POJO.
     * @return A SourceFile that can be compiled by a server class loader or a client class loader.
     * @throws WebServiceException If there is a problem generating the source.
     */
    private SourceFile buildObnonorEnumeratedType(CompiledClass cls) throws WebServiceException {
        ObnonorEnumSource enumType = new ObnonorEnumSource(cls);
        try {
            enumType.writeFile(_obnonorSourceDir);
        } catch (IOException e) {
            throw new WebServiceException("nxBeanGenFail", cls.getFullyQualifiedName());
        }
        return enumType.getSourceFile();
    }

    /**
     * Generates a Obnonor bean that represents the specified bean class.
     * @param cls The CompiledClass instance that represents the Java POJO to be converted to a Obnonor POJO.
     * @return A SourceFile instance containing the generating source for the milestone-supported Obnonor POJO.
     * @throws WebServiceException If there is a problem generating the source.
     */
    private SourceFile buildObnonorBeanSource(CompiledClass cls) throws WebServiceException {
        ObnonorBeanSource bean = new ObnonorBeanSource(cls);
        try {
            bean.writeFile(_obnonorSourceDir);
        } catch (IOException e) {
            throw new WebServiceException("nxBeanGenFail", cls.getFullyQualifiedName());
        }
        return bean.getSourceFile();
    }

    /**
     * Calls Axis's code generation utilities in order to generate the Java helper classes necessary to allow
     * for the web service methods to be called.
     * @return The source files that were generated during the course of the WSDL2Java parsing of the WSDL.  These
     * source files are the normal Java source files for the web service.
     * @throws WebServiceException If there are any problems generating source from the WSDL or retrieving the 
     * generated source file locations.
     */
    private SourceFile[] generateAxisSource() throws WebServiceException {
        Token token = _meter.start(METER_AXIS_SOURCE_GENERATION.format(new String[]{_logicalName}));
        Thread currentThread = Thread.currentThread();
        // The context loader is switched to this class's loader for the Emitter run and restored
        // in finally, even on failure, so the calling thread keeps its own loader.
        ClassLoader context = currentThread.getContextClassLoader();
        currentThread.setContextClassLoader(this.getClass().getClassLoader());
        try {
            Emitter emitter = new Emitter();
            
            // Credentials in the WSDL URL are split at the first colon: "bob:a:b" gives user "bob"
            // and password "a:b". With no colon, the whole string becomes the user name and no
            // password is set. URL.getUserInfo returns the text still percent-encoded, and it is
            // passed on unchanged.
            String userInfo = _wsdlUrl.getUserInfo();
            if(userInfo != null) {
                if(s_log.isDebug()) s_log.debug("There is user information in the WSDL URL.");
                int i = userInfo.indexOf((int)':');
                if(i >= 0) {
                    emitter.setUsername(userInfo.substring(0, i));
                    emitter.setPassword(userInfo.substring(i+1));
                }
		else {
                    emitter.setUsername(userInfo);
                }
            }
            
            // Sources are generated into AxisSource, which the constructor cleaned, and
            // getAxisSourceFiles reads them back from there.
            emitter.setOutputDir(_axisSourceDir.getAbsolutePath());
            emitter.run(_wsdlUrl.toString());
            return getAxisSourceFiles();
        } catch (Exception e) {
            // Any failure, including one while collecting the generated files, is reported with
            // the logical name and the WSDL address.
            throw new WebServiceException("generationFailure", new String[]{_logicalName, _wsdlUrl.toExternalForm()}, e);
        } finally {
            currentThread.setContextClassLoader(context);
            _meter.stop(token);
        }
    }

    /**
     * Calls the configured compiler in order to generate binary classes out of the source code passed in.
     * @param sourceFiles The source files that are to be compiled.
     * @param classesDir The folder into which the compiled class files will be written.
     * @return The compiled classes.
     * @throws WebServiceException If there is a problem compiling the source.
     */
    private CompiledClass[] compileSourceCode(SourceFile[] sourceFiles, File classesDir) throws WebServiceException {
        // Each overload obtains a fresh compiler through getCompiler; this one passes no class
        // loaders.
        return getCompiler().compile(_logicalName, sourceFiles, classesDir, _meter);
    }

    /**
     * Calls the configured compiler in order to generate binary classes out of the source code passed in.
     * @param sourceFiles The source files that are to be compiled.
     * @param classesDir The folder into which the compiled class files will be written.
     * @param loader The loader that is to be used for discovering the classes that represent the referenced types.
     * @return The compiled classes.
     * @throws WebServiceException If there is a problem compiling the source.
     */
    private CompiledClass[] compileSourceCode(SourceFile[] sourceFiles, File classesDir, ClassLoader loader)
        throws WebServiceException {
        return getCompiler().compile(_logicalName, sourceFiles, classesDir, new ClassLoader[]{loader}, _meter);
    }

    /**
     * Calls the configured compiler in order to generate binary classes out of the source code passed in.
     * @param sourceFiles The source files that are to be compiled.
     * @param classesDir The folder into which the compiled class files will be written.
     * @param loaders An array of loaders that is to be used for discovering the classes that represent the referenced types.
     * @return The compiled classes.
     * @throws WebServiceException If there is a problem compiling the source.
     */
    private CompiledClass[] compileSourceCode(SourceFile[] sourceFiles, File classesDir, ClassLoader[] loaders)
        throws WebServiceException {
        return getCompiler().compile(_logicalName, sourceFiles, classesDir, loaders, _meter);
    }

    /**
     * Utility method that searches through the known directories where Axis places the source files related to the WSDL
     * and retrieves those source files from disk.
     * @return The list of source files (by filename and package name) that were produced by Axis.
     */
    private SourceFile[] getAxisSourceFiles() {
        ArrayList list = new ArrayList();
        // The root AxisSource directory maps to the empty package name.
        findSourceFiles("", list, _axisSourceDir);
        SourceFile[] files = new SourceFile[list.size()];
        return (SourceFile[])list.toArray(files);
    }
    
    /**
     * Recursively traverses the given directory tree in order to discover all of the source files in it, deriving
     * the package name of each from its directory.
     * @param packageName The package name that corresponds to the current directory.
     * @param list The list that contains all of the source files that have been discovered thus far.
     * @param currentDir The directory that is currently being traversed.
     */
    private void findSourceFiles(String packageName, List list, File currentDir) {
        File[] dirs = currentDir.listFiles(DIRECTORIES);
        for (int i = 0; i < dirs.length; i++) {
            String pkg = dirs[i].getName();
            // Directory names are joined with dots, so AxisSource/com/foo/Quote.java yields
            // package "com.foo".
            if (packageName.length() > 0) { pkg = packageName + "." + pkg; }
            // Subdirectories are searched before the current directory's own files, so deeper
            // files come earlier in the list.
            findSourceFiles(pkg, list, dirs[i]);
        }
        File[] sourceFiles = currentDir.listFiles(SOURCE_FILES);
        for (int i = 0; i < sourceFiles.length; i++) {
            list.add(new SourceFile(packageName, sourceFiles[i]));
        }
    }

    /**
     * Debug method that prints to the logger details about the type of class and the name of the class that is
     * represented.
     * @param compiledClass The compiled class whose name and type is to be dumped.
     */
    private void debugType(CompiledClass compiledClass) {
        // The checks run in this order and only the first match is logged, so a class that reports
        // several kinds appears under the earliest one.
        if (s_log.isDebug()) {
            String name = compiledClass.getFullyQualifiedName();
            if (compiledClass.isLocator()) {
                s_log.debug("ServiceLocator: " + name);
            } else if (compiledClass.isPort()) {
                s_log.debug("Port Interface: " + name);
            } else if (compiledClass.isBinding()) {
                s_log.debug("Binding Stub: " + name);
            } else if (compiledClass.isBean()) {
                s_log.debug("Bean: " + name);
            } else if (compiledClass.isService()) {
                s_log.debug("Service Interface: " + name);
            } else if (compiledClass.isObnonorServerProxy()) {
                s_log.debug("ObnonorServerProxy: " + name);
            } else if (compiledClass.isObnonorClientProxy()) {
                s_log.debug("ObnonorClientProxy: " + name);
            } else if (compiledClass.isObnonorBean()) {
                s_log.debug("Obnonor Bean: " + name);
            } else if (compiledClass.isEnumeratedType()) {
                s_log.debug("Enumerated Type: " + name);
            } else if (compiledClass.isObnonorEnumeratedType()) {
                s_log.debug("Obnonor Enumerated Type: " + name);
            } else {
                s_log.debug("UNKNOWN CLASS TYPE ENCOUNTERED: " + name);
            }
        }
    }

    /**
     * Utility method that is used to either create or clear specific directories
     * as necessary.  This method will either create a directory with the
     * specified name if it does not exist in the specified parent or it will
     * clear all files found in that directory.
     * @param parent The directory within which the named directory should be
     * either found or created.
     * @param name The name of the directory that is to be found or created in
     * the specified parent directory.
     * @return The newly created or cleared directory.
     */
    private File createOrCleanDir(File parent, String name) {
        // Every entry inside dir is deleted, including nested package folders and their files.
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        } else {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) { deleteRecursively(files[i]); }
        }
        return dir;
    }

    /**
     * Deletes the given file, or the given directory together with everything inside it.
     * @param file The file or directory that is to be deleted.
     */
    private void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (int i = 0; i < children.length; i++) { deleteRecursively(children[i]); }
        }
        file.delete();
    }

    /**
     * Filter class to be used with File.listFiles() - accepts existing directories.
     */
    private final static class DirectoryFilter implements FileFilter {
        public boolean accept(File dir) {
            return (dir.exists() && dir.isDirectory());
        }
    }
    
    /**
     * Filter class to be used with File.listFiles() - searches for source files.
     */
    private final static class SourceFilter implements FileFilter {
        public boolean accept(File javaFile) {
            // The suffix test ignores case, so Quote.JAVA is accepted, while a directory whose
            // name ends in .java is rejected.
            return javaFile.getName().toLowerCase().endsWith(".java") && !(javaFile.isDirectory());
        }
    }
}
