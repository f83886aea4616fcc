package com.obnonor.server.xml;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.licensing.LicenseManager;
import com.obnonor.server.macro.MacroRegistry;
import com.obnonor.server.protocol.util.ClientCommunicator;
import com.obnonor.server.protocol.util.ClientServerProtocolService;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.ConfigurationException;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.Document;
import com.obnonor.xml.DocumentImpl;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.NotificationListener;
import com.obnonor.xml.events.AttributeChangeListener;
import com.obnonor.xml.events.DocumentListener;
import com.obnonor.xml.events.StructureChangeListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registry for XML documents used by a specific session.
 * @see com.obnonor.server.session.ServerSession
 */
public class ServerDocumentRegistry extends BasicDocumentRegistry implements MacroRegistry
{
    private static final Log s_log = LogFactory.getLog("Session");
    private static final String SERVER_DOC_LISTENERS_XPATH = "/server/document-listeners";
    private static final String OBNONOR_DOCUMENT_LISTENERS_XPATH = SERVER_DOC_LISTENERS_XPATH+"/obnonor/listener/@class";
    private static final String DOCUMENT_LISTENERS_XPATH = SERVER_DOC_LISTENERS_XPATH+"/listener/@class";
    private static final String ATTRIBUTE_CHANGE_XPATH = SERVER_DOC_LISTENERS_XPATH+"/attribute-change-listeners";
    private static final String STRUCTURE_CHANGE_XPATH = SERVER_DOC_LISTENERS_XPATH+"/structure-change-listeners";
    private static final String SYNC_ATTRIBUTE_CHANGE_LISTENERS = ATTRIBUTE_CHANGE_XPATH+"/listener[@documentsSynchronizedBetweenClientAndServer='true']/@class";
    private static final String OBNONOR_SYNC_ATTRIBUTE_CHANGE_LISTENERS = ATTRIBUTE_CHANGE_XPATH+"/obnonor/listener[@documentsSynchronizedBetweenClientAndServer='true']/@class";
    private static final String SYNC_STRUCTURE_CHANGE_LISTENERS = STRUCTURE_CHANGE_XPATH+"/listener[@documentsSynchronizedBetweenClientAndServer='true']/@class";
    private static final String OBNONOR_SYNC_STRUCTURE_CHANGE_LISTENERS = STRUCTURE_CHANGE_XPATH+"/obnonor/listener[@documentsSynchronizedBetweenClientAndServer='true']/@class";

    private static final String SERVER_SIDE_ATTRIBUTE_CHANGE_LISTENERS = ATTRIBUTE_CHANGE_XPATH+"/listener[@serverSideDocuments='true']/@class";
    private static final String OBNONOR_SERVER_SIDE_ATTRIBUTE_CHANGE_LISTENERS = ATTRIBUTE_CHANGE_XPATH+"/obnonor/listener[@serverSideDocuments='true']/@class";
    private static final String SERVER_SIDE_STRUCTURE_CHANGE_LISTENERS = STRUCTURE_CHANGE_XPATH+"/listener[@serverSideDocuments='true']/@class";
    private static final String OBNONOR_SERVER_SIDE_STRUCTURE_CHANGE_LISTENERS = STRUCTURE_CHANGE_XPATH+"/obnonor/listener[@serverSideDocuments='true']/@class";

    private static final String MSG_IMPLEMENTATION_OF_X_REQUIRED = "implementationOfXRequired";
    private static final String MSG_LISTENER_CLASS_NOT_FOUND = "listenerClassNotFound";
    private static final String MSG_COULD_NOT_OBTAIN_INSTANCE = "couldNotObtainInstance";
    private static final String MSG_INVALID_DOCUMENT_NAME = "invalidDocumentName";
    private static final String MSG_NULL_DOCUMENT = "nullDocument";
    private static final String MSG_CLIENT_DOCUMENT = "setClientDocument";
    private static final String MSG_LICENSE_DOES_NOT_ALLOW_LISTENER = "listenerNotAllowedByLicense";
    private static final String MSG_LOADED_LISTENER_CLASS = "loadedListenerClass";
    private static final String MSG_LISTENER_WRONG_TYPE = "listenerWrongTypeo";

