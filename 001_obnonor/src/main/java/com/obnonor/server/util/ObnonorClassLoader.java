package com.obnonor.server.util;

import com.obnonor.common.util.PropertiesLoader;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * <p>
 * This is the base ClassLoader used by the Obnonor Server.  This
 * ClassLoader has special functionality to allow it to behave like a
 * Java 2 compliant classloader, if so desired.
 * </p><p>
 * If useJava2ClassLoading() is set to false, the server ClassLoader will attempt
 * to load classes that are not reserved (or are forced) itself first, and then
 * allow the parent ClassLoader to load them last.  Reserved classes and
 * packages are delegated to the parent first.
 * </p>
 *
 *
 */
public class ObnonorClassLoader extends URLClassLoader {

    /**
     * Use Java 2 Classloading
     */
    public static final boolean JAVA_2_CLASSLOADING = true;

    /**
     * Use 9.7 classloading
     */
    public static final boolean SERVLET_9_7_CLASSLOADING = false;

    /**
     * Read once in the static block below from ObnonorClassLoader.useJava2Loading, with true
     * passed as the default. createInstance and the no-argument constructor use it.
     */
    private static final boolean USE_JAVA_2_CLASSLOADING;

    private static final String RESERVED_PACKAGES_PROP = "ObnonorClassLoader.reservedPackages";
    private static final String RESERVED_CLASSES_PROP = "ObnonorClassLoader.reservedClasses";
    private static final String RESERVED_PACKAGES_WITH_SUB_PACKAGES_PROP = "ObnonorClassLoader.reservedPackagesWithSubPackages";
    private static final String FORCE_NINE_POINT_SEVEN_CLASSES_PROP = "ObnonorClassLoader.force9Point7";

    //
    // SINGLETON-ized ObnonorClassLoader
    //

    /**
     * Attempt to obtain the singleton instance of the Obnonor ClassLoader
     *
     * @exception IllegalStateException Thrown if the instance has not been created yet.
     */
    public static ObnonorClassLoader getInstance() {

        // Fails until createInstance has run. It fails again after destroyInstance until
        // createInstance is called once more.
        if (s_instance == null) {
            throw new IllegalStateException("First the createInstance() method that takes a parent ClassLoader must be called.");
        }

        return s_instance;

    }

    /**
     * Creates an instance of the singleton based on the method in which
     * class loading should be handled. The getInstance() method may be used to
     * return the singleton instance.
     *
     * @param parent The parent ClassLoader. May be null.
     * @exception IllegalStateException Thrown if the instance was already previously created.
     */
    public static synchronized void createInstance(ClassLoader parent) {

        // Only one instance may exist. A second call throws even with the same parent, so
        // destroyInstance must come first to recreate it.
        if (s_instance != null) {
            throw new IllegalStateException("The instance already exists.");
        }
        // Uses the mode read at class load, not any value later set on an earlier instance.
        s_instance = new ObnonorClassLoader(USE_JAVA_2_CLASSLOADING, parent);

    }

    /**
     * Destroy the instance of the classloader so that it can be recreated later
     */
    public static void destroyInstance() {

        s_instance = null;

    }
    private static ObnonorClassLoader s_instance;

    private boolean _useJava2ClassLoading = true;
    /**
     * Classes defined by findClass, keyed by class name. This is a plain HashMap, reached only
     * from the synchronized loadClass path.
     */
    private Map _loadedClasses = new HashMap();
    private List _reservedClasses = new ArrayList();
    private List _reservedPackages = new ArrayList();
    private List _reservedPackagesWithSubPackages = new ArrayList();
    private List _classesForWhich9Point7IsRequired = new ArrayList();

    static {

        // Load the properties
        try {
            // A failure here is printed and swallowed so class initialization still completes. The
            // flag below is then read with true as its default.
            PropertiesLoader.load("com/obnonor/server/util/ObnonorClassLoader.properties");
        } catch (Throwable t) {
            t.printStackTrace();
        }

        USE_JAVA_2_CLASSLOADING = PropertiesLoader.getBoolean("ObnonorClassLoader.useJava2Loading", true);

        s_instance = null;
    }

    /**
     * ObnonorClassLoader Constructor
     */
    public ObnonorClassLoader() {

        this(USE_JAVA_2_CLASSLOADING);

    }

    /**
     * ObnonorClassLoader Constructor - allows user to set Java 2 class loading
     * behavior.
     *
     * @param useJava2ClassLoading Whether to use Java 2 classloading.
     */
    public ObnonorClassLoader(boolean useJava2ClassLoading) {

        // Starts with no URLs; paths are added through addURL.
        super(new URL[0]);

        _useJava2ClassLoading = useJava2ClassLoading;

        // The reserved and forced lists are read only in self-first mode, so they are filled only
        // when the loader starts that way. setUseJava2ClassLoading does not fill them.
        if (!_useJava2ClassLoading) {
            loadInitialReservedClasses();
            loadInitialReservedPackages();
            loadInitialReservedPackagesWithSubPackages();
            loadInitialForceNinePointSevenClasses();
        }

    }

