/*
 * Builds a JMS dispatcher and receiver from a named server/jms configuration element. initialize
 * first copies the JNDI names, initial-context properties and session and connection settings into
 * fields. A JmsFactoryInitializer then looks up the connection factory and destination through
 * JNDI and builds both components around that one destination. When the configured context factory
 * equals the ActiveMQ one, this work runs on a separate thread, and a failure is retried once with
 * an embedded broker. The package-visible createConnection and createSession reuse the stored
 * factory and session settings.
 */
package com.obnonor.server.messaging.jms;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.messaging.Dispatcher;
import com.obnonor.server.messaging.MessagingComponentCreationException;
import com.obnonor.server.messaging.MessagingConstants;
import com.obnonor.server.messaging.MessagingFactory;
import com.obnonor.server.messaging.Receiver;
import com.obnonor.server.util.ConfigurationException;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.util.UidProvider;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.QueueConnection;
import javax.jms.Session;
import javax.jms.TopicConnection;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This MessagingFactory subclass provides access to JMS Dispatcher and Receiver 
 * instances.
 *
 */
public class JMSMessagingFactory extends MessagingFactory implements MessagingConstants {
	private static final MessageFormat JMS_CONFIG_ELEMENT_FORMAT = new MessageFormat("server/jms[@name=''{0}'']");
	/**
	 * Read once at class load from obnonor.xml, falling back to the given class name when no such
	 * entry is configured.
	 */
	private static final String ACTIVEMQ_INITIAL_CONTEXT_FACTORY = Configuration.getStringFromConfig("server/jms/activemq/initial-context-factory", "obnonor.xml", "org.activemq.jndi.ActiveMQInitialContextFactory");
	private static final XPath CONNECTION_FACTORY_XPATH = XPathFactory.createXPath("jndi/connection-factory-jndi-name");
	private static final XPath DESTINATION_NAME_XPATH = XPathFactory.createXPath("jndi/destination-jndi-name");
	private static final XPath INITIAL_CONTEXT_ENVIRONMENT_XPATH = XPathFactory.createXPath("jndi/initial-context-environment");
	private static final XPath TRANSACTED_XPATH = XPathFactory.createXPath("session/transacted");
	private static final XPath ACKNOWLEDGE_MODE_XPATH = XPathFactory.createXPath("session/acknowledge-mode");
	private static final XPath CLIENT_ID_XPATH = XPathFactory.createXPath("connection/client-id");
	private static final String JMS_CONFIG = "jmsConfig";
	private static final String CLIENT_ID = "clientId";
	private static final String MESSAGING_FACTORY_INSTANCE = "factoryInstance";
	private static final String CREATING_INITIAL_CONTEXT = "creatingInitialContext";
	private static final String DESTINATION = "destination";
	private static final String SETTING_CLIENT_ID_NOT_ALLOWED = "clientIdSetNotAllowed";
	/**
	 * Resolved once at class load, unlike the other message keys, which are looked up each time
	 * they are logged.
	 */
	private static final String ATTEMPTING_EMBEDDED_BROKER = ResourceDictionary.getMessage("attemptingEmbeddedBroker", JMSMessagingFactory.class);
	private static final String CONNECTION_FACTORY = "connectionFactory";

	private JMSDispatcher _dispatcher = null;
	private JMSReceiver _receiver = null;
	/**
	 * Package-visible. The initializer sets it and createConnection reads it; shutdown sets it
	 * back to null.
	 */
	ConnectionFactory _connectionFactory = null;
	private Destination _dest = null;
	private String _connectionFactoryJndiName = null;
	private String _destinationJndiName = null;
	/**
	 * initConfigParams replaces this table, and the ActiveMQ retry may add a useEmbeddedBroker
	 * entry to it.
	 */
	private Hashtable _initialContextEnvironment = new Hashtable();
	private Element _factoryInstanceElement = null;
	private Element _jmsConfigElement = null;
	private String _jmsConfigName = null;
	/**
	 * Kept when session/transacted is absent from the configuration.
	 */
	private boolean _transacted = false;
	private String _clientId = null;
	/**
	 * Kept when session/acknowledge-mode is absent from the configuration.
	 */
	private int _acknowledgeMode = Session.AUTO_ACKNOWLEDGE;