    private static Set s_documentListenerClasses;
    private static Set s_clientServerSyncAttributeChangeListenerClasses;
    private static Set s_clientServerSyncStructureChangeListenerClasses;
    private static Set s_serverSideAttributeChangeListenerClasses;
    private static Set s_serverSideStructureChangeListenerClasses;
    private static Set s_nxClientServerSyncAttributeChangeListenerClasses;
    private static Set s_nxClientServerSyncStructureChangeListenerClasses;
    private static Set s_nxServerSideAttributeChangeListenerClasses;
    private static Set s_nxServerSideStructureChangeListenerClasses;
    private static ClientServerProtocolService s_protocolService;
    private static NotificationListener s_notificationListener;

    /**
     * These sets are static and shared by every session's registry. The classes are read once by
     * init, and each registry builds its own instances from them. s_notificationListener is one
     * instance used by all registries.
     */
    static
    {
        s_documentListenerClasses = new HashSet();
        s_clientServerSyncAttributeChangeListenerClasses = new HashSet();
        s_clientServerSyncStructureChangeListenerClasses = new HashSet();
        s_serverSideAttributeChangeListenerClasses = new HashSet();
        s_serverSideStructureChangeListenerClasses = new HashSet();
        s_nxClientServerSyncAttributeChangeListenerClasses = new HashSet();
        s_nxClientServerSyncStructureChangeListenerClasses = new HashSet();
        s_nxServerSideAttributeChangeListenerClasses = new HashSet();
        s_nxServerSideStructureChangeListenerClasses = new HashSet();
        s_protocolService = null;
        s_notificationListener = new ClientChangeNotificationListener();
    }

    /**
     * Add a Obnonor embedded document listener class
     * @param listenerClass the listener class to add
     * */
    public static void addObnonorDocumentListenerClass(Class listenerClass)
    {
        // The addObnonor methods store the class without the type check that loadListenerClasses
        // does. A class here that is not a DocumentListener is caught as a ClassCastException when
        // each registry builds its listeners, then logged and skipped.
        s_documentListenerClasses.add(listenerClass);
    }

    /**
     * Add a Obnonor embedded structure change listener class
     * @param listenerClass the listener to add
     */
    public static void addObnonorStructureChangeListenerClass(Class listenerClass)
    {
        // One call puts the class in both the shared and the server-side sets. It is then attached
        // to documents at either location, unlike configured classes, which are listed per
        // location.
        s_nxClientServerSyncStructureChangeListenerClasses.add(listenerClass);
        s_nxServerSideStructureChangeListenerClasses.add(listenerClass);
    }

    /**
     * Add a Obnonor embedded attribute change listener class
     * @param listenerClass the listener class to add
     * */
    public static void addObnonorAttributeChangeListenerClass(Class listenerClass)
    {
        s_nxClientServerSyncAttributeChangeListenerClasses.add(listenerClass);
        s_nxServerSideAttributeChangeListenerClasses.add(listenerClass);
    }

    /**
     * The service is looked up on first use and cached. If ServiceManager returns null, nothing is
     * cached and the lookup runs again on the next call. Synchronized so concurrent first calls
     * share one lookup.
     */
    private static synchronized ClientServerProtocolService getClientServerProtocolService()
    {
        if(s_protocolService == null)
        {
            s_protocolService = (ClientServerProtocolService) ServiceManager.getServiceByInterface(ClientServerProtocolService.class);
        }
        return s_protocolService;
    }