    /**
     * ObnonorClassLoader Constructor - allows a user to set Java 2 class loading
     * behavior, as well as set the parent ClassLoader.
     *
     * @param useJava2ClassLoading Whether to use Java 2 classloading.
     * @param parent               The parent ClassLoader (may be null).
     */
    public ObnonorClassLoader(boolean useJava2ClassLoading, ClassLoader parent) {

        super(new URL[0], parent);

        _useJava2ClassLoading = useJava2ClassLoading;

        if (!_useJava2ClassLoading) {
            loadInitialReservedClasses();
            loadInitialReservedPackages();
            loadInitialReservedPackagesWithSubPackages();
            loadInitialForceNinePointSevenClasses();
        }

    }

    /**
     * Adds a path for loading classes. This method has been made
     * public in the Obnonor ClassLoader.
     *
     * @param url A URL of a resource
     *
     * @see URLClassLoader
     */
    public synchronized void addURL(URL url) {

        // Widens URLClassLoader's protected addURL to public.
        super.addURL(url);

    }

    /**
     * Load the named class.  If useJava2ClassLoading is true, or the
     * class is reserved and not forced, the class is loaded using
     * parent-first delegation, falling back to this loader.  Otherwise
     * the class is loaded using the Servlet 9.7 rules.
     *
     * @param name    Name of a class.
     * @param resolve Whether the class should be resolved.
     */
    protected synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Parent-first in Java 2 mode, or when the name is reserved and not forced. A forced name
        // is loaded self-first even if it is reserved.
        if (_useJava2ClassLoading || (isReserved(name) && !is9Point7Forced(name))) {
            try {
                return super.loadClass(name, resolve);
            } catch (ClassNotFoundException e) {
                // Last try from this loader's own URLs, through the cache.
                return loadClassInternal(name, resolve);
            }
        } else {
            return loadClassServlet9Point7(name, resolve);
        }
    }

    /**
     * Loads a Class.
     *
     * @param name Name of the Class
     */
    public Class loadClass(String name) throws ClassNotFoundException {
        return loadClass(name, false);
    }

    /**
     * Retrieve the application resource with the given name.
     * If using Java 2 class loading, this has the same behavior
     * as retrieving a resource from a URLClassLoader.  If not
     * using Java 2 class loading, the server will first attempt
     * to retrieve the resource from it's specified resources,
     * and then if not found will delegate to it's parent classloader
     * to attempt to load the resource.
     *
     * @param name Name of the resource
     */
    public synchronized URL getResource(String name) {

        if (_useJava2ClassLoading) {
            return super.getResource(name);
        }

        // Self-first: this loader's URLs, then the parent. With a null parent only this loader's
        // URLs are searched.
        URL url = findResource(name);

        if ((url == null) && (getParent() != null)) {
            url = getParent().getResource(name);
        }

        return url;

    }

    /**
     * Determine if using Java 2 Classloading.
     */
    public boolean isUsingJava2ClassLoading() {

        return _useJava2ClassLoading;

    }

    /**
     * Set the Java 2 classloading flag
     *
     * @param useJava2 Whether to use Java 2 class loading
     */
    void setUseJava2ClassLoading(boolean useJava2) {

        // Takes effect on the next loadClass or getResource call. The reserved lists are left as
        // they are.
        _useJava2ClassLoading = useJava2;

    }

    /**
     * Load the initial reserved packages.
     */
    private void loadInitialReservedPackages() {

        String reservedPackagesProp = PropertiesLoader.getProperty(RESERVED_PACKAGES_PROP);

        // Property not set - no reserved packages
        if (reservedPackagesProp == null) {
            return;
        }

        // Default StringTokenizer delimiters apply: space, tab, newline, carriage return and form
        // feed. A blank value adds nothing.
        StringTokenizer toker = new StringTokenizer(reservedPackagesProp);

        while (toker.hasMoreTokens()) {
            String pkg = toker.nextToken();
            // Stored with a trailing dot so "com.foo" matches class com.foo.Bar but not
            // com.foobar.Bar.
            if (!pkg.endsWith(".")) {
                pkg = pkg + ".";
            }
            _reservedPackages.add(pkg);
        }

    }

    /**
     * Load the initial reserved packages with sub packages.
     */
    private void loadInitialReservedPackagesWithSubPackages() {

        // The defaults apply when the property is unset. Entries match as prefixes, so
        // "org.apache" also covers org.apache.xerces.parsers.X.
        String reservedPackagesProp = PropertiesLoader.getProperty(RESERVED_PACKAGES_WITH_SUB_PACKAGES_PROP, "java javax org.w3c.dom org.xml.sax org.apache");

        StringTokenizer toker = new StringTokenizer(reservedPackagesProp);

        while (toker.hasMoreTokens()) {
            String pkg = toker.nextToken();
            if (!pkg.endsWith(".")) {
                pkg = pkg + ".";
            }
            _reservedPackagesWithSubPackages.add(pkg);
        }
    }

    /**
     * Load the initial reserved class names.
     */
    private void loadInitialReservedClasses() {

        String reservedClassesProp = PropertiesLoader.getProperty(RESERVED_CLASSES_PROP);

        // Property not set - no reserved classes
        if (reservedClassesProp == null) {
            return;
        }

        StringTokenizer toker = new StringTokenizer(reservedClassesProp);

        while (toker.hasMoreTokens()) {
            String cls = toker.nextToken();
            // Stored as given and matched exactly against full class names.
            _reservedClasses.add(cls);
        }

    }

    /**
     * Load the initial set of classes that require Obnonor's ClassLoader to attempt
     * to load a potential Class first, even when the class is reserved.
     */
    private void loadInitialForceNinePointSevenClasses() {
        String force9Point7Prop = PropertiesLoader.getProperty(FORCE_NINE_POINT_SEVEN_CLASSES_PROP);

        // Property not set - no forced classes
        if (force9Point7Prop == null) {
            return;
        }

        StringTokenizer toker = new StringTokenizer(force9Point7Prop);

        while (toker.hasMoreTokens()) {
            String cls = toker.nextToken();
            _classesForWhich9Point7IsRequired.add(cls);
        }
    }

    /**
     * Check if the class is reserved or is from a package that is reserved.
     *
     * @param name Class name to check.
     * @return true if the class or package is reserved.
     */
    private boolean isReserved(String name) {

        // A null name is never reserved.
        if ((name != null) && (isReservedClass(name) || isFromReservedPackage(name))) {
            return true;
        }

        return false;

    }

    /**
     * Check if the class or package is a reserved class.
     *
     * @param name Class name to check.
     * @return true if the class is reserved.
     */
    private boolean isReservedClass(String name) {

        Iterator i = _reservedClasses.iterator();

        while (i.hasNext()) {
            if (name.equals(i.next())) {
                return true;
            }
        }

        return false;

    }

    /**
     * Check if the class is a 9.7 forced class - this is a class that
     * is always loaded using the Servlet 9.7 rules, even if it is reserved.
     *
     * @param name Class name to check.
     * @return true if the class is forced.
     */
    private boolean is9Point7Forced(String name) {
        Iterator i = _classesForWhich9Point7IsRequired.iterator();
        while (i.hasNext()) {
            // Exact full-name match only; forcing works per class, not per package.
            if (name.equals(i.next())) {
                return true;
            }
        }

        return false;

    }

    /**
     * Check if the class package is a reserved package.
     *
     * @param name Class name to check.
     * @return true if the class is reserved.
     */
    private boolean isFromReservedPackage(String name) {

        int index = name.lastIndexOf(".");

        // A class in the default package has no package to reserve.
        if (index < 0) {
            return false;
        }

        // Keeps the trailing dot to match the stored form, e.g. "java.util.Map" gives
        // "java.util.".
        String pkg = name.substring(0, index + 1);

        Iterator i = _reservedPackages.iterator();

        while (i.hasNext()) {
            // Plain reserved packages match exactly, so their subpackages are not covered.
            if (pkg.equals(i.next())) {
                return true;
            }
        }

        Iterator i1 = _reservedPackagesWithSubPackages.iterator();
        while (i1.hasNext()) {
            if (pkg.startsWith((String) i1.next())) {
                return true;
            }
        }

        return false;

    }

    //
    // Loading method for Java 2 non-compliant class loading.
    //

    /**
     * First attempts to load the class using the server's own resources.  If that
     * fails, this method delegates to the parent classloader, if there is one.
     *
     * @param name Name of the Class
     * @param resolve Whether to resolve the class or not
     */
    private Class loadClassServlet9Point7(String name, boolean resolve) throws ClassNotFoundException {

        Class c = null;

        try {
            c = loadClassInternal(name, resolve);
        } catch (ClassNotFoundException e) {
            if (getParent() != null) {
                // The parent's single-argument loadClass does not resolve, so resolution is done
                // here when requested.
                c = getParent().loadClass(name);
                if (resolve) {
                    resolveClass(c);
                }
            } else {
                throw e;
            }
        }

        return c;

    }

    /**
     * Attempts to load the class from the server's resources, caching
     * classes that have already been found.
     *
     * @param name Name of the Class
     * @param resolve Whether to resolve the class
     */
    private Class loadClassInternal(String name, boolean resolve) throws ClassNotFoundException {

        Class c = null;

        // findClass throws rather than returning null, so only defined classes are cached. A miss
        // throws and is retried on the next call.
        if (_loadedClasses.containsKey(name)) {
            c = (Class) _loadedClasses.get(name);
        }

        if (c == null) {
            c = findClass(name);
            _loadedClasses.put(name, c);
        }

        if (resolve) {
            resolveClass(c);
        }

        return c;

    }

}