	/**
	 * 
	 * Standard initialization method.
	 * @param instanceElement
	 * @throws MessagingComponentCreationException
	 */
	protected void initialize(Element instanceElement) {
		// A ConfigurationException is only logged here, so initialization goes on with whatever
		// fields were already set.
		try {
			//Load configuration and intialization paramters
			initConfigParams(instanceElement);
		}
		catch(ConfigurationException e) {
			s_log.exception(e);
		}
		final JmsFactoryInitializer initializer = new JmsFactoryInitializer(this);
		final String contextFactory = (String)_initialContextEnvironment.get(Context.INITIAL_CONTEXT_FACTORY);

		// This is an exact string match, so a context factory configured under any other name
		// takes the same-thread path below.
		if(contextFactory != null && contextFactory.equals(ACTIVEMQ_INITIAL_CONTEXT_FACTORY)) {
			// ActiveMQ components are created on a separate thread whose
			// context class loader is this class's loader.
			Thread t = new Thread(initializer);
			// Lookups on the new thread use this class's loader rather than the loader inherited
			// from the calling thread.
			t.setContextClassLoader(getClass().getClassLoader());
			t.start();
			try {
				// An exception thrown inside run does not cross threads. The initializer records
				// it in _exception before throwing, and it is rethrown here once the thread has
				// finished.
				t.join();
				if(initializer._exception != null) {
					throw initializer._exception;
				}
			} catch(InterruptedException e) {
				s_log.exception(e);
				// Restores the interrupt flag that catching InterruptedException cleared, so
				// callers up the stack can still see it.
				Thread.currentThread().interrupt();
				throw new JMSMessagingComponentCreationException("unexpectedException", String.valueOf(_jmsConfigElement), e);
			}
		}
		else {
			// Runs on the caller's thread, so any creation exception reaches the caller directly.
			initializer.run();
		}
	}