    /**
     * Initializes the document registry by loading all listener classes
     * specified in the XML configuration file.
     * @exception com.obnonor.server.util.ConfigurationException if an error
     * occurs while reading the configuration file.
     */
    public static void init() throws ConfigurationException
    {
        // Obnonor-embedded entries load with errorsAreFatal true, so a bad one aborts init. User
        // entries only log and are skipped. Because the targets are HashSets, a class listed
        // twice, or init called twice, is stored once.
        loadListenerClasses(DocumentListener.class,OBNONOR_DOCUMENT_LISTENERS_XPATH,s_documentListenerClasses,true);
        loadListenerClasses(DocumentListener.class,DOCUMENT_LISTENERS_XPATH,s_documentListenerClasses,false);
        loadListenerClasses(AttributeChangeListener.class,OBNONOR_SYNC_ATTRIBUTE_CHANGE_LISTENERS,s_nxClientServerSyncAttributeChangeListenerClasses,true);
        loadListenerClasses(AttributeChangeListener.class,SYNC_ATTRIBUTE_CHANGE_LISTENERS,s_clientServerSyncAttributeChangeListenerClasses,false);
        loadListenerClasses(StructureChangeListener.class,OBNONOR_SYNC_STRUCTURE_CHANGE_LISTENERS,s_nxClientServerSyncStructureChangeListenerClasses,true);
        loadListenerClasses(StructureChangeListener.class,SYNC_STRUCTURE_CHANGE_LISTENERS,s_clientServerSyncStructureChangeListenerClasses,false);
        loadListenerClasses(AttributeChangeListener.class,OBNONOR_SERVER_SIDE_ATTRIBUTE_CHANGE_LISTENERS,s_nxServerSideAttributeChangeListenerClasses,true);
        loadListenerClasses(AttributeChangeListener.class,SERVER_SIDE_ATTRIBUTE_CHANGE_LISTENERS,s_serverSideAttributeChangeListenerClasses,false);
        loadListenerClasses(StructureChangeListener.class,OBNONOR_SERVER_SIDE_STRUCTURE_CHANGE_LISTENERS,s_nxServerSideStructureChangeListenerClasses,true);
        loadListenerClasses(StructureChangeListener.class,SERVER_SIDE_STRUCTURE_CHANGE_LISTENERS,s_serverSideStructureChangeListenerClasses,false);
    }

    /**
     * Reads every class name at xpath from obnonor.xml. Names the license refuses are skipped
     * silently, apart from a debug log, even when errorsAreFatal is true.
     */
    private static void loadListenerClasses(Class listenerType, String xpath, Set setToAddListenersTo, boolean errorsAreFatal) throws ConfigurationException
    {
        List listenerNames = Configuration.getStrings(xpath, "obnonor.xml");
        for(Iterator iterator = listenerNames.iterator(); iterator.hasNext();)
        {
            String className = (String) iterator.next();

            if(!LicenseManager.isListenerAllowed(className))
            {
                if(s_log.isDebug())
                {
                    s_log.debug(ResourceDictionary.getMessage(MSG_LICENSE_DOES_NOT_ALLOW_LISTENER, ServerDocumentRegistry.class, className));
                }
                continue;
            }

            try
            {
                // Only ClassNotFoundException is handled. Errors such as
                // ExceptionInInitializerError or NoClassDefFoundError from Class.forName propagate
                // out of init.
                Class loadedListenerClass = Class.forName(className);
                if(listenerType.isAssignableFrom(loadedListenerClass))
                {
                    if(s_log.isDebug())
                    {
                        s_log.debug(ResourceDictionary.getMessage(MSG_LOADED_LISTENER_CLASS, ServerDocumentRegistry.class, className));
                    }
                    setToAddListenersTo.add(loadedListenerClass);
                }
                else
                {
                    if(errorsAreFatal)
                    {
                        throw new ConfigurationException("invalidClass", new String[] {loadedListenerClass.getName(), listenerType.getName()});
                    }
                    else
                    {
                        s_log.error(ResourceDictionary.getMessage(MSG_IMPLEMENTATION_OF_X_REQUIRED, ServerDocumentRegistry.class,
                                                                  new String[] {listenerType.getName(),loadedListenerClass.getName()}));
                    }
                }
            }
            catch(ClassNotFoundException e)
            {
                if(errorsAreFatal)
                {
                    throw new ConfigurationException("missingClass",className,e);
                }
                s_log.exception(ResourceDictionary.getMessage(MSG_LISTENER_CLASS_NOT_FOUND,ServerDocumentRegistry.class,listenerType.getName()),e);
            }
        }
    }

    private ServerSession _session;
    private Map _macroNameToMacro;