	/**
	 * Initialize configuration parameter storage
	 * @param instanceElement		The configuration element
	 * @throws ConfigurationException
	 */
	private void initConfigParams(Element instanceElement) throws ConfigurationException {
		//Store configuration parameters
		_factoryInstanceElement = instanceElement;
		// This attribute selects which server/jms element in obnonor.xml supplies the JNDI,
		// session and connection settings.
		_jmsConfigName = _factoryInstanceElement.getAttribute("jmsConfigName");

		if(s_log.isDebug()) {
			s_log.debug(ResourceDictionary.getMessage(MESSAGING_FACTORY_INSTANCE, JMSMessagingFactory.class,instanceElement.toString()));
		}

		// MessageFormat is not thread-safe, and this static instance is shared by every factory
		// instance.
		synchronized (JMS_CONFIG_ELEMENT_FORMAT) {
			String xpath = JMS_CONFIG_ELEMENT_FORMAT.format(new Object[]{_jmsConfigName});
			_jmsConfigElement = Configuration.getElement(xpath, "obnonor.xml");
		}

		if(_jmsConfigElement == null) {
			throw new JMSMessagingComponentCreationException("nullJmsConfig", _factoryInstanceElement.toString());
		}

		if(s_log.isDebug()) {
			s_log.debug(ResourceDictionary.getMessage(JMS_CONFIG, JMSMessagingFactory.class, _jmsConfigElement.toString()));
		}

		_connectionFactoryJndiName = CONNECTION_FACTORY_XPATH.evaluateAsString(_jmsConfigElement);
		_destinationJndiName = DESTINATION_NAME_XPATH.evaluateAsString(_jmsConfigElement);
		Element initialContextElement = INITIAL_CONTEXT_ENVIRONMENT_XPATH.evaluateAsElement(_jmsConfigElement);

		// Starts a fresh table so that properties from an earlier call are not kept.
		_initialContextEnvironment = new Hashtable();

		if(initialContextElement != null) {
			Vector props = initialContextElement.getChildren();

			for(int i = 0; i < props.size(); i++) {
				Element prop = (Element)props.get(i);
				// Each child element adds one name/value pair, and a later duplicate name
				// overwrites the earlier one.
				_initialContextEnvironment.put(prop.getAttribute("name"), prop.getAttribute("value"));
			}
		}

		Element transactedElement = TRANSACTED_XPATH.evaluateAsElement(_jmsConfigElement);
		Element acknowledgeModeElement = ACKNOWLEDGE_MODE_XPATH.evaluateAsElement(_jmsConfigElement);
		Element clientIdElement = CLIENT_ID_XPATH.evaluateAsElement(_jmsConfigElement);

		if(transactedElement != null) {
			// Boolean(String) yields true only for "true", ignoring case; any other text gives
			// false.
			_transacted = new Boolean(transactedElement.getFirstTextChild()).booleanValue();
		}

		if(acknowledgeModeElement != null) {
			String textValue = acknowledgeModeElement.getFirstTextChild();

			// A value such as javax.jms.Session.CLIENT_ACKNOWLEDGE is resolved by reflection,
			// while text like "2" is parsed as an int. Non-numeric text without the prefix throws
			// NumberFormatException from the Integer constructor.
			if(textValue.startsWith("javax.jms.Session")) {
				try {
					_acknowledgeMode = getIntegerFieldValue(textValue);
				} catch(Exception e) {
					throw new ConfigurationException("invalidValue", new String[]{textValue,"javax.jms.Session.<acknowledge-mode-constant> as the fully qualified field name or a simple int"}, e);
				}
			}
			else {
				_acknowledgeMode = new Integer(textValue).intValue();
			}
		}

		if(clientIdElement != null) {
			_clientId = clientIdElement.getFirstTextChild();
		}
	}

	/**
	 * Standard shutdown method.
	 */
	protected void shutdown() {
		// Receiver is shut down before dispatcher. The finally block clears the references even if
		// either shutdown throws, so the getters return null afterwards.
		try {
			if(_receiver != null) {
				_receiver.shutdown();
			}

			if(_dispatcher != null) {
				_dispatcher.shutdown();
			}
		} finally {
			_dispatcher = null;
			_receiver = null;
			_connectionFactory = null;
		}
	}


	/**
	 * @see com.obnonor.server.messaging.MessagingFactory#getDispatcherInternal()
	 */
	protected Dispatcher getDispatcherInternal() {
		return _dispatcher;
	}


	/**
	 * @see com.obnonor.server.messaging.MessagingFactory#getReceiverInternal()
	 */
	protected Receiver getReceiverInternal() {
		return _receiver;
	}


	/**
	 * Used to create a JMS Connection
	 * @return Connection a JMS Connection
	 */
	Connection createConnection() {
		try {
			Connection connection = _connectionFactory.createConnection();
			// A provider may already have given the connection a client id, and in that case it is
			// left unchanged.
			String clientId = connection.getClientID();

			//Set the clientId, if not already set.
			if(clientId == null) {
				try {
					if(_clientId != null) {
						connection.setClientID(_clientId);
					}
					else {
						// With no configured id, each connection gets a fresh generated id such as
						// "ClientID:" followed by a new uid.
						connection.setClientID("ClientID:" + UidProvider.createId());
					}
				} catch(JMSException e) {
					// A provider that refuses setClientID only produces an info log, and the
					// connection is still returned.
					s_log.info(ResourceDictionary.getMessage(SETTING_CLIENT_ID_NOT_ALLOWED, JMSMessagingFactory.class, e.toString()));
				}
			}

			if(s_log.isDebug()) {
				s_log.debug(ResourceDictionary.getMessage(CLIENT_ID, JMSMessagingFactory.class, connection.getClientID()));
			}

			return connection;
		} catch(JMSException e) {
			throw new JMSMessagingComponentCreationException("connectionCreationError", _jmsConfigElement.toString(), e);
		}
	}

	Session createSession(Connection connection) {
		Session session = null;

		try {
			// TopicConnection is tested first; every other connection is treated as a
			// QueueConnection. Both kinds use the same transacted flag and acknowledge mode.
			if(connection instanceof TopicConnection) {
				session = ((TopicConnection)connection).createTopicSession(_transacted, _acknowledgeMode);
			}
			else {
				session = ((QueueConnection)connection).createQueueSession(_transacted, _acknowledgeMode);
			}

			return session;
		} catch(JMSException e) {
			throw new JMSMessagingComponentCreationException("sessionCreationError", _jmsConfigElement.toString(), e);
		}
	}


	/**
	 * Splits at the last dot and reads a public static int through reflection. For example,
	 * javax.jms.Session.CLIENT_ACKNOWLEDGE gives class javax.jms.Session and field
	 * CLIENT_ACKNOWLEDGE.
	 */
	int getIntegerFieldValue(String field) throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException {
		String className = field.substring(0, field.lastIndexOf("."));
		String fieldName = field.substring(field.lastIndexOf(".") + 1);
		int value = -1;
		Class cl = Class.forName(className);
		Field f = cl.getField(fieldName);
		value = f.getInt(null);
		return value;
	}


	/**
	 * Same split as getIntegerFieldValue, but reads the field as a long; Field.getLong also widens
	 * int fields.
	 */
	long getLongFieldValue(String field) throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException {
		String className = field.substring(0, field.lastIndexOf("."));
		String fieldName = field.substring(field.lastIndexOf(".") + 1);
		long value = -1;
		Class cl = Class.forName(className);
		Field f = cl.getField(fieldName);
		value = f.getLong(null);
		return value;
	}


	/**
	 * Performs the JNDI lookups and component creation as a Runnable so that initialize can run it
	 * either inline or on its own thread. It writes its results straight into the enclosing
	 * factory's fields.
	 */
	private final class JmsFactoryInitializer implements Runnable {
		/**
		 * Set before each creation exception is thrown, so that initialize can rethrow it after
		 * joining the worker thread.
		 */
		MessagingComponentCreationException _exception = null;
		private JMSMessagingFactory _messagingFactory = null;

		JmsFactoryInitializer(JMSMessagingFactory factory) {
			_messagingFactory = factory;
		}

		public void run() {
			// The context must exist before any lookup, so its creation failure ends run before
			// initializeJMS starts.
			Context initialContext = createInitialContext(_initialContextEnvironment);
			initializeJMS(initialContext);
		}

		private Context createInitialContext(Hashtable env) {
			Context initialContext = null;

			try {
				if(s_log.isDebug()) {
					s_log.debug(ResourceDictionary.getMessage(CREATING_INITIAL_CONTEXT, JMSMessagingFactory.class, env.toString()));
				}

				initialContext = new InitialContext(env);
			} catch(NamingException e) {
				// Stored before throwing so the failure is visible across threads.
				_exception = new JMSMessagingComponentCreationException("initialContextCreationError", _initialContextEnvironment.toString(), e);
				throw _exception;
			}

			return initialContext;
		}

		private void initializeJMS(Context initialContext) {
			try {
				initializeMessagingComponents(initialContext);
			} catch(Exception e) {
				String contextFactory = (String)_initialContextEnvironment.get(Context.INITIAL_CONTEXT_FACTORY);

				if(contextFactory != null && contextFactory.equals(ACTIVEMQ_INITIAL_CONTEXT_FACTORY)) {
					// Retry once with the embedded broker.

					s_log.exception(e);

					if(s_log.isDebug()) {
						s_log.debug(ATTEMPTING_EMBEDDED_BROKER);
					}

					// The flag stays in the shared environment table, and the earlier error is
					// cleared so only the retry's outcome is reported.
					_initialContextEnvironment.put("useEmbeddedBroker", "true");
					_exception = null;

					initialContext = createInitialContext(_initialContextEnvironment);
					// This retry has no catch, so a second failure propagates directly.
					initializeMessagingComponents(initialContext);
				}
				else {
					// Creation exceptions keep their specific message key, and all other
					// exceptions are wrapped under unexpectedException.
					if(e instanceof JMSMessagingComponentCreationException) {
						throw (JMSMessagingComponentCreationException)e;
					}
					else {
						throw new JMSMessagingComponentCreationException("unexpectedException", _jmsConfigElement.toString(), e);
					}
				}
			}
		}