    public ServerDocumentRegistry(ServerSession session)
    {
        super(session.getSessionId());
        _session = null;
        _macroNameToMacro = new HashMap();
        _session = session;
        // Must run after _session is assigned, because session-taking listener constructors
        // receive _session.
        addDocumentListeners();
    }

    public void defineMacro(String name, Object macro)
    {
        // A second definition under the same name replaces the first.
        _macroNameToMacro.put(name, macro);
    }

    public Object getMacro(String name)
    {
        return _macroNameToMacro.get(name);
    }

    /**
     * Register a namespace qualified, root node document with the registry.
     * @param location indicates where the document should exist
     * @param name the qualified node name - either simple or qualified
     * @param document the root node of the document
     */
    public void registerDocument(DocumentLocation location, String name, Document document)
    {
        registerDocument(location, name, document, false);
    }

    /**
     * Unregister the document specified by <code>name</code>.
     *
     * @param name the qualified node name - either simple or qualified
     * @return the document previously registered under this name or null if
     *         no such document existed.
     */
    public Document unregisterDocument(String name)
    {
        return unregisterDocument(name, false);
    }

    /**
     * Register a namespace qualified, root node document with the registry.
     * This method is distinct from <code>registerDocument</code> in that a
     * document shared between the client and server is not sent to the
     * client when <code>fromClient</code> is true.
     * @param location indicates where the document should exist
     * @param name the qualified node name - either simple or qualified
     * @param document the root node of the document
     * @param fromClient a boolean flag indicating whether this method is called
     * from the client or not.
     */
    public void registerDocument(DocumentLocation location, String name, Document document, boolean fromClient)
    {
        // "ui" is refused for register and unregister. setDocument is the only path that accepts
        // it.
        if(name == null || name.trim().equals("") || "ui".equals(name))
        {
            throw new IllegalArgumentException(ResourceDictionary.getMessage(MSG_INVALID_DOCUMENT_NAME,
                    ServerDocumentRegistry.class, new String[] {"registerDocument", name}));
        }
        if(document == null)
        {
            throw new IllegalArgumentException(ResourceDictionary.getMessage(MSG_NULL_DOCUMENT,
                    ServerDocumentRegistry.class, new String[] {"registerDocument", name}));
        }
        // A CLIENT document is only handed to the client. It is not stored here, gets no listeners
        // and skips the notification bracket.
        if (location == DocumentLocation.CLIENT)
        {
            ClientCommunicator cc = getClientServerProtocolService().getClientCommunicator(_session);
            cc.registerDocumentForClient(name, document);
            return;
        }
        else if (location == DocumentLocation.CLIENT_AND_SERVER_SHARED)
        {
            // When the call came from the client, the client already holds the document, so it is
            // not sent back.
            if (!fromClient)
            {
                ClientCommunicator cc = getClientServerProtocolService().getClientCommunicator(_session);
                cc.registerDocumentForClientAndServer(name, document);
            }
            ((DocumentImpl) document).setNotificationListener(s_notificationListener);
        }
        // For a shared document the notification listener is set before the change listeners are
        // attached and before registration.
        addChangeListeners(location, document, name);
        // The finally keeps beforeNotification and afterNotification paired even if
        // super.registerDocument throws.
        s_notificationListener.beforeNotification();
        try
        {
            super.registerDocument(location, name, document);
        }
        finally
        {
            s_notificationListener.afterNotification();
        }
    }

    /**
     * Unregister the document specified by <code>name</code>. This method differs
     * from the <code>unregisterDocument</code> call in that the client is not
     * told to unregister a shared document when <code>fromClient</code> is true.
     *
     * @param name the qualified node name - either simple or qualified
     * @param fromClient indicates wthether this call originated from a
     * client or not
     * @return the document previously registered under this name or null if
     *         no such document existed.
     */
    public Document unregisterDocument(String name, boolean fromClient)
    {
        if(name == null || name.trim().equals("") || "ui".equals(name))
        {
            throw new IllegalArgumentException(ResourceDictionary.getMessage(MSG_INVALID_DOCUMENT_NAME,
                    ServerDocumentRegistry.class, new String[] {"unregisterDocument", name}));
        }
        // An unknown name skips the cleanup but still reaches super.unregisterDocument inside the
        // notification bracket.
        Document document = findDocument(name);
        if(document != null)
        {
            ((DocumentImpl) document).clearObnonorListeners();
            ((DocumentImpl) document).setNotificationListener(null);
            // This must be checked before super.unregisterDocument below, since afterwards the
            // name would no longer be registered as shared. The client is not told when the
            // request came from it.
            if (isRegisteredForClientAndServer(name) && !fromClient)
            {
                ClientCommunicator cc = getClientServerProtocolService().getClientCommunicator(_session);
                cc.unregisterDocument(name);
            }
        }
        s_notificationListener.beforeNotification();
        try
        {
            return super.unregisterDocument(name);
        }
        finally
        {
            s_notificationListener.afterNotification();
        }
    }