		/**
		 * The destination is looked up once, and the dispatcher and receiver are both built on
		 * that same instance.
		 */
		private void initializeMessagingComponents(Context initialContext) {
			_connectionFactory = createConnectionFactory(initialContext);
			_dest = createDestination(initialContext);
			_dispatcher = createDispatcher(_dest);
			_receiver = createReceiver(_dest);
		}

		private ConnectionFactory createConnectionFactory(Context initialContext) {
			ConnectionFactory factory = null;

			try {
				// The name comes from jndi/connection-factory-jndi-name. A null lookup result gets
				// its own nullConnectionFactory error, apart from a naming failure.
				factory = (ConnectionFactory)(initialContext.lookup(_connectionFactoryJndiName));

				if(factory == null) {
					_exception = new JMSMessagingComponentCreationException("nullConnectionFactory", _jmsConfigElement.toString());
					throw _exception;
				}

				if(s_log.isDebug()) {
					s_log.debug(ResourceDictionary.getMessage(CONNECTION_FACTORY, JMSMessagingFactory.class, new String[]{factory.toString(),_connectionFactoryJndiName}));
				}
			} catch(NamingException e) {
				_exception = new JMSMessagingComponentCreationException("connectionFactoryNotFound", _connectionFactoryJndiName, e);
				throw _exception;
			}

			return factory;
		}

		private Destination createDestination(Context initialContext) {
			Destination dest = null;

			try {
				// The name comes from jndi/destination-jndi-name, with null handled the same way
				// as for the connection factory.
				dest = (Destination)(initialContext.lookup(_destinationJndiName));

				if(dest == null) {
					_exception = new JMSMessagingComponentCreationException("nullDestination", _jmsConfigElement.toString());
					throw _exception;
				}

				if(s_log.isDebug()) {
					s_log.debug(ResourceDictionary.getMessage(DESTINATION, JMSMessagingFactory.class, new String[]{dest.toString(),_destinationJndiName}));
				}
			} catch(NamingException e) {
				_exception = new JMSMessagingComponentCreationException("destinationNotFound", _destinationJndiName, e);
				throw _exception;
			}

			return dest;
		}

		private JMSDispatcher createDispatcher(Destination dest) {
			JMSDispatcher dispatcher = null;

			try {
				// Receives the enclosing factory along with the destination and the jms
				// configuration element. JMSException and ConfigurationException both map to
				// dispatcherCreationError.
				dispatcher = new JMSDispatcher(getPerformanceMeter(), _messagingFactory, dest, _jmsConfigElement);
				return dispatcher;
			} catch(JMSException e) {
				_exception = new JMSMessagingComponentCreationException("dispatcherCreationError", _jmsConfigElement.toString(), e);
				throw _exception;
			} catch(ConfigurationException e) {
				_exception = new JMSMessagingComponentCreationException("dispatcherCreationError", _jmsConfigElement.toString(), e);
				throw _exception;
			}
		}

		private JMSReceiver createReceiver(Destination dest) {
			JMSReceiver receiver = null;

			try {
				// Built the same way as the dispatcher, but only JMSException is caught and
				// mapped, here to receiverCreationError.
				receiver = new JMSReceiver(getPerformanceMeter(), _messagingFactory, dest, _jmsConfigElement);
				return receiver;
			} catch(JMSException e) {
				_exception = new JMSMessagingComponentCreationException("receiverCreationError", _jmsConfigElement.toString(), e);
				throw _exception;
			}
		}

	}

}