    /**
     * Sets a document in the registry. A local location is treated as the
     * server; client documents cannot be set.
     *
     * @param location the location to base the document retrieval on.
     * @param name the fully-qualified, (optionally namespaced) name of the
     * document to set
     * @param document the document to set
     */
    public void setDocument(DocumentLocation location, String name, Document document)
    {
        // LOCAL is rewritten to SERVER before any check, so the null-document rule below treats
        // both alike.
        if (location == DocumentLocation.LOCAL)
        {
            location = DocumentLocation.SERVER;
        }

        if(name == null || name.trim().equals(""))
        {
            throw new IllegalArgumentException(ResourceDictionary.getMessage(MSG_INVALID_DOCUMENT_NAME,
                    ServerDocumentRegistry.class, new String[] {"setDocument", name}));
        }
        // && binds tighter than ||. A null document is refused whenever the location is SERVER (or
        // LOCAL) or the name is not "ui". Null therefore passes only for "ui" at a non-server
        // location. For example, "ui" with null and CLIENT_AND_SERVER_SHARED passes, while "ui"
        // with null and LOCAL is refused.
        if(document == null && location == DocumentLocation.SERVER || (!"ui".equals(name) && document == null))
        {
            throw new IllegalArgumentException(ResourceDictionary.getMessage(MSG_NULL_DOCUMENT,
                    ServerDocumentRegistry.class, new String[] {"setDocument", name}));
        }
        // This comes after the null checks, so a null non-"ui" document at CLIENT reports the
        // null-document message rather than this one.
        if(location == DocumentLocation.CLIENT)
        {
            throw new IllegalArgumentException(ResourceDictionary.getMessage(MSG_CLIENT_DOCUMENT, ServerDocumentRegistry.class));
        }
        // Unlike registerDocument, this attaches change listeners but neither sets the
        // notification listener nor sends anything to the client.
        if(document != null)
        {
            addChangeListeners(location, document, name);
        }
        super.setDocument(location, name, document);
    }

    public void removeServerSideOfSharedDocument(String name)
    {
        if(name == null || name.trim().equals(""))
        {
            throw new IllegalArgumentException(ResourceDictionary.getMessage(MSG_INVALID_DOCUMENT_NAME,
                    ServerDocumentRegistry.class, new String[] {"removeSynchronizedDocument", name}));
        }
        // This removes only the server's entry in the synchronized map. The client is not told,
        // and there is no notification bracket. "ui" is not refused here.
        DocumentImpl doc = (DocumentImpl)getNameToSynchronizedClientServerDocumentMap().remove(name);
        if(doc != null)
        {
            doc.clearObnonorListeners();
        }
    }

    public ServerSession getSession()
    {
        return _session;
    }

    private void addDocumentListeners()
    {
        // HashSet iteration order is unspecified, so document listeners are added in no fixed
        // order. A class that yields no instance is skipped.
        for(Iterator iterator = s_documentListenerClasses.iterator(); iterator.hasNext();)
        {
            Class listenerClass = (Class) iterator.next();
            DocumentListener listener = getDocumentListenerInstance(listenerClass);
            if(listener != null)
            {
                addDocumentListener(listener);
            }
        }
    }

    /**
     * Instance sources are tried in order: a static getInstance(), then a constructor taking
     * ServerSession, then the no-arg constructor. Failures are logged and return null.
     */
    private DocumentListener getDocumentListenerInstance(Class listenerClass)
    {
        try
        {
            DocumentListener listener = (DocumentListener) getInstance(listenerClass);
            if (listener == null)
            {
                try
                {
                    // getDeclaredConstructor sees only constructors declared on this class. A
                    // non-public one throws IllegalAccessException here, is logged, and falls
                    // through to the no-arg attempt.
                    Constructor constructor = listenerClass.getDeclaredConstructor(new Class[]{ServerSession.class});
                    listener = (DocumentListener) constructor.newInstance(new Object[]{_session});
                }
                catch(NoSuchMethodException e)
                {
                    // no session constructor; fall back to the default constructor below
                }
                catch(IllegalAccessException e)
                {
                    s_log.exception(e);
                }
                catch(InvocationTargetException e)
                {
                    s_log.exception(e);
                }
                catch(InstantiationException e)
                {
                    s_log.exception(e);
                }

                if(listener == null)
                {
                    try
                    {
                        // Class.newInstance rethrows any exception the constructor itself throws,
                        // checked ones included, and those are not caught here.
                        listener = (DocumentListener) listenerClass.newInstance();
                    }
                    catch(IllegalAccessException e)
                    {
                        s_log.exception(ResourceDictionary.getMessage(MSG_COULD_NOT_OBTAIN_INSTANCE, ServerDocumentRegistry.class, new String[]{"DocumentListener",listenerClass.getName()}),e);
                    }
                    catch(InstantiationException e)
                    {
                        s_log.exception(ResourceDictionary.getMessage(MSG_COULD_NOT_OBTAIN_INSTANCE, ServerDocumentRegistry.class, new String[]{"DocumentListener",listenerClass.getName()}),e);
                    }
                }
            }
            return listener;
        }
        catch(ClassCastException e)
        {
            s_log.exception(ResourceDictionary.getMessage(MSG_LISTENER_WRONG_TYPE, ServerDocumentRegistry.class,
                                                          new String[] {listenerClass.getName(), DocumentListener.class.getName()}),e);
            return null;
        }
    }

    private Object getInstance(Class cls)
    {
        try
        {
            // getDeclaredMethod ignores a getInstance inherited from a superclass. The method must
            // be static because it is invoked with a null target. An instance method would throw
            // NullPointerException, which is not caught.
            Method getInstanceMethod = cls.getDeclaredMethod("getInstance", new Class[0]);
            try
            {
                Object instance = getInstanceMethod.invoke(null, new Object[0]);
                // A getInstance whose result is not an instance of cls does not count as a
                // singleton. Null is returned and the constructors are tried instead.
                if(instance == null || !cls.isAssignableFrom(instance.getClass()))
                {
                    return null;
                }
                else
                {
                    return instance;
                }
            }
            catch(IllegalAccessException e)
            {
                s_log.exception(e);
                return null;
            }
            catch(InvocationTargetException e)
            {
                s_log.exception(e);
                return null;
            }
        }
        catch(NoSuchMethodException e)
        {
            return null;
        }
    }

    private void addChangeListeners(DocumentLocation location, Document doc, String documentName)
    {
        // LOCAL and SERVER share the server-side sets, and shared documents get the sync sets. Any
        // other location, CLIENT included, gets no change listeners.
        if (location == DocumentLocation.LOCAL || location == DocumentLocation.SERVER)
        {
            addAttributeChangeListeners(doc, documentName,
                                        s_nxServerSideAttributeChangeListenerClasses,
                                        s_serverSideAttributeChangeListenerClasses);
            addStructureChangeListeners(doc, documentName,
                                        s_nxServerSideStructureChangeListenerClasses,
                                        s_serverSideStructureChangeListenerClasses);
        }
        else if (location == DocumentLocation.CLIENT_AND_SERVER_SHARED)
        {
            addAttributeChangeListeners(doc, documentName,
                                        s_nxClientServerSyncAttributeChangeListenerClasses,
                                        s_clientServerSyncAttributeChangeListenerClasses);
            addStructureChangeListeners(doc, documentName,
                                        s_nxClientServerSyncStructureChangeListenerClasses,
                                        s_clientServerSyncStructureChangeListenerClasses);
        }
    }

    /**
     * Obnonor listeners are added first through the DocumentImpl-specific method. The cast runs
     * only inside the loop, so a document of another type is accepted only while nxListeners is
     * empty.
     */
    private void addStructureChangeListeners(Document doc, String documentName, Set nxListeners, Set listeners)
    {
        for(Iterator nxIterator = nxListeners.iterator(); nxIterator.hasNext();)
        {
            Class listenerClass = (Class) nxIterator.next();
            StructureChangeListener listener =
                    (StructureChangeListener) getChangeListenerInstance(listenerClass, documentName, "StructureChangeListener");

            if(listener != null)
            {
                ((DocumentImpl) doc).addObnonorStructureChangeListener(listener);
            }
        }

        for(Iterator iterator = listeners.iterator(); iterator.hasNext();)
        {
            Class listenerClass = (Class) iterator.next();
            StructureChangeListener listener = (StructureChangeListener) getChangeListenerInstance(listenerClass, documentName, "StructureChangeListener");

            if(listener != null)
            {
                doc.addStructureChangeListener(listener);
            }
        }
    }

    /**
     * Same order and cast rule as addStructureChangeListeners, for attribute changes.
     */
    private void addAttributeChangeListeners(Document doc, String documentName, Set nxListeners, Set listeners)
    {
        for(Iterator nxIterator = nxListeners.iterator(); nxIterator.hasNext();)
        {
            Class listenerClass = (Class) nxIterator.next();
            AttributeChangeListener listener =
                    (AttributeChangeListener) getChangeListenerInstance(listenerClass, documentName, "AttributeChangeListener");

            if(listener != null)
            {
                ((DocumentImpl) doc).addObnonorAttributeChangeListener(listener);
            }
        }

        for(Iterator iterator = listeners.iterator(); iterator.hasNext();)
        {
            Class listenerClass = (Class) iterator.next();
            AttributeChangeListener listener = (AttributeChangeListener) getChangeListenerInstance(listenerClass, documentName, "AttributeChangeListener");
            if(listener != null)
            {
                doc.addAttributeChangeListener(listener);
            }
        }
    }

    /**
     * Tries getInstance(), then a (ServerSession, String) constructor given the document name,
     * then the no-arg constructor. Without a singleton, each registered document gets its own
     * instance. No ClassCastException is caught here, so a wrong-typed class added through the
     * addObnonor methods fails at the caller's cast.
     */
    private Object getChangeListenerInstance(Class listenerClass, String documentName, String typeMsg)
    {
        Object listener = getInstance(listenerClass);
        if(listener == null)
        {
            try
            {
                // As with document listeners, only constructors declared on the class itself are
                // found, and a non-public one is logged and skipped.
                Constructor constructor = listenerClass.getDeclaredConstructor(new Class[] {ServerSession.class, String.class});
                listener = constructor.newInstance(new Object[]{_session, documentName});
            }
            catch(NoSuchMethodException e)
            {
                // no (session, name) constructor; fall back to the default constructor below
            }
            catch(IllegalAccessException e)
            {
                s_log.exception(e);
            }
            catch(InvocationTargetException e)
            {
                s_log.exception(e);
            }
            catch(InstantiationException e)
            {
                s_log.exception(e);
            }
            if(listener == null)
            {
                try
                {
                    // Exceptions thrown by the no-arg constructor itself are rethrown by
                    // Class.newInstance and not caught here.
                    listener = listenerClass.newInstance();
                }
                catch(IllegalAccessException e)
                {
                    s_log.exception(ResourceDictionary.getMessage(MSG_COULD_NOT_OBTAIN_INSTANCE, ServerDocumentRegistry.class, new String[]{typeMsg,listenerClass.getName()}),e);
                }
                catch(InstantiationException e)
                {
                    s_log.exception(ResourceDictionary.getMessage(MSG_COULD_NOT_OBTAIN_INSTANCE, ServerDocumentRegistry.class, new String[]{typeMsg,listenerClass.getName()}),e);
                }
            }
        }
        return listener;
    }
}
